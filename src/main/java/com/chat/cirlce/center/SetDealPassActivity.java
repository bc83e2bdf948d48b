/*
 * Sets or changes a deal password for the phone number passed in, once the user enters a code sent
 * by SMS. initViews reads the phone and the mode. setClick either starts a resend countdown and
 * requests a code, or checks the form and submits it through updateTranPass. On success showData
 * sets result code 99 and closes the screen.
 */
package com.chat.cirlce.center;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.SetDealPassPresenter;
import com.chat.cirlce.mvp.View.SetDealPassView;
import com.chat.cirlce.util.ToastUtil;

public class SetDealPassActivity extends BaseActivity<SetDealPassPresenter> implements SetDealPassView {

	TextView mTvPhone;
	EditText mEtCode;
	TextView mTvSendCode;
	TextView tips;
	EditText mEtDealPass;
	EditText mEtDealPassAgain;
	
	private String phone;
	int type;//修改交易密码1  其他为设置交易密码
	
	/**
	 * Runs 60 seconds in 1-second ticks; each tick shows whole seconds left, so 42,500 ms
	 * remaining shows 42, and keeps the send-code view disabled until onFinish re-enables it.
	 */
	CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {

		@Override
		public void onTick(long millisUntilFinished) {
			mTvSendCode.setText("还剩" + millisUntilFinished / 1000 + "秒");
			mTvSendCode.setEnabled(false);
		}

		@Override
		public void onFinish() {
			mTvSendCode.setText("获取验证码");
			mTvSendCode.setEnabled(true);
			timer.cancel();
		}
	};

	public void setClick(View view) {
		switch (view.getId()) {
			case R.id.tv_send_code:
				// The countdown starts before the request, so the button stays locked for the full
				// minute whatever the request returns.
				timer.start();
				t.getSMSCode(phone);
				break;
			case R.id.tv_sure_submit:// 提交交易密码
				String code = mEtCode.getText().toString().trim();
				String pass = mEtDealPass.getText().toString().trim();
				String rpass = mEtDealPassAgain.getText().toString().trim();// 重复密码
				if (TextUtils.isEmpty(code)) {
					ToastUtil.showShortToast("请输入短信验证码");
					return;
				}
				if (TextUtils.isEmpty(pass)) {
					ToastUtil.showShortToast("请设置交易密码");
					return;
				}
				// Checks run in order and the first failure shows its toast and stops; the
				// password must have at least six characters.
				if (pass.length() < 6) {
					ToastUtil.showShortToast("交易密码需要设置6位数字密码");
					return;
				}
				if (!rpass.equals(pass)) {
					ToastUtil.showShortToast("请两次密码输入一致");
					return;
				}
				t.updateTranPass(phone,code,pass);
				break;
		}
	}
	
	@Override
	protected void initViews() {
		phone = getKeyId();
		type = getType();
		mTvPhone.setText(phone);
		// Type 1 is the change mode, which also hides the tips label.
		if(type == 1){
			this.setTitleName("修改交易密码");
			tips.setVisibility(View.GONE);
		}else{
			this.setTitleName("设置交易密码");
		}
	}

	@Override
	protected SetDealPassPresenter getPresenter() {
		return new SetDealPassPresenter(this);
	}

	@Override
	protected int getRID() {
		return R.layout.activity_set_deal_pass;
	}

	@Override
	public void showData(String data) {
		ToastUtil.showShortToast("更新交易密码成功");
		setResult(99);
		finish();
	}

	@Override
	public void showMsgCode(String data) {
		ToastUtil.showShortToast("获取验证码成功");
	}
}
