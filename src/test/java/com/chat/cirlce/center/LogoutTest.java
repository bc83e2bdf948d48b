/*
 * Drives the settings screen of a freshly signed-up user through a plain logout and through
 * account cancellation. setUp installs afresh, signs up, and opens settings from the main screen,
 * so every test starts logged in on SetActivity. Both paths must end on LoginActivity with the
 * local session emptied, and cancellation is also checked on the server.
 */
package com.chat.cirlce.center;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickInDialog;
import static com.chat.cirlce.AppDriver.launch;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.openSettings;
import static com.chat.cirlce.AppDriver.pass;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.login.LoginActivity;
import com.chat.cirlce.login.SharpActivity;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.SharePUtils;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Log out, or cancel the account, from the settings. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private String uid;
    private SetActivity settings;

    @Before
    public void setUp() {
        AppDriver.freshInstall();
        uid = signedUpUserStartsTheApp();
        settings = openSettings(next(MainActivity.class));
    }

    /**
     * A cleared session means empty uid and token strings, isLogin false, and no current user in
     * the EMClient chat client.
     */
    private static void sessionIsCleared() {
        SharePUtils prefs = SharePUtils.getInstance();
        assertEquals("", prefs.getString("uid"));
        assertEquals("", prefs.getString("token"));
        assertFalse(prefs.getBoolean("isLogin"));
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void loggingOutLeadsToLoginAndTheNextLaunchAsksToLogIn() {
        click(settings, R.id.v_logout);
        clickInDialog("确定");

        next(LoginActivity.class);
        sessionIsCleared();
        // The app is started again from SharpActivity with no intent; after three seconds pass,
        // the screen it opens must again be LoginActivity.
        launch(SharpActivity.class, null);
        pass(Duration.ofSeconds(3));
        next(LoginActivity.class);
    }

    @Test
    public void cancellingTheAccountEndsItOnTheServer() {
        // Read before cancelling, because the cancellation below empties the stored token.
        String token = SharePUtils.getInstance().getString("token");
        click(settings, R.id.v_logout_account);
        clickInDialog("确定");

        next(LoginActivity.class);
        assertEquals("注销账号成功", toast());
        sessionIsCleared();
        // The old token is written back before the profile request for the cancelled uid, which
        // the server must answer with code 501.
        SharePUtils.getInstance().put("token", token);
        assertEquals(501, ask(HotFactory.getHotApi().showMyUserinfo(MyMap.getUidMap(uid))).getIntValue("code"));
    }
}
