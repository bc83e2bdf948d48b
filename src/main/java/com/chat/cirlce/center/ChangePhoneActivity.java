/*
 * Driven by two taps. The send-code button asks ChangePhonePresenter for an SMS code, and submit
 * sends the phone and code to bind. The presenter answers on showMsgCode, which starts the
 * countdown that locks the send button, and on showData, which closes the screen. The timer field
 * is shared by these callbacks and onDestroy.
 */
package com.chat.cirlce.center;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.ChangePhonePresenter;
import com.chat.cirlce.mvp.View.ChangePhoneView;
import com.chat.cirlce.util.ToastUtil;

/**
 * Binds a new phone number to the account with an SMS code sent to it. On success it returns
 * result code 99, on which SetActivity reloads the user info.
 */
public class ChangePhoneActivity extends BaseActivity<ChangePhonePresenter> implements ChangePhoneView {

    EditText mEtPhone;
    EditText mEtCode;
    TextView mTvSendCode;

    /**
     * 60 seconds before a new code can be asked for, started once the code has been sent.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder; for example, 45800 ms left shows as 45
            // seconds.
            mTvSendCode.setText("还剩" + millisUntilFinished / 1000 + "秒");
            // Disabling on every tick keeps the button locked for the whole countdown; onFinish
            // enables it again.
            mTvSendCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            mTvSendCode.setText("获取验证码");
            mTvSendCode.setEnabled(true);
        }
    };

    @Override
    protected ChangePhonePresenter getPresenter() {
        return new ChangePhonePresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initViews() {
        setTitleName("更换手机号");
        mEtPhone = findViewById(R.id.et_phone);
        mEtCode = findViewById(R.id.et_code);
        mTvSendCode = findViewById(R.id.tv_send_code);
        mTvSendCode.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The phone is read for both buttons. Clicks on any other view pass through the switch
        // with no effect.
        String phone = mEtPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_send_code:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortToast("请输入新手机号");
                    return;
                }
                // The countdown starts in showMsgCode, not here, so a send that is never confirmed
                // leaves the button usable.
                t.getSMSCode(phone);
                break;
            case R.id.tv_submit:
                String code = mEtCode.getText().toString().trim();
                // The phone is checked again on submit, since it may have been edited or never
                // used to request a code.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortToast("请输入新手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShortToast("请输入验证码");
                    return;
                }
                t.bindPhone(phone, code);
                break;
        }
    }

    @Override
    public void showMsgCode(String v) {
        ToastUtil.showShortToast("验证码已发送");
        timer.start();
    }

    /**
     * The argument is not used; success alone ends the screen with result 99.
     */
    @Override
    public void showData(String getToken) {
        ToastUtil.showShortToast("手机号更换成功");
        setResult(99);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to the button after the screen is gone.
        timer.cancel();
        super.onDestroy();
    }
}
