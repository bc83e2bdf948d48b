/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package com.chat.cirlce.msgs.utils;

import android.util.Log;

public class LogUtil {

    private static final String CHATUI = "chatui";

    public static void d(String content) {
        Log.d(CHATUI, content);
    }

}
