/*
 * Loading dialog that shows an animated image and an optional message; its views are bound in
 * onCreate, which runs when the dialog is first shown, so setLoadMsg depends on that having
 * happened.
 */
package com.chat.cirlce.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.cirlce.R;

public class LoadingDialog extends AlertDialog {

    private AnimationDrawable mAnimation;
    private ImageView mImageView;
    private String msg = "";
    private TextView mssage;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public LoadingDialog(Context context, String msg) {
        // Only this constructor applies the loadingdialog style and a preset message.
        super(context, R.style.loadingdialog);
        this.msg = msg;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loadingdialog);
        mImageView = (ImageView) findViewById(R.id.dialog_imageview);
        mssage = (TextView) findViewById(R.id.TextView01);
        // The ImageView background in the layout must be an AnimationDrawable, or this cast fails.
        mAnimation = (AnimationDrawable) mImageView.getBackground();
        setCanceledOnTouchOutside(false);
        // Starting through post delays the animation until the view is attached, where start()
        // takes effect.
        mImageView.post(new Runnable() {
            public void run() {
                mAnimation.start();
            }
        });
        if (!TextUtils.isEmpty(msg)) {
            mssage.setText(msg);
        }
    }

    public void setLoadMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            mssage.setText(msg);
        }
    }
}
