/*
 * Builds a centred dialog with a title, one text input and two buttons. The constructor inflates
 * the layout, finds the views and routes both button clicks to `onClick`. `onClick` closes the
 * dialog first, then reports confirm with the raw text, or cancel, to the listener.
 */
package com.chat.cirlce.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chat.cirlce.R;

/**
 * Builder for a centred dialog with a title, one input line and cancel / confirm buttons. Confirm
 * hands the typed text, unchanged, to the listener.
 */
public final class InputDialog {

    public interface OnListener {

        void onConfirm(BaseDialog dialog, String content);

        void onCancel(BaseDialog dialog);
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final EditText mInputView;
        private final TextView mCancelView;
        private final TextView mConfirmView;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.input_dialog);
            // Four-fifths of the screen width in pixels; a 1080-pixel screen gives 864.
            setWidth(context.getResources().getDisplayMetrics().widthPixels * 4 / 5);

            mTitleView = findViewById(R.id.input_dialog_title);
            mInputView = findViewById(R.id.input_dialog_content);
            mCancelView = findViewById(R.id.input_dialog_cancel);
            mConfirmView = findViewById(R.id.input_dialog_confirm);
            // Both buttons land in `onClick` below.
            setOnClickListener(mCancelView, mConfirmView);
        }

        public Builder setTitle(String title) {
            mTitleView.setText(title);
            return this;
        }

        public Builder setConfirm(String text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setCancel(String text) {
            mCancelView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // The dialog closes before the callback, so the listener receives an already dismissed
            // dialog.
            dismiss();
            if (mListener == null) {
                // With no listener set, either button just closes the dialog.
                return;
            }
            if (v == mConfirmView) {
                mListener.onConfirm(getDialog(), mInputView.getText().toString());
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }
}
