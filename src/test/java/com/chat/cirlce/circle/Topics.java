package com.chat.cirlce.circle;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.dictionary;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.pickImage;
import static com.chat.cirlce.AppDriver.picture;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.upload;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.retrofit.HotFactory;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.robolectric.shadows.ShadowToast;

/** The topic and post steps the topic tests share, taken through the app's screens. */
final class Topics {

    private Topics() {
    }

    /** The view of this id in the popup on top. */
    static View inPopup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        return popup.getContentView().findViewById(id);
    }

    /** The first view under root showing text (or containing it), or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list that shows this text, once it is there. */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                if (list.getChildAt(i).isShown() && withText(list.getChildAt(i), text) != null) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        }, "no row shows " + text);
        return found[0];
    }

    /** From a member's circle page: "+", 发布话题, the form filled in and sent. */
    static void publishTopic(CircleDetailActivity circle, String title, String content, String topicType) {
        click(circle, R.id.detail_publish);
        click(inPopup(R.id.dialog_topic));
        TopicPublishActivity form = next(TopicPublishActivity.class);
        type(form, R.id.topic_title_input, title);
        type(form, R.id.topic_content_input, content);
        waitFor(() -> {
            ShadowToast.reset();
            click(form, R.id.type_choice);
            return toast() == null;
        });
        Circles.tap(inPopup(R.id.circle_create_type), topicType);
        click(form, R.id.select_picture);
        pickImage(form, picture());
        waitFor(() -> form.findViewById(R.id.img_delete).isShown());
        click(form, R.id.publish);
        waitFor(form::isFinishing, "not published: " + toast());
        assertEquals("发布成功", toast());
    }

    /** The signed-in user makes a circle and a topic in it through the app's requests; the topic's rtId. */
    static String circleWithTopic(String circle, String title, String content) {
        String cirId = Circles.made(circle, "兴趣");
        return ask(HotFactory.getHotApi().publishTopic(UserMap.publishTopic(cirId, title, content, upload(picture()),
                dictionary("smd4", "闲聊")))).getString("data");
    }

    /** The signed-in user posts in a topic through the app's request; the post's dyId. */
    static String post(String rtId, String content) {
        return post(rtId, content, "", 0);
    }

    /** A post with pictures (dyType 2, comma-separated URLs) or a video (1). */
    static String post(String rtId, String content, String picture, int dyType) {
        String cirId = ask(HotFactory.getHotApi().getTopicDetail(UserMap.getTopicDetail(rtId))).getJSONObject("data").getString("cirId");
        return ask(HotFactory.getHotApi().publishDynamic(UserMap.publishDynamic(cirId, rtId, content, picture, dyType, null)))
                .getString("data");
    }

    /** Friends through the app's requests: the user now in the app asks each, each accepts. */
    static void befriend(String[] me, String[]... friends) {
        for (String[] friend : friends) {
            Map<String, String> request = MyMap.emptymMap();
            request.put("ufUid", friend[0]);
            request.put("source", "2");
            ask(HotFactory.getHotApi().insertUserFriends(request));
            Circles.actAs(friend);
            Map<String, String> accept = MyMap.emptymMap();
            accept.put("ufUid", me[0]);
            assertEquals(201, ask(HotFactory.getHotApi().updateUserFriends(accept)).getIntValue("code"));
            Circles.actAs(me);
        }
    }

    /** A user who has signed up; his session. */
    static String[] user() {
        Circles.newUser();
        return Circles.session();
    }

    /** From the home screen: the square's New page, then the topic with this title; its page. */
    static CircleTopicDetailActivity openTopic(MainActivity main, String title) {
        click(main, R.id.tab_square);
        click(main, R.id.square_new);
        RecyclerView topics = main.findViewById(R.id.newsquare_topic_lv);
        Circles.tap(row(topics, title), title);
        CircleTopicDetailActivity topic = next(CircleTopicDetailActivity.class);
        // The posts show the title too: the page is in once its detail says how many discuss it.
        TextView discussing = topic.findViewById(R.id.voice_room_persons);
        waitFor(() -> screen(topic).contains(title) && discussing.getText().toString().endsWith("人正在讨论"));
        return topic;
    }

    /** A short video file, as the gallery would hand it on. */
    static File video() {
        try {
            File file = File.createTempFile("clip", ".mp4");
            Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            return file;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The texts a screen shows, joined: to look for a text inside a longer one. */
    static String screen(Activity activity) {
        return String.join("|", com.chat.cirlce.AppDriver.texts(activity));
    }
}
