/*
 * Serializable holder for one voice room's two ids, conference credentials and display fields, so
 * the room can travel as an Intent extra. Each field has a plain getter and setter with no checks,
 * conversion or defaults of its own.
 */
package com.chat.cirlce.voice.entities;

import java.io.Serializable;

/**
 * 语音房间实体：由进房接口的返回值填充，经ChatActivity.Builder放进Intent传给语音房间页
 */
public class ChatRoom implements Serializable {

    /**
     * 聊天室（IM）id：进房的各Presenter把接口的chatroomId放在这里
     */
    private String roomId;
    /**
     * 服务器的房间id：进房的各Presenter把接口的roomId放在这里
     */
    private String charRoomId;
    /**
     * 语音会议id及其密码
     */
    private String rtcConfrId;
    /**
     * Stays null unless a caller sets it, as do the other String fields.
     */
    private String rtcConfrPassword;
    private String roomName;
    private String ownerName;
    private String typeName;
    /**
     * Starts at 0; the setter accepts any int, negatives included.
     */
    private int memberQuantity;
    /**
     * true时听众也可以申请发言
     */
    private boolean allowAudienceTalk;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getCharRoomId() {
        return charRoomId;
    }

    public void setCharRoomId(String charRoomId) {
        this.charRoomId = charRoomId;
    }

    public String getRtcConfrId() {
        return rtcConfrId;
    }

    public void setRtcConfrId(String rtcConfrId) {
        this.rtcConfrId = rtcConfrId;
    }

    public String getRtcConfrPassword() {
        return rtcConfrPassword;
    }

    public void setRtcConfrPassword(String rtcConfrPassword) {
        this.rtcConfrPassword = rtcConfrPassword;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getMemberQuantity() {
        return memberQuantity;
    }

    /**
     * Stored as given: no range check and no link to any member list.
     */
    public void setMemberQuantity(int memberQuantity) {
        this.memberQuantity = memberQuantity;
    }

    /**
     * Plain field read.
     */
    public boolean isAllowAudienceTalk() {
        return allowAudienceTalk;
    }

    public void setAllowAudienceTalk(boolean allowAudienceTalk) {
        this.allowAudienceTalk = allowAudienceTalk;
    }
}
