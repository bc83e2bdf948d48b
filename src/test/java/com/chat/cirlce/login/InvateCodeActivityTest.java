package com.chat.cirlce.login;

import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.openSettings;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.util.SharePUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: enter the code of the friend who invited you (or skip it), from the settings. */
@RunWith(RobolectricTestRunner.class)
public class InvateCodeActivityTest {

    private String inviterCode;
    private InvateCodeActivity screen;

    @Before
    public void setUp() {
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        inviterCode = SharePUtils.getInstance().getString("invCode");
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        click(openSettings(next(MainActivity.class)), R.id.v_invite_code);
        screen = next(InvateCodeActivity.class);
    }

    @Test
    public void inviterCodeIsAcceptedAndKept() {
        type(screen, R.id.input_code, inviterCode);
        click(screen, R.id.complete);

        waitFor(screen::isFinishing);
        assertEquals(inviterCode, SharePUtils.getInstance().getString("invCode"));
    }

    @Test
    public void unknownCodeIsRefusedWithTheServersMessage() {
        type(screen, R.id.input_code, "no-such-code");
        click(screen, R.id.complete);

        waitFor(() -> "邀请码不存在".equals(toast()));
    }

    @Test
    public void skippingGoesHome() {
        click(screen, R.id.right_title);

        next(MainActivity.class);
    }
}
