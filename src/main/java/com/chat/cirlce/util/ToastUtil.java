/*
 * Toasts may be requested from any thread but are always shown on the main thread. When the caller
 * is already on the main looper the toast shows at once; otherwise it is posted to a handler bound
 * to that looper.
 */
package com.chat.cirlce.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.chat.cirlce.api.Application;

/**
 * Toasts on the application context, callable from any thread.
 */
public class ToastUtil {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Application.getInstance(), msg, duration).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(Application.getInstance(), msg, duration).show();
                }
            });
        }
    }
}
