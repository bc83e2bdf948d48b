/*
 * A reader reports another user's topic and post. The first user builds a circle topic with one
 * post. After a fresh install a second user opens the topic, sends a report on it, then sends one
 * on the post from its detail page. report() fills a report form: a reason from a popup, a
 * picture, a description, then send. reported() waits for the form to finish and checks the toast.
 * The topic report is first sent with a blank description, which must be refused with a toast and
 * leave the form open.
 */
package com.chat.cirlce.circle;

import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.pickImage;
import static com.chat.cirlce.AppDriver.picture;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.circle.Circles.unique;
import static com.chat.cirlce.circle.Topics.inPopup;
import static com.chat.cirlce.circle.Topics.post;
import static com.chat.cirlce.circle.Topics.row;
import static com.chat.cirlce.circle.Topics.screen;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A reader reports a topic and a post with a reason from the list, a picture and a description. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /** The report form: a reason, a picture, then the description; sent. */
    private static void report(BaseActivity<?> form, String reason, String description) {
        // Retries tapping the type selector until a tap raises no toast. The toast is reset before
        // each try so toast() reflects only that tap.
        waitFor(() -> {
            ShadowToast.reset();
            click(form, R.id.select_type);
            return toast() == null;
        });
        // The reason is tapped by its text in the popup's list.
        Circles.tap(inPopup(R.id.circle_create_type), reason);
        click(form, R.id.selectt_img);
        pickImage(form, picture());
        // Waits for the picker's dialog to close before typing, so the text goes into the form.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        type(form, R.id.accusation_input, description);
        click(form, R.id.publish);
    }

    private static void reported(Activity form) {
        // The failure message reads toast() when the call is made, not when the wait gives up.
        waitFor(form::isFinishing, "not reported: " + toast());
        assertEquals("举报成功，请耐心等待系统处理", toast());
    }

    @Test
    public void aReaderReportsATopicAndAPost() {
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        String title = unique("赚钱秘籍");
        String rtId = Topics.circleWithTopic(unique("副业圈"), title, "加我私聊");
        post(rtId, "扫码领红包");
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        CircleTopicDetailActivity topic = Topics.openTopic(next(MainActivity.class), title);

        // On another user's topic, the same setting id opens the report form.
        click(topic, R.id.topic_setting);
        TopicAccusationActivity topicReport = next(TopicAccusationActivity.class);
        report(topicReport, "欺诈骗钱", " ");
        assertEquals("请说点什么", toast());
        // Only the description is typed again; the reason and picture stay from the refused
        // attempt.
        type(topicReport, R.id.accusation_input, "骗人去私聊");
        click(topicReport, R.id.publish);
        reported(topicReport);

        // The post's row is found in the topic's list by its text, and its item area opens the
        // post detail.
        click(row(topic.findViewById(R.id.dynamic_recy), "扫码领红包").findViewById(R.id.item_linear));
        CircleDynamicDetailActivity post = next(CircleDynamicDetailActivity.class);
        waitFor(() -> screen(post).contains("扫码领红包"));
        click(post, R.id.right_img);
        DynamicAccusationActivity postReport = next(DynamicAccusationActivity.class);
        report(postReport, "广告骚扰", "发广告");
        reported(postReport);
    }
}
