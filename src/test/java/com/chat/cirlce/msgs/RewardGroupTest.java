/*
 * Runs two rewards between the same publisher and taker, with coins read from the user-info API
 * through coins(). One reward is finished from its group chat and the other is deleted from the
 * group settings, where the owner is first told he cannot exit. Both balances and both sides'
 * notices are then checked. The taker at last finds the group chat by its last message and exits
 * it.
 */
package com.chat.cirlce.msgs;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickInDialog;
import static com.chat.cirlce.AppDriver.clickItem;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.userComesBack;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.msgs.Chats.forResult;
import static com.chat.cirlce.msgs.Chats.rowShowing;
import static com.chat.cirlce.msgs.Chats.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.reward.Rewards;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In their group chats the publisher finishes one reward and fails another; the taker alone reads the results and leaves. */
@RunWith(RobolectricTestRunner.class)
public class RewardGroupTest {

    /**
     * Reads "circleCoin" from data.userinfo of the user-info reply for the given uid.
     */
    private static int coins(String uid) {
        return ask(HotFactory.getHotApi().showMyUserinfo(MyMap.getUidMap(uid)))
                .getJSONObject("data").getJSONObject("userinfo").getIntValue("circleCoin");
    }

    @Test
    public void thePublisherFinishesOneRewardAndFailsAnotherAndTheTakerReadsBothResults() {
        AppDriver.freshInstall();
        String publisher = signedUpUserStartsTheApp();
        String done = "装书架" + System.nanoTime() % 100000, failed = "修水管" + System.nanoTime() % 100000;
        // Rewards of 8 and 5 coins are published by the publisher; the taker signed up next
        // applies to both, and the publisher agrees to both.
        String first = Rewards.reward(done, 8), second = Rewards.reward(failed, 5);
        AppDriver.freshInstall();
        String taker = signedUpUserStartsTheApp();
        Rewards.apply(first, "我会木工");
        Rewards.apply(second, "我会修");
        userComesBack(publisher);
        Rewards.agree(first);
        Rewards.agree(second);

        MainActivity main = next(MainActivity.class);
        // Each reward has its own group chat, opened by the reward's title; the message sent here
        // is later how the taker finds this chat.
        MsgChatNActivity chat = Rewards.openGroup(main, done);
        send(chat, "明天上午到");
        click(chat, R.id.tv_finish_reward);
        clickInDialog("确定");
        waitFor(chat::isFinishing);
        assertEquals("操作成功", toast());
        MsgChatNActivity other = Rewards.openGroup(main, failed);
        send(other, "临时有事");
        click(other, R.id.right_img);
        // forResult runs the steps on the group settings page opened from the chat. The delete
        // button must be shown before the exit attempt, and exit must be refused to the group
        // owner before delete is pressed.
        forResult(other, MsgGroupChatSetActivity.class, settings -> {
            waitFor(() -> settings.findViewById(R.id.v_delete).isShown());
            click(settings, R.id.v_exit_group);
            waitFor(() -> "群主不能退出群聊".equals(toast()));
            click(settings, R.id.v_delete);
        });
        waitFor(other::isFinishing);
        // 20 − 8 = 12: the test expects only the 8 coins of the finished reward to be gone from
        // the publisher, and the 5 coins of the deleted one not to be.
        assertEquals(20 - 8, coins(publisher));
        NoticeListActivity mine = AppDriver.openNotices(main);
        waitFor(() -> texts(mine).contains("悬赏申请"));
        // The publisher's own list keeps the application notice but must get neither the success
        // nor the failure notice; those reach only the taker.
        assertFalse(texts(mine).contains("悬赏成功") || texts(mine).contains("悬赏失败"));

        userComesBack(taker);
        // The taker's balance is exactly the 8 coins of the finished reward, and nothing from the
        // failed one.
        assertEquals(8, coins(taker));
        MainActivity home = next(MainActivity.class);
        Rewards.openNotice(home, "悬赏已完成：" + done);
        NoticeWantedSuccessActivity success = next(NoticeWantedSuccessActivity.class);
        // Both texts are waited for together, so the page must show the 8-coin amount and the
        // title followed by "圈".
        waitFor(() -> texts(success).contains("恭喜悬赏认领成功，获得8圈币！") && texts(success).contains(done + "圈"));
        Rewards.openNotice(home, "悬赏未完成：" + failed);
        NoticeWantedFailActivity failure = next(NoticeWantedFailActivity.class);
        waitFor(() -> texts(failure).contains(failed));

        click(home, R.id.tab_message);
        ListView conversations = home.findViewById(R.id.lv);
        waitFor(() -> texts(home).contains("明天上午到"));
        // The conversation row is picked by its last message, the one the publisher sent before
        // finishing.
        clickItem(conversations, rowShowing(conversations, "明天上午到"));
        MsgChatNActivity his = next(MsgChatNActivity.class);
        click(his, R.id.right_img);
        // A plain member may exit the group, unlike the owner above, and gets the success toast.
        forResult(his, MsgGroupChatSetActivity.class, settings -> click(settings, R.id.v_exit_group));
        waitFor(his::isFinishing);
        assertEquals("操作成功", toast());
    }
}
