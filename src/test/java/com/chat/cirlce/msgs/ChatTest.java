/*
 * End-to-end tests of one-to-one chat between two users whom setUp makes friends. They cover
 * messages of every kind, a shared circle card, a voice call, and the chat settings. setUp signs
 * up he and then me, each on a fresh install, and befriends them, leaving me logged in. Each test
 * acts as me first and then calls userComesBack(he) to check the other side. Private helpers work
 * the voice button, fill in the report form and read a settings switch's image.
 */
package com.chat.cirlce.msgs;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickInDialog;
import static com.chat.cirlce.AppDriver.clickItem;
import static com.chat.cirlce.AppDriver.dictionary;
import static com.chat.cirlce.AppDriver.launch;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.pickImage;
import static com.chat.cirlce.AppDriver.picture;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.uploadPicture;
import static com.chat.cirlce.AppDriver.userComesBack;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.msgs.Chats.befriend;
import static com.chat.cirlce.msgs.Chats.forResult;
import static com.chat.cirlce.msgs.Chats.openChat;
import static com.chat.cirlce.msgs.Chats.rowShowing;
import static com.chat.cirlce.msgs.Chats.send;
import static com.chat.cirlce.msgs.Chats.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.circle.CircleDetailActivity;
import com.chat.cirlce.circle.FriendActivity;
import com.chat.cirlce.retrofit.HotFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Two friends chat, call and manage their chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private String he, me;

    @Before
    public void setUp() {
        AppDriver.freshInstall();
        // he is signed up first because the second freshInstall would otherwise leave only one
        // account; me signs up last, so me is the user logged in when the tests begin.
        he = signedUpUserStartsTheApp();
        AppDriver.freshInstall();
        me = signedUpUserStartsTheApp();
        befriend(me, he);
    }

    @Test
    public void aFriendReceivesTextEmojiPictureAndVoiceAndOlderMessagesOnPull() {
        // Adds a label for he through the server before the chat opens; the chat screen is then
        // expected to show 20% once it has loaded.
        assertEquals(201, ask(HotFactory.getHotApi().insertImpreLabel(MyMap.getInsertLabelMap(he, "靠谱"))).getIntValue("code"));
        MsgChatNActivity chat = openChat(next(MainActivity.class), "用户" + he);
        waitFor(() -> texts(chat).contains("20%"));
        send(chat, "你好");
        click(chat, R.id.ivEmo);
        // Opens the emoji panel, picks the first emoji on its first page and sends it as the
        // second message.
        clickItem((GridView) ((ViewGroup) chat.findViewById(R.id.rlEmotion)).getChildAt(0), 0);
        click(chat, R.id.btn_send);
        click(chat, R.id.ivAdd);
        click(chat, R.id.v_pic);
        pickImage(chat, picture());
        // The microphone permission must be granted before the audio button is used, or no
        // recording takes place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(chat, R.id.ivAudio);
        talk(chat.findViewById(R.id.btnAudio));
        click(chat, R.id.ivAudio);
        // Eighteen more texts bring the total to 22: one text, one emoji, one picture, one voice
        // message and these 18.
        for (int i = 1; i <= 18; i++) {
            send(chat, "第" + i + "条");
        }
        RecyclerView list = chat.findViewById(R.id.rv_chat_list);
        waitFor(() -> list.getAdapter().getItemCount() == 22);

        userComesBack(he);
        MsgChatNActivity his = openChat(next(MainActivity.class), "用户" + me);
        RecyclerView received = his.findViewById(R.id.rv_chat_list);
        // The receiver is expected to load only the latest 21 of the 22 messages, so the oldest
        // one, 你好, is missing until older messages are pulled.
        waitFor(() -> received.getAdapter().getItemCount() == 21 && texts(his).contains("😀"));
        assertFalse(texts(his).contains("你好"));
        // A refresh fetches the earlier page. After it, the count reaches 22 and 你好 is present at
        // the top.
        his.onRefresh();
        received.scrollToPosition(0);
        waitFor(() -> received.getAdapter().getItemCount() == 22 && texts(his).contains("你好"));
        // With the full history loaded, position 3 is the voice message, because the text, the
        // emoji and the picture fill positions 0 to 2.
        received.scrollToPosition(3);
        waitFor(() -> received.getLayoutManager().findViewByPosition(3) != null);
        View voice = received.getLayoutManager().findViewByPosition(3);
        // The duration label must be a positive whole number of seconds followed by a double
        // quote, such as 1".
        assertTrue(((TextView) voice.findViewById(R.id.tvDuration)).getText().toString().matches("[1-9][0-9]*\""));
        // Clicking the voice row plays it back; the test only requires that the click does not
        // fail.
        click(voice.findViewById(R.id.rlAudio));
    }

    @Test
    public void aCircleSharedWithAFriendOpensFromTheCardInHisChat() {
        String name = "分享" + me;
        // The circle is created through the API, which returns its id in data; the test later
        // checks that the card links to this id.
        String cirId = ask(HotFactory.getHotApi().createCircle(UserMap.createCircle(name, dictionary("smd1", "兴趣"), uploadPicture()))).getString("data");
        MainActivity main = next(MainActivity.class);
        LinearLayout myCircles = main.findViewById(R.id.my_circle_linear);
        // The my-circles row is expected to hold two children, with the new circle at index 1.
        waitFor(() -> myCircles.getChildCount() == 2);
        click(myCircles.getChildAt(1));
        CircleDetailActivity circle = next(CircleDetailActivity.class);
        waitFor(() -> texts(circle).contains(name));
        click(circle, R.id.share_info);
        // The share popup's friend option opens FriendActivity for a result, which forResult then
        // works through.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_friend));
        forResult(circle, FriendActivity.class, pick -> {
            ListView friends = pick.findViewById(R.id.find_main_lv_names);
            waitFor(() -> friends.getChildCount() == 1);
            click(friends.getChildAt(rowShowing(friends, "用户" + he)).findViewById(R.id.select_checkbox));
            click(pick, R.id.complete);
        });
        // After the friend is picked, the chat started for the share is expected to be finishing
        // already.
        assertTrue(next(MsgChatNActivity.class).isFinishing());

        userComesBack(he);
        main = next(MainActivity.class);
        click(main, R.id.tab_message);
        ListView conversations = main.findViewById(R.id.lv);
        waitFor(() -> conversations.getChildCount() == 1);
        clickItem(conversations, 0);
        MsgChatNActivity chat = next(MsgChatNActivity.class);
        RecyclerView messages = chat.findViewById(R.id.rv_chat_list);
        // The shared card is expected to be the only message in he's chat.
        waitFor(() -> messages.getChildCount() == 1);
        click(messages.getChildAt(0).findViewById(R.id.chat_shrea));
        Intent opened = nextIntent(CircleDetailActivity.class);
        assertEquals(cirId, opened.getStringExtra("key_id"));
        // The detail screen is built by hand from the card's exact intent and torn down at the
        // end, so the extras the card sent are what it loads.
        ActivityController<CircleDetailActivity> shared = Robolectric.buildActivity(CircleDetailActivity.class, opened).setup();
        waitFor(() -> texts(shared.get()).contains(name));
        shared.pause().stop().destroy();
    }

    /** Holds the talk button a second, the microphone filling the recorder's file, and lets go. */
    private static void talk(View button) {
        // The down event at time 0 and the up event at 1100 ms bracket the same span the thread
        // sleeps, so the gesture and the real time agree.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        try {
            // Reads the recorder from the button's private mRecorder field by reflection, so
            // renaming that field breaks this helper.
            Field recorder = button.getClass().getDeclaredField("mRecorder");
            recorder.setAccessible(true);
            // Writes a few bytes to the shadow recorder's output path, so a non-empty file exists
            // when the press ends.
            Files.write(Paths.get(shadowOf((MediaRecorder) recorder.get(button)).getOutputPath()), new byte[]{'#', '!', 'A', 'M', 'R'});
            // A real sleep of 1100 ms keeps the press longer than one second.
            Thread.sleep(1100);
        } catch (ReflectiveOperationException | IOException | InterruptedException e) {
            // Any of the three failures is rethrown unchecked, so the test fails at this point.
            throw new RuntimeException(e);
        }
        button.dispatchTouchEvent(MotionEvent.obtain(0, 1100, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void aFriendIsCalledOnceTheMicrophoneIsAllowed() {
        MsgChatNActivity chat = openChat(next(MainActivity.class), "用户" + he);
        click(chat, R.id.ivAdd);
        click(chat, R.id.v_take_call);
        // Starting a call first asks for the microphone, and RECORD_AUDIO must be the first
        // permission requested.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(chat).getLastRequestedPermission().requestedPermissions[0]);
        AppDriver.nextIntent();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The grant is delivered by calling onRequestPermissionsResult directly with the
        // activity's own request code, after the permission has been granted on the application.
        chat.onRequestPermissionsResult(MsgChatNActivity.REQUEST_RECORD_AUDIO, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        ChatVoiceCallActivity call = next(ChatVoiceCallActivity.class);
        assertTrue(texts(call).contains("用户" + he));
        // Hanging up is expected to finish the call screen.
        click(call, R.id.call_hangup);
        assertTrue(call.isFinishing());
    }

    /** The report form: a type from its list, a few words, sent. */
    private static void report(AccusationUserActivity form) {
        // Clears the toasts and clicks the type selector again until a click shows no toast; after
        // that, the type list's popup is expected to be open.
        waitFor(() -> {
            ShadowToast.reset();
            click(form, R.id.select_type);
            return toast() == null;
        });
        View types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup rows = types.findViewById(R.id.circle_create_type);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows are matched by their text, not their position, and every row that shows the
            // chosen type is clicked.
            if (shows(rows.getChildAt(i), "广告骚扰")) click(rows.getChildAt(i));
        }
        type(form, R.id.accusation_input, "总发广告");
        click(form, R.id.publish);
        // If the form does not finish, the failure message includes whatever toast it showed.
        waitFor(form::isFinishing, "not reported: " + toast());
        assertEquals("举报成功，请耐心等待系统处理", toast());
    }

    private static int switchOf(Activity settings, int id) {
        // Returns the resource id the switch's drawable was created from, so on and off are
        // compared as resource ids rather than as images.
        return shadowOf(((ImageView) settings.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aChatIsPinnedMutedReportedAndClearedAndTheFriendshipEndsOnBothSidesOnce() {
        MainActivity main = next(MainActivity.class);
        MsgChatNActivity chat = openChat(main, "用户" + he);
        send(chat, "在吗");
        click(chat, R.id.right_img);
        forResult(chat, MsgChatSetActivity.class, set -> {
            // Turns pin and mute on and leaves with the back button; the settings are then
            // reopened to check that both were kept.
            click(set, R.id.v_caht_top);
            click(set, R.id.v_chat_silence);
            click(set, R.id.title_back);
        });
        click(chat, R.id.right_img);
        forResult(chat, MsgChatSetActivity.class, set -> {
            assertEquals(R.mipmap.switch_on, switchOf(set, R.id.iv_chat_top));
            assertEquals(R.mipmap.switch_on, switchOf(set, R.id.iv_chat_silence));
            click(set, R.id.v_report);
            report(next(AccusationUserActivity.class));
            // Clearing the history is confirmed in the dialog. The assertion after this block
            // expects the chat to close as well.
            click(set, R.id.v_clear_chat_msg);
            clickInDialog("确定");
        });
        assertTrue(chat.isFinishing());

        MsgChatNActivity again = openChat(main, "用户" + he);
        // The reopened chat must be empty, which shows the history was cleared and not just
        // hidden.
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.rv_chat_list)).getAdapter().getItemCount());
        click(again, R.id.right_img);
        forResult(again, MsgChatSetActivity.class, set -> {
            click(set, R.id.v_delete);
            clickInDialog("确定");
        });
        assertTrue(again.isFinishing());
        // After the friend is deleted, the contacts list is expected to count 全部(0).
        click(main, R.id.titlebar_rl_right);
        MyFirendListActivity mine = next(MyFirendListActivity.class);
        waitFor(() -> texts(mine).contains("全部(0)"));

        userComesBack(he);
        main = next(MainActivity.class);
        click(main, R.id.tab_message);
        ListView conversations = main.findViewById(R.id.lv);
        waitFor(() -> conversations.getChildCount() == 1);
        // he still has the conversation, with 在吗 as its last message. His own delete is expected
        // to be refused because they are no longer friends, and his settings screen stays open.
        clickItem(conversations, rowShowing(conversations, "在吗"));
        MsgChatNActivity his = next(MsgChatNActivity.class);
        click(his, R.id.right_img);
        // The settings screen is launched straight from the pending intent rather than through
        // forResult, because forResult would wait for a finish that is not expected here.
        MsgChatSetActivity set = launch(MsgChatSetActivity.class, shadowOf(his).getNextStartedActivityForResult().intent);
        click(set, R.id.v_delete);
        clickInDialog("确定");
        waitFor(() -> "对方不是你的好友".equals(toast()));
        assertFalse(set.isFinishing());
    }
}
