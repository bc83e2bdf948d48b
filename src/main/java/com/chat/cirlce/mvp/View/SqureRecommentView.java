/*
 * Callbacks for a recommend screen deliver banners, dynamics, six lists in one call, a voice room,
 * two click results, and voice-room join success or failure.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;

public interface SqureRecommentView extends IView {
    void showBanner(List<JSONObject> bannerList);
    void showDynamic(List<JSONObject> dynamicList);
    /**
     * The recommend, room, circle type, circle, reward pool and active lists all arrive together
     * in this one call.
     */
    void show(List<JSONObject> recomendList, List<JSONObject> roomList, List<JSONObject> circleTypeList, List<JSONObject> circleList, List<JSONObject> rewardPoolList, List<JSONObject> activeList);
    void getVoiceRoomInfo(ChatRoom voiceRoom);
    void showClickResult();
    /**
     * There are two argument-less click callbacks, and neither one carries a payload.
     */
    void showClickResult2();
    void joinVoiceRoomInList();
    void joinVoiceRoomFail();
}
