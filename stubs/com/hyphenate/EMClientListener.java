// Stand-in for the Hyphenate chat SDK (no registry serves the version the app calls): client state listener.
package com.hyphenate;

/**
 * Registered with EMClient.addClientListener. onMigrate2x(true) tells that the local
 * conversation store is loaded and ready to be read (EMChatManager.loadAllConversations).
 */
public interface EMClientListener {

    void onMigrate2x(boolean success);
}
