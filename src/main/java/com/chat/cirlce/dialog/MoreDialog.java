/*
 * Builds a dialog shown with the top animation style, holding a cancel icon and two option rows,
 * preservation and microphone, and reports which one was tapped to an OnListener. The constructor
 * registers all three views for clicks. onClick first closes the dialog unless auto-dismiss was
 * turned off, then calls the matching listener method with the dialog.
 */
package com.chat.cirlce.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chat.cirlce.R;
import com.chat.cirlce.dialog.action.AnimAction;
import com.chat.cirlce.dialog.action.SingleClick;

public final class MoreDialog {

    public interface OnListener {

        /**
         * Has an empty default body, so a listener only has to implement the two option callbacks.
         */
        default void onCancel(BaseDialog dialog) {}

        void onPreservation(BaseDialog dialog);

        void onMicrophone(BaseDialog dialog);
    }

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements View.OnLayoutChangeListener {

        private ImageView mCancelView;
        private LinearLayout preservation;
        private LinearLayout microphone;
        /**
         * True by default, so every click closes the dialog before the listener is called.
         */
        private boolean mAutoDismiss = true;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.more_dialog);
            setAnimStyle(AnimAction.ANIM_TOP);

            mCancelView = (ImageView)findViewById(R.id.tv_menu_cancel);
            preservation = (LinearLayout)findViewById(R.id.preservation);
            microphone = (LinearLayout)findViewById(R.id.microphone);

            // Registering the three views lets onClick tell them apart by identity.
            setOnClickListener(mCancelView);
            setOnClickListener(preservation);
            setOnClickListener(microphone);
        }


        public Builder setAutoDismiss(boolean autoDismiss) {
            mAutoDismiss = autoDismiss;
            return this;
        }

        /**
         * Shows the microphone row only when true; GONE also removes its space from the layout, so
         * the dialog shrinks to two rows.
         */
        public Builder IsCreator(boolean isCreator){
            if(isCreator){
                microphone.setVisibility(View.VISIBLE);

            }else{
                microphone.setVisibility(View.GONE);
            }
            return this;
        }




        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            // Dismissal runs before the callback; with no listener set, a click still dismisses
            // when auto-dismiss is on and otherwise does nothing.
            if (mAutoDismiss) {
                dismiss();
            }

            if (v == mCancelView) {
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
            if (v == preservation) {
                if (mListener != null) {
                    mListener.onPreservation(getDialog());
                }
            }
            if (v == microphone) {
                if (mListener != null) {
                    mListener.onMicrophone(getDialog());
                }
            }
        }


        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        }

        private int getScreenHeight() {
            WindowManager windowManager = getSystemService(WindowManager.class);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.heightPixels;
        }
    }
}
