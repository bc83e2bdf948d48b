/*
 * Tests for creating a circle from the home screen's create button. Each starts in setUp with a
 * fresh install, a newly signed-up user and their MainActivity. Circles.submit fills and sends the
 * form through the UI, while Circles.made creates circles through the API as the same user, to
 * take a name or fill the quota first. Outcomes are read from the toast, the next started intent,
 * the dialog and whether the form stays open.
 */
package com.chat.cirlce.circle;

import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.launch;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.pickImage;
import static com.chat.cirlce.AppDriver.picture;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Create a circle from the Circle tab; it opens on its page with its owner as member. */
@RunWith(RobolectricTestRunner.class)
public class CreateCircleTest {

    private MainActivity main;

    @Before
    public void setUp() {
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        main = next(MainActivity.class);
    }

    @Test
    public void aNewUserCreatesTwoCirclesAndEachOpensOnItsPage() {
        String name = "读书会" + System.nanoTime() % 100000;
        Circles.submit(main, name, "学习");
        // A successful submit starts CircleDetailActivity; its intent is captured and launched so
        // the page can load.
        Intent page = nextIntent(CircleDetailActivity.class);
        assertEquals("创建成功", toast());
        CircleDetailActivity circle = launch(CircleDetailActivity.class, page);
        waitFor(() -> texts(circle).contains(name));
        // "已加入" shows that the creator is already a member.
        assertTrue(texts(circle).contains("已加入"));

        String second = "跑团" + System.nanoTime() % 100000;
        // A second circle from the same home screen also opens on its own page.
        Circles.submit(main, second, "运动");
        CircleDetailActivity other = launch(CircleDetailActivity.class, nextIntent(CircleDetailActivity.class));
        waitFor(() -> texts(other).contains(second));
    }

    @Test
    public void aNameAlreadyTakenIsRefusedAndTheFormStays() {
        String name = Circles.unique("读书会");
        Circles.made(name, "学习");
        CreateCircleActivity form = Circles.submit(main, name, "学习");
        waitFor(() -> "圈子名称已存在".equals(toast()));
        // After the refusal the form is still open, so the user can change the name.
        assertFalse(form.isFinishing());
    }

    @Test
    public void pastTheQuotaTheCreateButtonShowsTheServersReason() {
        // Three circles are made through the API first; the server then reports a limit of 3 per
        // user.
        for (int i = 0; i < 3; i++) {
            Circles.made(Circles.unique("小组"), "兴趣");
        }
        click(main, R.id.create_circle);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals("每人最多只能创建3个圈子", message.getText().toString());
        // The dialog shows the server's reason, and no activity was started.
        assertNull(AppDriver.nextIntent());
    }

    @Test
    public void aCoverTakenAwayAgainIsAskedFor() {
        click(main, R.id.create_circle);
        CreateCircleActivity form = next(CreateCircleActivity.class);
        type(form, R.id.circle_name, Circles.unique("读书会"));
        click(form, R.id.select_picture);
        pickImage(form, picture());
        waitFor(() -> form.findViewById(R.id.img_delete).isShown());
        // Removing the picked cover before sending leaves the form without one.
        click(form, R.id.img_delete);
        click(form, R.id.select_type);
        // Circles.submit waits for the types to arrive; here the popup is expected to already list
        // "学习", and tap fails if it does not.
        Circles.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "学习");
        click(form, R.id.hand_info);
        // Sending without a cover is refused with "请选择圈子封面" and the form stays.
        assertEquals("请选择圈子封面", toast());
        assertFalse(form.isFinishing());
    }
}
