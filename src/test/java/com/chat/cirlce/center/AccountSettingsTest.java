/*
 * Exercises a new user's account settings against the replacement server, checking both the toasts
 * on screen and the user info the server returns through myUserinfo. setUp signs up, opens the Me
 * tab and then the settings. openSettings waits until a phone number is shown, which marks the
 * server's data as loaded. SMS codes are read from server().smsCode for the number instead of a
 * phone. Screens started for a result are launched by hand from the recorded intent. Their result
 * is then handed back to the settings with receiveResult, so the settings can reload before the
 * test checks the server.
 */
package com.chat.cirlce.center;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickInDialog;
import static com.chat.cirlce.AppDriver.launch;
import static com.chat.cirlce.AppDriver.logIn;
import static com.chat.cirlce.AppDriver.newPhone;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.server;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.AppDriver.weChatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.login.LoginActivity;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Transaction password, binding Alipay and WeChat, real name, changing the phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    private String uid;
    private MainActivity main;
    private SetActivity settings;

    @Before
    public void setUp() {
        AppDriver.freshInstall();
        uid = signedUpUserStartsTheApp();
        main = next(MainActivity.class);
        click(main, R.id.tab_me);
        openSettings();
    }

    /** The settings from the centre, once they show what the server holds. */
    private void openSettings() {
        click(main, R.id.titlebar_rl_right);
        settings = next(SetActivity.class);
        // The phone field starts empty and fills only once the user info arrives, so tests may
        // read it right after this.
        waitFor(() -> !phoneShown().isEmpty());
    }

    private String phoneShown() {
        return ((TextView) settings.findViewById(R.id.tv_user_phone)).getText().toString();
    }

    private JSONObject myUserinfo() {
        // Reads the user record straight from the API, independent of what the screens show.
        return ask(HotFactory.getHotApi().showMyUserinfo(MyMap.getUidMap(uid))).getJSONObject("data").getJSONObject("userinfo");
    }

    /** The deal-password screen from the settings, with the SMS code asked for and typed in. */
    private SetDealPassActivity dealPassWithCode(String phone) {
        click(settings, R.id.v_deal_pass);
        SetDealPassActivity deal = next(SetDealPassActivity.class);
        click(deal, R.id.tv_send_code);
        // The code is typed only after the server has issued one for this phone; typing earlier
        // would send null.
        waitFor(() -> server().smsCode(phone) != null);
        type(deal, R.id.et_code, server().smsCode(phone));
        return deal;
    }

    private void submitDealPass(SetDealPassActivity deal, String pass, String again) {
        type(deal, R.id.et_deal_pass, pass);
        type(deal, R.id.et_deal_pass_again, again);
        click(deal, R.id.tv_sure_submit);
    }

    @Test
    public void dealPasswordIsSetThenChangedWithAnSmsCode() {
        String phone = phoneShown();
        SetDealPassActivity deal = dealPassWithCode(phone);
        assertTrue(texts(deal).contains("设置交易密码"));
        submitDealPass(deal, "123456", "123456");
        waitFor(deal::isFinishing);
        assertEquals("更新交易密码成功", toast());
        // isNotTranPass is 0 before a deal password exists (see the failing-input test) and 1 once
        // one is stored.
        assertEquals(1, myUserinfo().getIntValue("isNotTranPass"));

        // The settings are reopened after the deal screen closes; with a password stored, the same
        // screen now titles itself 修改交易密码.
        openSettings();
        SetDealPassActivity change = dealPassWithCode(phone);
        assertTrue(texts(change).contains("修改交易密码"));
        submitDealPass(change, "654321", "654321");
        waitFor(change::isFinishing);
        assertEquals("更新交易密码成功", toast());
    }

    @Test
    public void dealPasswordAsksForTheCodeAndSixDigitsTwice() {
        // The checks run in order: code, empty password, six digits ("12345" has five), then
        // match. Each step fixes only the previous fault, so each toast proves one rule.
        SetDealPassActivity deal = dealPassWithCode(phoneShown());
        // The code is cleared first so that the empty-code check is the one triggered.
        type(deal, R.id.et_code, "");
        submitDealPass(deal, "123456", "123456");
        assertEquals("请输入短信验证码", toast());
        type(deal, R.id.et_code, server().smsCode(phoneShown()));
        submitDealPass(deal, "", "");
        assertEquals("请设置交易密码", toast());
        submitDealPass(deal, "12345", "12345");
        assertEquals("交易密码需要设置6位数字密码", toast());
        submitDealPass(deal, "123456", "123465");
        assertEquals("请两次密码输入一致", toast());
        // None of the rejected submissions may have stored a password.
        assertEquals(0, myUserinfo().getIntValue("isNotTranPass"));
    }

    @Test
    public void weChatBindsThroughItsAnswerWhileAlipayIsNotAuthorised() {
        // Alipay authorisation fails in this environment, and WeChat is not installed, so both
        // taps end in toasts before the bind.
        click(settings, R.id.v_ali_pay);
        waitFor(() -> "授权失败".equals(toast()));
        click(settings, R.id.v_wx);
        assertEquals("该版本微信不支持或没有安装微信", toast());

        // A hand-built successful answer (errCode 0) is delivered to WXEntryActivity as if WeChat
        // had replied to the auth request.
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = 0;
        answer.code = "wx-auth-code";
        answer.state = "quanquan";
        weChatAnswers(WXEntryActivity.class, answer);
        waitFor(() -> !myUserinfo().getString("wechat").isEmpty());
        // After binding, the settings list the name 用户 followed by the uid.
        waitFor(() -> texts(settings).contains("用户" + uid));
        click(settings, R.id.v_wx);
        assertEquals("你已经绑定了微信", toast());
        click(settings, R.id.v_ali_pay);
        waitFor(() -> "授权失败".equals(toast()));
        // Alipay stays unbound: the server's alipay field is still an empty string.
        assertEquals("", myUserinfo().getString("alipay"));
    }

    @Test
    public void realNameIsAskedForOnce() {
        click(settings, R.id.v_auth);
        // nextIntent only returns the intent AuthActivity was started with, so the test launches
        // that activity from it.
        Intent asked = nextIntent(AuthActivity.class);
        AuthActivity auth = launch(AuthActivity.class, asked);
        click(auth, R.id.tv_submit);
        assertEquals("请输入真实姓名", toast());
        type(auth, R.id.et_real_name, "王小圆");
        click(auth, R.id.tv_submit);
        assertEquals("请输入身份证号", toast());
        type(auth, R.id.et_id_card, "110101199001011234");
        click(auth, R.id.tv_submit);
        waitFor(auth::isFinishing);
        assertEquals("实名认证成功", toast());
        // Delivers a result for the recorded intent to the settings, as returning from the screen
        // would, before waiting for the server's idcard.
        shadowOf(settings).receiveResult(asked, 99, null);
        waitFor(() -> !myUserinfo().getString("idcard").isEmpty());

        click(settings, R.id.v_auth);
        // Once idcard is set, a second tap is refused with a toast instead of opening the form.
        waitFor(() -> "您已经完成实名认证".equals(toast()));
    }

    @Test
    public void newPhoneIsBoundWithItsSmsCodeAndLogsIn() {
        // This number is signed in through the API with its own SMS code, so it already belongs to
        // another account.
        String taken = newPhone();
        ask(HotFactory.getHotApi().getSMSCode(UserMap.getSMSCode(taken)));
        ask(HotFactory.getHotApi().login(UserMap.login(taken, server().smsCode(taken), "")));
        String phone = newPhone();

        click(settings, R.id.v_phone);
        Intent asked = nextIntent(ChangePhoneActivity.class);
        ChangePhoneActivity change = launch(ChangePhoneActivity.class, asked);
        type(change, R.id.et_phone, taken);
        click(change, R.id.tv_send_code);
        waitFor(() -> "验证码已发送".equals(toast()));
        // A code that must be wrong: "000000", or "111111" in the one case where the server's code
        // is "000000".
        type(change, R.id.et_code, "000000".equals(server().smsCode(taken)) ? "111111" : "000000");
        click(change, R.id.tv_submit);
        waitFor(() -> "验证码错误".equals(toast()));
        type(change, R.id.et_code, server().smsCode(taken));
        click(change, R.id.tv_submit);
        // With the right code the server still refuses, because the number already has an account.
        waitFor(() -> "该手机号已绑定账号".equals(toast()));

        type(change, R.id.et_phone, phone);
        click(change, R.id.tv_send_code);
        waitFor(() -> "验证码已发送".equals(toast()));
        type(change, R.id.et_code, server().smsCode(phone));
        click(change, R.id.tv_submit);
        waitFor(change::isFinishing);
        assertEquals("手机号更换成功", toast());
        shadowOf(settings).receiveResult(asked, 99, null);
        waitFor(() -> phoneShown().equals(phone));

        click(settings, R.id.v_logout);
        clickInDialog("确定");
        // logIn with the new phone must return the original uid, proving the number moved to this
        // account rather than making a new one.
        assertEquals(uid, logIn(next(LoginActivity.class), phone));
    }
}
