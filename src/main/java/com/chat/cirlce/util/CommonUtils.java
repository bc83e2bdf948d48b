package com.chat.cirlce.util;

import java.text.DecimalFormat;

/**
 * Money formatting.
 */
public class CommonUtils {

    /**
     * An amount with thousands separators and two decimals, e.g. 12345.6 gives "12,345.60".
     */
    public static String formatTosepara(double data) {
        return new DecimalFormat("#,##0.00").format(data);
    }
}
