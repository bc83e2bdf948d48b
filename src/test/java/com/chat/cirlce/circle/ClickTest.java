/*
 * One test in which a first user makes a circle with a topic and two posts, and a second user
 * likes and steps on them. The second user acts from the topic feed, the circle page's feed and a
 * post's detail screen, and each screen must show the counts as "赞n" and "踩n". Like and step
 * exclude each other, and tapping one that is already set clears it.
 */
package com.chat.cirlce.circle;

import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.circle.Circles.unique;
import static com.chat.cirlce.circle.Topics.post;
import static com.chat.cirlce.circle.Topics.row;
import static com.chat.cirlce.circle.Topics.screen;
import static com.chat.cirlce.circle.Topics.withText;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Like and step posts; the state toggles and the counts follow in every feed that shows them. */
@RunWith(RobolectricTestRunner.class)
public class ClickTest {

    /** Taps like (or step) on the row showing content, then waits for the row to show the counts. */
    private static void tap(RecyclerView feed, String content, int button, String likes, String steps) {
        // row is looked up again inside the wait, so each check reads whichever view shows the
        // content at that moment.
        click(row(feed, content).findViewById(button));
        waitFor(() -> shows(row(feed, content), likes, steps), content + " does not show " + likes + " " + steps);
    }

    private static boolean shows(View row, String likes, String steps) {
        // Both labels must be found in the same row.
        return withText(row, likes) != null && withText(row, steps) != null;
    }

    @Test
    public void aReaderLikesAndStepsTwoPostsAndEveryFeedShowsIt() {
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        String title = unique("周末去哪");
        String rtId = Topics.circleWithTopic(unique("旅行圈"), title, "说说你的周末");
        post(rtId, "去爬山");
        post(rtId, "在家看书");
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        MainActivity main = next(MainActivity.class);
        CircleTopicDetailActivity topic = Topics.openTopic(main, title);
        RecyclerView topicFeed = topic.findViewById(R.id.dynamic_recy);

        // Trace: liking 去爬山 gives 赞1 踩0; stepping 在家看书 gives 赞0 踩1; then liking 在家看书 replaces the
        // step, giving 赞1 踩0.
        tap(topicFeed, "去爬山", R.id.fabulous_img_linear, "赞1", "踩0");
        tap(topicFeed, "在家看书", R.id.step_linear, "赞0", "踩1");
        tap(topicFeed, "在家看书", R.id.fabulous_img_linear, "赞1", "踩0");

        click(topic, R.id.more_circle);
        RecyclerView circleFeed = next(CircleDetailActivity.class).findViewById(R.id.main_recy);
        // The circle page's feed shows the counts set from the topic feed.
        waitFor(() -> shows(row(circleFeed, "去爬山"), "赞1", "踩0") && shows(row(circleFeed, "在家看书"), "赞1", "踩0"));
        // Liking 去爬山 again clears the like to 赞0 踩0, and a step then gives 赞0 踩1.
        tap(circleFeed, "去爬山", R.id.fabulous_img_linear, "赞0", "踩0");
        tap(circleFeed, "去爬山", R.id.step_linear, "赞0", "踩1");

        click(row(circleFeed, "去爬山").findViewById(R.id.item_linear));
        CircleDynamicDetailActivity detail = next(CircleDynamicDetailActivity.class);
        waitFor(() -> screen(detail).contains("赞0") && screen(detail).contains("踩1"));
        // On the detail screen, the step already set is cleared to 踩0, a like gives 赞1, and a new
        // step replaces that like with 赞0 踩1.
        click(detail, R.id.step_linear);
        waitFor(() -> screen(detail).contains("踩0"));
        click(detail, R.id.fabulous_img_linear);
        waitFor(() -> screen(detail).contains("赞1"));
        click(detail, R.id.step_linear);
        waitFor(() -> screen(detail).contains("赞0") && screen(detail).contains("踩1"));
        // The reopened topic feed must show the final state of both posts.
        RecyclerView again = Topics.openTopic(main, title).findViewById(R.id.dynamic_recy);
        waitFor(() -> shows(row(again, "去爬山"), "赞0", "踩1") && shows(row(again, "在家看书"), "赞1", "踩0"));
    }
}
