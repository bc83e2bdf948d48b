/*
 * Drives the app through its notice list, as a circle owner and as the users who ask to join his
 * circle. setUp creates the circle as the owner, and applies() signs up each applicant before it
 * sends a join request through the API. notices() then returns as a given user and opens his
 * notice list, and rows(), row() and content() find notice rows by their text. The first test
 * follows one request agreed and one refused back to each applicant. The second checks order,
 * unread dots, the Message tab's count, mark-all-read and delete.
 */
package com.chat.cirlce.msgs;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickInDialog;
import static com.chat.cirlce.AppDriver.launch;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.circle.CircleDetailActivity;
import com.chat.cirlce.retrofit.HotFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Join applications reach the owner and their answers the applicants through the notice list. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListTest {

    /**
     * owner and cirId are set in setUp; main is set only by notices(), so unreadOnTheMessageTab()
     * works only after notices() has run in the same test.
     */
    private String owner, cirId, name;
    private MainActivity main;

    @Before
    public void setUp() {
        AppDriver.freshInstall();
        owner = signedUpUserStartsTheApp();
        // The nanoTime suffix is the remainder modulo 100000, so it lies in 0 to 99999: a nanoTime
        // of 123456789 gives "读书会56789". The tests later match rows and pages by this name through
        // contains().
        name = "读书会" + System.nanoTime() % 100000;
        // The "data" string of the createCircle reply is kept as the circle's id, and every join
        // request and the refusal's circle link are checked against it.
        cirId = ask(HotFactory.getHotApi().createCircle(UserMap.createCircle(name, AppDriver.dictionary("smd1", "兴趣"), AppDriver.uploadPicture()))).getString("data");
    }

    /** A new user asks to join through the app's request; his uid. */
    private String applies(String reason, String materials) {
        // Like setUp, this calls freshInstall before signing up the next user; the returned uid is
        // how the tests later find his notice, by the text "用户" + uid.
        AppDriver.freshInstall();
        String uid = signedUpUserStartsTheApp();
        // materials is a comma-joined list of uploaded pictures or empty; the owner's application
        // page shows one grid cell for each of them.
        ask(HotFactory.getHotApi().applyJoin(UserMap.applyJoin(cirId, 1, "0", reason, materials, "")));
        return uid;
    }

    /** The user comes back and opens the Message tab's notices. */
    private NoticeListActivity notices(String uid) {
        AppDriver.userComesBack(uid);
        main = next(MainActivity.class);
        NoticeListActivity list = AppDriver.openNotices(main);
        // Waits until at least one row has been laid out, so callers may look up rows at once;
        // tests that need an exact count wait again.
        waitFor(() -> rows(list).size() > 0);
        return list;
    }

    /**
     * Collects the RecyclerView's current child views, that is the rows laid out on screen, not
     * every adapter item.
     */
    private static List<View> rows(NoticeListActivity list) {
        RecyclerView recycler = list.findViewById(R.id.notcie_recycle);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) rows.add(recycler.getChildAt(i));
        return rows;
    }

    private static String content(View row) {
        return ((TextView) row.findViewById(R.id.tv_notice_content)).getText().toString();
    }

    /**
     * Returns the first row whose content contains the text, and fails the test with that text
     * when no row matches.
     */
    private static View row(NoticeListActivity list, String text) {
        for (View row : rows(list)) {
            if (content(row).contains(text)) return row;
        }
        throw new AssertionError("no notice " + text);
    }

    @Test
    public void ownerAgreesToOneApplicantAndRefusesTheOtherWhoReadWhy() {
        // Two uploads joined by a comma give two materials, which is why the grid below must
        // report a count of 2.
        String reader = applies("想一起读书", AppDriver.uploadPicture() + "," + AppDriver.uploadPicture());
        String late = applies("我也想来", "");

        NoticeListActivity list = notices(owner);
        // The same list is used again below for the second applicant after this application page
        // finishes.
        click(row(list, "用户" + reader).findViewById(R.id.item_content));
        NoticeJoinCircleActivity application = next(NoticeJoinCircleActivity.class);
        waitFor(() -> texts(application).contains("用户" + reader + " 申请加入 " + name + "圈子"));
        assertTrue(texts(application).contains("想一起读书"));
        assertEquals(2, ((GridView) application.findViewById(R.id.img_grid)).getAdapter().getCount());
        click(application, R.id.agree);
        waitFor(application::isFinishing);
        assertEquals("处理成功", toast());

        click(row(list, "用户" + late).findViewById(R.id.item_content));
        NoticeJoinCircleActivity other = next(NoticeJoinCircleActivity.class);
        waitFor(() -> texts(other).contains("我也想来"));
        click(other, R.id.disagree);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.input_content)).setText("人满了");
        clickInDialog("拒绝");
        waitFor(other::isFinishing);
        assertEquals("处理成功", toast());

        // Switching to the refused user: his notice is found by the owner's reason, and its page
        // must show both his own request and the refusal.
        NoticeListActivity refused = notices(late);
        click(row(refused, "人满了").findViewById(R.id.item_content));
        NoticeJoinCircleRefuseActivity why = next(NoticeJoinCircleRefuseActivity.class);
        waitFor(() -> texts(why).contains("我也想来"));
        assertTrue(texts(why).contains("人满了"));
        click(why, R.id.tv_again);
        // The retry button opens the circle page, and its "key_id" extra must equal the id taken
        // in setUp.
        Intent circle = AppDriver.nextIntent(CircleDetailActivity.class);
        assertEquals(cirId, circle.getStringExtra("key_id"));

        NoticeListActivity joined = notices(reader);
        click(row(joined, name).findViewById(R.id.item_content));
        CircleDetailActivity page = next(CircleDetailActivity.class);
        waitFor(() -> texts(page).contains("已加入"));
    }

    private static boolean unread(View row) {
        return row.findViewById(R.id.v_dot).isShown();
    }

    /**
     * Shows the circle tab and then the message tab again before reading the count; a hidden badge
     * is returned as "", so no unread notices compares equal to the empty string.
     */
    private String unreadOnTheMessageTab() {
        click(main, R.id.tab_circle);
        click(main, R.id.tab_message);
        TextView count = main.findViewById(R.id.tv_notice_count);
        return count.isShown() ? count.getText().toString() : "";
    }

    @Test
    public void memberReadsHisNoticesNewestFirstMarksThemReadAndDeletesOne() {
        String member = applies("想一起读书", "");
        AppDriver.userComesBack(owner);
        // The owner answers the request through the API, so the member gets the join result as his
        // first notice, before the two published ones.
        ask(HotFactory.getHotApi().agreeOrRefuse(UserMap.agreeOrRefuse(cirId, member, 2, "")));
        for (String text : new String[]{"周六读书会", "书单已更新"}) {
            ask(HotFactory.getHotApi().handPublish(UserMap.handPublish(cirId, text, 3)));
        }

        NoticeListActivity list = notices(member);
        // Three rows: the join result plus the two published notices. The assertions below expect
        // the newest first, so the last one published comes on top and the join result comes last.
        waitFor(() -> rows(list).size() == 3);
        assertEquals("书单已更新", content(rows(list).get(0)));
        assertEquals("周六读书会", content(rows(list).get(1)));
        assertTrue(content(rows(list).get(2)).contains(name));
        assertTrue(rows(list).stream().allMatch(NoticeListTest::unread));
        assertEquals("3", unreadOnTheMessageTab());

        click(rows(list).get(1).findViewById(R.id.item_content));
        NoticeDetailActivity detail = next(NoticeDetailActivity.class);
        assertTrue(texts(detail).contains("周六读书会"));
        // Opening one notice marks it read, which drops the tab count from 3 to 2.
        waitFor(() -> unreadOnTheMessageTab().equals("2"));

        // The list's right image marks every notice read at once, which clears every dot and hides
        // the tab badge.
        click(list, R.id.right_img);
        waitFor(() -> "全部已读".equals(toast()));
        assertFalse(rows(list).stream().anyMatch(NoticeListTest::unread));
        waitFor(() -> unreadOnTheMessageTab().isEmpty());

        click(rows(list).get(0).findViewById(R.id.tv_notice_delete));
        clickInDialog("确定");
        waitFor(() -> "消息删除成功".equals(toast()));
        // A new list is launched with the same intent so that the rows come back after the delete;
        // "周六读书会" now on top shows that row 0, "书单已更新", was the one removed.
        NoticeListActivity again = launch(NoticeListActivity.class, list.getIntent());
        waitFor(() -> rows(again).size() == 2);
        assertEquals("周六读书会", content(rows(again).get(0)));
    }
}
