package com.chat.cirlce.bean;

import java.io.Serializable;

/**
 * A request to speak (上麦) in a voice room, as the server lists it: who asked, in which room,
 * when, and its state ("0" waiting, "1" accepted).
 */
public class HandBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String uid;
    private String roomId;
    private String nickname;
    private String headportrait;
    private String applyTime;
    private String state;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadportrait() {
        return headportrait;
    }

    public void setHeadportrait(String headportrait) {
        this.headportrait = headportrait;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
