/*
 * Callbacks that receive room type rows and, through creatVoiceRoom, a ChatRoom object.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;

public interface CreatingRoomsView extends IView {
    void getRoomTypeList(List<JSONObject> listtype);
    void  creatVoiceRoom(ChatRoom chatRoom);
}
