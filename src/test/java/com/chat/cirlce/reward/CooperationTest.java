/*
 * One reward gets two applicants through the API. The publisher opens its application list from
 * the reward hall and agrees to the first applicant from that row. The started group chat intent
 * is checked and launched, and it must show the finish button. Each applicant then sees his own
 * state on the same reward page.
 */
package com.chat.cirlce.reward;

import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.launch;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.userComesBack;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.circle.CircleRewardDetailActivity;
import com.chat.cirlce.msgs.MsgChatNActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The publisher agrees to cooperate with one of two applicants; their group chat opens. */
@RunWith(RobolectricTestRunner.class)
public class CooperationTest {

    @Test
    public void thePublisherPicksAnApplicantAndTheirGroupChatOpens() {
        AppDriver.freshInstall();
        String publisher = signedUpUserStartsTheApp();
        String title = "搬家" + System.nanoTime() % 100000;
        // A 9-coin reward is published, and two users signed up one after the other apply to it
        // with different reasons.
        String rtId = Rewards.reward(title, 9);
        AppDriver.freshInstall();
        String picked = signedUpUserStartsTheApp();
        Rewards.apply(rtId, "我有车");
        AppDriver.freshInstall();
        String other = signedUpUserStartsTheApp();
        Rewards.apply(rtId, "我力气大");

        userComesBack(publisher);
        CircleRewardDetailActivity reward = Rewards.openInHall(next(MainActivity.class), title);
        // The page must count both applications before the list is opened.
        waitFor(() -> texts(reward).contains("2人接取悬赏"));
        click(reward, R.id.user_main);
        RewardReceiveRecordActivity applications = next(RewardReceiveRecordActivity.class);
        RecyclerView rows = applications.findViewById(R.id.recycle_view);
        // The row is chosen by the reason its applicant gave; pressing its state agrees to this
        // applicant and starts the group chat.
        click(Rewards.row(rows, "我有车").findViewById(R.id.tv_state));
        Intent group = nextIntent(MsgChatNActivity.class);
        // The chat must be opened as a group and carry the reward's title.
        assertTrue(group.getBooleanExtra("isGroup", false));
        assertEquals(title, group.getStringExtra("title"));
        MsgChatNActivity chat = launch(MsgChatNActivity.class, group);
        waitFor(() -> chat.findViewById(R.id.tv_finish_reward).isShown());

        userComesBack(picked);
        CircleRewardDetailActivity his = Rewards.openInHall(next(MainActivity.class), title);
        // The applicant who was picked sees "沟通中", while the other stays at "等待联系".
        waitFor(() -> texts(his).contains("沟通中"));
        userComesBack(other);
        CircleRewardDetailActivity hers = Rewards.openInHall(next(MainActivity.class), title);
        waitFor(() -> texts(hers).contains("等待联系"));
    }
}
