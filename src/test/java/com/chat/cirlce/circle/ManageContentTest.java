/*
 * Checks an author's management of his own content. One user builds two circles with a topic each
 * and posts twice in the first. From the topic page he edits that topic: a blank text is refused,
 * then new text is saved with the cover removed. The API must return an empty picture, and the
 * topic page must show the new text. In the Me tab he takes down the other topic and deletes one
 * post, each after a confirm dialog. A newly launched main screen then shows the removals held.
 */
package com.chat.cirlce.circle;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickInDialog;
import static com.chat.cirlce.AppDriver.launch;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.circle.Circles.unique;
import static com.chat.cirlce.circle.Topics.post;
import static com.chat.cirlce.circle.Topics.row;
import static com.chat.cirlce.circle.Topics.screen;
import static com.chat.cirlce.circle.Topics.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.circleworld.CircleTopicManagActivity;
import com.chat.cirlce.retrofit.HotFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Edit my topic and drop its cover; take a topic down and delete a post from the personal centre's list. */
@RunWith(RobolectricTestRunner.class)
public class ManageContentTest {

    @Test
    public void theAuthorEditsATopicThenTakesOneDownAndDeletesAPost() {
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        String kept = unique("周末去哪"), dropped = unique("今天吃什么");
        String rtId = Topics.circleWithTopic(unique("旅行圈"), kept, "说说你的周末");
        Topics.circleWithTopic(unique("美食圈"), dropped, "晒晒午饭");
        post(rtId, "去爬山");
        post(rtId, "在家看书");
        MainActivity main = next(MainActivity.class);

        // On the author's own topic, topic_setting opens the management screen; ReportTest taps
        // the same id as a reader and gets the report form.
        click(Topics.openTopic(main, kept), R.id.topic_setting);
        CircleTopicManagActivity manage = next(CircleTopicManagActivity.class);
        waitFor(() -> screen(manage).contains("说说你的周末"));
        // A single space must be refused with a toast and the screen kept open.
        type(manage, R.id.input_content, " ");
        click(manage, R.id.hand_result);
        assertEquals("说点什么", toast());
        type(manage, R.id.input_content, "周末去海边还是山里");
        // The cover is dropped before saving, and the API check below expects the topic's picture
        // field to be an empty string.
        click(manage, R.id.topic_cover_delete);
        click(manage, R.id.hand_result);
        waitFor(manage::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("", ask(HotFactory.getHotApi().getTopicDetail(UserMap.getTopicDetail(rtId)))
                .getJSONObject("data").getString("picture"));
        // The topic is opened again so the new text is read from a fresh page.
        CircleTopicDetailActivity topic = Topics.openTopic(main, kept);
        waitFor(() -> screen(topic).contains("周末去海边还是山里"));

        click(main, R.id.tab_me);
        RecyclerView mine = main.findViewById(R.id.lv_list_1);
        // The row is found by the dropped topic's title, then its own take-down button is tapped.
        click(row(mine, dropped).findViewById(R.id.down_topic));
        clickInDialog("确定");
        waitFor(() -> withText(mine, dropped) == null);
        click(row(mine, "在家看书").findViewById(R.id.delete_linear));
        clickInDialog("确定");
        waitFor(() -> withText(mine, "在家看书") == null);

        // A new main screen launched with a null intent loads the list afresh, so only what the
        // server kept shows.
        MainActivity later = launch(MainActivity.class, null);
        click(later, R.id.tab_me);
        RecyclerView reloaded = later.findViewById(R.id.lv_list_1);
        // row() is called here only for its lookup of the remaining post and topic; the results
        // are not used.
        row(reloaded, "去爬山");
        row(reloaded, kept);
        assertNull(withText(reloaded, dropped));
        assertNull(withText(reloaded, "在家看书"));
    }
}
