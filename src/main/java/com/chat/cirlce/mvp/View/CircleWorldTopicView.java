/*
 * Callbacks for a topic list and a type list, both as JSON rows, and for joining a ChatRoom.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;

public interface CircleWorldTopicView extends IView {
    void showList(List<JSONObject> list);

    void showTypeList(List<JSONObject> list);

    void joinRoomInCirOrTop(ChatRoom chatRoom);
}
