/*
 * Checks the steps a newly registered user goes through: the avatar, nickname, sex, age and region
 * screen, then the two-question screen, then the home tab. setUp registers a fresh phone number
 * and keeps both the uid and the InfoSetActivity it lands on. fillInTheProfile completes every
 * field of that screen, and myUserinfo reads the server's copy of the profile so the tests can
 * compare what was stored with what was entered. The stored infoStatus is checked at 1, 2 and 3 as
 * each screen is finished, both locally and on the server.
 */
package com.chat.cirlce.login;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickInDialog;
import static com.chat.cirlce.AppDriver.clickInPopup;
import static com.chat.cirlce.AppDriver.launch;
import static com.chat.cirlce.AppDriver.logIn;
import static com.chat.cirlce.AppDriver.newPhone;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.pickImage;
import static com.chat.cirlce.AppDriver.picture;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.home.CircleFragment;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.SharePUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new user fills in the profile, then answers the two questions. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSetupTest {

    private String uid;
    private InfoSetActivity info;

    @Before
    public void setUp() {
        AppDriver.freshInstall();
        uid = logIn(launch(LoginActivity.class, null), newPhone());
        info = next(InfoSetActivity.class);
    }

    /**
     * Sends a fresh request on each call and returns data.userinfo from the answer, so the values
     * reflect whatever the server holds at that moment.
     */
    private JSONObject myUserinfo() {
        return ask(HotFactory.getHotApi().showMyUserinfo(MyMap.getUidMap(uid)))
                .getJSONObject("data").getJSONObject("userinfo");
    }

    private void fillInTheProfile() {
        click(info, R.id.head_cover);
        clickInPopup("从手机相册选择");
        pickImage(info, picture());
        // The avatar upload finishes asynchronously, so the test waits until an address is stored
        // under headportrait before moving on.
        waitFor(() -> !SharePUtils.getInstance().getString("headportrait").isEmpty());
        type(info, R.id.nick_name, "小圈");
        click(info, R.id.button_man);
        // Confirming the age and region pickers without scrolling keeps their preselected values,
        // which the test then expects to be age 10 and 北京市.
        click(info, R.id.age_select);
        clickInDialog("确定");
        click(info, R.id.erea_select);
        clickInDialog("确定");
    }

    @Test
    public void newUserSavesTheProfileThenAnswersTheQuestionsAndReachesHome() {
        fillInTheProfile();
        assertEquals("10岁", ((TextView) info.findViewById(R.id.age)).getText().toString());
        click(info, R.id.next);

        InfosSetActivity questions = next(InfosSetActivity.class);
        JSONObject user = myUserinfo();
        assertEquals("小圈", user.getString("nickname"));
        assertEquals("男", user.getString("sex"));
        assertEquals("10", user.getString("age"));
        assertEquals("北京市", user.getString("province"));
        assertEquals(SharePUtils.getInstance().getString("headportrait"), user.getString("headportrait"));
        // 2 marks the profile step as done locally; finishing the questions later raises it to 3,
        // both locally and on the server.
        assertEquals(2, SharePUtils.getInstance().getInt("infoStatus"));

        type(questions, R.id.anser_one, "红烧肉");
        type(questions, R.id.anser_two, "猫");
        // The screen's texts are captured before complete is clicked, while the question screen
        // still shows them.
        List<String> shown = texts(questions);
        click(questions, R.id.complete);
        MainActivity main = next(MainActivity.class);
        JSONArray stored = ask(HotFactory.getHotApi().getUserAnswer(MyMap.getUidMap(uid))).getJSONObject("data")
                .getJSONArray("list1");
        assertEquals("红烧肉", stored.getJSONObject(0).getString("answer"));
        // Each question appears on screen as its prefix followed by the problem text the server
        // stored for it, in list1 order: the first entry goes with 问题一 and the second with 问题二.
        assertTrue(shown.containsAll(Arrays.asList("问题一：" + stored.getJSONObject(0).getString("problem"),
                "问题二：" + stored.getJSONObject(1).getString("problem"))));
        assertEquals(3, SharePUtils.getInstance().getInt("infoStatus"));
        assertEquals(3, myUserinfo().getIntValue("infoStatus"));
        // Home counts as reached when a visible CircleFragment is among MainActivity's fragments.
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CircleFragment && f.isVisible()));
    }

    @Test
    public void profileIsRefusedUntilTheAvatarIsUploadedAndEveryFieldIsSet() {
        // With nothing filled in, the missing avatar is the first thing refused.
        click(info, R.id.next);
        assertEquals("请选择头像", toast());

        fillInTheProfile();
        // Everything else is filled in, so the blank nickname alone is refused. The server's
        // infoStatus staying at 1 shows nothing was saved.
        type(info, R.id.nick_name, " ");
        click(info, R.id.next);
        assertEquals("请设置昵称", toast());
        assertEquals(1, myUserinfo().getIntValue("infoStatus"));
    }
}
