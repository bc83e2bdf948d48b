package com.chat.cirlce.msgs.widget;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

import com.chat.cirlce.msgs.utils.LogUtil;

/**
 * Plays one voice message at a time. The player is kept between plays until release().
 */
public class MediaManager {

    private static MediaPlayer sPlayer;

    /**
     * Stops whatever plays and plays path (a file path, or a content/http address). onCompletion
     * runs when it ends; it also runs when the sound cannot be played, so the caller's playing
     * state is always undone.
     */
    public static void playSound(Context context, String path, MediaPlayer.OnCompletionListener onCompletion) {
        if (sPlayer == null) {
            sPlayer = new MediaPlayer();
        } else {
            sPlayer.reset();
        }
        MediaPlayer player = sPlayer;
        player.setOnErrorListener((mp, what, extra) -> {
            // Not handled here, so MediaPlayer goes on to onCompletion.
            LogUtil.d("语音播放出错 " + what + "/" + extra);
            return false;
        });
        player.setOnCompletionListener(onCompletion);
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            if (path.startsWith("http") || path.startsWith("content:") || path.startsWith("file:")) {
                player.setDataSource(context, Uri.parse(path));
            } else {
                player.setDataSource(path);
            }
            player.prepare();
            player.start();
        } catch (Exception e) {
            LogUtil.d("语音播放失败 " + e);
            player.reset();
            if (onCompletion != null) {
                onCompletion.onCompletion(player);
            }
        }
    }

    /**
     * Stops the sound that plays, if any; the player stays for the next play.
     */
    public static void reset() {
        if (sPlayer != null) {
            sPlayer.reset();
        }
    }

    public static void release() {
        if (sPlayer != null) {
            sPlayer.release();
            sPlayer = null;
        }
    }
}
