/*
 * Shows a fixed confirmation screen after a withdrawal, with no presenter, and its tv_finish
 * button closes the screen.
 */
package com.chat.cirlce.center;

import android.view.View;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.BasePresenter;

import butterknife.OnClick;

public class WithDrawSuccessActivity extends BaseActivity {
    @Override
    protected void initViews() {
        setTitleName("提现成功");
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getRID() {
        return R.layout.activity_withdraw_success;
    }



    @OnClick(R.id.tv_finish)
    public void setClick(View view) {
        // Only tv_finish is bound to setClick, so this check passes for every bound click.
        if (view.getId() == R.id.tv_finish) {
            finish();
        }
    }
}
