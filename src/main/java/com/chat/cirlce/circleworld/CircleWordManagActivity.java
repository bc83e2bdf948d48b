/*
 * Shows the topic-management layout under the same title as the topic editor, but binds no views
 * and returns null from getPresenter.
 */
package com.chat.cirlce.circleworld;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.BasePresenter;

public class CircleWordManagActivity extends BaseActivity {
    @Override
    protected void initViews() {
        setTitleName("话题管理");

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getRID() {
        return R.layout.activity_topic_manage;
    }
}
