// Stand-in for the Hyphenate chat SDK (no registry serves the version the app calls): command (transparent) message body.
package com.hyphenate.chat;

/**
 * An action for the receiving client. Command messages go to the recipient's listeners while the
 * recipient is logged in, and are not kept in any conversation.
 */
public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    /**
     * The in-memory cloud keeps no offline commands, so every command is delivered online only.
     */
    public void deliverOnlineOnly(boolean onlineOnly) {
    }
}
