/*
 * Static helpers that each return a new HashMap of request parameters: an empty map, a uid map,
 * paging maps, or label insert and click maps.
 */
package com.chat.cirlce.api;

import java.util.HashMap;
import java.util.Map;

public class MyMap extends BaseMap {
    /**
     * getPageMap and getUidAndPage write a literal 10, so changing this field does not change
     * their page size.
     */
    public static int PAGE_SIZE = 10;

    public static Map<String, String> emptymMap() {
        Map<String, String> map = new HashMap<>();
        return map;
    }

    public static Map<String, String> getUidMap(String Uid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", Uid);
        return map;
    }

    public static Map<String, String> getPageMap(int page) {
        Map<String, String> map = new HashMap<>();
        // Page numbers are sent as decimal strings, so page 3 becomes "3"; no lower bound is
        // checked, so 0 or negative values pass through.
        map.put("PageNumber", Integer.toString(page));
        map.put("PageSize", Integer.toString(10));
        return map;
    }


    public static Map<String, String> getUidAndPage(String Uid, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("PageNumber", Integer.toString(page));
        map.put("PageSize", Integer.toString(10));
        map.put("uid", Uid);
        return map;
    }

    public static Map<String, String> getInsertLabelMap(String ilUid, String content) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("ilUid", ilUid);
        return map;
    }

    public static Map<String, String> getClickLabelMap(String ilId) {
        Map<String, String> map = new HashMap<>();
        map.put("ilId", ilId);
        return map;
    }
}
