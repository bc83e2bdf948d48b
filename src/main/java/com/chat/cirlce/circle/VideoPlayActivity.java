/*
 * Plays the video from the "url" extra in a `VideoView` with a `MediaController`, and shows a
 * toast instead of the platform dialog on errors. On pause it records the playback position and
 * pauses; on resume it seeks back to that position and plays. It stops playback before the
 * activity is destroyed.
 */
package com.chat.cirlce.circle;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.chat.cirlce.R;
import com.chat.cirlce.util.ToastUtil;

/**
 * Plays the video whose URL (or local path) arrives in the "url" extra, with the platform
 * controls; "关闭" closes the player.
 */
public class VideoPlayActivity extends AppCompatActivity {

    private VideoView mVideoView;
    /**
     * Where playback stood when the screen was paused, so it resumes from there.
     */
    private int mPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        mVideoView = findViewById(R.id.video_view);
        findViewById(R.id.video_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        String url = getIntent().getStringExtra("url");
        // A missing or empty URL closes the screen before any player setup.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showShortToast("视频地址为空");
            finish();
            return;
        }
        MediaController controller = new MediaController(this);
        // Anchoring places the playback controls over the video view.
        controller.setAnchorView(mVideoView);
        mVideoView.setMediaController(controller);
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Handled here, so the platform shows no dialog of its own.
                ToastUtil.showShortToast("视频播放失败");
                return true;
            }
        });
        mVideoView.setVideoURI(Uri.parse(url));
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            // The position is read before pausing so that `onResume` can return to it.
            mPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A zero position skips this branch on the first resume, since `onCreate` already started
        // playback; for example, after a pause at 12000 ms, playback seeks to 12000 ms and
        // resumes.
        if (mVideoView != null && mPosition > 0) {
            mVideoView.seekTo(mPosition);
            mVideoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        if (mVideoView != null) {
            // Releases the player before the activity is torn down.
            mVideoView.stopPlayback();
        }
        super.onDestroy();
    }
}
