// Stand-in for the Hyphenate chat SDK (no registry serves the version the app calls): dp to px helper.
package com.hyphenate.util;

import android.content.Context;

public class DensityUtil {

    /**
     * Converts dp to whole pixels with the screen density, rounding to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
