package com.chat.cirlce.circle;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.launch;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.pass;
import static com.chat.cirlce.AppDriver.pickImage;
import static com.chat.cirlce.AppDriver.picture;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.login.SharpActivity;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.SharePUtils;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The circle steps the circle tests share, taken through the app's screens. */
public final class Circles {

    private Circles() {
    }

    /** A name no other circle has. */
    static String unique(String name) {
        return name + System.nanoTime() % 1000000;
    }

    /** A user who has signed up starts the app on its home screen; returns his uid. */
    static String newUser() {
        AppDriver.freshInstall();
        return signedUpUserStartsTheApp();
    }

    /** The session (uid, login token) of the user now in the app. */
    static String[] session() {
        return new String[]{SharePUtils.getInstance().getString("uid"), SharePUtils.getInstance().getString("token")};
    }

    /** The app's requests go out as that user from now on. */
    static void actAs(String[] session) {
        SharePUtils.getInstance().put("uid", session[0]);
        SharePUtils.getInstance().put("token", session[1]);
    }

    /** That user, logged in earlier, starts the app again: it opens on the home screen. */
    static void comeBack(String[] session) {
        AppDriver.freshInstall();
        SharePUtils prefs = SharePUtils.getInstance();
        prefs.put("loginFirst", true);
        prefs.put("isLogin", true);
        prefs.put("infoStatus", 3);
        prefs.put("uid", session[0]);
        prefs.put("token", session[1]);
        launch(SharpActivity.class, null);
        pass(Duration.ofSeconds(3));
    }

    /** A circle made by the user now in the app through the app's own requests: cover upload, then create. */
    static String made(String name, String type) {
        JSONObject reply = ask(HotFactory.getHotApi().createCircle(UserMap.createCircle(name, AppDriver.dictionary("smd1", type), AppDriver.uploadPicture())));
        assertEquals(reply.getString("msg"), 200, reply.getIntValue("code"));
        return reply.getString("data");
    }

    /** Taps the text on the screen (or popup) as a user does: the view around it that takes taps gets it. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no " + text + " on the screen", v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The texts shown inside this view, in order. */
    static List<String> shown(View view) {
        List<String> out = new ArrayList<>();
        if (!view.isShown()) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(shown(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A circle's page, once it shows the circle. */
    public static CircleDetailActivity page(Intent intent, String name) {
        CircleDetailActivity page = launch(CircleDetailActivity.class, intent);
        waitFor(() -> texts(page).contains(name));
        return page;
    }

    /** From the Circle tab: "create", then name, cover and type, and send; returns the form. */
    public static CreateCircleActivity submit(MainActivity main, String name, String type) {
        click(main, R.id.create_circle);
        CreateCircleActivity form = next(CreateCircleActivity.class);
        type(form, R.id.circle_name, name);
        click(form, R.id.select_picture);
        pickImage(form, picture());
        waitFor(() -> form.findViewById(R.id.img_delete).isShown());
        // The types come with the form's own request: the picker shows them once they are in.
        waitFor(() -> {
            click(form, R.id.select_type);
            PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (find(types.getContentView(), type) != null) return true;
            types.dismiss();
            return false;
        });
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), type);
        click(form, R.id.hand_info);
        return form;
    }
}
