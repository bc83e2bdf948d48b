/*
 * One publisher creates two rewards. A second user applies for the rich one, and the publisher
 * agrees and finishes it; the fresh one stays open. A third user then checks how the square's
 * strip and the reward hall show them. The strip must show the open reward but not the finished
 * one. The hall lists the fresh reward first by default and the rich one first after sorting by
 * money, and the finished reward's detail reads 已结束. Rewards helpers make the requests and find
 * the rows.
 */
package com.chat.cirlce.home;

import static com.chat.cirlce.AppDriver.bannerTaps;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.fragmentView;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.userComesBack;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.center.FeedBackActivity;
import com.chat.cirlce.center.InvateRegistActivity;
import com.chat.cirlce.circle.CircleRewardDetailActivity;
import com.chat.cirlce.login.WebViewActivity;
import com.chat.cirlce.reward.Rewards;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

/** The square's reward strip leads to the reward hall; both show the new rewards as they stand; the hall's banners open their targets. */
@RunWith(RobolectricTestRunner.class)
public class RewardHallTest {

    @Test
    public void newRewardsShowInTheHallNewestOrRichestFirstAndAFinishedOneLeavesTheStrip() {
        AppDriver.freshInstall();
        String publisher = signedUpUserStartsTheApp();
        // Five-digit suffixes keep titles from earlier runs from matching; fresh is created after
        // rich, so it is the newer of the two.
        String rich = "家教" + System.nanoTime() % 100000, fresh = "代取外卖" + System.nanoTime() % 100000;
        String richId = Rewards.reward(rich, 50);
        // Amounts of 50 and 3 are what the money sort is checked on, so rich should move to the
        // top.
        Rewards.reward(fresh, 3);
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        Rewards.apply(richId, "我是师范生");
        userComesBack(publisher);
        Rewards.agree(richId);
        Rewards.finish(richId);

        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        MainActivity main = next(MainActivity.class);
        click(main, R.id.tab_square);
        RecyclerView strip = main.findViewById(R.id.treward_grid);
        Rewards.row(strip, fresh);
        // The finished reward must not be in the strip, even though the open one is.
        assertNull(Rewards.showing(strip, rich));

        click(main, R.id.reward_rela);
        // The keys of bannerTaps for the hall's banner must be exactly these three activity class
        // names.
        assertEquals(Set.of(WebViewActivity.class.getName(), FeedBackActivity.class.getName(), InvateRegistActivity.class.getName()),
                bannerTaps(fragmentView(main, RewardHallFragment.class).findViewById(R.id.banner)).keySet());
        RecyclerView hall = main.findViewById(R.id.reward_grid);
        waitFor(() -> hall.getChildCount() > 1 && Rewards.showing(hall.getChildAt(0), fresh) != null);
        // Before sorting, the newer fresh reward leads and rich follows in row 1.
        assertNotNull(Rewards.showing(hall.getChildAt(1), rich));
        click(main, R.id.order_money);
        waitFor(() -> Rewards.showing(hall.getChildAt(0), rich) != null);
        click(hall.getChildAt(0));
        CircleRewardDetailActivity finished = next(CircleRewardDetailActivity.class);
        waitFor(() -> texts(finished).contains("已结束"));
    }
}
