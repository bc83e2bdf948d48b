/*
 * Settings screen. On every resume it asks MyPresenter for the current user's profile, using the
 * uid kept in SharePUtils. showUserInfo then fills the phone, WeChat, Alipay and version labels
 * and caches phone, is, auth, alipay and wx; setClick reads these to decide whether a row opens a
 * screen or only shows a toast. Binding Alipay runs the SDK's AuthTask on a worker thread and
 * posts the result to mHandler, while WeChat binding arrives through EventBus in onEvent; both
 * paths end in t.updateUserInfo, whose showUpdateInfo callback reloads the profile. Logging out
 * and cancelling the account both clear the stored login keys, end the EMClient session and open
 * LoginActivity.
 */
package com.chat.cirlce.center;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.AuthTask;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.Application;
import com.chat.cirlce.interfacelistener.DialogListener;
import com.chat.cirlce.login.InvateCodeActivity;
import com.chat.cirlce.login.LoginActivity;
import com.chat.cirlce.login.WebViewActivity;
import com.chat.cirlce.msgs.MsgChatNActivity;
import com.chat.cirlce.mvp.Presenter.MyPresenter;
import com.chat.cirlce.mvp.View.MyView;
import com.chat.cirlce.util.AppUtils;
import com.chat.cirlce.util.AuthResult;
import com.chat.cirlce.util.DialogUtils;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.chat.cirlce.wxapi.WXHelper;
import com.chat.cirlce.wxapi.WeAuthSuccessEvent;
import com.hyphenate.chat.EMClient;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SetActivity extends BaseActivity<MyPresenter> implements MyView{

    TextView mTvPhone;
    TextView mTvWechat;
    TextView mTvAlipay;
    TextView mTvVersion;
    /**
     * Set only in showUserInfo, to true when the profile has a non-empty idcard. It stays false
     * until the first profile arrives, so an early tap on the auth row opens AuthActivity.
     */
    private boolean auth = false;
    /**
     * Account from the last profile, passed to SetDealPassActivity. It is an empty string until
     * the profile loads.
     */
    private String phone = "";

    /**
     * The profile's isNotTranPass value, forwarded together with phone to SetDealPassActivity. It
     * is 0 until the profile loads.
     */
    int is;

    @Override
    protected void initViews() {
        setTitleName("设置");
        // The WeChat result arrives as an EventBus event, so the subscriber methods below must be
        // registered while the screen lives.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not just once, keeps the labels and cached flags current
        // after returning from screens that change the phone, the identity or the bindings.
        t.getMyUserInfo(SharePUtils.getInstance().getString("uid"));
    }

    @Override
    protected MyPresenter getPresenter() {
        return new MyPresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.activity_set;
    }

    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.v_phone:
                // On return, onActivityResult reloads the profile only for request code 99 with
                // result 99; onResume reloads it in any case.
                setIntentFoResult(ChangePhoneActivity.class);
                break;
            case R.id.v_deal_pass:
                setIntentWithValue(SetDealPassActivity.class,phone,is);
                break;
            case R.id.v_auth:
                if (!auth) {
                    setIntentFoResult(AuthActivity.class);
                } else {
                    ToastUtil.showShortToast("您已经完成实名认证");

                }
                break;
            case R.id.v_invite_code:
                setIntentWithValue(InvateCodeActivity.class,"set");
                break;
            case R.id.v_help:
                // Opens a one-to-one chat (isGroup false) with a fixed conversation id rather than
                // a help page.
                Intent intent = new Intent(this, MsgChatNActivity.class);
                intent.putExtra("title", "在线咨询");
                intent.putExtra("conversationId", "4477172");
                intent.putExtra("isGroup", false);
                startActivity(intent);
                break;
            case R.id.v_about_us:
                setIntent(AboutUsActivity.class);
                break;
            case R.id.v_feed_back:
                setIntent(FeedBackActivity.class);
                break;
            case R.id.v_logout_account:
                DialogUtils.showDialog(this, "取消", "确定", "确定要注销账号吗？", new DialogListener() {

                    @Override
                    public void positiveClick() {
                        // The progress dialog stays up until showCancelAccount calls stopDialog,
                        // and that callback also performs the local sign-out.
                        showDialog("注销中...");
                        t.cancelAccount();
                    }

                    @Override
                    public void positiveClick(String money) {
                    }

                    @Override
                    public void neageiveClick() {
                    }
                });
                break;
            case R.id.v_logout:
                DialogUtils.showDialog(this, "取消", "确定", "确定退出登录吗？", new DialogListener() {

                    @Override
                    public void positiveClick() {

                        // Clears the same keys as showCancelAccount: token, uid and infoStatus are
                        // set to empty strings and isLogin to false.
                        SharePUtils.getInstance().put("token", "");
                        SharePUtils.getInstance().put("uid", "");
                        SharePUtils.getInstance().put("isLogin", false);
                        SharePUtils.getInstance().put("infoStatus", "");
                        EMClient.getInstance().logout(true);
                        restartApplication(Application.getInstance());


                    }


                    @Override
                    public void positiveClick(String money) {

                    }

                    @Override
                    public void neageiveClick() {

                    }
                });
                break;
            case R.id.v_ali_pay:
                // alipay comes from the last profile load. TextUtils.isEmpty treats both null and
                // "" as unbound, and only then does SDK authorization start.
                if (TextUtils.isEmpty(alipay)){
                    authV2();
                }else {
                    ToastUtil.showShortToast("你已经绑定了支付宝");
                }

                break;
            case R.id.v_wx:
                if (TextUtils.isEmpty(wx)){
                    // No result returns here. A WeAuthSuccessEvent posted on EventBus is handled
                    // by onEvent below.
                    WXHelper.getInstance(this).auth("quanquan");
                }else {
                    ToastUtil.showShortToast("你已经绑定了微信");
                }
                break;

            case R.id.user_rule:
                // Both rule rows open the same WebViewActivity, with an empty string, and are told
                // apart only by the int 1 or 2.
                setIntentWithValue(WebViewActivity.class,"",1);
                break;
            case R.id.private_rule:
                setIntentWithValue(WebViewActivity.class,"",2);
                break;
        }
    }


    public void restartApplication(Context context) {
        setIntent(LoginActivity.class);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must be 99. SetNickNameActivity, for example, sets result 99 on success, but
        // a different request code skips the reload here.
        if (requestCode == 99 && resultCode == 99) {
            t.getMyUserInfo(SharePUtils.getInstance().getString("uid"));
        }
    }

    /**
     * -------------接口-----------------
     */


    @Override
    public void showUserInfo(JSONObject result) {
        // The profile is split across two levels. The WeChat and Alipay display names come from
        // the top level, while account, the binding values, isNotTranPass and idcard come from the
        // nested userinfo object.
        JSONObject user = result.getJSONObject("userinfo");
        phone = user.getString("account");
        mTvPhone.setText(phone);
        mTvWechat.setText(result.getString("wechatname"));
        mTvAlipay.setText(result.getString("alipayname"));
        mTvVersion.setText("V" + AppUtils.getVersionName(this));
        alipay = user.getString("alipay");
        wx = user.getString("wechat");
        is = user.getInteger("isNotTranPass");

        // auth is recomputed on every load, so it can also return to false if idcard becomes
        // empty.
        if (!TextUtils.isEmpty(user.getString("idcard"))) {
            auth = true;
        } else {
            auth = false;
        }
    }

    @Override
    public void showRelease(JSONObject result) {

    }

    @Override
    public void showDelete(int positon) {

    }

    @Override
    public void showClickResult() {

    }

    @Override
    public void showAllLabels(List<JSONObject> data) {

    }

    @Override
    public void showUpdateInfo() {
        // Follows a successful updateUserInfo from either binding path. Reloading fills alipay or
        // wx, so a second tap on that row shows the already-bound toast.
        t.getMyUserInfo(SharePUtils.getInstance().getString("uid"));
        ToastUtil.showShortToast("授权成功");
    }


    @Override
    public void showCancelAccount(String data) {
        ToastUtil.showShortToast("注销账号成功");
        stopDialog();
        SharePUtils.getInstance().put("token", "");
        SharePUtils.getInstance().put("uid", "");
        SharePUtils.getInstance().put("isLogin", false);
        SharePUtils.getInstance().put("infoStatus", "");
        EMClient.getInstance().logout(true);
        restartApplication(Application.getInstance());
    }

    @Override
    public void joinRoomInCirOrTop(ChatRoom room) {

    }

    @Override
    public void showImgResult(String data) {

    }


    @Override
    public void showRechargeType(List<JSONObject> chargeList) {

    }

    @Subscribe
    public void onEvent(WeAuthSuccessEvent event) {
       // WeChat passes event.getCode() as the second argument with null first; the Alipay path in
       // mHandler does the reverse with its auth code.
       t.updateUserInfo(null, event.getCode());
    }

    /**
     * Message tag shared by authV2's worker thread and mHandler.
     */
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    System.out.println(msg.obj);
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        t.updateUserInfo(authResult.getAuthCode(), null);
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.showShortToast("授权失败");
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };
    /**
     * Bound Alipay and WeChat values from the last profile load. setClick treats empty or null as
     * not yet bound.
     */
    private String alipay = "";
    private String wx = "";

    public void authV2() {
        // AuthTask.authV2 blocks until the Alipay flow returns, so it runs on a new thread. The
        // result goes back through mHandler instead of touching views from this thread.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(SetActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2("apiname=com.alipay.account.auth&app_id=YOUR_ALIPAY_APP_ID&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=YOUR_ALIPAY_PID&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=20141225xxxx&sign=xxx", true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }
}
