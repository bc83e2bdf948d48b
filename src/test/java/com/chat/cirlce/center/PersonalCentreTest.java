/*
 * Checks the personal centre tab of a freshly signed-up user and the profile editor it opens,
 * comparing what the screens show with the profile the server returns through myUserinfo. setUp
 * keeps the MainActivity controller in home so a test can pause and resume it. It keeps the
 * FriendFragment's view, found after the tab_me click, in centre. One test sets the status twice
 * and opens the avatar. The other changes avatar, nickname and address in MyInfoActivity and
 * expects the new nickname back on the centre.
 */
package com.chat.cirlce.center;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickInDialog;
import static com.chat.cirlce.AppDriver.clickInPopup;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.circle.BigImageActivity;
import com.chat.cirlce.home.FriendFragment;
import com.chat.cirlce.retrofit.HotFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The personal centre, setting my status, and editing my profile. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {

    private String uid;
    private ActivityController<MainActivity> home;
    private MainActivity main;
    private View centre;

    @Before
    public void setUp() {
        AppDriver.freshInstall();
        uid = signedUpUserStartsTheApp();
        home = Robolectric.buildActivity(MainActivity.class, nextIntent(MainActivity.class)).setup();
        main = home.get();
        click(main, R.id.tab_me);
        // Optional.get throws NoSuchElementException if no FriendFragment is attached after the
        // tab click, so setUp fails at once.
        centre = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FriendFragment).findFirst().get().getView();
    }

    private String shown(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private JSONObject myUserinfo() {
        return ask(HotFactory.getHotApi().showMyUserinfo(MyMap.getUidMap(uid))).getJSONObject("data").getJSONObject("userinfo");
    }

    @Test
    public void centreShowsMeAndSetsMyStatusAndOpensMyAvatar() {
        // A new account shows "用户" followed by its uid as nickname, and 0 for today's points and
        // for money.
        waitFor(() -> shown(centre, R.id.tv_nick_name).equals("用户" + uid));
        assertEquals(uid, shown(centre, R.id.tv_user_account));
        assertEquals("0", shown(centre, R.id.tv_today_point));
        assertEquals("0", shown(centre, R.id.tv_my_money));

        for (String status : new String[]{"忙碌", "学习中"}) {
            click(centre.findViewById(R.id.tv_status));
            // The latest dialog is null until one has been shown, so both checks are needed before
            // its list is read.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.menu_dialog_list);
            // Each menu row is compared with the wanted label and only a matching row is clicked.
            for (int i = 0; i < menu.getAdapter().getCount(); i++) {
                if (status.equals(menu.getAdapter().getItem(i))) {
                    shadowOf(menu).performItemClick(i);
                }
            }
            waitFor(() -> shown(centre, R.id.tv_status).equals(status));
            // The status must reach the server's profile, not only the label.
            assertEquals(status, myUserinfo().getString("status"));
        }

        click(centre.findViewById(R.id.iv_head_img));
        // The big-image screen must get the server's headportrait value in its imgData extra.
        assertEquals(myUserinfo().getString("headportrait"), nextIntent(BigImageActivity.class).getStringExtra("imgData"));
    }

    @Test
    public void profileEditsShowOnTheCentre() {
        click(centre.findViewById(R.id.iv_edit));
        MyInfoActivity info = next(MyInfoActivity.class);
        View screen = info.getWindow().getDecorView();

        click(info, R.id.iv_user_head);
        clickInPopup("从手机相册选择");
        pickImage(info, picture());
        // The toast and a non-empty headportrait on the server are both awaited, so the upload is
        // over before the nickname step.
        waitFor(() -> "修改成功".equals(toast()) && !myUserinfo().getString("headportrait").isEmpty());

        click(info, R.id.v_edit_nick_name);
        // The intent is captured once, used to start the nickname screen, and reused below as the
        // request intent for receiveResult.
        Intent nickIntent = nextIntent(SetNickNameActivity.class);
        SetNickNameActivity nick = AppDriver.launch(SetNickNameActivity.class, nickIntent);
        // An empty nickname must be refused with the "请输入昵称" toast; then a real name is typed and
        // saved.
        type(nick, R.id.et_nick_name, "");
        click(nick, R.id.right_title);
        assertEquals("请输入昵称", toast());
        type(nick, R.id.et_nick_name, "小圆");
        click(nick, R.id.right_title);
        waitFor(nick::isFinishing);
        // Robolectric hands MyInfoActivity result code 99 with no data for the nickname request,
        // as if SetNickNameActivity had returned; the screen must then show the new name.
        shadowOf(info).receiveResult(nickIntent, 99, null);
        waitFor(() -> shown(screen, R.id.tv_nick_name).equals("小圆"));

        click(info, R.id.v_edit_address);
        // The user turns the province wheel one step, to the second province.
        ReflectionHelpers.callInstanceMethod(firstWheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()), "setValueInternal",
                ClassParameter.from(int.class, 1), ClassParameter.from(boolean.class, true));
        // Calling setValueInternal with true also fires the wheel's value-change listener, which
        // NumberPicker.setValue does not do, so the dialog sees the turn before its button is
        // pressed.
        clickInDialog("确定");
        waitFor(() -> shown(screen, R.id.tv_user_address).equals("上海市-上海市"));

        info.finish();
        // The main activity is paused and resumed before waiting for the centre to show the
        // nickname saved in MyInfoActivity.
        home.pause().resume();
        waitFor(() -> shown(centre, R.id.tv_nick_name).equals("小圆"));
        assertTrue(texts(main).contains("小圆"));
    }

    /**
     * Searches depth-first, children in order, and returns the first NumberPicker met; a view that
     * is neither a picker nor a group yields null, as does a null view.
     */
    private static NumberPicker firstWheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = firstWheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
