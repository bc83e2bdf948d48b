package com.chat.cirlce.util;

import android.content.Context;

/**
 * Screen unit conversions.
 */
public class ArmsUtils {

    /**
     * dp to pixels on the screen of the given context, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
