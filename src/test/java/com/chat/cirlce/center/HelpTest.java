/*
 * Walks the help entries in the settings and the points rules of a newly signed-up user against
 * the replacement server. page takes the next WebViewActivity and checks its type extra. It then
 * waits until HTML has been loaded into the WebView through loadDataWithBaseURL and returns that
 * HTML, so the agreement tests compare the server's text. The help test runs as one sequence on
 * the same settings screen: the service chat, feedback, then about and update.
 */
package com.chat.cirlce.center;

import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickInDialog;
import static com.chat.cirlce.AppDriver.fetch;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.openSettings;
import static com.chat.cirlce.AppDriver.server;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.login.WebViewActivity;
import com.chat.cirlce.msgs.MsgChatNActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Customer service, feedback, about and the update; the agreements and rules. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    private MainActivity main;
    private SetActivity settings;

    @Before
    public void setUp() {
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        main = next(MainActivity.class);
        settings = openSettings(main);
    }

    private static String page(int type) {
        WebViewActivity web = next(WebViewActivity.class);
        // getIntExtra falls back to 0, so a missing extra fails for the types 1, 2 and 6 asked
        // here.
        assertEquals(type, web.getIntent().getIntExtra("type", 0));
        WebView view = web.findViewById(R.id.web_view);
        // The shadow records the last loadDataWithBaseURL call; it stays null until the page text
        // has arrived.
        waitFor(() -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void helpOpensTheServiceChatTakesFeedbackAndOffersTheUpdate() {
        click(settings, R.id.v_help);
        // Only the intent is checked; the chat screen itself is not launched.
        Intent chat = nextIntent(MsgChatNActivity.class);
        assertEquals("在线咨询", chat.getStringExtra("title"));
        assertEquals("4477172", chat.getStringExtra("conversationId"));

        click(settings, R.id.v_feed_back);
        FeedBackActivity feedback = next(FeedBackActivity.class);
        LinearLayout types = feedback.findViewById(R.id.feed_type_contain);
        // The feedback types come from the server; four children mark them loaded before any tap.
        waitFor(() -> types.getChildCount() == 4);
        click(feedback, R.id.tv_submit);
        assertEquals("请选择反馈类型", toast());
        // Picks the second type (index 1), which is enough to pass the type check.
        click(types.getChildAt(1));
        click(feedback, R.id.tv_submit);
        assertEquals("请描述您遇到的问题", toast());
        type(feedback, R.id.et_content, "签到后圆分没有刷新");
        click(feedback, R.id.tv_submit);
        waitFor(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());

        click(settings, R.id.v_about_us);
        AboutUsActivity about = next(AboutUsActivity.class);
        // The update entry is tapped only after tv_new_show becomes visible.
        waitFor(() -> about.findViewById(R.id.tv_new_show).getVisibility() == View.VISIBLE);
        click(about, R.id.v_update_app);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickInDialog("确定");
        Intent download = nextIntent();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download link is the server's own /upload.html, and fetching it must show the page
        // text naming 1.1.
        assertEquals(server().url() + "/upload.html", download.getDataString());
        assertTrue(fetch(download.getDataString()).contains("圈子 Android 版 1.1"));
    }

    @Test
    public void agreementsAndThePointsRulesShowTheServersTexts() {
        click(settings, R.id.user_rule);
        assertTrue(page(1).startsWith("<h3>用户协议</h3>"));
        click(settings, R.id.private_rule);
        assertTrue(page(2).startsWith("<h3>隐私政策</h3>"));

        // The points rules are reached from the main screen's tab, not from the settings.
        click(main, R.id.tv_point_strategy);
        MyPointActivity points = next(MyPointActivity.class);
        click(points, R.id.right_title);
        assertTrue(page(6).contains("每日签到得5圆分"));
    }
}
