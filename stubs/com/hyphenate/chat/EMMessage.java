// Stand-in for the Hyphenate chat SDK (no registry serves the version the app calls): a chat message.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A message with one body and a map of extra attributes. The factories make messages sent by the
 * logged-in user; setFrom makes one that comes from someone else.
 */
public class EMMessage {

    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    public enum Direct { SEND, RECEIVE }

    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis() * 1000);

    private String msgId;
    private final Type type;
    private ChatType chatType = ChatType.Chat;
    private Direct direct = Direct.SEND;
    private volatile Status status = Status.CREATE;
    private String from;
    private String to;
    private long msgTime;
    private volatile boolean unread;
    private EMMessageBody body;
    private final Map<String, Object> ext = new HashMap<>();
    private EMCallBack statusCallback;

    EMMessage(Type type) {
        this.type = type;
        this.msgId = String.valueOf(NEXT_ID.incrementAndGet());
        this.msgTime = System.currentTimeMillis();
        String user = EMClient.getInstance().getCurrentUser();
        this.from = user != null ? user : "";
    }

    /**
     * An empty message of the given type from the current user; the body is added with addBody
     * and the recipient with setTo.
     */
    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type);
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return create(Type.TXT, new EMTextMessageBody(content), to);
    }

    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String to) {
        return create(Type.VOICE, new EMVoiceMessageBody(filePath, timeLength), to);
    }

    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int timeLength, String to) {
        return create(Type.VIDEO, new EMVideoMessageBody(videoPath, thumbPath, timeLength), to);
    }

    /**
     * sendOriginal has no effect: the in-memory cloud keeps the image as it is.
     */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginal, String to) {
        return create(Type.IMAGE, new EMImageMessageBody(filePath), to);
    }

    private static EMMessage create(Type type, EMMessageBody body, String to) {
        EMMessage message = new EMMessage(type);
        message.addBody(body);
        message.setTo(to);
        return message;
    }

    /**
     * The copy that reaches the recipient: same id, time, body and attributes, received and
     * unread.
     */
    EMMessage copyForRecipient() {
        EMMessage copy = new EMMessage(type);
        copy.msgId = msgId;
        copy.chatType = chatType;
        copy.direct = Direct.RECEIVE;
        copy.status = Status.SUCCESS;
        copy.from = from;
        copy.to = to;
        copy.msgTime = msgTime;
        copy.unread = true;
        copy.body = body;
        copy.ext.putAll(ext);
        return copy;
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    void setStatus(Status status) {
        this.status = status;
    }

    public String getFrom() {
        return from;
    }

    /**
     * The sender; a message from someone other than the current user that is sent to the
     * current user is delivered to them as incoming.
     */
    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    /**
     * The conversation the message belongs to on this side: the other user of a one-to-one chat,
     * or the group or room it was sent to.
     */
    public String conversationId() {
        if (chatType == ChatType.Chat && direct == Direct.RECEIVE) {
            return from;
        }
        return to;
    }

    /**
     * The live attribute map; what is put here travels with the message.
     */
    public Map<String, Object> ext() {
        return ext;
    }

    public void setAttribute(String key, String value) {
        ext.put(key, value);
    }

    public void setAttribute(String key, int value) {
        ext.put(key, value);
    }

    public String getStringAttribute(String key) throws HyphenateException {
        Object value = ext.get(key);
        if (value instanceof String) {
            return (String) value;
        }
        throw new HyphenateException("no string attribute " + key);
    }

    public int getIntAttribute(String key) throws HyphenateException {
        Object value = ext.get(key);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        throw new HyphenateException("no int attribute " + key);
    }

    /**
     * Told once the send has ended (success or failure).
     */
    public void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }

    EMCallBack getStatusCallback() {
        return statusCallback;
    }
}
