/*
 * Exercises the points and coins screens reached from the personal centre of a freshly signed-up
 * user and checks each result against the server's profile. In that profile, cyclotomy carries the
 * points and circleCoin the coins, as the sums asserted below show. recharge is the shared path
 * from the centre through the coin grid to an Alipay payment. AlipayPayer.pays decides whether
 * that payment succeeds, and tearDown sets it back to false.
 * alipayRechargeCreditsCoinsOnlyWhenPaid relies on that state when it pays first without setting
 * it.
 */
package com.chat.cirlce.center;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickInDialog;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.AppDriver.weChatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.AlipayPayer;
import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Points (daily sign-in, exchange, records) and coins (recharge, records). */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private String uid;
    private View centre;

    @Before
    public void setUp() {
        AppDriver.freshInstall();
        uid = signedUpUserStartsTheApp();
        MainActivity main = next(MainActivity.class);
        click(main, R.id.tab_me);
        // The main window's root view, reached through the recharge label, is where every test
        // finds the centre's buttons.
        centre = main.findViewById(R.id.tv_recharge).getRootView();
    }

    @After
    public void tearDown() {
        AlipayPayer.pays(false);
    }

    private JSONObject myUserinfo() {
        return ask(HotFactory.getHotApi().showMyUserinfo(MyMap.getUidMap(uid))).getJSONObject("data").getJSONObject("userinfo");
    }

    /** From the centre: coins, the amount at this place of the grid, recharge, pay by Alipay. */
    private void recharge(int amount) {
        click(centre.findViewById(R.id.tv_recharge));
        MyBalaceActivity coins = next(MyBalaceActivity.class);
        GridView amounts = coins.findViewById(R.id.gv_charge);
        // amount is a grid position, not a sum: position 0 credits 10 coins and position 1 credits
        // 60, as the tests' totals show. The grid must have more children than that position
        // before getChildAt can be used.
        waitFor(() -> amounts.getChildCount() > amount);
        click(amounts.getChildAt(amount).findViewById(R.id.tv_charge));
        click(coins, R.id.btn_recharge);
        click(next(RechargeActivity.class), R.id.btn_pay);
    }

    @Test
    public void signInOnceADayThenExchangeBoughtCoinsForPoints() {
        click(centre.findViewById(R.id.tv_point_strategy));
        MyPointActivity points = next(MyPointActivity.class);
        click(points, R.id.sign_now);
        waitFor(() -> texts(points).contains("今日已签"));
        // The first sign-in of the day gives 5 points; a second tap the same day is refused with a
        // toast.
        assertEquals("5", ((TextView) points.findViewById(R.id.total_point_count)).getText().toString());
        click(points, R.id.sign_now);
        assertEquals("您已签到，请不要重复签到", toast());

        AlipayPayer.pays(true);
        recharge(0);
        nextIntent(RechargeSuccessActivity.class);
        click(centre.findViewById(R.id.tv_point_strategy));
        MyPointActivity exchange = next(MyPointActivity.class);
        waitFor(() -> texts(exchange).contains("今日已签"));
        click(exchange, R.id.v_tab_2);
        type(exchange, R.id.point_input, "10");
        click(exchange, R.id.exchange_sure);
        waitFor(exchange::isFinishing);
        assertEquals("兑换成功", toast());
        // 5 points from sign-in plus the 10 exchanged give 15; the 10 coins from recharge(0), less
        // the 1 coin those 10 points cost at the screen's rate of 10 points per coin, leave 9.
        assertEquals(15, myUserinfo().getIntValue("cyclotomy"));
        assertEquals(9, myUserinfo().getIntValue("circleCoin"));

        click(centre.findViewById(R.id.tv_point_detail));
        MyPointActivity records = next(MyPointActivity.class);
        waitFor(() -> texts(records).contains("+10圆分"));
        List<String> shown = texts(records);
        // Records are listed newest first, so the exchange comes before the first day's sign-in;
        // the shown list is the failure message.
        assertTrue(shown.toString(), shown.indexOf("圈币兑换") < shown.indexOf("第1天签到"));
        assertTrue(shown.contains("+5圆分"));
    }

    @Test
    public void exchangeAsksForMultiplesOfTenAndEnoughCoins() {
        click(centre.findViewById(R.id.tv_point_strategy));
        // Built through its own controller so the same screen can be paused and resumed after the
        // recharge below.
        ActivityController<MyPointActivity> screen = Robolectric.buildActivity(MyPointActivity.class, nextIntent(MyPointActivity.class)).setup();
        MyPointActivity points = screen.get();
        click(points, R.id.v_tab_2);
        assertTrue(texts(points).containsAll(List.of("用圈币兑换圆分（1圈币兑换10圆分）", "需消耗：")));
        click(points, R.id.exchange_sure);
        // Empty input and then 25 hit the two checks in turn: the minimum, then the multiple of
        // ten.
        assertEquals("兑换圆分数量最少大于10个圆分", toast());
        type(points, R.id.point_input, "25");
        click(points, R.id.exchange_sure);
        assertEquals("兑换圆分数量必须是10的倍数", toast());
        type(points, R.id.point_input, "30");
        click(points, R.id.exchange_sure);
        // With 30 points asked and no coins yet, the dialog leads to the coin screen and no points
        // are credited.
        clickInDialog("立即充值");
        nextIntent(MyBalaceActivity.class);
        assertEquals(0, myUserinfo().getIntValue("cyclotomy"));
        AlipayPayer.pays(true);
        recharge(0);
        nextIntent(RechargeSuccessActivity.class);
        // After buying coins, the same points screen goes through a pause and resume, and the
        // later 30-point exchange must then succeed.
        screen.pause().resume();
        // Eleven digits exceed the int range; once the field is cleared again, the empty input
        // must still give the minimum message.
        type(points, R.id.point_input, "12345678901");
        type(points, R.id.point_input, "");
        click(points, R.id.exchange_sure);
        assertEquals("兑换圆分数量最少大于10个圆分", toast());
        type(points, R.id.point_input, "30");
        click(points, R.id.exchange_sure);
        waitFor(points::isFinishing);
        assertEquals(30, myUserinfo().getIntValue("cyclotomy"));
    }

    @Test
    public void alipayRechargeCreditsCoinsOnlyWhenPaid() {
        // Without pays(true) the payment fails: the fail screen opens, a toast shows, and no coins
        // are credited.
        recharge(1);
        nextIntent(RechargeFailActivity.class);
        assertEquals("支付失败", toast());
        assertEquals(0, myUserinfo().getIntValue("circleCoin"));

        AlipayPayer.pays(true);
        recharge(1);
        nextIntent(RechargeSuccessActivity.class);
        recharge(0);
        nextIntent(RechargeSuccessActivity.class);
        // Position 1 and then position 0 give 60 plus 10, which is 70 coins, shown on the coin
        // screen as "70.00".
        assertEquals(70, myUserinfo().getIntValue("circleCoin"));

        click(centre.findViewById(R.id.tv_recharge));
        MyBalaceActivity coins = next(MyBalaceActivity.class);
        waitFor(() -> texts(coins).contains("70.00"));
        click(coins, R.id.right_title);
        MyBalaceDetailActivity income = next(MyBalaceDetailActivity.class);
        waitFor(() -> texts(income).contains("+10圈币"));
        List<String> shown = texts(income);
        // Newest first: the 1-yuan recharge, made last, must be listed before the 6-yuan one.
        assertTrue(shown.toString(), shown.indexOf("充值1元") < shown.indexOf("充值6元"));
        assertTrue(shown.contains("+60圈币"));
    }

    @Test
    public void weChatPayAnswerReachesTheRechargeScreen() {
        click(centre.findViewById(R.id.tv_recharge));
        MyBalaceActivity coins = next(MyBalaceActivity.class);
        waitFor(() -> ((GridView) coins.findViewById(R.id.gv_charge)).getChildCount() > 0);
        click(coins, R.id.btn_recharge);
        RechargeActivity pay = next(RechargeActivity.class);
        click(pay, R.id.v_wx);
        click(pay, R.id.btn_pay);
        // The app finds no usable WeChat and shows this toast; the payment reply is then delivered
        // straight to WXPayEntryActivity.
        waitFor(() -> "该版本微信不支持或没有安装微信".equals(toast()));

        PayResp answer = new PayResp();
        // A user-cancel reply must lead to the fail screen and leave the coins at 0.
        answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        weChatAnswers(WXPayEntryActivity.class, answer);
        nextIntent(RechargeFailActivity.class);
        assertEquals("支付失败", toast());
        assertEquals(0, myUserinfo().getIntValue("circleCoin"));
    }
}
