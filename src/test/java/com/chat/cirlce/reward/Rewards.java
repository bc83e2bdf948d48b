package com.chat.cirlce.reward;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.dictionary;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.openNotices;
import static com.chat.cirlce.AppDriver.pickImage;
import static com.chat.cirlce.AppDriver.picture;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.upload;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.AlipayPayer;
import com.alipay.sdk.app.PayTask;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.circle.CircleDetailActivity;
import com.chat.cirlce.circle.CircleRewardDetailActivity;
import com.chat.cirlce.msgs.MsgChatNActivity;
import com.chat.cirlce.msgs.NoticeListActivity;
import com.chat.cirlce.retrofit.HotFactory;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The reward steps the reward tests share, through the app's screens and requests. */
public final class Rewards {

    private Rewards() {
    }

    /** The content of the popup on top. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The first view under root that shows a text containing this one, or null. */
    public static View showing(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = showing(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list that shows this text, once it is there. */
    public static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                found[0] = showing(list.getChildAt(i), text) == null ? null : list.getChildAt(i);
            }
            return found[0] != null;
        }, "no row shows " + text);
        return found[0];
    }

    /** From the home screen: the reward hall, then the card of the reward with this title; its page. */
    public static CircleRewardDetailActivity openInHall(MainActivity main, String title) {
        click(main, R.id.tab_reward);
        click(row(main.findViewById(R.id.reward_grid), title));
        CircleRewardDetailActivity reward = next(CircleRewardDetailActivity.class);
        waitFor(() -> texts(reward).contains(title));
        return reward;
    }

    /** From the home screen: the message tab, its notices, then the notice that tells this text. */
    public static void openNotice(MainActivity main, String text) {
        NoticeListActivity notices = openNotices(main);
        click(row(notices.findViewById(R.id.notcie_recycle), text).findViewById(R.id.item_content));
    }

    /** From a member's circle page: "+", "悬赏", the form filled in (type 技能; a null amount left unset) and sent; the form. */
    public static RewardPublishActivity publish(CircleDetailActivity circle, String title, String amount) {
        click(circle, R.id.detail_publish);
        click(popup().findViewById(R.id.reward_linear));
        RewardPublishActivity form = next(RewardPublishActivity.class);
        type(form, R.id.reward_title, title);
        type(form, R.id.reward_content, title + "，有意者联系");
        click(form, R.id.select_picture);
        pickImage(form, picture());
        waitFor(() -> form.findViewById(R.id.img_delete).isShown());
        GridView[] types = new GridView[1];
        waitFor(() -> {
            click(form, R.id.type_choice);
            types[0] = popup().findViewById(R.id.type_grid);
            return types[0].getAdapter().getCount() > 0;
        });
        types[0].performItemClick(null, 0, 0);
        if (amount != null) {
            click(form, R.id.amount);
            ((TextView) popup().findViewById(R.id.input)).setText(amount);
            click(popup().findViewById(R.id.complete));
        }
        click(form, R.id.publish);
        return form;
    }

    /** The signed-in user buys coins (price yuan, 10 coins a yuan) and pays them by Alipay. */
    public static void buyCoins(int price) {
        Map<String, String> order = MyMap.emptymMap();
        order.put("price", Integer.toString(price));
        String info = ask(HotFactory.getHotApi().alipay(order)).getString("data");
        AlipayPayer.pays(true);
        try {
            new PayTask(null).payV2(info, true);
        } finally {
            AlipayPayer.pays(false);
        }
    }

    /**
     * The signed-in user makes a circle and, with coins he buys, a reward of rewMoney coins in it,
     * through the app's requests; the reward's rtId.
     */
    public static String reward(String title, int rewMoney) {
        String cirId = ask(HotFactory.getHotApi().createCircle(UserMap.createCircle(title + "圈",
                dictionary("smd1", "生活"), upload(picture())))).getString("data");
        for (int coins = 0; coins < rewMoney; coins += 10) {
            buyCoins(1);
        }
        return ask(HotFactory.getHotApi().publishReward(UserMap.publishReward(cirId, title, title + "，有意者联系",
                upload(picture()), dictionary("smd3", "跑腿"), Integer.toString(rewMoney), "北京市", "北京市"))).getString("data");
    }

    /** The signed-in publisher's first application for the reward: its rlId. */
    private static String firstApplication(String rtId) {
        return ask(HotFactory.getHotApi().getReceiveRecord(UserMap.getReceiveRecord(rtId, 1)))
                .getJSONArray("data").getJSONObject(0).getString("rlId");
    }

    /** The signed-in publisher agrees to cooperate with the reward's first applicant, through the app's request. */
    public static void agree(String rtId) {
        ask(HotFactory.getHotApi().startContact(UserMap.startContact(firstApplication(rtId))));
    }

    /** The signed-in publisher finishes the reward with the applicant he agreed with, through the app's request. */
    public static void finish(String rtId) {
        Map<String, String> finish = MyMap.emptymMap();
        finish.put("rlId", firstApplication(rtId));
        ask(HotFactory.getHotApi().completeRewardList(finish));
    }

    /** The publisher's way to a reward's group chat: the reward from the hall, its applications, "进入群聊". */
    public static MsgChatNActivity openGroup(MainActivity main, String title) {
        CircleRewardDetailActivity reward = openInHall(main, title);
        waitFor(() -> texts(reward).contains("1人接取悬赏"));
        click(reward, R.id.user_main);
        RewardReceiveRecordActivity applications = next(RewardReceiveRecordActivity.class);
        click(row(applications.findViewById(R.id.recycle_view), "进入群聊").findViewById(R.id.tv_state));
        return next(MsgChatNActivity.class);
    }

    /** The signed-in user applies to take the reward with this reason, through the app's request. */
    public static void apply(String rtId, String reason) {
        JSONObject reward = ask(HotFactory.getHotApi().getRewardDetail(UserMap.getRewardDetail(rtId))).getJSONObject("data");
        ask(HotFactory.getHotApi().receiveReward(UserMap.receiveReward(reward.getString("cirId"), rtId,
                reward.getString("uid"), null, reason)));
    }
}
