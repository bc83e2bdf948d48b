/*
 * Topic, circle-type and reward lists arrive as JSONObject lists, and a room to join arrives as a
 * ChatRoom.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;

public interface SquareTopicView extends IView {
    void showList(List<JSONObject> topicList);
    void showCirTypeList(List<JSONObject> circleTypeList);
    void showRewardList(List<JSONObject> rewardList);
    void joinRoomInCirOrTop(ChatRoom room);
}
