/*
 * Covers applying to join a circle, claiming an applicant, and the refusal shown to a non-member.
 * setUp makes a fresh user who creates the circle, then keeps his session so tests can switch back
 * to him with comeBack. applicant() makes another user and applies through the API while signed in
 * as him. openFromHome reaches the circle page from the main screen. tapApplicant finds an
 * applicant's tile in the claim grid by nickname, using the recursive text search in shows().
 */
package com.chat.cirlce.circle;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickInDialog;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.circle.Circles.comeBack;
import static com.chat.cirlce.circle.Circles.made;
import static com.chat.cirlce.circle.Circles.newUser;
import static com.chat.cirlce.circle.Circles.page;
import static com.chat.cirlce.circle.Circles.session;
import static com.chat.cirlce.circle.Circles.tap;
import static com.chat.cirlce.circle.Circles.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.msgs.MsgChatNActivity;
import com.chat.cirlce.retrofit.HotFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Apply to join a circle; a member claims an applicant and becomes his sponsor. */
@RunWith(RobolectricTestRunner.class)
public class JoinCircleTest {

    /**
     * Filled anew by setUp before each test: the circle's name and id, and the session of the user
     * who made it.
     */
    private String name, cirId;
    private String[] owner;

    @Before
    public void setUp() {
        newUser();
        name = unique("围棋");
        cirId = made(name, "游戏");
        // The session is read after made(), so it is the creator's and comeBack(owner) signs him
        // back in.
        owner = session();
    }

    /** A new user who applies to the circle through the app's request; returns his uid. */
    private String applicant(String reason) {
        // newUser() comes first so the apply request below is sent as the new user, not as whoever
        // was signed in before.
        String uid = newUser();
        ask(HotFactory.getHotApi().applyJoin(UserMap.applyJoin(cirId, 1, "0", reason, "", "")));
        return uid;
    }

    /** From the Circle tab, the circle's tile opens its page. */
    private CircleDetailActivity openFromHome() {
        MainActivity main = next(MainActivity.class);
        // The tile is tapped only once the circle's name is on screen, since the list fills after
        // the main screen opens.
        waitFor(() -> texts(main).contains(name));
        tap(main, name);
        return page(nextIntent(CircleDetailActivity.class), name);
    }

    /**
     * Builds the on-screen name as "用户" plus the uid, so uid "42" gives "用户42"; tiles and texts
     * are matched against it.
     */
    private static String nickname(String uid) {
        return "用户" + uid;
    }

    private static void tapApplicant(CircleDetailActivity circle, String uid) {
        GridView grid = circle.findViewById(R.id.claim_grid);
        // Waits for at least one tile, then scans them in order. An AssertionError naming the uid
        // is thrown if no tile shows that name.
        waitFor(() -> grid.getChildCount() > 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (shows(grid.getChildAt(i), nickname(uid))) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no " + uid + " to claim");
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string; views that are
     * neither text nor group count as no match. For example, a tile holding "用户42" matches "用户42"
     * but not "用户4".
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void twoUsersApplyAndWaitOnTheCirclePageForTheOwner() {
        // first is now the signed-in user, so the page opened next is seen by an applicant, not by
        // the owner.
        String first = newUser();
        CircleDetailActivity circle = openFromHome();
        assertTrue(texts(circle).contains("+ 加入"));
        click(circle, R.id.join_state);
        AplayJoinCircleActivity form = next(AplayJoinCircleActivity.class);
        // The counter must read 0/200 before anything is typed into the reason.
        assertTrue(texts(form).contains("0/200"));
        type(form, R.id.input_content, "喜欢下棋");
        click(form, R.id.apply_now);
        waitFor(() -> "申请已发出，请耐心等待圈主审批".equals(toast()));
        // Reopening the page with its own intent reloads the join label, which must now show the
        // pending state.
        assertTrue(texts(page(circle.getIntent(), name)).contains("申请中"));

        String second = applicant("我也想来");
        // Both applications are in, so the owner signs back in and must see both nicknames on his
        // page.
        comeBack(owner);
        CircleDetailActivity ownersPage = openFromHome();
        waitFor(() -> texts(ownersPage).containsAll(List.of(nickname(first), nickname(second))));
    }

    @Test
    public void aMemberClaimsAnApplicantWhoJoinsAsHisFriend() {
        String first = applicant("喜欢下棋"), second = applicant("我也想来");
        comeBack(owner);
        CircleDetailActivity circle = openFromHome();
        tapApplicant(circle, first);
        ClaimFriendActivity claim = next(ClaimFriendActivity.class);
        waitFor(() -> texts(claim).contains("喜欢下棋"));
        // The first tap on get_person plus the confirm claims the applicant. The second tap on the
        // same button must then open a chat whose title is his nickname.
        click(claim, R.id.get_person);
        clickInDialog("确定");
        waitFor(() -> "认领成功".equals(toast()));
        click(claim, R.id.get_person);
        assertEquals("用户" + first, nextIntent(MsgChatNActivity.class).getStringExtra("title"));

        CircleDetailActivity after = page(circle.getIntent(), name);
        // The join count becomes 2 once the claimed applicant is in.
        waitFor(() -> "2".contentEquals(((TextView) after.findViewById(R.id.join_count)).getText()));
        GridView grid = after.findViewById(R.id.claim_grid);
        // Only the unclaimed applicant stays in the grid: one item, and it shows second's
        // nickname.
        assertEquals(1, grid.getAdapter().getCount());
        assertTrue(shows(grid, nickname(second)));
        JSONArray members = ask(HotFactory.getHotApi().getCircleDetail(UserMap.getCircleDetail(cirId)))
                .getJSONObject("data").getJSONArray("circleActivity");
        // The member list's second entry must be the claimed applicant, with relation 1.
        assertEquals(first, members.getJSONObject(1).getString("uid"));
        assertEquals(1, members.getJSONObject(1).getIntValue("relation"));
    }

    @Test
    public void whoIsNotInTheCircleMayNotClaim() {
        String first = applicant("喜欢下棋");
        // A third user who neither applied nor joined is signed in, and the claim attempt is made
        // from his view.
        newUser();
        CircleDetailActivity circle = openFromHome();
        tapApplicant(circle, first);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "无认领资格，请先加入圈子"));
        // A null next intent means tapping the tile started no screen; only the refusal dialog
        // appeared.
        assertEquals(null, AppDriver.nextIntent());
    }
}
