/*
 * Follow, recommend and banner lists arrive in one call, followed by room-join and follow-result
 * callbacks.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;

public interface SquareNewView extends IView {
    void showData(List<JSONObject> followList, List<JSONObject> recomentList, List<JSONObject> bannerList);
    void joinRoomInCirOrTop(ChatRoom room);
    void showStepFollowResult();
}
