/*
 * Creates a second user's circles through direct requests, then, as a new user, walks the UI from
 * the Message tab's ID search to that user's profile and checks what it shows. One test sends the
 * get-to-know request twice and then switches to him, where exactly one notice must appear. The
 * other test has me join two of his three circles, which he accepts. It then checks the
 * shared-circle count, the follow button and the shared-circle list. freshInstall comes before
 * each sign-up, and userComesBack switches the logged-in user.
 */
package com.chat.cirlce.friend;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.userComesBack;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.friend.People.find;
import static com.chat.cirlce.friend.People.openContacts;
import static com.chat.cirlce.friend.People.openSearch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.center.CommonCircleActivity;
import com.chat.cirlce.circle.OtherUserInfoActivity;
import com.chat.cirlce.msgs.FirendAddActivity;
import com.chat.cirlce.msgs.NoticeListActivity;
import com.chat.cirlce.retrofit.HotFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Someone's profile with his circles and the ones we share; "认识" asks to get to know him, once. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        AppDriver.freshInstall();
    }

    /** The current user creates these circles by the app's request; their cirIds. */
    private static List<String> circles(String... names) {
        // The circle type is the dicId of the first entry in the dictionary read for smd1; every
        // circle created here uses it.
        String type = ask(HotFactory.getHotApi().getDictionary(UserMap.getDictionary("smd1")))
                .getJSONArray("data").getJSONObject(0).getString("dicId");
        List<String> ids = new ArrayList<>();
        for (String name : names) {
            // A suffix of nanoTime modulo 100000 (at most five digits, for example 读书会12345) keeps
            // names from earlier runs apart, which is why the checks match by prefix.
            JSONObject reply = ask(HotFactory.getHotApi().createCircle(UserMap.createCircle(name + System.nanoTime() % 100000, type,
                    AppDriver.server().url() + "/cover.png")));
            // createCircle answers 200 with the new cirId in data, unlike the 201 the friend
            // requests expect.
            assertEquals(200, reply.getIntValue("code"));
            ids.add(reply.getString("data"));
        }
        return ids;
    }

    /** From the Message tab, the ID search, the stranger found and his profile. */
    private static OtherUserInfoActivity openProfileOf(String uid) {
        // find requires exactly one search hit before tapping it; FirendAddActivity's info view
        // then leads to the profile.
        find(openSearch(openContacts(next(MainActivity.class))), uid);
        click(next(FirendAddActivity.class), R.id.v_show_info);
        return next(OtherUserInfoActivity.class);
    }

    @Test
    public void aStrangersProfileShowsHisCirclesAndTakesOneGetToKnowRequest() {
        String him = signedUpUserStartsTheApp();
        circles("读书会", "跑步团");
        AppDriver.freshInstall();
        String me = signedUpUserStartsTheApp();
        OtherUserInfoActivity profile = openProfileOf(him);
        // Exactly two texts may start with the circle names, so both circles must be listed and
        // neither may appear twice.
        waitFor(() -> texts(profile).containsAll(List.of("用户" + him, "TA的圈子", "认识"))
                && texts(profile).stream().filter(t -> t.startsWith("读书会") || t.startsWith("跑步团")).count() == 2);

        click(profile, R.id.user_rs);
        waitFor(() -> "提交认识成功".equals(toast()));
        // The second tap must give the waiting message instead of submitting again.
        click(profile, R.id.user_rs);
        waitFor(() -> "申请已经发出，请等待用户同意".equals(toast()));

        userComesBack(him);
        MainActivity main = next(MainActivity.class);
        NoticeListActivity notices = AppDriver.openNotices(main);
        RecyclerView rows = notices.findViewById(R.id.notcie_recycle);
        // One row naming me shows that the repeated tap added no second notice.
        waitFor(() -> rows.getChildCount() == 1 && texts(notices).contains("用户" + me + "请求添加你为好友"));
    }

    @Test
    public void theCirclesWeShareShowOnHisProfileAndHeCanBeFollowed() {
        String him = signedUpUserStartsTheApp();
        List<String> his = circles("读书会", "跑步团", "登山队");
        AppDriver.freshInstall();
        String me = signedUpUserStartsTheApp();
        // Only the first two circles are applied to; 登山队 stays his alone and must not show as
        // shared.
        for (String cirId : his.subList(0, 2)) {
            ask(HotFactory.getHotApi().applyJoin(UserMap.applyJoin(cirId, 1, "0", "想来", "", "")));
        }
        userComesBack(him);
        for (String cirId : his.subList(0, 2)) {
            // agreeOrRefuse is called with 2 for each application and must answer 201, so both
            // memberships exist before the profile opens.
            assertEquals(201, ask(HotFactory.getHotApi().agreeOrRefuse(UserMap.agreeOrRefuse(cirId, me, 2, ""))).getIntValue("code"));
        }
        userComesBack(me);
        OtherUserInfoActivity profile = openProfileOf(him);
        TextView common = profile.findViewById(R.id.common_circle_count);
        // The count is set after loading, so the test waits for "2" rather than reading the view
        // once.
        waitFor(() -> "2".equals(common.getText().toString()));
        click(profile, R.id.user_focus);
        waitFor(() -> texts(profile).contains("已关注"));

        click(profile, R.id.v_common_circle);
        CommonCircleActivity shared = next(CommonCircleActivity.class);
        RecyclerView rows = shared.findViewById(R.id.main_recycle);
        waitFor(() -> rows.getChildCount() == 2);
        assertTrue(texts(shared).stream().noneMatch(t -> t.startsWith("登山队")));
    }
}
