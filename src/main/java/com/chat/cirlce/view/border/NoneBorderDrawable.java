/*
 * Solid rectangle whose 1dp border is drawn in the fill color, so no separate edge shows.
 */
package com.chat.cirlce.view.border;

import android.content.Context;

public class NoneBorderDrawable extends RectBorderDrawable {

    public NoneBorderDrawable(Context context, int color) {
        super(context, color, color);
    }
}
