/*
 * Builds a circle post by "me" that two other users comment on and like, and a second post by one
 * of them that @s "me", all through the API. It then checks the badge count on the Message tab and
 * each tab of the about-me list, and that each row opens the post it refers to. Reopening the list
 * afterwards must show no unread dots. post() returns the new post's id, and commentAndLike() acts
 * as whoever is logged in at the time.
 */
package com.chat.cirlce.msgs;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickItem;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.userComesBack;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.msgs.Chats.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.circle.CircleDynamicDetailActivity;
import com.chat.cirlce.retrofit.HotFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The @s, comments and likes that reached me, each opening its post; the unread dots clear once read. */
@RunWith(RobolectricTestRunner.class)
public class WithMeTest {

    private static String post(String cirId, String rtId, String content, String uids) {
        return ask(HotFactory.getHotApi().publishDynamic(UserMap.publishDynamic(cirId, rtId, content, "", 0, uids))).getString("data");
    }

    /** The logged-in user comments on the post and likes it. */
    private static void commentAndLike(String dyId, String author, String cirId, String comment) {
        // Both calls must answer with code 201; the author argument is the post owner's uid.
        assertEquals(201, ask(HotFactory.getHotApi().handComment(UserMap.handComment(dyId, 2, author, 1, comment, cirId))).getIntValue("code"));
        assertEquals(201, ask(HotFactory.getHotApi().userstepOrFollow(UserMap.userstepOrFollow(dyId, 2, author, 1))).getIntValue("code"));
    }

    /**
     * A dot counts as unread only while its view is shown.
     */
    private static boolean dot(MsgWithMeListActivity withMe, int id) {
        return withMe.findViewById(id).isShown();
    }

    @Test
    public void atsCommentsAndLikesOfMinePostsShowUntilRead() {
        AppDriver.freshInstall();
        // Users c and b are signed up before me, so that me, signed up last, creates the circle,
        // the topic and the post they act on.
        String c = signedUpUserStartsTheApp();
        AppDriver.freshInstall();
        String b = signedUpUserStartsTheApp();
        AppDriver.freshInstall();
        String me = signedUpUserStartsTheApp();
        String cirId = ask(HotFactory.getHotApi().createCircle(UserMap.createCircle("相关" + me, AppDriver.dictionary("smd1", "兴趣"), AppDriver.uploadPicture()))).getString("data");
        String rtId = ask(HotFactory.getHotApi().publishTopic(UserMap.publishTopic(cirId, "周末去哪", "说说看", AppDriver.uploadPicture(),
                AppDriver.dictionary("smd4", "闲聊")))).getString("data");
        String mine = post(cirId, rtId, "去爬山", null);
        userComesBack(b);
        next(MainActivity.class);
        commentAndLike(mine, me, cirId, "带上我");
        // b, still logged in, posts in the same circle and topic and @s me; this is the single row
        // on the first tab below.
        String at = post(cirId, rtId, "一起去吧", me);
        userComesBack(c);
        next(MainActivity.class);
        commentAndLike(mine, me, cirId, "我也去");

        userComesBack(me);
        MainActivity main = next(MainActivity.class);
        click(main, R.id.tab_message);
        TextView count = main.findViewById(R.id.tv_me_count);
        // 5 = one @ + two comments + two likes, from b and c.
        waitFor(() -> "5".contentEquals(count.getText()));
        click(main, R.id.v_about_me);
        MsgWithMeListActivity withMe = next(MsgWithMeListActivity.class);
        ListView rows = withMe.findViewById(R.id.lv_main);
        // The list first shows the @ tab with one row while the other two tabs' dots are still up.
        waitFor(() -> rows.getChildCount() == 1 && dot(withMe, R.id.not_read_dot2) && dot(withMe, R.id.not_read_dot3));
        assertTrue(shows(rows.getChildAt(0), "@用户" + me));
        clickItem(rows, 0);
        // The @ row opens b's post, not me's post.
        assertEquals(at, nextIntent(CircleDynamicDetailActivity.class).getStringExtra("key_id"));

        click(withMe, R.id.v_comment);
        // Comments come newest first: c's "我也去" above b's "带上我".
        waitFor(() -> rows.getChildCount() == 2 && shows(rows.getChildAt(0), "我也去") && shows(rows.getChildAt(1), "带上我"));
        click(withMe, R.id.v_good);
        waitFor(() -> rows.getChildCount() == 2 && shows(rows.getChildAt(0), "赞了这条动态"));
        // Row 1 on the likes tab still opens me's own post.
        clickItem(rows, 1);
        assertEquals(mine, nextIntent(CircleDynamicDetailActivity.class).getStringExtra("key_id"));
        withMe.finish();

        click(main, R.id.v_about_me);
        MsgWithMeListActivity again = next(MsgWithMeListActivity.class);
        ListView list = again.findViewById(R.id.lv_main);
        waitFor(() -> list.getChildCount() == 1);
        // After every tab was viewed, a fresh list shows none of the three dots.
        assertFalse(dot(again, R.id.not_read_dot) || dot(again, R.id.not_read_dot2) || dot(again, R.id.not_read_dot3));
    }
}
