/*
 * Sends chat messages through the Hyphenate EMClient and maps messages to preview text. Each send
 * method creates an EMMessage of one kind, attaches the current user's uid, nickname and
 * headportrait from SharePUtils as the extension fields uid, name and head, switches to GroupChat
 * when isGroup is true, and hands it to the chat manager. getMsgTypeString turns a message into a
 * one-line summary.
 */
package com.chat.cirlce.util;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

public class MsgChatUtils {

    public static void sendTextMsg(String content,String to,boolean isGroup){
        // With isGroup false the message keeps the chat type it was created with.
        EMMessage message = EMMessage.createTxtSendMessage(content,to);
        // Missing preference values are read as empty strings, so each of the three ext keys is
        // always set, possibly to an empty string.
        message.ext().put("uid", SharePUtils.getInstance().getString("uid"));
        message.ext().put("name", SharePUtils.getInstance().getString("nickname"));
        message.ext().put("head",SharePUtils.getInstance().getString("headportrait"));
        if(isGroup){
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public static void sendEmojiMsg(String content,String to,boolean isGroup){
        // Builds the same text message as sendTextMsg; emoji content is sent as ordinary text.
        EMMessage message = EMMessage.createTxtSendMessage(content,to);
        message.ext().put("uid", SharePUtils.getInstance().getString("uid"));
        message.ext().put("name", SharePUtils.getInstance().getString("nickname"));
        message.ext().put("head",SharePUtils.getInstance().getString("headportrait"));
        if(isGroup){
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public static void sendVoiceMsg(String filePath,int length,String to,boolean isGroup){
        // length is passed to the SDK as the voice duration alongside the local file path.
        EMMessage message = EMMessage.createVoiceSendMessage(filePath, length, to);
        message.ext().put("uid", SharePUtils.getInstance().getString("uid"));
        message.ext().put("name", SharePUtils.getInstance().getString("nickname"));
        message.ext().put("head",SharePUtils.getInstance().getString("headportrait"));
        if(isGroup){
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public static void sendVideoMsg(String videoPath,String thumbPath,int length,String to,boolean isGroup){
        // Needs both the local video path and a thumbnail path; length is passed as the video
        // duration.
        EMMessage message = EMMessage.createVideoSendMessage(videoPath, thumbPath, length, to);
        message.ext().put("uid", SharePUtils.getInstance().getString("uid"));
        message.ext().put("name", SharePUtils.getInstance().getString("nickname"));
        message.ext().put("head",SharePUtils.getInstance().getString("headportrait"));
        if(isGroup){
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public static void sendVideoMsg(String imagePath,String to,boolean isGroup){
        // This overload builds an image message from a local path, with its boolean argument set
        // to false.
        EMMessage message = EMMessage.createImageSendMessage(imagePath, false, to);
        message.ext().put("uid", SharePUtils.getInstance().getString("uid"));
        message.ext().put("name", SharePUtils.getInstance().getString("nickname"));
        message.ext().put("head",SharePUtils.getInstance().getString("headportrait"));
        if(isGroup){
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public static String getMsgTypeString(EMMessage message){
        String msgType = "";
        // Text messages return the body's toString(), the other listed types a bracketed Chinese
        // label, and any other type an empty string.
        if(EMMessage.Type.TXT == message.getType()){
            msgType = message.getBody().toString();
        }else if(EMMessage.Type.IMAGE == message.getType()){
            msgType = "[图片]";
        }else if(EMMessage.Type.FILE == message.getType()){
            msgType = "[文件]";
        }else if(EMMessage.Type.VIDEO == message.getType()){
            msgType = "[视频]";
        }else if(EMMessage.Type.VOICE == message.getType()){
            msgType = "[语音]";
        }else if(EMMessage.Type.LOCATION == message.getType()){
            msgType = "[位置]";
        }

        return msgType;
    }
}
