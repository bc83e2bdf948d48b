/*
 * Square search gets every category at once through showData, and gets single categories through
 * the methods that each take one list. It also has callbacks for follow and user results and for
 * joining rooms.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;

public interface SquareSearchView extends IView {
    /**
     * All six lists arrive in one call, and each is matched by a single-category method below.
     */
    void showData(List<JSONObject> circleList, List<JSONObject> topicList, List<JSONObject> rewardList, List<JSONObject> userList, List<JSONObject> dynamicList, List<JSONObject> roomList);
    void showCircle(List<JSONObject> circleList);
    void showTopic(List<JSONObject> topicList);
    void showReward(List<JSONObject> rewardList);
    void showUser(List<JSONObject> userList);
    void showDynamic(List<JSONObject> dynamicList);
    void showRoom(List<JSONObject> roomList);
    void showStepFollowResult();
    /**
     * The user result pairs an int type with a string status.
     */
    void showUserResult(int type, String status);
    void joinRoomInCirOrTop(ChatRoom communityInfo);
    /**
     * Room joins end either in joinRoomInCirOrTop with a ChatRoom or in these two argument-less
     * callbacks.
     */
    void joinVoiceRoomInList();
    void joinVoiceRoomFail();
}
