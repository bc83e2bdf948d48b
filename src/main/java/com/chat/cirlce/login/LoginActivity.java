/*
 * Logs a user in by phone number and SMS code, with the request sent on a click and the
 * presenter's results arriving in showSMSCode and showData. showData stores the session fields in
 * SharePUtils before it starts the chat-server login. The chat callbacks and goOn read those
 * stored values back, so the store has to come first. The countdown timer starts only from
 * showSMSCode and is cancelled in onDestroy, and every path that reaches goOn finishes this
 * screen.
 */
package com.chat.cirlce.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.mvp.Presenter.LoginPresenter;
import com.chat.cirlce.mvp.View.LoginView;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.voice.cache.UserCacheManager;
import com.chat.cirlce.voice.manager.PreferenceManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

/**
 * Phone number + SMS code login. On success it keeps the session the rest of the app reads
 * (isLogin, uid, token, nickname, headportrait, infoStatus, invCode), signs in to the chat server
 * with the uid and goes on by infoStatus like SharpActivity: 1 InfoSetActivity, 2
 * InfosSetActivity, 3 MainActivity.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    /**
     * Bound in initViews; the click handler and the timer both read these views.
     */
    EditText mEtPhone;
    EditText mEtCode;
    TextView mTvSendCode;

    /**
     * 60 seconds before a new code can be asked for, started once the code has been sent.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so with 59,400 ms left the label reads 59 seconds.
            mTvSendCode.setText("还剩" + millisUntilFinished / 1000 + "秒");
            // Disabling on each tick keeps a second code request from starting during the
            // countdown; onFinish re-enables the button.
            mTvSendCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            mTvSendCode.setText("获取验证码");
            mTvSendCode.setEnabled(true);
        }
    };

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        setTitleName("登录");
        // The way into the app: its title bar has no back button.
        mtitleback.setVisibility(View.GONE);
        mEtPhone = findViewById(R.id.et_phone);
        mEtCode = findViewById(R.id.et_code);
        mTvSendCode = findViewById(R.id.tv_send_code);
        mTvSendCode.setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.user_rule).setOnClickListener(this);
        findViewById(R.id.private_rule).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Read and trimmed on every click, though only the send and login cases use it.
        String phone = mEtPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_send_code:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortToast("请输入手机号");
                    return;
                }
                // The countdown is not started here but in showSMSCode, so a failed request leaves
                // the button usable.
                t.getSMSCode(phone);
                break;
            case R.id.tv_login:
                String code = mEtCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShortToast("请输入验证码");
                    return;
                }
                // The inviter from a shared link, if any; never null, a null field aborts the
                // request.
                String invCode = TextUtils.isEmpty(Constants.INVATEUID) ? "" : Constants.INVATEUID;
                t.login(phone, code, invCode);
                break;
            case R.id.user_rule:
                // The value 1 matches WebViewActivity's user agreement type, and the 2 below
                // matches its privacy policy.
                setIntentWithValue(WebViewActivity.class, "", 1);
                break;
            case R.id.private_rule:
                setIntentWithValue(WebViewActivity.class, "", 2);
                break;
        }
    }

    @Override
    public void showSMSCode() {
        ToastUtil.showShortToast("验证码已发送");
        timer.start();
    }

    /**
     * The login reply's data: uid, token, infoStatus, nickname, headportrait, invCode.
     */
    @Override
    public void showData(String data) {
        // String fields pass through valueOf, so a missing key is stored as "" rather than null;
        // getIntValue gives 0 for a missing infoStatus.
        JSONObject user = JSON.parseObject(data);
        String uid = valueOf(user.getString("uid"));
        SharePUtils.getInstance().put("uid", uid);
        SharePUtils.getInstance().put("token", valueOf(user.getString("token")));
        SharePUtils.getInstance().put("nickname", valueOf(user.getString("nickname")));
        SharePUtils.getInstance().put("headportrait", valueOf(user.getString("headportrait")));
        SharePUtils.getInstance().put("invCode", valueOf(user.getString("invCode")));
        SharePUtils.getInstance().put("infoStatus", user.getIntValue("infoStatus"));
        SharePUtils.getInstance().put("isLogin", true);
        // The uid is also the chat user name; the session is already stored, so the success
        // callback can read nickname and headportrait back.
        loginEMChat(uid, "EM_PASSWORD_PLACEHOLDER");
    }

    /**
     * Maps null to "" so SharePUtils is given a string in every case.
     */
    private static String valueOf(String value) {
        return value == null ? "" : value;
    }

    /**
     * Signs in to the chat server as SharpActivity does; error 200 means already signed in.
     */
    public void loginEMChat(final String userName, String userPwd) {
        // goOn posts its work to the UI thread, so the callbacks can continue from whichever
        // thread the SDK calls them on.
        EMClient.getInstance().login(userName, userPwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Loads the local groups and conversations and records the user and profile before
                // leaving this screen.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                PreferenceManager.getInstance().setCurrentUserName(userName);
                // The profile cached for this uid is the one showData just stored.
                UserCacheManager.save(userName, SharePUtils.getInstance().getString("nickname"), SharePUtils.getInstance().getString("headportrait"));
                goOn();
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                Log.d("main", "登录聊天服务器失败！" + code + "," + message);
                if (code == 200) {
                    goOn();
                } else {
                    // The screen stays open for another try, and the session fields showData
                    // stored are kept.
                    ToastUtil.showShortToast("登录聊天服务器失败，请重试");
                }
            }
        });
    }

    private void goOn() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The stored value decides the next screen, so 2 opens InfosSetActivity; any other
                // value, such as the 0 of a missing key, opens nothing but still finishes.
                int infoStatus = SharePUtils.getInstance().getInt("infoStatus");
                if (infoStatus == 1) {
                    setIntent(InfoSetActivity.class);
                } else if (infoStatus == 2) {
                    setIntent(InfosSetActivity.class);
                } else if (infoStatus == 3) {
                    setIntent(MainActivity.class);
                }
                // Runs whatever the status, so the login screen leaves the back stack.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks from touching mTvSendCode after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }
}
