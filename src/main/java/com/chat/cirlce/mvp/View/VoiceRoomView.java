/*
 * Callbacks deliver the room list, a completion signal, and the success or failure of a room join.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface VoiceRoomView extends IView {
    void getVoiceRoomList(List<JSONObject> roomList);
    void complete();
    void joinVoiceRoomInList();
    void joinVoiceRoomFail();
}
