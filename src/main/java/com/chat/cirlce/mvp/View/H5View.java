/*
 * Callbacks for joining a given ChatRoom and for a bare addRoom signal.
 */
package com.chat.cirlce.mvp.View;

import com.chat.cirlce.voice.entities.ChatRoom;

public interface H5View extends IView {

    void joinRoom(ChatRoom chatRoom);

    void addRoom();
}
