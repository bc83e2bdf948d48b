/*
 * Shows a fixed "小黑屋" title over a static layout. There is no presenter: getPresenter returns
 * null, so the activity has no data source.
 */
package com.chat.cirlce.center;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.BasePresenter;

public class BlackRoomActivity extends BaseActivity {
    @Override
    protected void initViews() {        setTitleName("小黑屋");
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getRID() {
        return R.layout.activity_black_room;
    }


}
