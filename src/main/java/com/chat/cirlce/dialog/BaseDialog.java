package com.chat.cirlce.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.chat.cirlce.dialog.action.AnimAction;
import com.chat.cirlce.dialog.action.ResourcesAction;

/**
 * Base of the builder-style dialogs (MoreDialog, MenuDialog, InputDialog). A Builder inflates the
 * content view at once, so subclasses can look up and wire its views in their constructor; the
 * dialog window itself is only made on the first show().
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    /**
     * B is the concrete builder, so every setter returns it and calls can be chained.
     */
    public static class Builder<B extends Builder> implements View.OnClickListener, ResourcesAction {

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;

        /** ANIM_DEFAULT picks the animation from the gravity when the dialog is made. */
        private int mAnimStyle = AnimAction.ANIM_DEFAULT;
        private int mGravity = Gravity.CENTER;
        private int mWidth = WindowManager.LayoutParams.WRAP_CONTENT;
        private int mHeight = WindowManager.LayoutParams.WRAP_CONTENT;

        public Builder(Context context) {
            mContext = context;
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        public B setContentView(int layoutId) {
            // Inflated against a throwaway parent so the root keeps its own layout params.
            mContentView = LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
            return (B) this;
        }

        public B setAnimStyle(int animStyle) {
            mAnimStyle = animStyle;
            return (B) this;
        }

        /**
         * A dialog anchored to the top or the bottom spans the whole screen width.
         */
        public B setGravity(int gravity) {
            mGravity = gravity;
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            if (vertical == Gravity.TOP || vertical == Gravity.BOTTOM) {
                mWidth = WindowManager.LayoutParams.MATCH_PARENT;
            }
            return (B) this;
        }

        /**
         * Window width in pixels, or MATCH_PARENT / WRAP_CONTENT.
         */
        protected B setWidth(int width) {
            mWidth = width;
            return (B) this;
        }

        protected int getGravity() {
            return mGravity;
        }

        protected View getContentView() {
            return mContentView;
        }

        public <V extends View> V findViewById(int id) {
            return mContentView == null ? null : (V) mContentView.findViewById(id);
        }

        /**
         * Routes the clicks of these views to onClick(View) of this builder.
         */
        public void setOnClickListener(View... views) {
            for (View view : views) {
                if (view != null) {
                    view.setOnClickListener(this);
                }
            }
        }

        @Override
        public void onClick(View v) {
        }

        private BaseDialog create() {
            BaseDialog dialog = new BaseDialog(mContext);
            dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            if (mContentView != null) {
                dialog.setContentView(mContentView);
            }
            Window window = dialog.getWindow();
            if (window != null) {
                // The content layout draws its own background.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = mWidth;
                params.height = mHeight;
                params.gravity = mGravity;
                window.setAttributes(params);
                int anim = mAnimStyle == AnimAction.ANIM_DEFAULT ? animForGravity(mGravity) : mAnimStyle;
                if (anim != AnimAction.ANIM_EMPTY) {
                    window.setWindowAnimations(anim);
                }
            }
            return dialog;
        }

        private static int animForGravity(int gravity) {
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.TOP:
                    return AnimAction.ANIM_TOP;
                case Gravity.BOTTOM:
                    return AnimAction.ANIM_BOTTOM;
            }
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    return AnimAction.ANIM_LEFT;
                case Gravity.RIGHT:
                    return AnimAction.ANIM_RIGHT;
            }
            return AnimAction.ANIM_SCALE;
        }

        /**
         * Makes the dialog on the first call; later calls show the same dialog again.
         */
        public BaseDialog show() {
            if (mDialog == null) {
                mDialog = create();
            }
            mDialog.show();
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        /**
         * Null until the first show().
         */
        public BaseDialog getDialog() {
            return mDialog;
        }
    }
}
