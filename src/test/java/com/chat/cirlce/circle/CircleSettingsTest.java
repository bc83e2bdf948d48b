/*
 * Robolectric tests that drive the circle settings screens through the app's UI, then check the
 * outcome by relaunching a screen with its earlier intent or by asking the server through
 * HotFactory's API. Each test starts from setUp, which does a fresh install, signs up the owner
 * and creates a circle for that owner. Later steps switch users with freshInstall plus
 * signedUpUserStartsTheApp, or with userComesBack. The static helpers page and settings open a
 * circle's page and its settings screen. write runs the text editor and hands its result back to
 * the notice settings screen.
 */
package com.chat.cirlce.circle;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickInPopup;
import static com.chat.cirlce.AppDriver.launch;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.pickImage;
import static com.chat.cirlce.AppDriver.picture;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.msgs.NoticeListActivity;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.retrofit.HotFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The owner edits his circle's profile, rules and texts; a member his own settings. */
@RunWith(RobolectricTestRunner.class)
public class CircleSettingsTest {

    /**
     * owner is the uid returned at sign-up, which userComesBack needs later; name and cirId
     * identify the circle setUp makes.
     */
    private String owner, name, cirId;

    @Before
    public void setUp() {
        AppDriver.freshInstall();
        owner = signedUpUserStartsTheApp();
        // The suffix is nanoTime modulo 100000, so it has at most five digits; a nanoTime ending
        // in 123456789 gives "读书会56789", so repeated runs rarely reuse a name already on the
        // server.
        name = "读书会" + System.nanoTime() % 100000;
        // Circles.made sends the create request as the user now in the app, here the owner just
        // signed up, and returns the new circle's id.
        cirId = Circles.made(name, "学习");
    }

    /** The circle's page as a circle card opens it. */
    static CircleDetailActivity page(String cirId, String name) {
        // Builds the page's intent by hand with the two extras this code passes: key_id for the
        // circle id, and type set to 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class);
        intent.putExtra("key_id", cirId);
        intent.putExtra("type", 1);
        // Circles.page launches the page and waits until its texts contain name, so callers get a
        // page whose data has arrived.
        return Circles.page(intent, name);
    }

    /** The page's gear: the circle's settings. */
    static CircleDetailSettingActivity settings(String cirId, String name) {
        // The gear click starts CircleDetailSettingActivity, and next returns that started
        // activity.
        click(page(cirId, name), R.id.circle_setting);
        return next(CircleDetailSettingActivity.class);
    }

    private JSONObject circle() {
        // Reads data.circle from the detail reply directly, so assertions check what the server
        // stored rather than what a screen shows.
        return ask(HotFactory.getHotApi().getCircleDetail(UserMap.getCircleDetail(cirId))).getJSONObject("data").getJSONObject("circle");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void ownerEditsTheProfileAndItShows() {
        click(settings(cirId, name), R.id.circle_info);
        CircleDetailSettingInfoActivity info = next(CircleDetailSettingInfoActivity.class);
        // Waits for the loaded name before tapping edit, so the edit screen starts from the
        // circle's real data.
        waitFor(() -> texts(info).contains(name));
        click(info, R.id.right_title);
        CircleSettingEditInfoActivity edit = next(CircleSettingEditInfoActivity.class);
        // The editor is prefilled with the current name; the first submit below therefore lacks
        // only the description.
        waitFor(() -> text(edit, R.id.circle_name).equals(name));

        click(edit, R.id.hand);
        // With the description empty the form refuses with "请填写描述" and sends nothing.
        assertEquals("请填写描述", toast());
        type(edit, R.id.circle_name, name + "2");
        type(edit, R.id.circle_content, "每周读一本书");
        // The cover is read before a new picture is picked so the last assertion can compare
        // stored values before and after.
        String cover = circle().getString("cirCover");
        click(edit, R.id.cover);
        pickImage(edit, picture());
        // The picked image brings up a dialog; waiting for it to close makes the submit follow the
        // picture step.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(edit, R.id.hand);
        waitFor(() -> "圈子信息修改成功".equals(toast()));

        // Relaunching with the same intent makes the info screen load again, so the new name and
        // description must come from the server.
        CircleDetailSettingInfoActivity again = launch(CircleDetailSettingInfoActivity.class, info.getIntent());
        waitFor(() -> texts(again).contains(name + "2"));
        assertTrue(texts(again).contains("每周读一本书"));
        assertNotEquals(cover, circle().getString("cirCover"));
    }

    static int image(Activity a, int id) {
        // Returns the resource id the ImageView's drawable was built from, through Robolectric's
        // shadow, so switches can be compared with R.mipmap.switch_on and switch_off.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Writes one of the three texts on the editor the notice settings open for it. */
    private static void write(CircleSettingNoticeActivity texts, int edit, String text) {
        click(texts, edit);
        // The notice screen starts the editor for a result; the test takes that request and
        // launches the editor itself with the same intent.
        ShadowActivity.IntentForResult request = shadowOf(texts).getNextStartedActivityForResult();
        CirclePublicActivity editor = launch(CirclePublicActivity.class, request.intent);
        type(editor, R.id.edit_input, text);
        click(editor, R.id.notice_publish);
        // Waiting for the editor to finish ensures its result code and intent are set before they
        // are read.
        waitFor(editor::isFinishing);
        assertEquals("修改成功", toast());
        // Delivers the editor's result to the notice screen as onActivityResult would, which is
        // how that screen shows the new text.
        shadowOf(texts).receiveResult(request.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    @Test
    public void ownerSetsTheRulesAndTheCirclePageAndJoiningFollowThem() {
        click(settings(cirId, name), R.id.circle_authority_info);
        CircleAuthorityActivity rules = next(CircleAuthorityActivity.class);
        // "仅申请" is the join style this test expects a newly made circle to have.
        waitFor(() -> text(rules, R.id.circle_style).equals("仅申请"));
        click(rules, R.id.circle_publish_rela);
        // Both visibility rows are set to "仅成员可见" in the popup; after the reload they read "保密".
        clickInPopup("仅成员可见");
        click(rules, R.id.circle_dyanmic_rela);
        clickInPopup("仅成员可见");
        click(rules, R.id.circle_money_rela);
        // The fee popup's input is filled directly, then its "完成" button confirms 5 as the joining
        // fee.
        TextView fee = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.input_content);
        fee.setText("5");
        clickInPopup("完成");
        // A single tap on the voice room switch, which the reloaded screen shows as switch_off.
        click(rules, R.id.circle_voice_room);
        click(rules, R.id.complete);
        waitFor(() -> "设置成功".equals(toast()));

        CircleAuthorityActivity again = launch(CircleAuthorityActivity.class, rules.getIntent());
        waitFor(() -> text(again, R.id.circle_money).equals("5"));
        assertEquals("保密", text(again, R.id.circle_publish));
        assertEquals("保密", text(again, R.id.circle_dyanmic));
        // The member list row was not touched and stays "公开".
        assertEquals("公开", text(again, R.id.circle_member));
        assertEquals(R.mipmap.switch_off, image(again, R.id.circle_voice_room));
        click(again, R.id.complete);
        waitFor(again::isFinishing);

        // A new user who is not a member now opens the page: both hidden sections and the voice
        // room stay out of sight, while the join claim shows.
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        CircleDetailActivity page = page(cirId, name);
        assertFalse(page.findViewById(R.id.public_info).isShown());
        assertFalse(page.findViewById(R.id.circle_topic_linear).isShown());
        assertTrue(page.findViewById(R.id.claim_linear).isShown());
        assertFalse(page.findViewById(R.id.voice_room_linear).isShown());
        click(page, R.id.join_state);
        AplayJoinCircleActivity apply = next(AplayJoinCircleActivity.class);
        type(apply, R.id.coin_count, "5");
        click(apply, R.id.apply_now);
        // Applying with 5 coins is refused with "圈币不足，请先充值", since the fresh user's balance is
        // below the fee.
        waitFor(() -> "圈币不足，请先充值".equals(toast()));
    }

    @Test
    public void ownerWritesTheTextsAndANewMemberMeetsThem() {
        AppDriver.freshInstall();
        String member = signedUpUserStartsTheApp();
        // The new member applies through the page; the circle's default join style makes this a
        // request for approval.
        click(page(cirId, name), R.id.join_state);
        AplayJoinCircleActivity apply = next(AplayJoinCircleActivity.class);
        click(apply, R.id.apply_now);
        waitFor(() -> "申请已发出，请耐心等待圈主审批".equals(toast()));

        AppDriver.userComesBack(owner);
        // The owner approves through the API with status 2; the server must answer with code 201.
        assertEquals(201, ask(HotFactory.getHotApi().agreeOrRefuse(UserMap.agreeOrRefuse(cirId, member, 2, ""))).getIntValue("code"));
        CircleDetailSettingActivity settings = settings(cirId, name);
        click(settings, R.id.publish_setting);
        CircleSettingNoticeActivity texts = next(CircleSettingNoticeActivity.class);
        write(texts, R.id.welcome_edit, "欢迎新朋友");
        write(texts, R.id.notice_edit, "本周六读书会");
        write(texts, R.id.notify_edit, "书单已更新");
        java.util.List<String> all = java.util.Arrays.asList("欢迎新朋友", "本周六读书会", "书单已更新");
        // After all three writes, the notice screen shows each of the texts.
        assertTrue(texts(texts).containsAll(all));
        // Resuming the settings screen and opening notice settings again shows the texts come back
        // from the server, not only from the editor results.
        getInstrumentation().callActivityOnResume(settings); // back on 设置, 公告设置 again
        click(settings, R.id.publish_setting);
        assertTrue(texts(next(CircleSettingNoticeActivity.class)).containsAll(all));

        AppDriver.userComesBack(member);
        CircleDetailActivity page = page(cirId, name);
        // The public notice appears on the page of the member who was approved.
        assertEquals("本周六读书会", text(page, R.id.public_info));
        // The welcome text appears in the latest popup window the page opened.
        TextView welcome = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.introduce_message);
        assertEquals("欢迎新朋友", welcome.getText().toString());
        // next returns the MainActivity that was started, whose notice list must receive the
        // notify text.
        MainActivity main = next(MainActivity.class);
        NoticeListActivity notices = AppDriver.openNotices(main);
        waitFor(() -> texts(notices).contains("书单已更新"));
    }

    @Test
    public void memberSetsHisPrivacyAndNotices() {
        click(settings(cirId, name), R.id.private_set);
        CirclePrivateActivity privacy = next(CirclePrivateActivity.class);
        // The member's privacy starts as "公开" and is switched to "隐藏", which the relaunched screen
        // must show.
        waitFor(() -> text(privacy, R.id.circle_privacy).equals("公开"));
        click(privacy, R.id.circle_privacy_rela);
        clickInPopup("隐藏");
        click(privacy, R.id.complete);
        waitFor(() -> "设置成功".equals(toast()));
        CirclePrivateActivity privacyAgain = launch(CirclePrivateActivity.class, privacy.getIntent());
        waitFor(() -> text(privacyAgain, R.id.circle_privacy).equals("隐藏"));

        // Opens settings again from a new page, since the privacy screen was left behind.
        click(settings(cirId, name), R.id.message_notify);
        MessagrNotifyActivity notify = next(MessagrNotifyActivity.class);
        // The reward switch starts on; shake and reward are each tapped once to turn them off.
        waitFor(() -> image(notify, R.id.reward_switch) == R.mipmap.switch_on);
        click(notify, R.id.shake_switch);
        click(notify, R.id.reward_switch);
        click(notify, R.id.notice_publish);
        waitFor(() -> "消息通知设置成功".equals(toast()));
        MessagrNotifyActivity again = launch(MessagrNotifyActivity.class, notify.getIntent());
        // After the reload, voice and get still show switch_on, because they were not tapped.
        waitFor(() -> image(again, R.id.voice_switch) == R.mipmap.switch_on);
        assertEquals(R.mipmap.switch_off, image(again, R.id.shake_switch));
        assertEquals(R.mipmap.switch_off, image(again, R.id.reward_switch));
        assertEquals(R.mipmap.switch_on, image(again, R.id.get_switch));
    }

    @Test
    public void onlyTheOwnerChangesHisCircleAndOnlyToAFreeName() {
        // unique adds up to six digits from nanoTime; the second circle is also made by the owner,
        // only to hold the name.
        String taken = Circles.unique("跑团");
        Circles.made(taken, "运动");
        click(settings(cirId, name), R.id.circle_info);
        click(next(CircleDetailSettingInfoActivity.class), R.id.right_title);
        CircleSettingEditInfoActivity edit = next(CircleSettingEditInfoActivity.class);
        waitFor(() -> text(edit, R.id.circle_name).equals(name));
        type(edit, R.id.circle_name, taken);
        type(edit, R.id.circle_content, "每周读一本书");
        click(edit, R.id.hand);
        // Renaming to a name another circle holds is refused with "圈子名称已存在".
        waitFor(() -> "圈子名称已存在".equals(toast()));

        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        // A user who does not own the circle calls handPublish directly and gets the owner-only
        // message.
        assertEquals("只有圈主可以管理圈子", ask(HotFactory.getHotApi().handPublish(UserMap.handPublish(cirId, "改公告", 2))).getString("msg"));
        // The name is still the original, so the refused rename above changed nothing on the
        // server.
        assertEquals(name, ask(HotFactory.getHotApi().getCircleDetail(UserMap.getCircleDetail(cirId))).getJSONObject("data")
                .getJSONObject("circle").getString("cirName"));
    }

    @Test
    public void aCircleThatLetsNobodyJoinRefusesApplications() {
        click(settings(cirId, name), R.id.circle_authority_info);
        CircleAuthorityActivity rules = next(CircleAuthorityActivity.class);
        waitFor(() -> text(rules, R.id.circle_style).equals("仅申请"));
        click(rules, R.id.circle_style_rela);
        // The join style becomes "不允许加入".
        clickInPopup("不允许加入");
        click(rules, R.id.complete);
        waitFor(() -> "设置成功".equals(toast()));

        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        click(page(cirId, name), R.id.join_state);
        click(next(AplayJoinCircleActivity.class), R.id.apply_now);
        // After that change, a new user who taps apply gets the refusal toast.
        waitFor(() -> "该圈子不允许申请加入".equals(toast()));
    }
}
