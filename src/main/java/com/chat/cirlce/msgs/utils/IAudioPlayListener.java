/*
 * Callback contract that receives the audio Uri when playback starts, stops or completes.
 */
package com.chat.cirlce.msgs.utils;

import android.net.Uri;

public interface IAudioPlayListener {
    public void onStart(Uri uri);

    public void onStop(Uri uri);

    public void onComplete(Uri uri);
}
