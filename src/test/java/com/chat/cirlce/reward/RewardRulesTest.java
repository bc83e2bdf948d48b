/*
 * Each test starts from a 4-coin reward made in setUp and tries one move that the app must refuse
 * with a toast. The form or settings page must then stay open. The refusals are an amount that is
 * not a whole number, an application sent after the reward ended, and a failure declared after the
 * reward was finished.
 */
package com.chat.cirlce.reward;

import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickItem;
import static com.chat.cirlce.AppDriver.launch;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.userComesBack;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.circle.CircleDetailActivity;
import com.chat.cirlce.circle.CircleRewardDetailActivity;
import com.chat.cirlce.circle.Circles;
import com.chat.cirlce.msgs.MsgChatNActivity;
import com.chat.cirlce.msgs.MsgGroupChatSetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that publishing, taking and settling rewards rest on, as the app shows their refusals. */
@RunWith(RobolectricTestRunner.class)
public class RewardRulesTest {

    /**
     * Set in setUp for every test; publisher is also the user still logged in when each test
     * starts.
     */
    private String publisher, title, rtId;

    @Before
    public void setUp() {
        AppDriver.freshInstall();
        publisher = signedUpUserStartsTheApp();
        title = "画海报" + System.nanoTime() % 100000;
        // Each test starts with this 4-coin reward; its title gets a nanoTime suffix modulo
        // 100000.
        rtId = Rewards.reward(title, 4);
    }

    @Test
    public void aRewardOfNoWholeNumberOfCoinsIsRefused() {
        Circles.submit(next(MainActivity.class), title + "社", "生活");
        CircleDetailActivity circle = Circles.page(nextIntent(CircleDetailActivity.class), title + "社");
        // 2.5 is not a whole number, so the form must refuse it.
        RewardPublishActivity form = Rewards.publish(circle, "帮拍照", "2.5");
        waitFor(() -> "悬赏金额须为大于0的整数".equals(toast()));
        assertFalse(form.isFinishing());
    }

    @Test
    public void applyingForARewardThatEndedMeanwhileIsRefused() {
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        Rewards.apply(rtId, "我学设计的");
        AppDriver.freshInstall();
        String late = signedUpUserStartsTheApp();
        CircleRewardDetailActivity reward = Rewards.openInHall(next(MainActivity.class), title);
        click(reward, R.id.receive_reward);
        // The late user's form is opened before the reward ends, so the refusal can only come when
        // it is sent.
        ReceiveRewardActivity apply = next(ReceiveRewardActivity.class);
        userComesBack(publisher);
        Rewards.agree(rtId);
        // The publisher agrees to the first applicant and finishes the reward while the late
        // user's form stays open.
        Rewards.finish(rtId);

        userComesBack(late);
        type(apply, R.id.reward_content, "我也会画");
        click(apply, R.id.publish);
        // Sending now is refused because the reward has ended, and the form stays open.
        waitFor(() -> "该悬赏已结束".equals(toast()));
        assertFalse(apply.isFinishing());
    }

    @Test
    public void aFinishedRewardCanNoLongerBeDeclaredFailed() {
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        Rewards.apply(rtId, "我学设计的");
        userComesBack(publisher);
        Rewards.agree(rtId);
        MainActivity main = next(MainActivity.class);
        MsgChatNActivity chat = Rewards.openGroup(main, title);
        type(chat, R.id.et_content, "样稿发你了");
        // A message is sent first so the conversation shows up in the Message tab, where the test
        // waits for its text.
        click(chat, R.id.btn_send);
        Rewards.finish(rtId);

        click(main, R.id.tab_message);
        ListView conversations = main.findViewById(R.id.lv);
        waitFor(() -> texts(main).contains("样稿发你了"));
        // Row 0 is opened once the sent text is on screen.
        clickItem(conversations, 0);
        MsgChatNActivity again = next(MsgChatNActivity.class);
        click(again, R.id.right_img);
        // The settings page is launched from the intent the chat started for a result.
        MsgGroupChatSetActivity settings = launch(MsgGroupChatSetActivity.class,
                shadowOf(again).getNextStartedActivityForResult().intent);
        waitFor(() -> settings.findViewById(R.id.v_delete).isShown());
        click(settings, R.id.v_delete);
        // Deleting, which fails the reward, is refused once the reward is finished, and the
        // settings page stays open.
        waitFor(() -> "该悬赏已结束".equals(toast()));
        assertFalse(settings.isFinishing());
    }
}
