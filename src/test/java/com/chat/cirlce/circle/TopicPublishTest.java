/*
 * Checks topic publishing through the screens. A newly signed-up user makes a circle and publishes
 * two topics from its page with the shared form steps. A reopened circle page and its topic list
 * must show both titles, and tapping one opens its detail. It also checks that a topic without a
 * title is refused.
 */
package com.chat.cirlce.circle;

import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.launch;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.circle.Circles.unique;
import static com.chat.cirlce.circle.Topics.inPopup;
import static com.chat.cirlce.circle.Topics.screen;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A member publishes topics from his circle's page; they show among its topics and in its activities list. */
@RunWith(RobolectricTestRunner.class)
public class TopicPublishTest {

    @Test
    public void theOwnerPublishesTwoTopicsAndTheyShowOnHisCirclesPage() {
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        Circles.submit(next(MainActivity.class), unique("读书会"), "学习");
        // The circle page's intent is kept, so the page can be launched again below with fresh
        // data.
        Intent page = nextIntent(CircleDetailActivity.class);
        CircleDetailActivity circle = launch(CircleDetailActivity.class, page);
        String first = unique("今天读什么"), second = unique("读后感");
        // Each publish goes through the "+" popup and the form, retries the type choice until no
        // toast appears, attaches a picture, and waits for the form to close with the "发布成功"
        // toast.
        Topics.publishTopic(circle, first, "分享一本书", "知识");
        Topics.publishTopic(circle, second, "写下你的感想", "情感");

        CircleDetailActivity again = launch(CircleDetailActivity.class, page);
        waitFor(() -> screen(again).contains(first) && screen(again).contains(second));
        click(again, R.id.circle_topic);
        CircleTopicActivity activities = next(CircleTopicActivity.class);
        waitFor(() -> screen(activities).contains(first) && screen(activities).contains(second));
        // Tapping the first title on the circle page, not in the list, is what opens the topic
        // detail.
        Circles.tap(again.findViewById(android.R.id.content), first);
        CircleTopicDetailActivity topic = next(CircleTopicDetailActivity.class);
        waitFor(() -> screen(topic).contains("分享一本书"));

        click(again, R.id.detail_publish);
        click(inPopup(R.id.dialog_topic));
        TopicPublishActivity form = next(TopicPublishActivity.class);
        type(form, R.id.topic_content_input, "没有标题");
        // Only content is typed, so the form must stop at the "请输入标题" toast instead of sending.
        click(form, R.id.publish);
        assertEquals("请输入标题", toast());
    }
}
