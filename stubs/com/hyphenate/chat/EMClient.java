// Stand-in for the Hyphenate chat SDK and its cloud (no registry serves the version the app calls; the cloud can't be had): the in-memory chat client.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMClientListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide chat client. login keeps the current user, logout clears it, and the managers work
 * on an in-memory store that plays the part of the device database and of the chat server.
 */
public class EMClient {
    /** Error code given to login when the user name is empty. */
    public static final int ERROR_INVALID_USER_NAME = 101;

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatRoomManager chatRoomManager = new EMChatRoomManager(chatManager);
    private final EMConferenceManager conferenceManager = new EMConferenceManager();
    private final List<EMClientListener> clientListeners = new CopyOnWriteArrayList<>();
    private volatile Context context;
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the application context; called once from Application.onCreate.
     */
    public void init(Context context, EMOptions options) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    /**
     * The application context given to init, or null before init.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Signs the user in and reports on the callback before returning. Any password is accepted:
     * the accounts belong to the app's own server, which has already checked the user.
     */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.isEmpty()) {
            callback.onError(ERROR_INVALID_USER_NAME, "user name is empty");
            return;
        }
        currentUser = username;
        callback.onSuccess();
    }

    public void logout(boolean unbindToken) {
        currentUser = null;
    }

    /**
     * The logged-in user, or null.
     */
    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatRoomManager;
    }

    public EMConferenceManager conferenceManager() {
        return conferenceManager;
    }

    public void addClientListener(EMClientListener listener) {
        if (listener != null && !clientListeners.contains(listener)) {
            clientListeners.add(listener);
        }
    }

    public void removeClientListener(EMClientListener listener) {
        clientListeners.remove(listener);
    }

    List<EMClientListener> getClientListeners() {
        return clientListeners;
    }
}
