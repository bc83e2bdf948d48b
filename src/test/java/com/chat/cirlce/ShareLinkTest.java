package com.chat.cirlce;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.copied;
import static com.chat.cirlce.AppDriver.fetch;
import static com.chat.cirlce.AppDriver.launch;
import static com.chat.cirlce.AppDriver.linkIn;
import static com.chat.cirlce.AppDriver.newCircle;
import static com.chat.cirlce.AppDriver.newTopic;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.shows;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;

import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.circle.CircleDetailActivity;
import com.chat.cirlce.circle.CircleRewardDetailActivity;
import com.chat.cirlce.circle.CircleTopicDetailActivity;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.reward.Rewards;
import com.chat.cirlce.voice.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A cirlce: link, from a share poster's QR or the page of a shared link in a browser, opens the shared page in the app. */
@RunWith(RobolectricTestRunner.class)
public class ShareLinkTest {

    /**
     * The remainder keeps up to six digits of the clock, e.g. nanoTime 123456789012 gives
     * "789012", so titles differ between runs against the same server.
     */
    private final String n = Long.toString(System.nanoTime() % 1000000);
    private final String topic = "分享话题" + n, reward = "分享悬赏" + n;
    private String author, cirId, rtId, rewardId, roomId, closedRoomId, circleLink, topicLink, rewardLink;

    /**
     * Creates a voice room through the API as the signed-in user and returns the roomId from the
     * reply's data object.
     */
    private static String newRoom(String name) {
        return ask(HotFactory.getHotApi().creatVoiceRoom(UserMap.creatVoiceRoom("聊天", name, "随便聊聊", "0", "")))
                .getJSONObject("data").getString("roomId");
    }

    @Before
    public void setUp() {
        AppDriver.freshInstall();
        author = signedUpUserStartsTheApp();
        cirId = newCircle("分享圈");
        rtId = newTopic(cirId, topic);
        rewardId = Rewards.reward(reward, 10);
        roomId = newRoom("夜谈房");
        closedRoomId = newRoom("早场房");
        // The second room is destroyed at once; the server must answer code 201 or setup fails, so
        // the closed-room test starts from a room that really is gone.
        assertEquals(201, ask(HotFactory.getHotApi().destroy(UserMap.destroy(closedRoomId))).getIntValue("code"));
        // Links are collected while the author is still signed in, because shared opens the pages
        // as the app does for that user.
        circleLink = shared(CircleDetailActivity.class, cirId, "分享圈");
        topicLink = shared(CircleTopicDetailActivity.class, rtId, topic);
        rewardLink = shared(CircleRewardDetailActivity.class, rewardId, reward);
        // The second fresh install drops the author's session, so the links are followed by a new
        // user. The trailing nextIntent takes the intent left by signing in, so each test starts
        // with none pending, which aRoomLinkJoinsTheRoom and the closed-room check rely on.
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        nextIntent();
    }

    /** The system hands the link to the activity whose intent filter takes it, as a browser's tap does. */
    private static void open(String link) {
        // The browsable category is what a browser adds, so only activities whose filters declare
        // it can match.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        // Fails if another activity takes the link; if nothing resolves, target is null and this
        // line throws instead.
        assertEquals(H5IntentActivity.class.getName(), target.activityInfo.name);
        // The resolved class is set on the same intent, so H5IntentActivity receives the link's
        // data as the system would deliver it.
        launch(H5IntentActivity.class, view.setClassName(target.activityInfo.packageName, target.activityInfo.name));
    }

    /** The author opens the page as the app does, taps 分享 and copies the link he hands on. */
    private static String shared(Class<? extends Activity> type, String id, String title) {
        Activity page = launch(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("key_id", id).putExtra("type", 3));
        shows(page, title);
        click(page, R.id.share_info);
        // 分享 opens a popup window, so the copy button is looked up in the latest popup shown
        // rather than in the page.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_copy));
        return copied();
    }

    /** A browser shows the link's page (it names the title) and the reader taps its link into the app. */
    private static void browse(String link, String title) {
        String page = fetch(link);
        // The page is passed as the assertion message, so a failure prints what the browser got.
        assertTrue(page, page.contains(title));
        open(linkIn(page));
    }

    /** The user goes Back from the page the link opened: the app's home screen comes. */
    private static void back(Activity page) {
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The Back key must lead to the next started intent being MainActivity's, or this fails.
        nextIntent(MainActivity.class);
    }

    @Test
    public void sharedCircleTopicAndRewardLinksOpenTheirPagesAndBackGoesHome() {
        browse(circleLink, "分享圈");
        CircleDetailActivity circle = next(CircleDetailActivity.class);
        shows(circle, "分享圈");
        // Following the circle link records the author's uid as the inviter in
        // Constants.INVATEUID.
        assertEquals(author, Constants.INVATEUID);
        back(circle);

        browse(topicLink, topic);
        CircleTopicDetailActivity topicPage = next(CircleTopicDetailActivity.class);
        shows(topicPage, topic);
        back(topicPage);

        browse(rewardLink, reward);
        CircleRewardDetailActivity rewardPage = next(CircleRewardDetailActivity.class);
        shows(rewardPage, reward);
        back(rewardPage);

        // After the links are used, the server's share page for the reward id with method=2 must
        // report 没有找到分享的内容.
        assertTrue(fetch(Constants.BASE_URL + "/index.html?method=2&value=" + rewardId).contains("没有找到分享的内容"));
    }

    @Test
    public void aRoomLinkJoinsTheRoom() {
        // pageType=5 makes the link name a room, and pageId carries its id.
        open("cirlce://share?pageType=5&pageId=" + roomId);

        assertTrue(texts(next(ChatActivity.class)).contains("夜谈房"));
    }

    @Test
    public void aLinkToAClosedRoomIsRefused() {
        open("cirlce://share?pageType=5&pageId=" + closedRoomId);

        // The refusal is only a toast: waitFor polls until it reads 房间不存在或已关闭, and then no screen
        // may have been started.
        waitFor(() -> "房间不存在或已关闭".equals(toast()));
        assertNull(nextIntent());
    }
}
