package com.chat.cirlce.circle;

import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.pickImage;
import static com.chat.cirlce.AppDriver.picture;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.waitFor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The circle steps the circle tests share, taken through the app's screens. */
public final class Circles {

    private Circles() {
    }

    /** Taps the row of the popup on top that shows this text (the row, not its label, takes the tap). */
    static void pickRow(String text) {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (View v : content.getTouchables()) {
            if (v instanceof ViewGroup && texts((ViewGroup) v).contains(text)) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static List<String> texts(ViewGroup group) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) out.add(((TextView) child).getText().toString());
        }
        return out;
    }

    /** From the Circle tab: "create", then name, type and cover; returns the new circle's page intent. */
    public static Intent create(MainActivity main, String name, String type) {
        click(main, R.id.create_circle);
        CreateCircleActivity form = next(CreateCircleActivity.class);
        type(form, R.id.circle_name, name);
        click(form, R.id.select_picture);
        pickImage(form, picture());
        waitFor(() -> form.findViewById(R.id.img_delete).isShown());
        click(form, R.id.select_type);
        pickRow(type);
        click(form, R.id.hand_info);
        return nextIntent(CircleDetailActivity.class);
    }
}
