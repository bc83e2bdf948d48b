/*
 * Checks sharing end to end with Robolectric. A fresh user owns a circle with one topic, befriends
 * two other users, and opens the topic from the square. On the topic's share popup, the test
 * checks the title and QR code, copies the topic link, and sends a share card to both friends
 * through the friend picker. It then reads the card from each friend's conversation. Finally it
 * copies the circle's link from its own page.
 */
package com.chat.cirlce.circle;

import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.copied;
import static com.chat.cirlce.AppDriver.launch;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.circle.Circles.unique;
import static com.chat.cirlce.circle.Topics.inPopup;
import static com.chat.cirlce.circle.Topics.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.msgs.MsgChatNActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Share a topic and a circle: the poster with its QR code, the copied link, and cards to two friends' chats. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void aUserSharesATopicToTwoFriendsAndCopiesACirclesLink() throws Exception {
        // Index 0 of each session is the id used as ufUid when befriending and, later, as the chat
        // conversation id.
        String[] ann = Topics.user(), bob = Topics.user();
        // The user is created last, so the circle, the topic and the friend requests below are
        // made as him; his id is the Uid expected in the circle link.
        String me = Circles.newUser();
        String title = unique("周末去哪"), circle = unique("旅行圈");
        // rtId is the data of the publishTopic reply; it is the value in the copied link and the
        // shareId of each card.
        String rtId = Topics.circleWithTopic(circle, title, "说说你的周末");
        // For each of ann and bob, me sends the request, the friend accepts, and the session is
        // switched back to me.
        Topics.befriend(Circles.session(), ann, bob);
        MainActivity main = next(MainActivity.class);
        CircleTopicDetailActivity topic = Topics.openTopic(main, title);

        click(topic, R.id.share_info);
        // inPopup reads the latest popup window, so these lookups hit the share popup opened just
        // above; its name carries a "[话题]" prefix that the card's shareName lacks.
        assertEquals("[话题]" + title, ((TextView) inPopup(R.id.dialog_circle_name)).getText().toString());
        assertNotNull(((ImageView) inPopup(R.id.dialog_qr_code)).getDrawable());
        click(inPopup(R.id.dialog_copy));
        assertEquals("复制成功", toast());
        // For example, with rtId "42" the clipboard must hold BASE_URL +
        // "/index.html?method=2&value=42".
        assertEquals(Constants.BASE_URL + "/index.html?method=2&value=" + rtId, copied());

        click(inPopup(R.id.dialog_friend));
        // The same pick intent is handed back in receiveResult below, so the topic screen gets the
        // result for the request it made.
        Intent pick = nextIntent(FriendActivity.class);
        FriendActivity friends = launch(FriendActivity.class, pick);
        ListView list = friends.findViewById(R.id.find_main_lv_names);
        // Two rows are expected because ann and bob are the user's only friends.
        waitFor(() -> list.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            click(list.getChildAt(i).findViewById(R.id.select_checkbox));
        }
        click(friends, R.id.complete);
        // Robolectric does not carry the picker's result back by itself, so it is given to the
        // topic screen here.
        shadowOf(topic).receiveResult(pick, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
        assertEquals("分享成功", toast());
        List<Intent> chats = new ArrayList<>();
        // Every started activity is drained from the queue; only chat screens are kept, and the
        // count of two means one chat per friend.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (started.getComponent().getClassName().equals(MsgChatNActivity.class.getName())) {
                chats.add(started);
            }
        }
        assertEquals(2, chats.size());
        for (Intent chat : chats) {
            // Each chat is launched before the conversations are read below, since the cards are
            // looked up only once these screens have run.
            launch(MsgChatNActivity.class, chat);
        }
        for (String friend : new String[]{ann[0], bob[0]}) {
            EMMessage card = EMClient.getInstance().chatManager().getConversation(friend).getLastMessage();
            // The card is a custom message: its attributes must name the topic's plain title and
            // its rtId.
            assertEquals("SHARE", card.getStringAttribute("MSG_TYPE"));
            assertEquals(title, card.getStringAttribute("shareName"));
            assertEquals(rtId, card.getStringAttribute("shareId"));
        }

        click(topic, R.id.more_circle);
        CircleDetailActivity page = next(CircleDetailActivity.class);
        waitFor(() -> screen(page).contains(circle));
        click(page, R.id.share_info);
        click(inPopup(R.id.dialog_copy));
        // Only the suffix is checked: the circle link must end with the sharer's Uid.
        assertTrue(copied().endsWith("&Uid=" + me));
    }
}
