/*
 * Shows a notice titled 圈公告 whose text comes from getParam2; it uses no presenter, so getPresenter
 * returns null.
 */
package com.chat.cirlce.msgs;

import android.widget.TextView;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.BasePresenter;

public class NoticeDetailActivity extends BaseActivity {

    TextView mTvContent;

    @Override
    protected void initViews() {
        setTitleName("圈公告");
        mTvContent.setText(getParam2());
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getRID() {
        return R.layout.activity_msg_notice_detail;
    }
}
