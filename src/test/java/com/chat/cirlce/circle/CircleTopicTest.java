/*
 * One test builds a circle with two topics through API calls made under two sessions, then checks
 * the order of the circle's activity list as the owner. Sessions switch with Circles.actAs, which
 * rewrites the uid and token the app's requests carry, so no screens are needed until comeBack
 * relaunches the app for the owner. The list is checked under its default tab, the newest tab and
 * the about-me tab.
 */
package com.chat.cirlce.circle;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.circle.Circles.unique;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.retrofit.HotFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A circle's activities ("圈活动"), the hottest or the newest first, or only those about me. */
@RunWith(RobolectricTestRunner.class)
public class CircleTopicTest {

    private static String topic(String cirId, String title) {
        // Publishes with the description title + "，来聊聊", one uploaded picture and the dictionary
        // entry for "smd4" and "闲聊"; the reply's data field is used as the topic id.
        return ask(HotFactory.getHotApi().publishTopic(UserMap.publishTopic(cirId, title, title + "，来聊聊",
                AppDriver.upload(AppDriver.picture()), AppDriver.dictionary("smd4", "闲聊")))).getString("data");
    }

    /** The titles among these that the rows show, in row order. */
    private static List<String> order(RecyclerView rows, String... titles) {
        List<String> out = new ArrayList<>();
        // Only children the RecyclerView has laid out are scanned, and each row's shown texts are
        // kept if they are one of the titles; rows showing fresh then hot, with titles (hot,
        // fresh), give [fresh, hot].
        for (int i = 0; i < rows.getChildCount(); i++) {
            for (String text : Circles.shown(rows.getChildAt(i))) {
                if (Arrays.asList(titles).contains(text)) out.add(text);
            }
        }
        return out;
    }

    @Test
    public void ownerSeesTheCirclesTopicsHottestOrNewestFirstAndThoseAboutHim() {
        String[] owner = Topics.user();
        String name = unique("读书圈");
        String cirId = Circles.made(name, "兴趣");
        String[] member = Topics.user();
        // The member applies, and the owner's session then approves with status 2 before the
        // member publishes.
        ask(HotFactory.getHotApi().applyJoin(UserMap.applyJoin(cirId, 1, "0", "想加入", "", "")));
        Circles.actAs(owner);
        ask(HotFactory.getHotApi().agreeOrRefuse(UserMap.agreeOrRefuse(cirId, member[0], 2, "")));
        Circles.actAs(member);
        String hot = unique("热议"), fresh = unique("新题");
        String hotId = topic(cirId, hot);
        // Only the hot topic gets posts, two of them, which is what places it first on the default
        // tab.
        Topics.post(hotId, "第一条");
        Topics.post(hotId, "第二条");
        Circles.actAs(owner);
        // The owner publishes fresh last, so it leads the newest tab and is the only topic about
        // him.
        topic(cirId, fresh);

        Circles.comeBack(owner);
        MainActivity main = next(MainActivity.class);
        waitFor(() -> texts(main).contains(name));
        Circles.tap(main, name);
        CircleDetailActivity page = Circles.page(nextIntent(CircleDetailActivity.class), name);
        click(page, R.id.circle_topic);
        CircleTopicActivity activities = next(CircleTopicActivity.class);
        RecyclerView rows = activities.findViewById(R.id.main_recycle);
        waitFor(() -> order(rows, hot, fresh).equals(Arrays.asList(hot, fresh)));

        click(activities, R.id.new_linear);
        waitFor(() -> order(rows, hot, fresh).equals(Arrays.asList(fresh, hot)));
        click(activities, R.id.about_me);
        waitFor(() -> order(rows, hot, fresh).equals(Arrays.asList(fresh)));

        // After the about-me filter, the first row holds fresh; tapping it must open the topic's
        // detail.
        Circles.tap(rows.getChildAt(0), fresh);
        next(CircleTopicDetailActivity.class);
    }
}
