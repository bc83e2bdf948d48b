/*
 * Checks the message tab's conversation list for a user who receives messages from two friends. It
 * checks the order of the rows, each row's last message and unread count, and the tab's unread
 * badge, then pins and deletes conversations by long press. The helpers log a user in and send
 * texts, read a row's unread badge, and fire the list's long-click listener on the row showing a
 * given text.
 */
package com.chat.cirlce.msgs;

import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickInDialog;
import static com.chat.cirlce.AppDriver.clickItem;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.userComesBack;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.msgs.Chats.befriend;
import static com.chat.cirlce.msgs.Chats.openChat;
import static com.chat.cirlce.msgs.Chats.rowShowing;
import static com.chat.cirlce.msgs.Chats.send;
import static com.chat.cirlce.msgs.Chats.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message tab lists the conversations as messages arrive; they are pinned and deleted from it. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    private static void says(String uid, String to, String... texts) {
        userComesBack(uid);
        MsgChatNActivity chat = openChat(next(MainActivity.class), "用户" + to);
        for (String text : texts) {
            send(chat, text);
        }
        // Finishing the chat closes it before the next user logs in.
        chat.finish();
    }

    private static String unread(ListView list, int position) {
        TextView count = list.getChildAt(position).findViewById(R.id.tv_not_read_count);
        // A hidden badge reads as an empty string.
        return count.isShown() ? count.getText().toString() : "";
    }

    private static void longPress(ListView list, String text) {
        int position = rowShowing(list, text);
        // Calls the list's long-click listener directly with the row found by its text, passing
        // that position as both the position and the id.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, position);
    }

    @Test
    public void conversationsShowTheirLastMessageAndUnreadCountAndArePinnedAndDeleted() {
        AppDriver.freshInstall();
        String b = signedUpUserStartsTheApp();
        AppDriver.freshInstall();
        String c = signedUpUserStartsTheApp();
        AppDriver.freshInstall();
        String me = signedUpUserStartsTheApp();
        befriend(me, b, c);
        // B writes once, then C twice, so C's conversation is the newer one, with two unread
        // messages.
        says(b, me, "我是B");
        says(c, me, "我是C", "C又来了");

        userComesBack(me);
        MainActivity main = next(MainActivity.class);
        click(main, R.id.tab_message);
        ListView list = main.findViewById(R.id.lv);
        waitFor(() -> list.getChildCount() == 2);
        // The newest conversation comes first: C, showing its last message and 2 unread, then B
        // with 1.
        assertTrue(shows(list.getChildAt(0), "C又来了"));
        assertEquals("2", unread(list, 0));
        assertTrue(shows(list.getChildAt(1), "我是B"));
        assertEquals("1", unread(list, 1));
        // The badge on the message tab is expected to read 2.
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_notice_count)).getText().toString());

        longPress(list, "我是B");
        clickInDialog("置顶");
        // Pinning moves B to the top even though C's message is newer.
        assertTrue(shows(list.getChildAt(0), "我是B"));
        longPress(list, "C又来了");
        clickInDialog("删除");
        // Waits for the row to disappear instead of checking at once.
        waitFor(() -> list.getChildCount() == 1);

        clickItem(list, 0);
        MsgChatNActivity chat = next(MsgChatNActivity.class);
        // The one remaining conversation is B's, and opening it shows his message.
        assertTrue(texts(chat).contains("我是B"));
    }
}
