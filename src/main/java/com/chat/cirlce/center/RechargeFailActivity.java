/*
 * Failure screen shown after a failed Alipay or WeChat recharge; it has no presenter, and its one
 * button closes it.
 */
package com.chat.cirlce.center;

import android.view.View;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.BasePresenter;

public class RechargeFailActivity extends BaseActivity {

    @Override
    protected int getRID() {
        return R.layout.activity_pay_fial;
    }

    @Override
    protected void initViews() {
        setTitleName("充值失败");
    }

    public void setClick(View v) {
        switch (v.getId()) {
            case R.id.tv_re_pay:

                // Finishing returns to RechargeActivity, which both failure paths leave open, so
                // the user can choose a method and pay again.
                finish();
                break;
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
