// Stand-in for the Hyphenate chat SDK (no registry serves the version the app calls): group manager.
package com.hyphenate.chat;

/**
 * Groups and their members are kept by the app's own server; the chat store knows a group only
 * through its GroupChat conversation, which lives in memory from the first message on.
 */
public class EMGroupManager {

    EMGroupManager() {
    }

    /**
     * The in-memory store needs no loading; kept so the login flow runs as written.
     */
    public void loadAllGroups() {
    }
}
