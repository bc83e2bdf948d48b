/*
 * Topic search results arrive as a JSONObject list, and a room to join arrives as a ChatRoom.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;

public interface SearchTopicView extends IView {
    void getSearchTopic(List<JSONObject> topicList);
    void joinRoomInCirOrTop(ChatRoom room);
}
