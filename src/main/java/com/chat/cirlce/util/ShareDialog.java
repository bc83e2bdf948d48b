/*
 * Popup window used as a bottom sheet: the constructor configures size, dimmed background,
 * animation and focus for the given content view, showDialog toggles it at the bottom of a parent,
 * and setIsDismiss decides whether touches on the content close it.
 */
package com.chat.cirlce.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.chat.cirlce.R;

/**
 * 底部弹出的分享dialog
 */
public class ShareDialog extends PopupWindow {
    private Context context;
    private View.OnClickListener listener;
    private View contentView;
    private int isDismiss;

    public ShareDialog(View view, int id) {
        super();
        setOutsideTouchable(true);
        setWidth(LinearLayout.LayoutParams.FILL_PARENT);
        // id 3 gives a wrap-content height; every other id makes the popup fill the parent's
        // height.
        if(id==3) {
            setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            setHeight(LinearLayout.LayoutParams.FILL_PARENT);
        }
        // Alpha 0xb0 (176 of 255) over black gives the dim backdrop.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setAnimationStyle(R.style.MyAnimation);
        setContentView(view);
        setTouchable(true);
        setFocusable(true);
        update();
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The listener returns true, consuming every touch on the content view; it
                // dismisses on finger-up only when isDismiss is 1, and isDismiss starts at 0.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (isDismiss == 1) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    public void showDialog(View parent) {
        if (!isShowing()) {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    public void dismissDialog() {
        dismiss();
    }

    public void setIsDismiss(int i) {
        this.isDismiss = i;
    }
}
