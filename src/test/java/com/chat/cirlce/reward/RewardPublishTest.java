/*
 * A member creates a circle and publishes rewards from its page, paying with coins. The form's
 * checks fail one by one (amount, then cover) before a coin shortfall offers a recharge. The
 * recharge is paid through the stubbed payer and the same form is then sent. A second reward
 * follows, after which the balance must be exactly zero and the circle page must show both rewards
 * with their amounts.
 */
package com.chat.cirlce.reward;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickInDialog;
import static com.chat.cirlce.AppDriver.launch;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.pickImage;
import static com.chat.cirlce.AppDriver.picture;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.sdk.app.AlipayPayer;
import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.center.MyBalaceActivity;
import com.chat.cirlce.center.RechargeActivity;
import com.chat.cirlce.center.RechargeSuccessActivity;
import com.chat.cirlce.circle.CircleDetailActivity;
import com.chat.cirlce.circle.Circles;
import com.chat.cirlce.retrofit.HotFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A member publishes rewards from his circle's page, paid with the coins he recharged. */
@RunWith(RobolectricTestRunner.class)
public class RewardPublishTest {

    @After
    public void tearDown() {
        // The test switches payments on before paying, so they are switched off again after each
        // test.
        AlipayPayer.pays(false);
    }

    @Test
    public void aMemberWithoutCoinsRechargesThenPublishesTwoRewardsShownOnHisCircle() {
        AppDriver.freshInstall();
        String uid = signedUpUserStartsTheApp();
        MainActivity main = next(MainActivity.class);
        String name = "跑腿圈" + System.nanoTime() % 100000;
        Circles.submit(main, name, "生活");
        Intent page = nextIntent(CircleDetailActivity.class);
        CircleDetailActivity circle = Circles.page(page, name);

        // With no amount given the form stays open with an amount prompt; the cover is then
        // deleted to get the cover prompt.
        RewardPublishActivity form = Rewards.publish(circle, "帮取快递", null);
        assertEquals("请设置悬赏金额", toast());
        click(form, R.id.img_delete);
        click(form, R.id.publish);
        assertEquals("请选择封面", toast());
        click(form, R.id.select_picture);
        pickImage(form, picture());
        waitFor(() -> form.findViewById(R.id.img_delete).isShown());
        click(form, R.id.amount);
        ((TextView) Rewards.popup().findViewById(R.id.input)).setText("6");
        click(Rewards.popup().findViewById(R.id.complete));
        click(form, R.id.publish);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message);
        // With the form filled, publishing stops at a dialog whose message starts with "圈币不足", and
        // its recharge button leads to the balance page.
        assertTrue(message.getText().toString().startsWith("圈币不足"));
        clickInDialog("立即充值");
        MyBalaceActivity coins = next(MyBalaceActivity.class);
        GridView amounts = coins.findViewById(R.id.gv_charge);
        waitFor(() -> amounts.getChildCount() > 0);
        // The first recharge amount shown in the grid is picked.
        click(amounts.getChildAt(0));
        click(coins, R.id.btn_recharge);
        RechargeActivity pay = next(RechargeActivity.class);
        // Payments must succeed before the pay button is pressed, so that the recharge reaches its
        // success page.
        AlipayPayer.pays(true);
        click(pay, R.id.btn_pay);
        nextIntent(RechargeSuccessActivity.class);

        // The original form is sent again with the cover and amount it kept before the recharge.
        click(form, R.id.publish);
        waitFor(form::isFinishing, "not published: " + toast());
        assertEquals("发布成功", toast());
        RewardPublishActivity second = Rewards.publish(circle, "代买早餐", "4");
        waitFor(second::isFinishing, "not published: " + toast());
        // The assertion expects the 6 and 4 coins of the two rewards to use up the whole balance,
        // leaving 0.
        assertEquals(0, ask(HotFactory.getHotApi().showMyUserinfo(MyMap.getUidMap(uid)))
                .getJSONObject("data").getJSONObject("userinfo").getIntValue("circleCoin"));

        // The circle page is launched again with the same intent so that it shows the new rewards.
        CircleDetailActivity again = launch(CircleDetailActivity.class, page);
        waitFor(() -> texts(again).contains("代买早餐") && texts(again).contains("帮取快递"));
        assertTrue(texts(again).contains("6圈币"));
        assertTrue(texts(again).contains("4圈币"));
    }
}
