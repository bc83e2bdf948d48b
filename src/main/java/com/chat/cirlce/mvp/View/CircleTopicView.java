/*
 * Callbacks for a topic list as JSON rows and for joining a given ChatRoom.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;

public interface CircleTopicView extends IView {
    void showList(List<JSONObject> listTopic);

    void joinRoomInCirOrTop(ChatRoom chatRoom);
}
