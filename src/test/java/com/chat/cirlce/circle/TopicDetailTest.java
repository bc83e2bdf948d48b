/*
 * Checks a topic page opened from the square. The author makes the topic and the first post. A
 * second user befriends him, writes a newer post, and sends a userstepOrFollow request on the
 * older post. Then it checks the counts, the order of posts for new and hot, the about-me filter,
 * the friend rank, following and unfollowing, and entering the voice room.
 */
package com.chat.cirlce.circle;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.pass;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.circle.Circles.unique;
import static com.chat.cirlce.circle.Topics.circleWithTopic;
import static com.chat.cirlce.circle.Topics.post;
import static com.chat.cirlce.circle.Topics.row;
import static com.chat.cirlce.circle.Topics.screen;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.voice.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A topic's page from the square: friend rank, its posts new / hot / about me, follow, its voice room. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailTest {

    /**
     * Reads the current text of a TextView on the topic page by id.
     */
    private static String text(CircleTopicDetailActivity topic, int id) {
        return ((TextView) topic.findViewById(id)).getText().toString();
    }

    @Test
    public void aUserOpensATopicFromTheSquareSortsFiltersAndFollowsIt() {
        String[] author = Topics.user();
        String title = unique("周末去哪");
        String rtId = circleWithTopic(unique("旅行圈"), title, "说说你的周末");
        // The author is still signed in here, so the older post is his.
        String older = post(rtId, "去爬山");
        // A second user signs up and befriends the author; the befriend step switches back to this
        // user, so he writes the newer post and sends the request.
        Topics.befriend(Topics.user(), author);
        post(rtId, "在家看书");
        ask(HotFactory.getHotApi().userstepOrFollow(UserMap.userstepOrFollow(older, 1, "", 1)));

        MainActivity main = next(MainActivity.class);
        CircleTopicDetailActivity topic = Topics.openTopic(main, title);
        RecyclerView posts = topic.findViewById(R.id.dynamic_recy);
        // Two posters mean join_count 2, and the default order puts the newest post first.
        waitFor(() -> posts.getChildCount() == 2 && "2".equals(text(topic, R.id.dynamic_count))
                && "2".equals(text(topic, R.id.join_count)));
        assertEquals(row(posts, "在家看书"), posts.getChildAt(0));
        GridView rank = topic.findViewById(R.id.rank_grid);
        // Only the author fills the rank grid, as the viewer's one friend.
        waitFor(() -> rank.getChildCount() == 1 && Topics.withText(rank, "用户" + author[0]) != null);

        // Under hot sorting, the older post that received the request rises to the top.
        click(topic, R.id.hot_linear);
        waitFor(() -> Topics.withText(posts.getChildAt(0), "去爬山") != null);
        // The about-me filter keeps only the viewer's own post.
        click(topic, R.id.relive_me);
        waitFor(() -> posts.getChildCount() == 1 && Topics.withText(posts.getChildAt(0), "在家看书") != null);

        click(topic, R.id.foucus_state);
        waitFor(() -> "已关注".equals(text(topic, R.id.foucus_state)));
        assertEquals("1", text(topic, R.id.follow_count));
        // The page is opened anew so the follow state and count are read back from the server, not
        // from the screen that changed them.
        CircleTopicDetailActivity again = Topics.openTopic(main, title);
        waitFor(() -> "已关注".equals(text(again, R.id.foucus_state)) && "1".equals(text(again, R.id.follow_count)));
        click(again, R.id.foucus_state);
        waitFor(() -> "关注".equals(text(again, R.id.foucus_state)) && "0".equals(text(again, R.id.follow_count)));

        click(again, R.id.voice_room_linear);
        // Two seconds are let pass before the chat screen's intent is expected.
        pass(Duration.ofSeconds(2));
        nextIntent(ChatActivity.class);
    }
}
