// Stand-in for the Hyphenate chat SDK and its cloud (no registry serves the version the app calls; the cloud can't be had): the in-memory message store and router.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMClientListener;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps every user's conversations in memory and routes each sent message the way the chat
 * server would: into the sender's conversation, and as an unread copy into the recipient's (the
 * user it is sent to, or for groups and rooms the logged-in user when someone else sent it). A
 * copy that reaches the logged-in user is handed to the message listeners.
 */
public class EMChatManager {
    /** Error code given to a send while nobody is logged in. */
    public static final int ERROR_USER_NOT_LOGIN = 201;

    private final EMClient client;
    /** user -> (conversation id -> conversation); each map is synchronized on itself. */
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    /** user -> conversations removed from the list with their messages kept. */
    private final Map<String, Map<String, EMConversation>> hiddenByUser = new HashMap<>();
    /** room id -> users who have sent into it. */
    private final Map<String, List<String>> roomMembers = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * Stores and routes the message, sets its status and tells its status callback before
     * returning. Fails while nobody is logged in.
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getStatusCallback();
        String currentUser = client.getCurrentUser();
        if (currentUser == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(ERROR_USER_NOT_LOGIN, "user is not logged in");
            }
            return;
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (message.getBody() instanceof EMFileMessageBody) {
            ((EMFileMessageBody) message.getBody()).onUploaded();
        }
        String from = message.getFrom();
        boolean command = message.getType() == EMMessage.Type.CMD;
        EMConversation.EMConversationType type = EMConversation.typeOf(message.getChatType());
        if (!command) {
            conversationFor(from, message.getTo(), type).appendMessage(message);
        }
        if (type == EMConversation.EMConversationType.ChatRoom) {
            addRoomMember(message.getTo(), from);
        }
        message.setStatus(EMMessage.Status.SUCCESS);

        // Who receives it: the addressee of a one-to-one message, the other members of a group the
        // app's server has told of, and otherwise the logged-in user (the one member this process
        // knows) unless they sent it.
        List<String> recipients = type == EMConversation.EMConversationType.GroupChat
                ? EMGroupManager.membersOf(message.getTo()) : null;
        if (recipients == null) {
            recipients = Collections.singletonList(
                    type == EMConversation.EMConversationType.Chat ? message.getTo() : currentUser);
        }
        EMMessage received = null;
        for (String recipient : recipients) {
            if (recipient != null && !recipient.equals(from)) {
                EMMessage copy = message.copyForRecipient();
                if (!command) {
                    conversationFor(recipient, copy.conversationId(), type).appendMessage(copy);
                }
                if (recipient.equals(currentUser)) {
                    received = copy;
                }
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
        if (received != null) {
            List<EMMessage> list = Collections.singletonList(received);
            for (EMMessageListener listener : messageListeners) {
                if (command) {
                    listener.onCmdMessageReceived(list);
                } else {
                    listener.onMessageReceived(list);
                }
            }
        }
    }

    /**
     * The logged-in user's conversations by id. The map is live and synchronized on itself, so a
     * caller that iterates it holds its lock. Empty while nobody is logged in.
     */
    public Map<String, EMConversation> getAllConversations() {
        String user = client.getCurrentUser();
        if (user == null) {
            return Collections.synchronizedMap(new LinkedHashMap<String, EMConversation>());
        }
        return conversationsOf(user);
    }

    /**
     * The logged-in user's conversation with that id, or null.
     */
    public EMConversation getConversation(String id) {
        return getAllConversations().get(id);
    }

    /**
     * The logged-in user's conversation with that id; with createIfNotExists an empty one of that
     * type is made when there is none.
     */
    public EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                          boolean createIfNotExists) {
        String user = client.getCurrentUser();
        return user == null || !createIfNotExists ? getConversation(id) : conversationFor(user, id, type);
    }

    /**
     * Removes the conversation from the logged-in user's list. With deleteMessages false its
     * messages are kept and come back with the conversation when a new message arrives in it.
     */
    public boolean deleteConversation(String id, boolean deleteMessages) {
        String user = client.getCurrentUser();
        if (user == null) {
            return false;
        }
        EMConversation removed = conversationsOf(user).remove(id);
        if (removed == null) {
            return false;
        }
        if (!deleteMessages) {
            synchronized (this) {
                hiddenOf(user).put(id, removed);
            }
        }
        return true;
    }

    /**
     * The store lives in memory, so nothing needs reading; tells the client listeners that the
     * conversations are ready.
     */
    public void loadAllConversations() {
        for (EMClientListener listener : client.getClientListeners()) {
            listener.onMigrate2x(true);
        }
    }

    synchronized List<String> getRoomMembers(String roomId) {
        List<String> members = roomMembers.get(roomId);
        return members == null ? null : new ArrayList<>(members);
    }

    private synchronized void addRoomMember(String roomId, String user) {
        List<String> members = roomMembers.get(roomId);
        if (members == null) {
            members = new ArrayList<>();
            roomMembers.put(roomId, members);
        }
        if (!members.contains(user)) {
            members.add(user);
        }
    }

    private synchronized Map<String, EMConversation> conversationsOf(String user) {
        Map<String, EMConversation> map = conversationsByUser.get(user);
        if (map == null) {
            map = Collections.synchronizedMap(new LinkedHashMap<String, EMConversation>());
            conversationsByUser.put(user, map);
        }
        return map;
    }

    private Map<String, EMConversation> hiddenOf(String user) {
        Map<String, EMConversation> map = hiddenByUser.get(user);
        if (map == null) {
            map = new HashMap<>();
            hiddenByUser.put(user, map);
        }
        return map;
    }

    /**
     * The user's conversation with that id, brought back from the hidden ones or made new.
     */
    private synchronized EMConversation conversationFor(String user, String id,
                                                        EMConversation.EMConversationType type) {
        Map<String, EMConversation> map = conversationsOf(user);
        synchronized (map) {
            EMConversation conversation = map.get(id);
            if (conversation == null) {
                conversation = hiddenOf(user).remove(id);
                if (conversation == null) {
                    conversation = new EMConversation(id, type);
                }
                map.put(id, conversation);
            }
            return conversation;
        }
    }
}
