package com.chat.cirlce.center;

import android.view.View;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.AppManger;
import com.chat.cirlce.mvp.Presenter.BasePresenter;

/**
 * Success screen shown after a completed recharge; it has no presenter, and its finish button
 * closes it together with further activities.
 */
public class RechargeSuccessActivity extends BaseActivity {

    @Override
    protected int getRID() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initViews() {
        setTitleName("充值成功");
    }

    public void setClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:
                // Besides finishing itself, this calls AppManger's killTopActivity twice; which
                // screens that closes depends on AppManger's stack at the time.
                finish();
                AppManger.getAppManager().killTopActivity();
                AppManger.getAppManager().killTopActivity();
                break;
        }
    }


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
