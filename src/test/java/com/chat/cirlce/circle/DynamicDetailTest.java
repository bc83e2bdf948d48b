/*
 * One long test of a post's detail screen with three users. An author makes the circle, the topic
 * and a post with two pictures; a third user's session is only kept. A reader posts a video and
 * drives the screens. Circles.session captures each user's uid and token, and Circles.actAs swaps
 * them, so API calls can run as another user while the reader's screens stay open. The helper open
 * enters a post from the topic feed, and comment sends a comment and waits for the total.
 */
package com.chat.cirlce.circle;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickInDialog;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.picture;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.upload;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.circle.Circles.unique;
import static com.chat.cirlce.circle.Topics.inPopup;
import static com.chat.cirlce.circle.Topics.post;
import static com.chat.cirlce.circle.Topics.row;
import static com.chat.cirlce.circle.Topics.screen;
import static com.chat.cirlce.circle.Topics.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.MsgMap;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.retrofit.HotFactory;
import com.jaeger.ninegridimageview.NineGridImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Read a post and discuss it: comments, a reply, delete my comment; the author deletes his post; the viewers open. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailTest {

    private static CircleDynamicDetailActivity open(CircleTopicDetailActivity topic, String content) {
        // The row's item_linear area is what opens the detail; the wait then holds until the
        // detail shows content.
        click(row(topic.findViewById(R.id.dynamic_recy), content).findViewById(R.id.item_linear));
        CircleDynamicDetailActivity post = next(CircleDynamicDetailActivity.class);
        waitFor(() -> screen(post).contains(content));
        return post;
    }

    private static void comment(CircleDynamicDetailActivity post, String text, int count) {
        type(post, R.id.comment_input, text);
        click(post, R.id.comment_send);
        // count is the expected total after this comment; the second comment waits for "全部评论(2)".
        waitFor(() -> screen(post).contains("全部评论(" + count + ")"));
    }

    @Test
    public void aReaderDiscussesAPostAndTheAuthorDeletesHis() {
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        String title = unique("周末去哪");
        String rtId = Topics.circleWithTopic(unique("旅行圈"), title, "说说你的周末");
        // The two uploads are joined with a comma; the returned id, cloud, is the post id for the
        // comment API calls.
        String cloud = post(rtId, "山顶的云", upload(picture()) + "," + upload(picture()), 2);
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        String[] third = Circles.session();
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        String[] reader = Circles.session();
        post(rtId, "山里的风", upload(Topics.video()), 1);
        MainActivity main = next(MainActivity.class);
        CircleTopicDetailActivity topic = Topics.openTopic(main, title);

        CircleDynamicDetailActivity post = open(topic, "山顶的云");
        // Tapping the second grid image (index 1) must start BigImageActivity with position 1.
        click(((NineGridImageView) post.findViewById(R.id.image)).getChildAt(1));
        assertEquals(1, nextIntent(BigImageActivity.class).getIntExtra("position", 0));
        click(post, R.id.comment_send);
        // An empty send is refused with "请说点什么" and adds no comment.
        assertEquals("请说点什么", toast());
        comment(post, "好地方", 1);
        comment(post, "我也想去", 2);

        RecyclerView comments = post.findViewById(R.id.comment_lv);
        click(row(comments, "好地方").findViewById(R.id.replay_count));
        ((TextView) inPopup(R.id.dialog_input)).setText("周末一起");
        click(inPopup(R.id.dialog_send));
        ListView replies = (ListView) inPopup(R.id.dialog_replay_lv);
        // After the reply, the popup's list has one entry and the comment row shows "1 回复".
        waitFor(() -> replies.getAdapter().getCount() == 1 && withText(row(comments, "好地方"), "1 回复") != null);

        // Another reader answers that comment; a reply to his answer is addressed to him.
        Circles.actAs(third);
        // As the third user, the comment list is read; its last entry is the oldest comment,
        // "好地方", whose comId is taken.
        JSONArray newestFirst = ask(HotFactory.getHotApi().getComment(UserMap.getComment(cloud, 2, 1, 1))).getJSONObject("data").getJSONArray("list");
        String good = newestFirst.getJSONObject(newestFirst.size() - 1).getString("comId");
        // The third user answers that comment through handSecondComment.
        ask(HotFactory.getHotApi().handSecondComment(UserMap.handSecondComment("我在山下", "", cloud, 2, "", good, 2, null)));
        Circles.actAs(reader);
        click(inPopup(R.id.dialog_delete));
        // The popup is opened again so its list loads both answers.
        click(row(comments, "好地方").findViewById(R.id.replay_count));
        ListView answers = (ListView) inPopup(R.id.dialog_replay_lv);
        waitFor(() -> answers.getAdapter().getCount() == 2);
        for (int i = 0; i < 2; i++) {
            View answer = answers.getAdapter().getView(i, null, answers);
            // Only the third user's answer is tapped, so the next reply is addressed to him.
            if (withText(answer, "我在山下") != null) click(answer.findViewById(R.id.dialog_replay_count));
        }
        ((TextView) inPopup(R.id.dialog_input)).append("我马上到");
        click(inPopup(R.id.dialog_send));
        waitFor(() -> answers.getAdapter().getCount() == 3);
        Circles.actAs(third);
        // The third user's "with me" messages contain the reply, which shows it reached him.
        assertTrue(ask(HotFactory.getHotApi().getCommentMe(MsgMap.getWithMeParam(1))).toString().contains("我马上到"));
        Circles.actAs(reader);

        click(row(comments, "我也想去").findViewById(R.id.delete_linear));
        clickInDialog("确定");
        // Deleting the reader's own comment drops the heading to "全部评论(1)" and the post's count to
        // "评论1".
        waitFor(() -> withText(comments, "我也想去") == null && screen(post).contains("全部评论(1)") && screen(post).contains("评论1"));
        click(post, R.id.fabulous_img_linear); // a like keeps the count the deletion left
        waitFor(() -> screen(post).contains("赞1") && screen(post).contains("评论1"));

        CircleDynamicDetailActivity mine = open(topic, "山里的风");
        // On the reader's own video post, the play button must start VideoPlayActivity.
        click(mine, R.id.btn_play_small);
        nextIntent(VideoPlayActivity.class);
        click(mine, R.id.delete_linear);
        // The author confirms deleting his post, and the detail screen closes.
        clickInDialog("确定");
        waitFor(mine::isFinishing);
        CircleTopicDetailActivity again = Topics.openTopic(main, title);
        // The reopened topic feed has only one row left, and it is not "山里的风".
        waitFor(() -> ((RecyclerView) again.findViewById(R.id.dynamic_recy)).getChildCount() == 1);
        assertNull(withText(again.findViewById(R.id.dynamic_recy), "山里的风"));
    }
}
