// Stand-in for the Hyphenate chat SDK (no registry serves the version the app calls): chat room manager.
package com.hyphenate.chat;

import java.util.List;

public class EMChatRoomManager {
    private final EMChatManager chatManager;

    EMChatRoomManager(EMChatManager chatManager) {
        this.chatManager = chatManager;
    }

    /**
     * The room as the in-memory cloud knows it (its members are those who have sent into it), or
     * null when nobody has.
     */
    public EMChatRoom getChatRoom(String roomId) {
        List<String> members = chatManager.getRoomMembers(roomId);
        return members == null ? null : new EMChatRoom(roomId, members);
    }
}
