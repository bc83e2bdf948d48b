/*
 * Sets up one member's publications in a circle, then checks the history screen reached from the
 * circle settings. The setup gives 2 topics, 2 posts and 1 comment, and the history's tabs must
 * count 2, 2, 1 and 0. One topic, one post and the comment are then removed, each after a confirm
 * dialog, and the wait covers both the list and the tab count after each removal.
 */
package com.chat.cirlce.circle;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickInDialog;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.picture;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.R;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.retrofit.HotFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A member's publish history in a circle, counted per tab; he removes a topic, a post and a comment. */
@RunWith(RobolectricTestRunner.class)
public class PublishHistoryTest {

    @Test
    public void memberSeesWhatHePublishedAndRemovesATopicAPostAndAComment() {
        AppDriver.freshInstall();
        String me = signedUpUserStartsTheApp();
        String name = Circles.unique("书友");
        String first = Topics.circleWithTopic(name, "第一本书", "读什么");
        // The id circleWithTopic returns is the one getTopicDetail takes, and the circle's id is
        // read from that detail so the second topic lands in the same circle.
        String cirId = ask(HotFactory.getHotApi().getTopicDetail(UserMap.getTopicDetail(first))).getJSONObject("data").getString("cirId");
        // The second topic gets an uploaded picture and a dictionary entry, and is what makes the
        // topic count 2.
        ask(HotFactory.getHotApi().publishTopic(UserMap.publishTopic(cirId, "第二本书", "再读什么", AppDriver.upload(picture()),
                AppDriver.dictionary("smd4", "闲聊"))));
        String dyId = Topics.post(first, "读后感");
        Topics.post(first, "再读感");
        // One comment on the first post, which gives the comment tab its count of 1.
        ask(HotFactory.getHotApi().handComment(UserMap.handComment(dyId, 2, me, 1, "写得好", cirId)));

        click(CircleSettingsTest.settings(cirId, name), R.id.history_publish);
        PublishHistoryActivity history = next(PublishHistoryActivity.class);
        // The labels mix a full-width open bracket with an ASCII close bracket, and they must
        // match the screen text exactly.
        waitFor(() -> texts(history).contains("话题（2)"));
        assertTrue(texts(history).containsAll(java.util.Arrays.asList("动态（2)", "评论（1)", "悬赏（0)")));

        RecyclerView topics = history.findViewById(R.id.topic_recycle);
        click(Topics.row(topics, "第二本书").findViewById(R.id.down_topic));
        clickInDialog("确定");
        // The wait needs both the title gone and the count down to 1, since the list and the tab
        // label can update at different moments.
        waitFor(() -> !texts(history).contains("第二本书") && texts(history).contains("话题（1)"));
        assertTrue(texts(history).contains("第一本书"));

        // The posts list is shown only after switching to its tab.
        click(history, R.id.dynamic_linear);
        ListView dynamics = history.findViewById(R.id.dynamic_listview);
        click(AppDriver.row(dynamics, "再读感").findViewById(R.id.delete_linear));
        clickInDialog("确定");
        // One of the two posts remains, and the tab count must drop to match.
        waitFor(() -> dynamics.getChildCount() == 1 && texts(history).contains("动态（1)"));

        click(history, R.id.comment_linear);
        ListView comments = history.findViewById(R.id.comment_listview);
        waitFor(() -> comments.getChildCount() == 1);
        click(comments.getChildAt(0).findViewById(R.id.delete_linear));
        clickInDialog("确定");
        waitFor(() -> comments.getChildCount() == 0 && texts(history).contains("评论（0)"));
    }
}
