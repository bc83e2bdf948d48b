package com.chat.cirlce.circle;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickInPopup;
import static com.chat.cirlce.AppDriver.launch;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.pickImage;
import static com.chat.cirlce.AppDriver.picture;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.retrofit.HotFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 18, 19, 20 and 22: the owner edits his circle's profile, rules and texts; a member his own settings. */
@RunWith(RobolectricTestRunner.class)
public class CircleSettingsTest {

    private String owner, name, cirId;

    @Before
    public void setUp() {
        AppDriver.freshInstall();
        owner = signedUpUserStartsTheApp();
        name = "读书会" + System.nanoTime() % 100000;
        cirId = Circles.create(next(MainActivity.class), name, "学习").getStringExtra("key_id");
    }

    /** The circle's page as a circle card opens it. */
    static CircleDetailActivity page(String cirId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class);
        intent.putExtra("key_id", cirId);
        intent.putExtra("type", 1);
        CircleDetailActivity page = launch(CircleDetailActivity.class, intent);
        waitFor(() -> !((TextView) page.findViewById(R.id.join_state)).getText().toString().isEmpty());
        return page;
    }

    /** The page's gear: the circle's settings. */
    static CircleDetailSettingActivity settings(String cirId) {
        click(page(cirId), R.id.circle_setting);
        return next(CircleDetailSettingActivity.class);
    }

    private JSONObject circle() {
        return ask(HotFactory.getHotApi().getCircleDetail(UserMap.getCircleDetail(cirId))).getJSONObject("data").getJSONObject("circle");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void ownerEditsTheProfileAndItShows() {
        click(settings(cirId), R.id.circle_info);
        CircleDetailSettingInfoActivity info = next(CircleDetailSettingInfoActivity.class);
        waitFor(() -> texts(info).contains(name));
        click(info, R.id.right_title);
        CircleSettingEditInfoActivity edit = next(CircleSettingEditInfoActivity.class);
        waitFor(() -> text(edit, R.id.circle_name).equals(name));

        click(edit, R.id.hand);
        assertEquals("请填写描述", toast());
        type(edit, R.id.circle_name, name + "2");
        type(edit, R.id.circle_content, "每周读一本书");
        String cover = circle().getString("cirCover");
        click(edit, R.id.cover);
        pickImage(edit, picture());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(edit, R.id.hand);
        waitFor(() -> "圈子信息修改成功".equals(toast()));

        CircleDetailSettingInfoActivity again = launch(CircleDetailSettingInfoActivity.class, info.getIntent());
        waitFor(() -> texts(again).contains(name + "2"));
        assertTrue(texts(again).contains("每周读一本书"));
        assertNotEquals(cover, circle().getString("cirCover"));
    }
}
