/*
 * Signs up an inviter and then, after a new install, a second user whose settings open the
 * invitation code screen before each test. The tests type the inviter's uid, type an unknown code,
 * or skip. One test instead signs up a further phone with Constants.INVATEUID set and checks that
 * the code is stored under invCode.
 */
package com.chat.cirlce.login;

import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.launch;
import static com.chat.cirlce.AppDriver.logIn;
import static com.chat.cirlce.AppDriver.newPhone;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.openSettings;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.util.SharePUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Enter the code (uid) of the friend who invited you (or skip it), from the settings. */
@RunWith(RobolectricTestRunner.class)
public class InvateCodeActivityTest {

    /**
     * The first user's uid, which serves as the invitation code.
     */
    private String inviterCode;
    private MainActivity main;
    private InvateCodeActivity screen;

    @Before
    public void setUp() {
        AppDriver.freshInstall();
        inviterCode = signedUpUserStartsTheApp();
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        main = next(MainActivity.class);
        screen = openInvitationCode();
    }

    private InvateCodeActivity openInvitationCode() {
        click(openSettings(main), R.id.v_invite_code);
        return next(InvateCodeActivity.class);
    }

    @Test
    public void inviterCodeIsAcceptedAndShownAgain() {
        // The field starts empty for a user who has not entered a code; when the screen is
        // reopened after a successful entry, it shows the stored code.
        assertEquals("", ((TextView) screen.findViewById(R.id.input_code)).getText().toString());
        type(screen, R.id.input_code, inviterCode);
        click(screen, R.id.complete);
        waitFor(screen::isFinishing);

        InvateCodeActivity again = openInvitationCode();
        assertEquals(inviterCode, ((TextView) again.findViewById(R.id.input_code)).getText().toString());
    }

    @Test
    public void inviterOfASharedLinkIsRecordedAtSignUp() {
        AppDriver.freshInstall();
        // INVATEUID is a static field that outlives the test, so finally resets it even when
        // sign-up fails.
        Constants.INVATEUID = inviterCode;
        try {
            logIn(launch(LoginActivity.class, null), newPhone());
        } finally {
            Constants.INVATEUID = "";
        }
        // The inviter must be stored in SharePUtils under invCode once logIn with the new phone
        // returns.
        assertEquals(inviterCode, SharePUtils.getInstance().getString("invCode"));
    }

    @Test
    public void unknownCodeIsRefusedWithTheServersMessage() {
        type(screen, R.id.input_code, "no-such-code");
        click(screen, R.id.complete);

        // A code with no matching user gets the server's own message as the toast.
        waitFor(() -> "邀请码不存在".equals(toast()));
    }

    @Test
    public void skippingGoesHome() {
        // right_title is the skip action; next then requires that the main screen was started.
        click(screen, R.id.right_title);

        next(MainActivity.class);
    }
}
