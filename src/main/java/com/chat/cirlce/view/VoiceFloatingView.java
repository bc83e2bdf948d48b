/*
 * Puts an inflated bubble layout in its own overlay window added through WindowManager, with
 * mParams holding that window's position and flags. show() and dismiss() add and remove the
 * window, and mShowing stops either from acting twice. Touches go to trackDrag from both
 * onInterceptTouchEvent and onTouchEvent: it records the press, and once the finger moves past the
 * system touch slop it switches to dragging and moves the window by the offset from the press.
 * Until then, taps reach the children and the view's own click handling as usual.
 */
package com.chat.cirlce.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.chat.cirlce.R;

/**
 * Floating bubble of the voice room the user is in, shown over other screens by
 * VoiceFloatingService. It can be dragged; a tap goes to the click listener (back to the room),
 * its close button to OnListener.onCancel. Showing it outside the app needs the "draw over other
 * apps" permission; without it show() does nothing.
 */
public class VoiceFloatingView extends FrameLayout {

    private static final String TAG = "VoiceFloatingView";

    public interface OnListener {

        /** The close button was tapped. */
        void onCancel(View view);
    }

    private final WindowManager mWindowManager;
    /**
     * Reused for addView and for every drag update; because gravity is TOP|START, x and y are the
     * window's offset from the top-left corner of the screen.
     */
    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    private final int mTouchSlop;
    private OnListener mListener;
    private boolean mShowing;

    /**
     * True from the move that passes the slop until the matching up or cancel, and reset on each
     * down.
     */
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    private int mStartX;
    private int mStartY;

    public VoiceFloatingView(Context context) {
        super(context);
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LayoutInflater.from(context).inflate(R.layout.view_voice_floating, this, true);
        findViewById(R.id.voice_floating_close).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCancel(v);
            }
        });

        mParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // Not focusable, so keys and the input method stay with the app below; not touch-modal, so
        // touches outside the bubble pass through to whatever lies under it.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.gravity = Gravity.TOP | Gravity.START;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Starts at the right edge, a third of the way down.
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // The view is measured before it is attached, so this x places the bubble's right edge on
        // the screen's right edge.
        mParams.x = context.getResources().getDisplayMetrics().widthPixels - getMeasuredWidth();
        mParams.y = context.getResources().getDisplayMetrics().heightPixels / 3;
    }

    public void setListener(OnListener listener) {
        mListener = listener;
    }

    public void show() {
        if (mShowing) {
            return;
        }
        // Only checked from API 23, where canDrawOverlays exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getContext())) {
            Log.w(TAG, "no permission to draw over other apps; the voice room bubble stays hidden");
            return;
        }
        // mShowing is set only after addView returns, so an add that throws leaves the view marked
        // hidden.
        mWindowManager.addView(this, mParams);
        mShowing = true;
    }

    public void dismiss() {
        if (mShowing) {
            mWindowManager.removeView(this);
            mShowing = false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A drag that starts on the close button moves the bubble instead of closing it.
        trackDrag(event);
        // Returning true once dragging has begun takes the rest of the gesture from the child,
        // which the framework sends a cancel.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Remembers whether the drag had started before this event, to single out the one event
        // that starts it.
        boolean wasDragging = mDragging;
        trackDrag(event);
        if (mDragging) {
            if (!wasDragging) {
                // The press turned into a drag: end it without a click.
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                // A cancel passed to the normal handler clears the pressed state and the pending
                // click, so lifting the finger after a drag fires no tap.
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mDragging = false;
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void trackDrag(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the window itself moves, and view-local
                // coordinates would shift along with it.
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mStartX = mParams.x;
                mStartY = mParams.y;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                // Distance from the press in screen pixels; with a slop of 16, a move of (10,12)
                // is 15.6 and is still a tap, while (12,12) is 17.0 and starts the drag.
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                    mDragging = true;
                }
                // Moves are applied only while the window is attached, since updateViewLayout
                // needs a view that has been added.
                if (mDragging && mShowing) {
                    // The window's position at the press plus the finger's offset, so the bubble
                    // follows the finger without jumping.
                    mParams.x = (int) (mStartX + dx);
                    mParams.y = (int) (mStartY + dy);
                    mWindowManager.updateViewLayout(this, mParams);
                }
                break;
        }
    }
}
