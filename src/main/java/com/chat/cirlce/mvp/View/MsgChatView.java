/*
 * Callbacks for a chat screen: group info and user info as JSON objects, joining a ChatRoom, a
 * finish-reward string and an int intimacy count.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.voice.entities.ChatRoom;

public interface MsgChatView extends IView{
    void showGroupChatInfo(JSONObject jsonObject);
    void joinRoom(ChatRoom chatRoom);
    void showUserInfo(JSONObject jsonObject);

    void showFinishReward(String s);

    void showintimacy(int chatSize);
}
