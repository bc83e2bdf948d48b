/*
 * Follows a reward's group chat from the publisher's side, then a member's, then a removed
 * member's. me is friends with friend and posts a reward that taker applies for; the application's
 * state button then opens a group chat. In it, me renames the group, invites friend twice, tries
 * to kick himself and kicks taker, then writes a message. friend finds the renamed group in his
 * message tab, sees the message and leaves the group. taker ends up with no conversation at all.
 */
package com.chat.cirlce.msgs;

import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickItem;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.userComesBack;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.msgs.Chats.befriend;
import static com.chat.cirlce.msgs.Chats.forResult;
import static com.chat.cirlce.msgs.Chats.rowShowing;
import static com.chat.cirlce.msgs.Chats.send;
import static com.chat.cirlce.msgs.Chats.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.reward.RewardReceiveRecordActivity;
import com.chat.cirlce.reward.Rewards;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A reward's group is renamed, gets a friend, loses a member and is left. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    /** Picks the friends or members of these names in a select screen and confirms. */
    private static void pick(Activity select, String... names) {
        ListView list = select.findViewById(R.id.list);
        // Waits until the list has rows before looking names up in it.
        waitFor(() -> list.getChildCount() > 0);
        for (String name : names) {
            click(list.getChildAt(rowShowing(list, name)));
        }
        click(select, R.id.tv_finish);
    }

    @Test
    public void thePublishersGroupIsRenamedGetsAFriendLosesAMemberAndIsLeft() {
        AppDriver.freshInstall();
        String friend = signedUpUserStartsTheApp();
        AppDriver.freshInstall();
        String taker = signedUpUserStartsTheApp();
        AppDriver.freshInstall();
        String me = signedUpUserStartsTheApp();
        // me signs up last and befriends only friend; taker reaches the group through his
        // application instead.
        befriend(me, friend);
        next(MainActivity.class);
        String rtId = Rewards.reward("遛狗" + me, 10);
        userComesBack(taker);
        next(MainActivity.class);
        Rewards.apply(rtId, "我来遛");

        userComesBack(me);
        MainActivity main = next(MainActivity.class);
        NoticeListActivity notices = AppDriver.openNotices(main);
        RecyclerView rows = notices.findViewById(R.id.notcie_recycle);
        // Two notices are expected, and only the one showing 悬赏申请 is clicked, whichever position
        // it holds.
        waitFor(() -> rows.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            if (shows(rows.getChildAt(i), "悬赏申请")) click(rows.getChildAt(i).findViewById(R.id.item_content));
        }
        RewardReceiveRecordActivity record = next(RewardReceiveRecordActivity.class);
        RecyclerView applications = record.findViewById(R.id.recycle_view);
        waitFor(() -> applications.getChildCount() == 1);
        // The application's state button leads straight into the group chat.
        click(applications.getChildAt(0).findViewById(R.id.tv_state));
        MsgChatNActivity chat = next(MsgChatNActivity.class);
        click(chat, R.id.right_img);
        forResult(chat, MsgGroupChatSetActivity.class, set -> {
            waitFor(() -> texts(set).containsAll(Arrays.asList("用户" + me, "用户" + taker)));
            // As publisher, me sees the kick-out entry; friend is later expected not to see it.
            assertTrue(set.findViewById(R.id.v_kick_out).isShown());
            click(set, R.id.v_group_name);
            forResult(set, SetGroupNameActivity.class, name -> {
                // A name of two spaces is refused with a toast before the real name is saved.
                type(name, R.id.et_nick_name, "  ");
                click(name, R.id.right_title);
                waitFor(() -> "请输入群名称".equals(toast()));
                type(name, R.id.et_nick_name, "遛狗小分队");
                click(name, R.id.right_title);
            });
            waitFor(() -> texts(set).contains("遛狗小分队"));
            // friend is invited twice: the first invitation succeeds, and the second is expected
            // to report that he is already in the group.
            for (String expected : new String[]{"操作成功", "用户" + friend + "已在群聊中"}) {
                click(set, R.id.v_invite_user);
                forResult(set, MyFriendSelectActivity.class, invite -> {
                    pick(invite, "用户" + friend);
                    waitFor(() -> expected.equals(toast()));
                    // The select screen is finished by hand, because forResult waits for it to
                    // finish.
                    invite.finish();
                });
            }
            // Each pair holds a user to kick and the toast expected: kicking the owner, me, is
            // refused, while kicking taker succeeds.
            for (String[] kick : new String[][]{{me, "不能踢出群主"}, {taker, "操作成功"}}) {
                click(set, R.id.v_kick_out);
                forResult(set, FriendKickActivity.class, out -> {
                    pick(out, "用户" + kick[0]);
                    waitFor(() -> kick[1].equals(toast()));
                    out.finish();
                });
            }
            // The member list must now include friend and no longer include taker.
            waitFor(() -> texts(set).contains("用户" + friend) && !texts(set).contains("用户" + taker));
            click(set, R.id.title_back);
        });
        send(chat, "大家好");

        userComesBack(friend);
        main = next(MainActivity.class);
        click(main, R.id.tab_message);
        ListView conversations = main.findViewById(R.id.lv);
        // friend's only conversation must be the group, shown under its new name.
        waitFor(() -> conversations.getChildCount() == 1 && shows(conversations.getChildAt(0), "遛狗小分队"));
        clickItem(conversations, 0);
        MsgChatNActivity his = next(MsgChatNActivity.class);
        assertTrue(texts(his).contains("大家好"));
        click(his, R.id.right_img);
        forResult(his, MsgGroupChatSetActivity.class, set -> {
            waitFor(() -> texts(set).containsAll(Arrays.asList("用户" + me, "用户" + friend)));
            assertFalse(texts(set).contains("用户" + taker));
            // friend is not the publisher, so the kick-out entry is hidden for him.
            assertFalse(set.findViewById(R.id.v_kick_out).isShown());
            click(set, R.id.v_exit_group);
        });
        // Leaving the group closes his chat as well.
        assertTrue(his.isFinishing());

        userComesBack(taker);
        main = next(MainActivity.class);
        click(main, R.id.tab_message);
        // taker was removed before any message was sent, so his message tab has no rows.
        assertEquals(0, ((ListView) main.findViewById(R.id.lv)).getChildCount());
    }
}
