package com.chat.cirlce.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chat.cirlce.R;

/**
 * One tab of a row of tabs: a title with a bar under it while selected, and a split line on its
 * left that separates it from the previous tab (the first tab turns it off).
 */
public class TopTabView extends LinearLayout {

    private final TextView mTitleView;
    private final View mIndicatorView;
    private final View mSplitView;

    public TopTabView(Context context) {
        this(context, null);
    }

    public TopTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_top_tab, this, true);
        mTitleView = findViewById(R.id.top_tab_title);
        mIndicatorView = findViewById(R.id.top_tab_indicator);
        mSplitView = findViewById(R.id.top_tab_split);
        setSelect(false);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setSelect(boolean select) {
        mTitleView.setTextColor(ContextCompat.getColor(getContext(), select ? R.color.color_242424 : R.color.color_666));
        mTitleView.getPaint().setFakeBoldText(select);
        mTitleView.invalidate();
        mIndicatorView.setVisibility(select ? VISIBLE : INVISIBLE);
        setSelected(select);
    }

    public void setSplit(boolean split) {
        mSplitView.setVisibility(split ? VISIBLE : GONE);
    }
}
