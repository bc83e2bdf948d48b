package com.chat.cirlce.util;

import android.text.TextUtils;

import java.util.List;

/**
 * List helpers.
 */
public class ArrayUtils {

    /**
     * The items joined by the separator, e.g. ["1","2"] and "," give "1,2".
     */
    public static String join(List<String> list, String separator) {
        return TextUtils.join(separator, list);
    }
}
