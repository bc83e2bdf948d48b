/*
 * Builds a new paging map with PageNumber taken from the argument and PageSize taken from the
 * static PAGE_SIZE.
 */
package com.chat.cirlce.api;

import java.util.HashMap;
import java.util.Map;

public class MsgMap extends BaseMap {
    /**
     * This field is not final, so reassigning it changes every map built afterwards.
     */
    public static int PAGE_SIZE = 10;

    public static Map<String, String> getWithMeParam(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("PageNumber", Integer.toString(page));
        map.put("PageSize", Integer.toString(PAGE_SIZE));
        return map;
    }
}
