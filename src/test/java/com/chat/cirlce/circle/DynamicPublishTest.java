/*
 * Drives the topic's publish form end to end under Robolectric, with write() filling and sending
 * the form for each of three posts on one topic page. Files are attached one at a time through the
 * grid's picker. A friend is picked in a hand-launched FriendActivity whose result is passed back
 * to the form. A blank text must leave the form open with a toast, and the other two forms must
 * finish. The topic page is then resumed, each post's row is checked, and the friend, acting as
 * himself, queries the topic's posts through the API.
 */
package com.chat.cirlce.circle;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.launch;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.pickImage;
import static com.chat.cirlce.AppDriver.picture;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.circle.Circles.unique;
import static com.chat.cirlce.circle.Topics.circleWithTopic;
import static com.chat.cirlce.circle.Topics.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.DateUtils;
import com.jaeger.ninegridimageview.NineGridImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Posts in a topic, one with two pictures naming a friend and one with a video; an empty text is refused. */
@RunWith(RobolectricTestRunner.class)
public class DynamicPublishTest {

    /** The topic's "publish" button, the text, the friend named (or none), the files picked one by one in the grid, then "publish". */
    private static DynamicPublishActivity write(CircleTopicDetailActivity topic, String text, String friend, File... files) {
        click(topic, R.id.publis_dynamic);
        DynamicPublishActivity form = next(DynamicPublishActivity.class);
        GridView grid = form.findViewById(R.id.img_grid);
        for (File file : files) {
            // Each getNextStartedActivityForResult call takes one recorded start off the queue, so
            // the empty loop body is intended: it runs until the queue is drained.
            while (shadowOf(form).getNextStartedActivityForResult() != null) {
                // screens started earlier: the picker is the one the grid opens now
            }
            // The tapped item is the grid's last child, recomputed every round because the grid's
            // children can change after each pick.
            int last = grid.getChildCount() - 1;
            click(grid); // a moment after the last tap, as click() gives it, then the item
            grid.performItemClick(grid.getChildAt(last), last, 0);
            pickImage(form, file);
            // Waits for the latest dialog to close before the next file or the friend step, so no
            // tap lands while it is up.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        if (friend != null) {
            click(form, R.id.select_person);
            // The intent is captured rather than followed so the same object can be passed to
            // receiveResult below, and that call ties the result to this request.
            Intent pick = nextIntent(FriendActivity.class);
            FriendActivity friends = launch(FriendActivity.class, pick);
            ListView list = friends.findViewById(R.id.find_main_lv_names);
            // Exactly one row is expected, since the caller befriends the author with just this
            // one user before opening the topic.
            waitFor(() -> list.getChildCount() == 1);
            click(list.getChildAt(0).findViewById(R.id.select_checkbox));
            click(friends, R.id.complete);
            // Robolectric does not deliver a result from one activity to another by itself, so the
            // friend screen's result code and intent are handed to the form here.
            shadowOf(form).receiveResult(pick, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
            assertEquals(friend, ((TextView) form.findViewById(R.id.select_person)).getText().toString());
        }
        // The text is typed after the pictures and friend and just before publish, so it is the
        // last thing set on the form.
        type(form, R.id.dynamic_input, text);
        click(form, R.id.publish);
        // The form is returned unchecked, so the caller decides whether a toast or a finishing
        // form is expected.
        return form;
    }

    @Test
    public void theAuthorPostsPicturesAndAVideoAndTheyShowInTheTopic() {
        String[] friend = Topics.user();
        String[] me = Topics.user();
        Topics.befriend(me, friend);
        String title = unique("周末去哪");
        String rtId = circleWithTopic(unique("旅行圈"), title, "说说你的周末");
        MainActivity main = next(MainActivity.class);
        CircleTopicDetailActivity topic = Topics.openTopic(main, title);

        // Two spaces are sent with no friend or files; the form must stay open with the toast, so
        // it is finished by hand before the next write().
        DynamicPublishActivity empty = write(topic, "  ", null);
        assertEquals("请说点什么", toast());
        empty.finish();

        // Two pictures and a friend; the expected label is "用户" followed by friend[0], the same
        // pattern JoinCircleTest.nickname() builds from a uid.
        DynamicPublishActivity pictures = write(topic, "山顶的云", "用户" + friend[0], picture(), picture());
        // The failure message reads toast() when this call is made, not when the wait gives up, so
        // it shows whatever toast stood at that moment.
        waitFor(pictures::isFinishing, "not published: " + toast());
        assertEquals("发布成功", toast());
        DynamicPublishActivity video = write(topic, "山里的风", null, Topics.video());
        waitFor(video::isFinishing, "not published: " + toast());

        // Resuming the topic page stands in for coming back from the two forms, so the list read
        // below reflects the new posts.
        getInstrumentation().callActivityOnResume(topic); // back on the topic's page
        RecyclerView posts = topic.findViewById(R.id.dynamic_recy);
        View withPictures = row(posts, "山顶的云");
        // The picture post's grid must hold exactly the two files picked in write().
        assertEquals(2, ((NineGridImageView) withPictures.findViewById(R.id.image)).getChildCount());
        // The video post is told apart by its visible small play button, not by image count.
        assertTrue(row(posts, "山里的风").findViewById(R.id.btn_play_small).isShown());
        // From here on requests go out as the friend, so the query reads the topic's posts from
        // his side.
        Circles.actAs(friend);
        JSONArray aboutHim = ask(HotFactory.getHotApi().getTopicDynamic(UserMap.getTopicDynamic(rtId,
                DateUtils.getCurrentTime(), 1, 1, 1))).getJSONArray("data");
        // Only the post that named him is expected: one entry, whose content is the picture post's
        // text.
        assertEquals(1, aboutHim.size());
        assertEquals("山顶的云", aboutHim.getJSONObject(0).getString("content"));
    }
}
