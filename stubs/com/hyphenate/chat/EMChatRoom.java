// Stand-in for the Hyphenate chat SDK (no registry serves the version the app calls): a chat room.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMChatRoom {
    private final String id;
    private final List<String> members;

    EMChatRoom(String id, List<String> members) {
        this.id = id;
        this.members = new ArrayList<>(members);
    }

    public String getId() {
        return id;
    }

    /**
     * The users who have sent into the room, in the order they first did.
     */
    public List<String> getMemberList() {
        return new ArrayList<>(members);
    }
}
