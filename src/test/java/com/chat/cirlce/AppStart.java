/*
 * Drives the app from the manifest's launcher activity to the first screen past the splash and any
 * guide, then renders that screen to a PNG. The single test runs at a fixed 360x640dp xhdpi screen
 * size and with native graphics, so views are really drawn. Each hop goes through show, which
 * starts the activity named by an intent and prints its texts. nextIntent then takes the intent
 * that screen starts next. The guide step runs only when the reached screen has a guide_pager
 * view.
 */
package com.chat.cirlce;

import static com.chat.cirlce.AppDriver.launch;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.pass;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README): runs the app under Robolectric as its user would. It starts the replacement
 * server and the launcher activity of the manifest, goes past the splash and the first-run guide,
 * prints each screen reached and saves a screenshot of the last in target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server is started before any activity, so the screens launched below have it to
        // call.
        AppDriver.server();
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = show(launcher);
        // Three seconds pass so the splash can start its successor, which the next nextIntent
        // picks up.
        pass(Duration.ofSeconds(3));
        screen = show(nextIntent());
        // Without a guide_pager, the screen reached after the splash is already the last one, and
        // no extra hop is made.
        if (screen.findViewById(R.id.guide_pager) != null) {
            AppDriver.leaveGuide(screen);
            screen = show(nextIntent());
        }
        View root = screen.getWindow().getDecorView();
        // The qualifiers give 360x640dp at density 2, so the decor view should measure about 720
        // by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // there or the stream fails.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    /**
     * Needs an explicit intent: a null component throws before anything launches. The half-second
     * pass lets the new screen settle before its texts are read.
     */
    private static Activity show(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = launch(type, intent);
        pass(Duration.ofMillis(500));
        System.out.println("Screen: " + type.getName());
        for (String text : AppDriver.texts(activity)) {
            System.out.println("    " + text);
        }
        return activity;
    }
}
