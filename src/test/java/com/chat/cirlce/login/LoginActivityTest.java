/*
 * Exercises the phone-and-SMS-code login screen against the test server: a successful login with
 * the code the server issued, a wrong code refused with the server's message, and empty fields
 * refused on the spot. Every test starts from a fresh install with LoginActivity launched
 * directly. Results are read from SharePUtils, the chat client and server().smsCode.
 */
package com.chat.cirlce.login;

import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.launch;
import static com.chat.cirlce.AppDriver.logIn;
import static com.chat.cirlce.AppDriver.newPhone;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.server;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.R;
import com.chat.cirlce.util.SharePUtils;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log in (or register) with a phone number and the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity login;

    @Before
    public void setUp() {
        AppDriver.freshInstall();
        login = launch(LoginActivity.class, null);
    }

    @Test
    public void newUserLogsInWithTheSmsCodeAndGoesOnToTheProfile() {
        String uid = logIn(login, newPhone());

        next(InfoSetActivity.class);
        SharePUtils prefs = SharePUtils.getInstance();
        assertTrue(prefs.getBoolean("isLogin"));
        assertFalse(prefs.getString("token").isEmpty());
        // A new account starts at infoStatus 1. ProfileSetupTest sees it rise to 2 and then 3 as
        // the profile and question screens are completed.
        assertEquals(1, prefs.getInt("infoStatus"));
        assertEquals(uid, EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        String phone = newPhone();
        type(login, R.id.et_phone, phone);
        click(login, R.id.tv_send_code);
        // The code exists only after the server has issued it, so the test waits for it before
        // reading it.
        waitFor(() -> server().smsCode(phone) != null);
        // Types whichever of two fixed codes differs from the issued one, so the typed code is
        // wrong in every case. If the issued code is 000000 it types 111111; otherwise it types
        // 000000.
        type(login, R.id.et_code, server().smsCode(phone).equals("000000") ? "111111" : "000000");
        click(login, R.id.tv_login);

        waitFor(() -> "验证码错误".equals(toast()));
        // The refusal must leave the user logged out, not merely show the toast.
        assertFalse(SharePUtils.getInstance().getBoolean("isLogin"));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        // Send-code is clicked before any phone number is typed, so the phone check is the one
        // that fires.
        click(login, R.id.tv_send_code);
        assertEquals("请输入手机号", toast());

        String phone = newPhone();
        type(login, R.id.et_phone, phone);
        click(login, R.id.tv_login);
        assertEquals("请输入验证码", toast());
        // No code was issued for this number, which shows the empty-code check stopped the login
        // without the send-code step ever having gone out for it.
        assertNull(server().smsCode(phone));
    }
}
