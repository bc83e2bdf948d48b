/*
 * Voice room modes with fixed int ids; COMMUNICATION, the only constant, has id 0.
 */
package com.chat.cirlce.voice.entities;

/**
 * 语音房间类型；id随ChatActivity.Builder.setRoomType传给房间页
 */
public enum RoomType {
    /**
     * 互动模式：房主和上麦的成员都可以说话
     */
    COMMUNICATION(0);

    private int id;

    RoomType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
