/*
 * Builds the button's default look in code from colour resources: a state-dependent rounded
 * background unless the layout supplied its own, and a text colour that differs only when
 * disabled.
 */
package com.chat.cirlce.msgs.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.chat.cirlce.R;

/**
 * Button with rounded corners whose colours tell its states apart: brand colour when it can be
 * pressed, darker while pressed, grey when disabled. A background given in the layout is kept.
 */
public class StateButton extends AppCompatButton {

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4 dp corner radius in pixels, e.g. density 2 gives 8 px.
        float radius = 4 * context.getResources().getDisplayMetrics().density;
        // Only an android:background attribute written in the layout counts; a background from a
        // style does not stop this one from replacing it.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) {
            StateListDrawable background = new StateListDrawable();
            // StateListDrawable takes the first matching entry, so disabled wins over pressed, and
            // the empty state set must come last as the fallback.
            background.addState(new int[]{-android.R.attr.state_enabled}, shape(context, R.color.gray_li, radius));
            background.addState(new int[]{android.R.attr.state_pressed}, shape(context, R.color.color_yellow, radius));
            background.addState(new int[]{}, shape(context, R.color.main_color, radius));
            setBackground(background);
        }
        // Two entries: the disabled colour, then the empty set matching every other state.
        setTextColor(new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}},
                new int[]{ContextCompat.getColor(context, R.color.color_8E9DB0),
                        ContextCompat.getColor(context, R.color.color_242424)}));
    }

    /**
     * Each state gets its own drawable so the three colours stay independent.
     */
    private static GradientDrawable shape(Context context, int colorRes, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(context, colorRes));
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
