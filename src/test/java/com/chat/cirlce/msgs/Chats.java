/*
 * Shared steps for the message tests, each carried out through the app's own screens or its API as
 * whichever user is logged in. Friendships are made by sending requests as one user and accepting
 * them as each other user, switching accounts with userComesBack. Chats are opened by walking from
 * the message tab through contacts and a profile. List rows are found by the text they display.
 * forResult plays the system's part when one screen starts another for a result: it launches the
 * target, lets the caller work it, and delivers the result back.
 */
package com.chat.cirlce.msgs;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickItem;
import static com.chat.cirlce.AppDriver.launch;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.userComesBack;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.circle.OtherUserInfoActivity;
import com.chat.cirlce.retrofit.HotFactory;

import org.robolectric.shadows.ShadowActivity;

import java.util.Map;
import java.util.function.Consumer;

/** The chat steps the message tests share, taken through the app's screens and requests. */
final class Chats {

    private Chats() {
    }

    /** The logged-in user asks each of the others to be friends and each accepts; then he is back. */
    static void befriend(String me, String... others) {
        for (String other : others) {
            // Each request is sent as whoever is logged in, so me must be the logged-in user when
            // befriend is called.
            Map<String, String> request = MyMap.emptymMap();
            request.put("ufUid", other);
            request.put("source", "2");
            assertEquals(201, ask(HotFactory.getHotApi().insertUserFriends(request)).getIntValue("code"));
        }
        for (String other : others) {
            // Each other user logs back in, and his home screen comes up before he accepts me's
            // request.
            userComesBack(other);
            next(MainActivity.class);
            Map<String, String> accept = MyMap.emptymMap();
            accept.put("ufUid", me);
            assertEquals(201, ask(HotFactory.getHotApi().updateUserFriends(accept)).getIntValue("code"));
        }
        // Ends with me logged in again, which the callers rely on.
        userComesBack(me);
    }

    /** From the message tab: contacts, the friend's row, his profile, "send a message". */
    static MsgChatNActivity openChat(MainActivity main, String name) {
        click(main, R.id.tab_message);
        click(main, R.id.titlebar_rl_right);
        MyFirendListActivity contacts = next(MyFirendListActivity.class);
        ListView list = contacts.findViewById(R.id.lv_main);
        // Waits until the contact list shows the name before looking up its row.
        waitFor(() -> texts(contacts).contains(name));
        clickItem(list, rowShowing(list, name));
        OtherUserInfoActivity profile = next(OtherUserInfoActivity.class);
        waitFor(() -> texts(profile).contains(name));
        click(profile, R.id.send_msg);
        // Finishes the contacts and profile screens that were opened on the way, then returns the
        // chat that the profile started.
        contacts.finish();
        profile.finish();
        return next(MsgChatNActivity.class);
    }

    /** The position of the row of a list that shows this text. */
    static int rowShowing(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                // Child views cover only the visible rows, so the child index is offset by the
                // first visible position to give the adapter position. For example, child 2 with
                // first visible position 5 is row 7.
                return list.getFirstVisiblePosition() + i;
            }
        }
        // If no row shows the text, the test fails with the text it looked for.
        throw new AssertionError("no row shows " + text);
    }

    static boolean shows(View view, String text) {
        // Searches the view tree depth first. contentEquals compares the characters of any
        // CharSequence, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Brings up the screen "from" opened for its result, lets "use" work it, and hands its result back. */
    static <T extends Activity> void forResult(Activity from, Class<T> type, Consumer<T> use) {
        // Takes the caller's next pending start-for-result, which must target the expected screen.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        T opened = launch(type, request.intent);
        use.accept(opened);
        // The screen must finish on its own; its result code and intent are then delivered to
        // from.
        waitFor(opened::isFinishing);
        shadowOf(from).receiveResult(request.intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    static void send(MsgChatNActivity chat, String text) {
        type(chat, R.id.et_content, text);
        click(chat, R.id.btn_send);
    }
}
