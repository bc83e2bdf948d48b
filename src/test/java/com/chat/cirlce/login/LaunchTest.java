/*
 * Drives the splash screen from a fresh install and checks which screen each launch leads to: the
 * guide, login, the profile screen, or home. Each test starts from AppDriver.freshInstall, and
 * startApp launches SharpActivity, then lets three seconds pass before the next screen is checked.
 * Later launches in a test reuse the state the earlier ones left, so one test covers both a first
 * launch and a return.
 */
package com.chat.cirlce.login;

import static com.chat.cirlce.AppDriver.launch;
import static com.chat.cirlce.AppDriver.leaveGuide;
import static com.chat.cirlce.AppDriver.logIn;
import static com.chat.cirlce.AppDriver.newPhone;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.pass;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static org.junit.Assert.assertEquals;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.customviewpager.CustomActivity;
import com.chat.cirlce.util.SharePUtils;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The splash routes to the guide on the first launch, then to login or on by the profile state. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        AppDriver.freshInstall();
    }

    private static void startApp() {
        launch(SharpActivity.class, null);
        // The pause lets the splash's timed step run before next is asked for the following
        // screen; with a shorter wait the screen expected next may not have been started yet.
        pass(Duration.ofSeconds(3));
    }

    @Test
    public void firstLaunchShowsTheGuideThenLoginAndLaterLaunchesSkipIt() {
        startApp();
        leaveGuide(next(CustomActivity.class));
        next(LoginActivity.class);

        // The second launch is expected to go straight to LoginActivity, with no CustomActivity
        // before it, because the guide was already left once.
        startApp();
        next(LoginActivity.class);
    }

    @Test
    public void loggedInUserGoesOnByProfileStateAfterSigningInToChat() {
        startApp();
        leaveGuide(next(CustomActivity.class));
        String uid = logIn(next(LoginActivity.class), newPhone());
        next(InfoSetActivity.class);
        // Logging out of the chat client here means the final assertion can only pass if the
        // relaunch itself signs the same uid back in.
        EMClient.getInstance().logout(true);

        startApp();
        next(InfoSetActivity.class);
        assertEquals(uid, EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void sessionTheServerNoLongerKnowsLeadsBackToLogin() {
        signedUpUserStartsTheApp();
        nextIntent(MainActivity.class);
        // Overwriting the stored token leaves a session the server does not know. The launch still
        // reaches MainActivity first, and only then is it expected to fall back to LoginActivity.
        SharePUtils.getInstance().put("token", "expired");

        startApp();
        next(MainActivity.class);
        next(LoginActivity.class);
    }
}
