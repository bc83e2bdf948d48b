/*
 * Announcement screen: it sets the title and layout and has no presenter. The bound RecyclerView
 * is never filled here.
 */
package com.chat.cirlce.circle;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.BasePresenter;

public class CircleNoticeActivity extends BaseActivity {
    RecyclerView mRecycleview;
    @Override
    protected void initViews() {
        setTitleName("公告");
    }

    @Override
    protected int getRID() {
        return R.layout.acitivity_circle_notice;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returning null means this screen makes no presenter calls.
        return null;
    }
}
