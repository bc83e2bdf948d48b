package com.chat.cirlce.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chat.cirlce.R;

/**
 * One member on a relationship ring (CircleLayout): a chip with the member's nickname, or, with
 * setIsName(false), a small unlabelled dot. The outer background frames the inner one.
 * Built as create(context).setName(..).setBackgroundResource(outer, inner).
 */
public class Relationship extends FrameLayout {

    private final TextView mNameView;

    public Relationship(Context context) {
        super(context);
        int frame = dp(2);
        setPadding(frame, frame, frame, frame);
        mNameView = new TextView(context);
        mNameView.setGravity(Gravity.CENTER);
        mNameView.setSingleLine(true);
        mNameView.setMaxEms(5);
        mNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mNameView.setTextColor(ContextCompat.getColor(context, R.color.color_242424));
        mNameView.setPadding(dp(6), dp(2), dp(6), dp(2));
        addView(mNameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public static Relationship create(Context context) {
        return new Relationship(context);
    }

    /**
     * false shows a 10dp dot with no text.
     */
    public Relationship setIsName(boolean isName) {
        if (isName) {
            mNameView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mNameView.setPadding(dp(6), dp(2), dp(6), dp(2));
        } else {
            mNameView.setText("");
            mNameView.setPadding(0, 0, 0, 0);
            mNameView.setLayoutParams(new LayoutParams(dp(10), dp(10), Gravity.CENTER));
        }
        return this;
    }

    public Relationship setName(String name) {
        setIsName(true);
        mNameView.setText(name);
        return this;
    }

    /**
     * outer frames the chip, inner fills it behind the name.
     */
    public Relationship setBackgroundResource(int outer, int inner) {
        setBackgroundResource(outer);
        mNameView.setBackgroundResource(inner);
        return this;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
