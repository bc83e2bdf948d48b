package com.chat.cirlce.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * fastjson helpers.
 */
public class JsonUtils {

    /**
     * The array under key as a list of objects. A missing or empty key gives an empty list, never
     * null; the list may be changed by the caller.
     */
    public static List<JSONObject> getListFromFastJson(JSONObject json, String key) {
        List<JSONObject> list = new ArrayList<>();
        if (json == null) {
            return list;
        }
        JSONArray array = json.getJSONArray(key);
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.size(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }
}
