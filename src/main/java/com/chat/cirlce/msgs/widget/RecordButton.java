/*
 * Drives recording from the button's own touch stream: a press starts a MediaRecorder, finger
 * moves flip the cancel state, and releasing or a cancelled gesture ends it through finishRecord.
 * A non-null mRecorder marks a recording in progress, so move, up and cancel events do nothing
 * once recording has failed to start or has already been finished. The delayed mMaxDurationReached
 * task is armed by startRecord and always removed in finishRecord. One status dialog is created on
 * first use and shown again for each recording.
 */
package com.chat.cirlce.msgs.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.chat.cirlce.R;
import com.chat.cirlce.msgs.utils.LogUtil;

import java.io.File;

/**
 * Hold to record a voice message, release to send it: the recording (AMR, in the app's files) and
 * its length in whole seconds go to the OnFinishedRecordListener. Sliding the finger up before
 * releasing cancels; a recording shorter than a second is dropped; recording stops by itself at
 * 60 seconds. Asks for the microphone permission on the first press if it is missing.
 */
public class RecordButton extends AppCompatButton {

    public interface OnFinishedRecordListener {

        void onFinishedRecord(String audioPath, int time);
    }

    /**
     * Request code handed to requestPermissions; the host activity's permission result callback
     * receives it.
     */
    private static final int REQUEST_RECORD_AUDIO = 0x5245;
    private static final long MIN_DURATION = 1000;
    private static final long MAX_DURATION = 60 * 1000;

    private OnFinishedRecordListener mListener;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;
    private boolean mCancel;
    private Dialog mDialog;
    private TextView mDialogText;
    private final int mCancelDistance;

    /**
     * Ends and sends the recording like a release would; mRecorder becomes null, so the later real
     * release is ignored.
     */
    private final Runnable mMaxDurationReached = () -> finishRecord(false);

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 50 dp in pixels, e.g. density 3 gives 150 px.
        mCancelDistance = (int) (50 * context.getResources().getDisplayMetrics().density);
        setText("按住 说话");
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Without permission the press is consumed and nothing is recorded; the request is
                // made again on each such press, and recording needs a new press after granting.
                if (!hasPermission()) {
                    return true;
                }
                startRecord();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mRecorder != null) {
                    // getY is relative to the button's top, so only a finger more than
                    // mCancelDistance above the button cancels, e.g. -200 < -150; moving back down
                    // clears it.
                    setCancel(event.getY() < -mCancelDistance);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mRecorder != null) {
                    finishRecord(mCancel);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mRecorder != null) {
                    finishRecord(true);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean hasPermission() {
        Context context = getContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
        }
        return false;
    }

    private void startRecord() {
        // getExternalFilesDir returns null when external storage is unavailable, hence the
        // fallback to internal storage.
        File dir = getContext().getExternalFilesDir("voice");
        if (dir == null) {
            dir = new File(getContext().getFilesDir(), "voice");
        }
        dir.mkdirs();
        mFile = new File(dir, "voice_" + System.currentTimeMillis() + ".amr");
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            LogUtil.d("录音失败 " + e);
            mRecorder.release();
            mRecorder = null;
            mFile.delete();
            Toast.makeText(getContext(), "录音失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Taken only after start() so prepare time does not count toward the duration.
        mStartTime = System.currentTimeMillis();
        mCancel = false;
        setText("松开 结束");
        showDialog();
        setCancel(false);
        postDelayed(mMaxDurationReached, MAX_DURATION);
    }

    private void finishRecord(boolean cancel) {
        // Removing the timer first keeps it from calling finishRecord again after mRecorder is
        // null.
        removeCallbacks(mMaxDurationReached);
        long duration = System.currentTimeMillis() - mStartTime;
        boolean recorded = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded yet.
            recorded = false;
        }
        mRecorder.release();
        mRecorder = null;
        setText("按住 说话");
        if (mDialog != null) {
            mDialog.dismiss();
        }

        if (cancel) {
            mFile.delete();
            return;
        }
        // A failed stop or under 1000 ms is treated as too short, even if the file exists.
        if (!recorded || duration < MIN_DURATION) {
            mFile.delete();
            Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mListener != null) {
            // Rounded to whole seconds, e.g. 1499 ms gives 1 and 1500 ms gives 2; durations here
            // are at least 1000 ms.
            mListener.onFinishedRecord(mFile.getAbsolutePath(), (int) Math.max(1, Math.round(duration / 1000.0)));
        }
    }

    /**
     * The text tells the user what releasing will do now.
     */
    private void setCancel(boolean cancel) {
        mCancel = cancel;
        if (mDialogText != null) {
            mDialogText.setText(cancel ? "松开手指，取消发送" : "手指上滑，取消发送");
        }
    }

    private void showDialog() {
        if (mDialog == null) {
            mDialog = new Dialog(getContext());
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialogText = new TextView(getContext());
            int padding = (int) (24 * getResources().getDisplayMetrics().density);
            mDialogText.setPadding(padding, padding, padding, padding);
            mDialogText.setGravity(Gravity.CENTER);
            mDialogText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mDialogText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mDialogText.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_242424));
            mDialog.setContentView(mDialogText);
            // The window is only customised when the dialog has one.
            if (mDialog.getWindow() != null) {
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Only shows the state: the finger stays on the button.
                mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
            mDialog.setCancelable(false);
        }
        mDialog.show();
    }
}
