package com.chat.cirlce.circle;

import static com.chat.cirlce.AppDriver.launch;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: create a circle from the Circle tab; it opens on its page with its owner as member. */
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
        Intent page = Circles.create(main, name, "学习");
        assertEquals("创建成功", toast());
        CircleDetailActivity circle = launch(CircleDetailActivity.class, page);
        waitFor(() -> texts(circle).contains(name));
        assertTrue(texts(circle).contains("已加入"));

        String second = "跑团" + System.nanoTime() % 100000;
        CircleDetailActivity other = launch(CircleDetailActivity.class, Circles.create(main, second, "运动"));
        waitFor(() -> texts(other).contains(second));
    }
}
