/*
 * A reward's detail page is checked from a reader's side, with three users each made by a fresh
 * install and sign-up. The third user, left signed in, sends friend requests to the other two.
 * Each of them signs back in and accepts, so the third becomes their one common friend, and the
 * publisher posts the reward in between. The reader then opens the reward from the hall. On it he
 * checks the common friend, comments twice, follows, reopens the page to see both held, and opens
 * its settings.
 */
package com.chat.cirlce.circle;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.launch;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.userComesBack;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.reward.Rewards;
import com.chat.cirlce.reward.RewardSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** A reward's page from the reward hall: the reward, common friends, comments, follow, its settings. */
@RunWith(RobolectricTestRunner.class)
public class RewardDetailTest {

    /** The signed-in user asks to be friends with uid, through the app's request. */
    private static void askFriend(String uid) {
        // Builds the request map from MyMap.emptymMap() and adds only the target uid; the sender
        // is whoever is signed in.
        Map<String, String> request = MyMap.emptymMap();
        request.put("ufUid", uid);
        ask(HotFactory.getHotApi().insertUserFriends(request));
    }

    /** The signed-in user accepts uid's friend request, through the app's request. */
    private static void acceptFriend(String uid) {
        Map<String, String> accept = MyMap.emptymMap();
        accept.put("ufUid", uid);
        ask(HotFactory.getHotApi().updateUserFriends(accept));
    }

    @Test
    public void aUserReadsARewardSeesTheFriendsHeSharesWithItsPublisherCommentsAndFollowsIt() {
        AppDriver.freshInstall();
        String publisher = signedUpUserStartsTheApp();
        AppDriver.freshInstall();
        String reader = signedUpUserStartsTheApp();
        AppDriver.freshInstall();
        String friend = signedUpUserStartsTheApp();
        // friend signed up last and is still signed in, so both requests come from him.
        askFriend(publisher);
        askFriend(reader);
        // The publisher signs back in, accepts, then publishes the reward while still signed in.
        userComesBack(publisher);
        acceptFriend(friend);
        // The suffix is nanoTime modulo 100000, so 0 to 99999; a nanoTime ending in 123456789
        // gives "修电脑56789".
        String title = "修电脑" + System.nanoTime() % 100000;
        Rewards.reward(title, 8);
        // The reader signs back in and accepts too, and stays signed in for the rest of the test.
        userComesBack(reader);
        acceptFriend(friend);

        MainActivity main = next(MainActivity.class);
        click(main, R.id.tab_reward);
        RecyclerView hall = main.findViewById(R.id.reward_grid);
        click(Rewards.row(hall, title));
        // The intent is kept so the same reward page can be launched a second time below.
        Intent opened = nextIntent(CircleRewardDetailActivity.class);
        CircleRewardDetailActivity reward = launch(CircleRewardDetailActivity.class, opened);
        // Waits for the common-friend label of 1, which comes from the friend both users accepted.
        waitFor(() -> texts(reward).contains("1个共同好友"));
        assertTrue(texts(reward).contains("北京市"));
        assertTrue(texts(reward).contains("接取悬赏"));

        click(reward, R.id.see_common_friend);
        CommonFriendActivity common = next(CommonFriendActivity.class);
        ListView names = common.findViewById(R.id.find_main_lv_names);
        // The common-friend list must hold exactly one row, showing the friend's nickname.
        waitFor(() -> names.getChildCount() == 1 && texts(common).contains("用户" + friend));

        type(reward, R.id.comment_input, "什么时候要？");
        click(reward, R.id.comment_send);
        RecyclerView comments = reward.findViewById(R.id.comment_lv);
        // Each send must add one row: 1 after the first comment, 2 after the second.
        waitFor(() -> comments.getChildCount() == 1);
        type(reward, R.id.comment_input, "周末可以吗");
        click(reward, R.id.comment_send);
        waitFor(() -> comments.getChildCount() == 2 && texts(reward).contains("周末可以吗"));

        click(reward, R.id.setFouces);
        waitFor(() -> texts(reward).contains("已关注"));
        // A second page built from the same intent loads afresh, so the follow state and the
        // comment must have been kept, not just shown on the first page.
        CircleRewardDetailActivity again = launch(CircleRewardDetailActivity.class, opened);
        waitFor(() -> texts(again).contains("已关注") && texts(again).contains("周末可以吗"));

        // The settings are opened from the first page, and their edit button must lead to
        // AccusationActivity.
        click(reward, R.id.reward_setting);
        RewardSettingActivity settings = next(RewardSettingActivity.class);
        click(settings, R.id.reward_edit);
        nextIntent(AccusationActivity.class);
    }
}
