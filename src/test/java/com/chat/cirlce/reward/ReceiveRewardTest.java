/*
 * One applicant applies through the reward page's form and a second through the API. The publisher
 * then opens the first application's notice and must find both reasons in one application list.
 * The form refuses an empty reason and stays open, while a sent reason closes it and changes the
 * reward's state for that applicant.
 */
package com.chat.cirlce.reward;

import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.userComesBack;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.circle.CircleRewardDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Users apply to take a reward with a reason; the publisher is told and sees their applications. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveRewardTest {

    @Test
    public void twoUsersApplyAndThePublisherFindsBothApplicationsFromHisNotice() {
        AppDriver.freshInstall();
        String publisher = signedUpUserStartsTheApp();
        String title = "遛狗" + System.nanoTime() % 100000;
        // rtId is kept only for the second applicant's API request.
        String rtId = Rewards.reward(title, 5);
        AppDriver.freshInstall();
        String first = signedUpUserStartsTheApp();
        MainActivity main = next(MainActivity.class);
        CircleRewardDetailActivity reward = Rewards.openInHall(main, title);
        click(reward, R.id.receive_reward);
        ReceiveRewardActivity apply = next(ReceiveRewardActivity.class);
        click(apply, R.id.publish);
        // Sending with no reason is refused with this toast, before anything is sent.
        assertEquals("请输入接取悬赏理由", toast());
        type(apply, R.id.reward_content, "我家也养狗");
        click(apply, R.id.publish);
        waitFor(apply::isFinishing);
        assertEquals("已通知发布者，请耐心等待！", toast());
        CircleRewardDetailActivity again = Rewards.openInHall(main, title);
        // Reopened, the reward page shows this applicant as waiting.
        waitFor(() -> texts(again).contains("等待联系"));
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        Rewards.apply(rtId, "我住在附近");

        userComesBack(publisher);
        // The notice is found by the first applicant's uid, yet the list it opens holds both
        // applications.
        Rewards.openNotice(next(MainActivity.class), "用户" + first + "申请接取你的悬赏");
        RewardReceiveRecordActivity applications = next(RewardReceiveRecordActivity.class);
        RecyclerView rows = applications.findViewById(R.id.recycle_view);
        waitFor(() -> rows.getChildCount() == 2);
        assertTrue(texts(applications).contains("我家也养狗"));
        assertTrue(texts(applications).contains("我住在附近"));
        // Each row offers the agree action.
        assertTrue(texts(applications).contains("同意合作"));
    }
}
