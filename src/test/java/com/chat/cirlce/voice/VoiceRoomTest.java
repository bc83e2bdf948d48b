/*
 * Checks voice rooms as a second user sees them: the @Before step has one user create a room
 * through the API, then reinstalls the app and signs up another. One test joins the room from the
 * square's list, then sends it to the background with overlay drawing allowed. That must start
 * VoiceFloatingService, whose view is attached to the window and reopens the room when tapped. The
 * other reads the first room cell's member count on entering and after quitting.
 */
package com.chat.cirlce.voice;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.voice.service.VoiceFloatingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

/** Join a voice room from the square's room list; it floats while the user is elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomTest {

    @Before
    public void setUp() {
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        // A code of 200 from the server confirms that the room exists before any test opens the
        // list.
        assertEquals(200, ask(HotFactory.getHotApi().creatVoiceRoom(
                UserMap.creatVoiceRoom("聊天", "夜谈房", "随便聊聊", "0", ""))).getIntValue("code"));
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
    }

    /** The square's voice-room entry: the room list, once it shows the room. */
    private GridView roomList(MainActivity main) {
        click(main, R.id.tab_square);
        click(main, R.id.voice_room_linear);
        GridView grid = next(VoiceRoomActivity.class).findViewById(R.id.voice_room_grid);
        // The grid fills only after the room list loads, so the test waits for a first cell.
        waitFor(() -> grid.getChildCount() > 0);
        return grid;
    }

    private static String memberCount(GridView grid) {
        return ((TextView) grid.getChildAt(0).findViewById(R.id.voice_persons)).getText().toString();
    }

    @Test
    public void memberJoinsARoomFromTheListAndItFloatsWhenHeLeavesIt() {
        AppDriver.click(roomList(next(MainActivity.class)).getChildAt(0).findViewById(R.id.llt));

        // The room is built by hand from the intent the click started, so the test can pause and
        // stop it through the controller.
        ActivityController<ChatActivity> room = Robolectric.buildActivity(ChatActivity.class, nextIntent(ChatActivity.class)).setup();
        assertTrue(texts(room.get()).contains("夜谈房"));

        // Overlay drawing is allowed before the room is stopped; leaving it must then start the
        // floating service.
        ShadowSettings.setCanDrawOverlays(true);
        room.pause().stop();
        Intent floating = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(VoiceFloatingService.class.getName(), floating.getComponent().getClassName());
        VoiceFloatingService service = Robolectric.buildService(VoiceFloatingService.class, floating)
                .create().startCommand(0, 1).get();
        assertTrue(service.mVoiceFloatingView.isAttachedToWindow());

        // Tapping the floating view must start the room screen again.
        service.mVoiceFloatingView.performClick();
        nextIntent(ChatActivity.class);
    }

    @Test
    public void memberWhoQuitsTheRoomIsNoLongerCounted() {
        MainActivity main = next(MainActivity.class);
        GridView grid = roomList(main);
        // The first cell's count goes from "1" to "2" once this user joins, and back to "1" after
        // leave_room; the list is opened again for each reading.
        assertEquals("1", memberCount(grid));
        AppDriver.click(grid.getChildAt(0).findViewById(R.id.llt));
        ChatActivity room = next(ChatActivity.class);
        assertEquals("2", memberCount(roomList(main)));

        click(room, R.id.leave_room);
        assertEquals("1", memberCount(roomList(main)));
    }
}
