/*
 * Builds a filled rectangle drawable with a 1dp stroke in its own border color, turning dp into
 * pixels through the Hyphenate density helper.
 */
package com.chat.cirlce.view.border;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.hyphenate.util.DensityUtil;

public class RectBorderDrawable extends GradientDrawable {
    public RectBorderDrawable(Context context, int color, int borderColor) {
        setShape(RECTANGLE);
        setColor(color);
        setStroke(dp2px(context, 1), borderColor);
    }

    /**
     * Converts dp to whole pixels for the current screen density, so the stroke keeps the same
     * physical width on every device.
     */
    private int dp2px(Context context, float dp) {
        return DensityUtil.dip2px(context,dp);
    }
}
