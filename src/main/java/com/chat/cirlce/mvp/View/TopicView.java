/*
 * Callbacks deliver the topic list, a delete result, and a ChatRoom when a room is to be joined.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;

public interface TopicView extends IView {
    void showTopic(List<JSONObject> topicList);
    void showDeleteResult();
    void joinRoomInCirOrTop(ChatRoom room);
}
