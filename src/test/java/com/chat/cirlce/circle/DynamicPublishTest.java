package com.chat.cirlce.circle;

import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.pickImage;
import static com.chat.cirlce.AppDriver.picture;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.circle.Topics.circleWithTopic;
import static com.chat.cirlce.circle.Topics.row;
import static com.chat.cirlce.circle.Topics.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.jaeger.ninegridimageview.NineGridImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Job 28: posts in a topic, one with two pictures and one with a video; an empty text is refused. */
@RunWith(RobolectricTestRunner.class)
public class DynamicPublishTest {

    /** The topic's "publish" button, the text, the files picked one by one in the grid, then "publish". */
    private static DynamicPublishActivity write(CircleTopicDetailActivity topic, String text, File... files) {
        click(topic, R.id.publis_dynamic);
        DynamicPublishActivity form = next(DynamicPublishActivity.class);
        GridView grid = form.findViewById(R.id.img_grid);
        for (File file : files) {
            while (shadowOf(form).getNextStartedActivityForResult() != null) {
                // screens started earlier: the picker is the one the grid opens now
            }
            int last = grid.getChildCount() - 1;
            grid.performItemClick(grid.getChildAt(last), last, 0);
            pickImage(form, file);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        type(form, R.id.dynamic_input, text);
        click(form, R.id.publish);
        return form;
    }

    @Test
    public void theAuthorPostsPicturesAndAVideoAndTheyShowInTheTopic() {
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        String title = unique("周末去哪");
        circleWithTopic(unique("旅行圈"), title, "说说你的周末");
        MainActivity main = next(MainActivity.class);
        CircleTopicDetailActivity topic = Topics.openTopic(main, title);

        DynamicPublishActivity empty = write(topic, "  ");
        assertEquals("请说点什么", toast());
        empty.finish();

        DynamicPublishActivity pictures = write(topic, "山顶的云", picture(), picture());
        waitFor(pictures::isFinishing, "not published: " + toast());
        assertEquals("发布成功", toast());
        DynamicPublishActivity video = write(topic, "山里的风", Topics.video());
        waitFor(video::isFinishing, "not published: " + toast());

        CircleTopicDetailActivity again = Topics.openTopic(main, title);
        RecyclerView posts = again.findViewById(R.id.dynamic_recy);
        View withPictures = row(posts, "山顶的云");
        assertEquals(2, ((NineGridImageView) withPictures.findViewById(R.id.image)).getChildCount());
        assertTrue(row(posts, "山里的风").findViewById(R.id.btn_play_small).isShown());
    }
}
