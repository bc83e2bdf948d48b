/*
 * Checks a circle's member management through the app screens and through the API. In setUp the
 * owner signs up and creates a circle, two more users ask to join it, and the owner approves both,
 * so each test starts with three members. manage goes from the circle settings to the member list,
 * ticks one member and opens that member's rights screen. members and row find a member by his
 * shown name. The last test calls the API directly as a plain member and checks that nothing
 * changed.
 */
package com.chat.cirlce.circle;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickInDialog;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.picture;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.retrofit.HotFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The owner manages the members (rights, kick, transfer); a member leaves. */
@RunWith(RobolectricTestRunner.class)
public class CircleMembersTest {

    private String owner, name, cirId, first, second;

    @Before
    public void setUp() {
        AppDriver.freshInstall();
        owner = signedUpUserStartsTheApp();
        name = Circles.unique("球友");
        // The answer's data field holds the new circle id that every later request uses.
        cirId = ask(HotFactory.getHotApi().createCircle(UserMap.createCircle(name, AppDriver.dictionary("smd1", "运动"),
                AppDriver.upload(picture())))).getString("data");
        first = applies();
        second = applies();
        // Each applies call installs afresh for its new user, so the owner has to come back before
        // approving.
        AppDriver.userComesBack(owner);
        for (String uid : new String[]{first, second}) {
            // Status 2 approves the request; each approval must answer code 201.
            assertEquals(201, ask(HotFactory.getHotApi().agreeOrRefuse(UserMap.agreeOrRefuse(cirId, uid, 2, ""))).getIntValue("code"));
        }
    }

    /** A new user asks to join through the app's request; his uid. */
    private String applies() {
        AppDriver.freshInstall();
        String uid = signedUpUserStartsTheApp();
        ask(HotFactory.getHotApi().applyJoin(UserMap.applyJoin(cirId, 1, "0", "想一起打球", "", "")));
        return uid;
    }

    /** The members' list the settings open (type 1 manage, 2 transfer), once it shows this member. */
    private static ListView members(CircleMemberActivity screen, String uid) {
        ListView list = screen.findViewById(R.id.find_main_lv_names);
        // The member's row may show only after the screen, so this waits until it is laid out.
        waitFor(() -> row(list, uid) != null);
        return list;
    }

    /**
     * Looks only at the list's child views, the rows on screen, matching the name shown as "用户"
     * followed by the uid; returns null if none matches.
     */
    private static View row(ListView list, String uid) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.find_nameitem_name);
            if (name.getText().toString().equals("用户" + uid)) return list.getChildAt(i);
        }
        return null;
    }

    private static void select(ListView list, String uid) {
        // Callers wait through members first, since row returns null for a member not yet shown.
        click(row(list, uid).findViewById(R.id.select_checkbox));
    }

    private CircleMemberSettingActivity manage(String uid) {
        click(CircleSettingsTest.settings(cirId, name), R.id.circle_member);
        CircleMemberActivity screen = next(CircleMemberActivity.class);
        select(members(screen, uid), uid);
        click(screen, R.id.manage);
        return next(CircleMemberSettingActivity.class);
    }

    private JSONObject circle() {
        return ask(HotFactory.getHotApi().getCircleDetail(UserMap.getCircleDetail(cirId))).getJSONObject("data").getJSONObject("circle");
    }

    @Test
    public void ownerTakesARightAwayKicksAMemberAndHandsTheCircleOn() {
        CircleMemberSettingActivity rights = manage(first);
        click(rights, R.id.publish_topic);
        // Turning off the topic right must show the switch_off image on that switch.
        waitFor(() -> CircleSettingsTest.image(rights, R.id.publish_topic) == R.mipmap.switch_off);

        CircleMemberSettingActivity kick = manage(second);
        click(kick, R.id.delete_user);
        clickInDialog("确定");
        waitFor(() -> "圈子成员已被成功踢出".equals(toast()));
        // Kicking the second member leaves 2 of 3 in the circle's number5 count.
        assertEquals("2", circle().getString("number5"));

        AppDriver.userComesBack(first);
        // Without that right, the server refuses the first member's topic with this message.
        assertEquals("圈主没有允许你在该圈发布话题", ask(HotFactory.getHotApi().publishTopic(UserMap.publishTopic(cirId, "周末约球",
                "谁来", AppDriver.upload(picture()), AppDriver.dictionary("smd4", "闲聊")))).getString("msg"));

        AppDriver.userComesBack(owner);
        click(CircleSettingsTest.settings(cirId, name), R.id.other_setting);
        click(next(CircleOtherSettingActivity.class), R.id.circle_main);
        CircleMemberActivity transfer = next(CircleMemberActivity.class);
        ListView list = members(transfer, first);
        // The kicked member is no longer offered for the transfer.
        assertTrue(row(list, second) == null);
        select(list, first);
        click(transfer, R.id.manage);
        clickInDialog("确定");
        waitFor(() -> "转让成功".equals(toast()));
        CircleDetailSettingActivity settings = CircleSettingsTest.settings(cirId, name);
        waitFor(() -> texts(settings).contains("通用"));
        // After handing the circle to the first member, the former owner's settings no longer show
        // the user_main section.
        assertFalse(settings.findViewById(R.id.user_main).isShown());
    }

    @Test
    public void memberLeavesAndTheCircleCountsHimNoLonger() {
        AppDriver.userComesBack(first);
        MainActivity main = next(MainActivity.class);
        click(CircleSettingsTest.settings(cirId, name), R.id.other_setting);
        CircleOtherSettingActivity other = next(CircleOtherSettingActivity.class);
        // A plain member is not shown the transfer entry.
        assertFalse(other.findViewById(R.id.circle_main).isShown());
        click(other, R.id.circle_out);
        clickInDialog("确定");
        waitFor(() -> "消息通知设置成功".equals(toast()));

        CircleDetailActivity page = CircleSettingsTest.page(cirId, name);
        assertEquals("+ 加入", ((TextView) page.findViewById(R.id.join_state)).getText().toString());
        // After leaving, the page offers to join again and counts 2 members, 3 less the leaver.
        assertEquals("2", ((TextView) page.findViewById(R.id.join_count)).getText().toString());
        click(main, R.id.tab_circle);
        click(main, R.id.my_circle_relative);
        MyCircleActivity mine = next(MyCircleActivity.class);
        // The leaver's own list counts no joined circle and none in all.
        waitFor(() -> texts(mine).contains("加入(0)") && texts(mine).contains("全部(0)"));
    }

    @Test
    public void aMemberWhoIsNotTheOwnerCanNeitherSetRightsNorKickNorHandOn() {
        AppDriver.userComesBack(first);
        assertEquals("只有圈主可以管理圈子", ask(HotFactory.getHotApi().setMemberSetting(
                UserMap.setMemberSetting(cirId, second, 0, 0, 0, 0, 0, 2, 0))).getString("msg"));
        assertEquals("只有圈主可以踢出圈成员", ask(HotFactory.getHotApi().deleteCircleUser(
                UserMap.deleteCircleUser(cirId, second))).getString("msg"));
        assertEquals("只有圈主可以管理圈子", ask(HotFactory.getHotApi().updateCircleUser(
                UserMap.updateCircleUser(cirId, first, 1))).getString("msg"));
        // None of the three refused calls changed the count of 3 or the owner.
        assertEquals("3", circle().getString("number5"));
        assertEquals(owner, circle().getString("uid"));
    }
}
