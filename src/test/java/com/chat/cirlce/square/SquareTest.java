/*
 * Checks the square's Recommended, New and Following pages as a second user sees them. In the
 * @Before step, an author makes a circle, two topics with one post each and a reward. The app is
 * then reinstalled for a fresh user. Recommended is checked for its listings, banners, likes and
 * the link to the reward hall. New is checked for its listings and for the id a tapped topic opens
 * with. Following is checked after the second user follows the author, the circle, the topics and
 * the reward through direct API requests.
 */
package com.chat.cirlce.square;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.bannerTaps;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.fetch;
import static com.chat.cirlce.AppDriver.fragmentView;
import static com.chat.cirlce.AppDriver.launch;
import static com.chat.cirlce.AppDriver.newCircle;
import static com.chat.cirlce.AppDriver.newPost;
import static com.chat.cirlce.AppDriver.newTopic;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.row;
import static com.chat.cirlce.AppDriver.shows;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.tap;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.center.FeedBackActivity;
import com.chat.cirlce.center.InvateRegistActivity;
import com.chat.cirlce.circle.CircleTopicDetailActivity;
import com.chat.cirlce.home.RewardHallFragment;
import com.chat.cirlce.login.WebViewActivity;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.reward.Rewards;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.Set;

/** The square's Recommended, New and Following pages show what users published, liked and follow. */
@RunWith(RobolectricTestRunner.class)
public class SquareTest {

    /**
     * Up to six digits of the clock, appended to each name so that one run's items are told apart
     * from another's.
     */
    private final String n = Long.toString(System.nanoTime() % 1000000);
    private final String topic1 = "夜跑打卡" + n, topic2 = "早餐分享" + n, post1 = "今晚跑了五公里" + n, post2 = "豆浆油条" + n, reward = "代取快递" + n;
    /**
     * Ids the author's calls return: the circle, the two topics, and the reward's rtId from
     * Rewards.reward.
     */
    private String author, cirId, rtId1, rtId2, rewardId;
    private MainActivity main;

    @Before
    public void setUp() {
        AppDriver.freshInstall();
        author = signedUpUserStartsTheApp();
        cirId = newCircle("夜跑团");
        rtId1 = newTopic(cirId, topic1);
        rtId2 = newTopic(cirId, topic2);
        newPost(cirId, rtId1, post1);
        newPost(cirId, rtId2, post2);
        rewardId = Rewards.reward(reward, 10);
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        main = next(MainActivity.class);
    }

    private View page(Class<? extends Fragment> type) {
        return fragmentView(main, type);
    }

    /**
     * The like label of the row showing the post, read as text such as "赞1".
     */
    private static String likes(View page, String post) {
        return ((TextView) row(page, post).findViewById(R.id.fabulous)).getText().toString();
    }

    @Test
    public void recommendedShowsTheNewTopicsAndThePostsAndTakesALike() {
        click(main, R.id.tab_square);
        View page = page(SqureRecommentFragment.class);
        shows(page, "最新话题", topic1, topic2, post1, post2, reward);
        // Maps each class a banner opens to its intent; exactly three screens must be reached.
        Map<String, Intent> opened = bannerTaps(page.findViewById(R.id.banner));
        assertEquals(Set.of(WebViewActivity.class.getName(), FeedBackActivity.class.getName(), InvateRegistActivity.class.getName()), opened.keySet());
        // The web screen's "data" extra is fetched, and the page must contain the welcome text.
        assertTrue(fetch(opened.get(WebViewActivity.class.getName()).getStringExtra("data")).contains("欢迎来到圈子"));

        tap(page, "最新话题");
        shows(next(SquareTopicActivity.class), topic1, topic2);
        click(row(page, post1).findViewById(R.id.fabulous_img_linear));
        // The like is waited for because the count changes only after the app's request returns,
        // from no likes to "赞1".
        waitFor(() -> likes(page, post1).equals("赞1"));
        click(page.findViewById(R.id.reward_rela));
        shows(fragmentView(main, RewardHallFragment.class), reward);

        // A new home screen is launched, so the like must still show "赞1" after being loaded again
        // rather than only being drawn by the first screen.
        main = launch(MainActivity.class, null);
        click(main, R.id.tab_square);
        waitFor(() -> likes(page(SqureRecommentFragment.class), post1).equals("赞1"));
    }

    @Test
    public void newShowsTheNewestTopicsAndPosts() {
        click(main, R.id.tab_square);
        click(main, R.id.square_new);
        View page = page(SquareNewFragment.class);
        shows(page, topic1, topic2, post1, post2, reward);

        tap(page, topic2);
        // The tapped topic's screen must receive the second topic's id as key_id.
        assertEquals(rtId2, nextIntent(CircleTopicDetailActivity.class).getStringExtra("key_id"));
    }

    @Test
    public void followingShowsWhatTheUserFollowsFromTheSquareAndFromTheCentre() {
        // The follows are made through the API beforehand, so the test exercises only the page
        // that lists them.
        ask(HotFactory.getHotApi().setUserFoucus(UserMap.setUserFoucus(author)));
        ask(HotFactory.getHotApi().circleFollow(UserMap.circleFollow(cirId)));
        ask(HotFactory.getHotApi().setFocusTopic(UserMap.setFocusTopic(rtId1, 2)));
        ask(HotFactory.getHotApi().setFocusTopic(UserMap.setFocusTopic(rtId2, 2)));
        ask(HotFactory.getHotApi().setFocusTopic(UserMap.setFocusTopic(rewardId, 1)));

        // This page is reached from the "me" tab's follow entry, not from the square.
        click(main, R.id.tab_me);
        click(main, R.id.v_my_follow);
        View page = page(SquareFocursFragment.class);
        // "关注用户(1)" counts the single user followed above.
        shows(page, "关注用户(1)", topic1, topic2, post1, post2, reward);

        click(page.findViewById(R.id.foucus_all_user));
        SquareFoucusUserActivity users = next(SquareFoucusUserActivity.class);
        shows(users, "用户" + author);
        click(users, R.id.make_friend);
        waitFor(() -> "申请已经发出，请等待用户同意".equals(toast()));
        // The page is still the fragment view found before the user list opened, and its tabs are
        // tapped from there.
        tap(page, "圈子");
        shows(next(SquareFoucusCircleActivity.class), "夜跑团");
        tap(page, "话题");
        shows(next(SquareFoucusTopicActivity.class), topic1, topic2);
        tap(page, "悬赏");
        shows(next(SquareRewardActivity.class), reward);
    }
}
