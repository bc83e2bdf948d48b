/*
 * Singleton over a private SharedPreferences file that holds the current chat user name.
 * UserCacheManager.setMsgExt reads it through getCurrentUsername.
 */
package com.chat.cirlce.voice.manager;

import android.app.Activity;
import android.content.SharedPreferences;

import com.chat.cirlce.api.Application;

/**
 * 语音房间用到的本地设置：当前登录聊天服务器的用户名（即用户uid）
 */
public class PreferenceManager {

    private static final String PREFS_NAME = "voice_prefs";
    private static final String KEY_CURRENT_USERNAME = "current_username";

    private static PreferenceManager instance = null;
    /**
     * Opened once in the constructor and reused by both accessors.
     */
    private SharedPreferences sp;

    /**
     * Like SharePUtils, this needs Application.getInstance() ready before first use.
     */
    private PreferenceManager() {
        sp = Application.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
    }

    /**
     * synchronized, so concurrent first calls create a single instance.
     */
    public static synchronized PreferenceManager getInstance() {
        if (instance == null) {
            instance = new PreferenceManager();
        }
        return instance;
    }

    public void setCurrentUserName(String username) {
        // commit blocks until written; putString with null removes the key, after which the getter
        // gives "".
        sp.edit().putString(KEY_CURRENT_USERNAME, username).commit();
    }

    /**
     * Returns "" before any login was saved, never null.
     */
    public String getCurrentUsername() {
        return sp.getString(KEY_CURRENT_USERNAME, "");
    }
}
