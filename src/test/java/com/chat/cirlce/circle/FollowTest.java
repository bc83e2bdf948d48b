/*
 * Tests following through the app: topic pages and a circle page feed the square's Following page.
 * One user builds two circles, each with a topic, and posts in the reading topic. After a fresh
 * install a second user does the following, so everything followed belongs to someone else.
 * toggle() and following() are the two steps repeated, and the last unfollow must remove just that
 * topic from the page.
 */
package com.chat.cirlce.circle;

import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.circle.Circles.unique;
import static com.chat.cirlce.circle.Topics.post;
import static com.chat.cirlce.circle.Topics.screen;
import static com.chat.cirlce.circle.Topics.withText;

import android.view.View;
import android.widget.TextView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Follow two topics and a circle, unfollow one topic; the square's Following page shows what I follow. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    /**
     * One button both follows and unfollows, so the expected label text is what tells the wait
     * which way the tap went.
     */
    private static void toggle(CircleTopicDetailActivity topic, String state) {
        click(topic, R.id.foucus_state);
        waitFor(() -> state.equals(((TextView) topic.findViewById(R.id.foucus_state)).getText().toString()));
    }

    /** The square's Following page, loaded anew as when the user comes to it. */
    private static View following(MainActivity main) {
        click(main, R.id.square_new);
        click(main, R.id.square_focus);
        return main.findViewById(R.id.focus_contain_linear);
    }

    @Test
    public void aReaderFollowsTopicsAndACircleAndTheFollowingPageShowsThem() {
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        String walks = unique("周末去哪"), books = unique("今天读什么"), circle = unique("读书会");
        Topics.circleWithTopic(unique("旅行圈"), walks, "说说你的周末");
        String rtId = Topics.circleWithTopic(circle, books, "分享一本书");
        post(rtId, "推荐一本小说");
        // A second install and sign-up, so the reader is not the author of the circles and topics
        // set up above.
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        MainActivity main = next(MainActivity.class);

        toggle(Topics.openTopic(main, walks), "已关注");
        CircleTopicDetailActivity reading = Topics.openTopic(main, books);
        toggle(reading, "已关注");
        // more_circle leads from the topic to the circle that holds it, which is then followed
        // from its own page.
        click(reading, R.id.more_circle);
        CircleDetailActivity page = next(CircleDetailActivity.class);
        waitFor(() -> screen(page).contains(circle));
        click(page, R.id.follow_state);
        waitFor(() -> screen(page).contains("已关注"));

        // All three names must show on the Following page before the feed is read.
        View followed = following(main);
        waitFor(() -> withText(followed, walks) != null && withText(followed, books) != null
                && withText(followed, circle) != null);
        // The setup's post sits in the followed circle's topic, so it is expected in the feed on
        // the same page.
        View feed = main.findViewById(R.id.recycle_view);
        waitFor(() -> withText(feed, "推荐一本小说") != null);

        // Tapping again takes walks back to the unfollowed label; the reloaded page must then drop
        // walks but keep books.
        toggle(Topics.openTopic(main, walks), "关注");
        View after = following(main);
        waitFor(() -> withText(after, walks) == null && withText(after, books) != null);
    }
}
