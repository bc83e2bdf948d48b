/*
 * Builds request parameter maps: getHeader starts a new map holding a userId, and getUserLog adds
 * device fields on top of that map.
 */
package com.chat.cirlce.api;

import android.os.Build;
import android.text.TextUtils;

import com.chat.cirlce.util.SharePUtils;

import java.util.HashMap;
import java.util.Map;

public class BaseMap {
    // 公共参数：userId，未登录时为 "0"
    public static Map<String, String> getHeader() {
        Map<String, String> map = new HashMap<>();
        String s = SharePUtils.getInstance().getString("sid");
        // TextUtils.isEmpty is true for both null and "", so a missing or blank sid falls back to
        // the placeholder.
        if (!TextUtils.isEmpty(s)) {
            map.put("userId", s);
        } else {
            map.put("userId", "0");
        }
        return map;
    }


    //用户日志
    public static Map<String, String> getUserLog(String timebucket, String netwok, String mac) {
        Map<String, String> parammap = getHeader();
        parammap.put("mac", mac);//mac
        parammap.put("system", "Android");//系统
        parammap.put("resolution", netwok);//分辨率
        // Manufacturer and model strings are joined with no separator.
        parammap.put("devicetype", Build.MANUFACTURER + Build.MODEL);//设备类型

        return parammap;
    }
}
