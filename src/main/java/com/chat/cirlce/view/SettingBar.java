package com.chat.cirlce.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.cirlce.R;

/**
 * A settings row: a label on the left and a value on the right. In a layout the label comes from
 * android:text and the placeholder of the empty value from android:hint.
 */
public class SettingBar extends LinearLayout {

    /** Must stay sorted by attribute id for obtainStyledAttributes. */
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint};

    private final TextView mLeftView;
    private final TextView mRightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_setting_bar, this, true);
        mLeftView = findViewById(R.id.setting_bar_left);
        mRightView = findViewById(R.id.setting_bar_right);
        TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);
        mLeftView.setText(array.getText(0));
        mRightView.setHint(array.getText(1));
        array.recycle();
    }

    public CharSequence getRightText() {
        return mRightView.getText();
    }

    public SettingBar setRightText(CharSequence text) {
        mRightView.setText(text);
        return this;
    }
}
