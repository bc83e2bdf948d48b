package com.chat.cirlce.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.chat.cirlce.api.Application;

/**
 * Keeps the display name of each user or group chat by its uid / group id, so that the conversation
 * list and the chat screens can show it. Stored in the "uid_name" preferences file, like
 * SharePUtils.
 */
public class UidNameUtils {

    private static UidNameUtils instance = null;

    public static synchronized UidNameUtils getInstance() {
        if (instance == null) {
            instance = new UidNameUtils();
        }
        return instance;
    }

    /**
     * Stores the value as text; a null value forgets the key.
     */
    public void put(String key, Object data) {
        sp().edit().putString(key, data == null ? null : data.toString()).apply();
    }

    /**
     * A key never stored returns "", never null.
     */
    public String getString(String key) {
        String value = sp().getString(key, "");
        return TextUtils.isEmpty(value) ? "" : value;
    }

    private SharedPreferences sp() {
        return Application.getInstance().getApplicationContext().getSharedPreferences("uid_name", Activity.MODE_PRIVATE);
    }
}
