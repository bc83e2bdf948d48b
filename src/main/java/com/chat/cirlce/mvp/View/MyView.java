/*
 * Callbacks for user info and release data as JSON objects, label and recharge rows, several
 * result signals, a delete that carries a position, an image URL and joining a ChatRoom.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;

public interface MyView extends IView {
    void showUserInfo(JSONObject jsonObject);
    void showAllLabels(List<JSONObject> list);
    void showRelease(JSONObject jsonObject);
    void showUpdateInfo();
    void stopDialog();
    void showClickResult();
    void showCancelAccount(String v);
    void showDelete(int position);
    void showImgResult(String url);

    void showRechargeType(List<JSONObject> list);

    void joinRoomInCirOrTop(ChatRoom chatRoom);
}
