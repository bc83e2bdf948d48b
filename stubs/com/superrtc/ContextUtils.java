// Stand-in for the superrtc part of the Hyphenate audio/video SDK (no registry serves it): the application context.
package com.superrtc;

import android.content.Context;

import com.hyphenate.chat.EMClient;

public class ContextUtils {

    /**
     * The context EMClient was initialised with; before init, the running application as Android
     * keeps it in ActivityThread.
     */
    public static Context getApplicationContext() {
        Context context = EMClient.getInstance().getContext();
        if (context != null) {
            return context;
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
