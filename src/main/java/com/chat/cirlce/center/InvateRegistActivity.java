/*
 * Shows the signed-in user's invite code with a QR image, and lets the user share an invitation
 * link through four channels. initViews reads the stored uid, stores the link and the message in
 * fields, and fills the label and the image. Bound clicks reach setClick, which either closes the
 * screen or opens the share dialog built by showShareInfo. That dialog's buttons read the link and
 * the message set in initViews, so initViews must run before any share.
 */
package com.chat.cirlce.center;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.mvp.Presenter.BasePresenter;
import com.chat.cirlce.util.ShareDialog;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.UmengUtil;
import com.king.zxing.util.CodeUtils;

/**
 * 功能描述：邀请注册
 */
public class InvateRegistActivity extends BaseActivity {

    TextView mInvateCode;
    ImageView mInvateQRImg;
    /**
     * Invitation link that carries the user's uid as a query parameter; every share button reads
     * it.
     */
    private String url;
    private String message;
    @Override
    protected int getRID() {
        return R.layout.activity_invate_regist;
    }

    @Override
    protected void initViews() {
        String invite_token = SharePUtils.getInstance().getString("uid");
        String nickname = SharePUtils.getInstance().getString("nickname");

        // With uid "42", the link is BASE_URL followed by "/invitation.html?uid=42".
        url = Constants.BASE_URL + "/invitation.html" + "?uid=" + invite_token;
        message = "我发现了一个宝藏App,带你去看看另一种生活方式！";

        // The QR code encodes the fixed upload page rather than the invitation link, and its size
        // comes from the qr_height dimension.
        String content = Constants.BASE_URL + "/upload.html";
        Bitmap qrBitmap = CodeUtils.createQRCode(content, getResources().getDimensionPixelSize(R.dimen.qr_height), null);

        mInvateCode.setText(invite_token);
        mInvateQRImg.setImageBitmap(qrBitmap);
    }


    /**
     * Handles both bound views: the back image finishes the activity, and the copy button passes
     * the tapped view on to the share dialog.
     */
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.code_invite_copy:
                showShareInfo(view);
                break;
        }
    }

    /**
     * Each call inflates a fresh dialog and decodes the logo again. Channels 1 to 4 go to
     * UmengUtil.shareImage for the dialog_wx_chat, dialog_wx_circle, dialog_tx_chat and
     * dialog_tx_zone buttons, in that order.
     */
    public void showShareInfo(View view) {
        View shareView = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
        ImageView wx_chat = (ImageView) shareView.findViewById(R.id.dialog_wx_chat);
        ImageView wx_circle = (ImageView) shareView.findViewById(R.id.dialog_wx_circle);
        ImageView tx_chat = (ImageView) shareView.findViewById(R.id.dialog_tx_chat);
        ImageView tx_zone = (ImageView) shareView.findViewById(R.id.dialog_tx_zone);
        wx_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtil.shareImage(InvateRegistActivity.this, "邀请注册", 1, message, url,bitmap);
            }
        });
        wx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtil.shareImage(InvateRegistActivity.this, "邀请注册", 2, message, url,bitmap);
            }
        });
        tx_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtil.shareImage(InvateRegistActivity.this, "邀请注册", 3, message, url,bitmap);
            }
        });
        tx_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtil.shareImage(InvateRegistActivity.this, "邀请注册", 4, message, url,bitmap);
            }
        });
        ShareDialog shareDialog = new ShareDialog(shareView, 1);
        shareDialog.showDialog(view);
        // The cancel listener is attached after showDialog, and it closes the same ShareDialog
        // instance captured here.
        TextView cancle = (TextView) shareView.findViewById(R.id.share_cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismissDialog();
            }
        });

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
