package com.chat.cirlce.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversions between lists and separated strings (image lists, search history).
 */
public class StringUtils {

    /**
     * The items joined by the separator, without a trailing one; an empty list gives "".
     */
    public static String ListToString(List<String> list, char separator) {
        if (list == null) {
            return "";
        }
        return TextUtils.join(String.valueOf(separator), list);
    }

    /**
     * The non-empty parts of the string between separators, as a list the caller may change; an
     * empty string gives an empty list.
     */
    public static List<String> StringToList(String str, String separator) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        for (String part : TextUtils.split(str, java.util.regex.Pattern.quote(separator))) {
            if (!TextUtils.isEmpty(part)) {
                list.add(part);
            }
        }
        return list;
    }
}
