package com.chat.cirlce.reward;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.pickImage;
import static com.chat.cirlce.AppDriver.picture;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.AlipayPayer;
import com.alipay.sdk.app.PayTask;
import com.chat.cirlce.R;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.circle.CircleDetailActivity;
import com.chat.cirlce.retrofit.HotFactory;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The reward steps the reward tests share, through the app's screens and requests. */
public final class Rewards {

    private Rewards() {
    }

    /** The content of the popup on top. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** From a member's circle page: "+", "悬赏", the form filled in (type 技能) and sent; the form. */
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
        click(form, R.id.amount);
        ((TextView) popup().findViewById(R.id.input)).setText(amount);
        click(popup().findViewById(R.id.complete));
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

    /** The dicId of the entry of this name in a dictionary. */
    static String dictionary(String dicType, String name) {
        for (Object entry : ask(HotFactory.getHotApi().getDictionary(UserMap.getDictionary(dicType))).getJSONArray("data")) {
            if (name.equals(((JSONObject) entry).getString("dicName"))) {
                return ((JSONObject) entry).getString("dicId");
            }
        }
        throw new AssertionError("no " + name + " in " + dicType);
    }

    /** The URL of a file uploaded as the app uploads it. */
    static String upload(File file) {
        return ask(HotFactory.getHotApi().handVideo(MultipartBody.Part.createFormData("myfiles", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file)))).getString("data");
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

    /** The signed-in user applies to take the reward with this reason, through the app's request. */
    public static void apply(String rtId, String reason) {
        JSONObject reward = ask(HotFactory.getHotApi().getRewardDetail(UserMap.getRewardDetail(rtId))).getJSONObject("data");
        ask(HotFactory.getHotApi().receiveReward(UserMap.receiveReward(reward.getString("cirId"), rtId,
                reward.getString("uid"), null, reason)));
    }
}
