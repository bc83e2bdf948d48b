// Stand-in for the Hyphenate chat SDK (no registry serves the version the app calls): group manager.
package com.hyphenate.chat;

import java.util.List;
import java.util.function.Function;

/**
 * Groups and their members are kept by the app's own server, which tells the cloud who is in a
 * group (setMemberDirectory, its REST side); the chat store keeps a group's GroupChat
 * conversation in memory from the first message on.
 */
public class EMGroupManager {

    private static volatile Function<String, List<String>> directory = groupId -> null;

    EMGroupManager() {
    }

    /**
     * The cloud's side for the app's server: how it learns the members of a group by its id
     * (null for a group it does not know).
     */
    public static void setMemberDirectory(Function<String, List<String>> members) {
        directory = members;
    }

    static List<String> membersOf(String groupId) {
        return directory.apply(groupId);
    }

    /**
     * The in-memory store needs no loading; kept so the login flow runs as written.
     */
    public void loadAllGroups() {
    }
}
