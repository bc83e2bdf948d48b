/*
 * Keeps each chat user's nickname and avatar URL in a private SharedPreferences file, keyed by uid
 * plus a suffix, and copies the signed-in user's pair into outgoing message attributes. save
 * writes both keys in one edit, and the getters read them back with "" as the default. setMsgExt
 * takes the current uid from PreferenceManager and reads it through those getters, so the message
 * gets "" for name and head until save has been called for that uid.
 */
package com.chat.cirlce.voice.cache;

import android.app.Activity;
import android.content.SharedPreferences;

import com.chat.cirlce.api.Application;
import com.chat.cirlce.voice.manager.PreferenceManager;
import com.hyphenate.chat.EMMessage;

/**
 * 聊天用户的昵称和头像缓存：以uid为key，保存在SharedPreferences里（同util/SharePUtils），
 * 发消息前把当前用户的昵称头像写进消息扩展，对方据此显示发送者
 */
public class UserCacheManager {

    /**
     * For uid "42" the keys are "42_nick" and "42_avatar".
     */
    private static final String PREFS_NAME = "user_cache";
    private static final String SUFFIX_NICK = "_nick";
    private static final String SUFFIX_AVATAR = "_avatar";

    /**
     * 消息扩展里的key，与单聊消息（MsgChatNActivity）使用的一致
     */
    public static final String EXT_UID = "uid";
    public static final String EXT_NAME = "name";
    public static final String EXT_HEAD = "head";

    private static SharedPreferences getPrefs() {
        return Application.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
    }

    /**
     * 保存（或更新）一个用户的昵称和头像；null存为空串
     */
    public static void save(String userId, String nickName, String avatarUrl) {
        if (userId == null) {
            return;
        }
        // commit writes synchronously; its boolean result is ignored.
        getPrefs().edit()
                .putString(userId + SUFFIX_NICK, nickName == null ? "" : nickName)
                .putString(userId + SUFFIX_AVATAR, avatarUrl == null ? "" : avatarUrl)
                .commit();
    }

    /**
     * An unknown user gives "", never null.
     */
    public static String getNickName(String userId) {
        // A null userId is concatenated as "null", giving the key "null_nick".
        return getPrefs().getString(userId + SUFFIX_NICK, "");
    }

    public static String getAvatarUrl(String userId) {
        return getPrefs().getString(userId + SUFFIX_AVATAR, "");
    }

    /**
     * 把当前登录用户的uid、昵称、头像放进消息扩展
     */
    public static void setMsgExt(EMMessage message) {
        if (message == null) {
            return;
        }
        // Before any login has been saved this is "", so the uid attribute is "".
        String userId = PreferenceManager.getInstance().getCurrentUsername();
        message.setAttribute(EXT_UID, userId);
        message.setAttribute(EXT_NAME, getNickName(userId));
        message.setAttribute(EXT_HEAD, getAvatarUrl(userId));
    }
}
