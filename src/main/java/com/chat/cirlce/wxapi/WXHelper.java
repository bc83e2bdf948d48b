/*
 * Wraps one lazily created IWXAPI for APP_ID that WXEntryActivity also uses. pay, auth and
 * shareImage each send their request only when WeChat is installed and its supported API level
 * meets the payment minimum. Otherwise they show a toast instead. Auth and share responses come
 * back through WXEntryActivity.onResp.
 */
package com.chat.cirlce.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.chat.cirlce.msgs.utils.BitmapUtil;
import com.chat.cirlce.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXHelper {


    public static final String SECRET_KEY = "YOUR_WECHAT_SECRET_KEY";

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Width in pixels of the share thumbnail; shareImage derives the height from the bitmap's
     * aspect ratio.
     */
    public static final int THUMB_SIZE = 150;
    private IWXAPI api;

    private static WXHelper instance;

    private WXHelper(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID);
    }

    /**
     * The context from the first call creates the API; later calls return the same instance and
     * ignore their context.
     */
    public static WXHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (WXHelper.class) {
                if (instance == null) {
                    instance = new WXHelper(context);
                }
            }
        }
        return instance;
    }

    public IWXAPI getWXAPI() {
        return api;
    }


    public boolean isWXAppInstalled() {
        return api.isWXAppInstalled();
    }


    public boolean registerApp() {
        // Returns the SDK's result for registering APP_ID with WeChat.
        return api.registerApp(APP_ID);
    }

    public boolean isSupportAPI() {
        // The payment API level is used as the bar for auth and sharing as well as payment.
        return api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
    }


    public void getAccessToken(String code) {


    }

    public void refreshAccessToken(String refreshToken) {


    }

    public void checkAccessToken(String accessToken, String openId) {

    }

    public void pay(PayReq payReq) {
        if (isWXAppInstalled() && isSupportAPI()) {
            api.sendReq(payReq);
        } else {
            ToastUtil.showShortToast("该版本微信不支持或没有安装微信");
        }
    }

    /**
     * Asks for the snsapi_userinfo scope; the caller's state goes out with the request, and the
     * resulting code is posted by WXEntryActivity.
     */
    public void auth(String state) {
        if (isWXAppInstalled() && isSupportAPI()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = state;
            api.sendReq(req);
        } else {
            ToastUtil.showShortToast("该版本微信不支持或没有安装微信");
        }
    }


    public void shareImage(final Bitmap bitmap, int scene) {
        if (isWXAppInstalled() && isSupportAPI()) {
            WXImageObject imageObject = new WXImageObject(bitmap);
            WXMediaMessage message = new WXMediaMessage();
            message.mediaObject = imageObject;
            // The thumbnail keeps the source aspect ratio. For example, 1080x1920 gives
            // 1920/1080*150 = 266.67, truncated to 266, so the thumbnail is 150x266.
            Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, (int) ((double) bitmap.getHeight() / bitmap.getWidth() * THUMB_SIZE), true);
            if (!bitmap.isRecycled()) {
                // The caller's bitmap is recycled here, so callers must not use it after calling
                // shareImage.
                bitmap.recycle();
            }
            message.thumbData = BitmapUtil.bmpToByteArray(thumbBitmap, true);
            SendMessageToWX.Req sendMessageToWX = new SendMessageToWX.Req();
            // The millisecond timestamp keeps transaction tags distinct between calls.
            sendMessageToWX.transaction = "img" + System.currentTimeMillis();
            sendMessageToWX.message = message;
            sendMessageToWX.scene = scene;
            api.sendReq(sendMessageToWX);
        } else {
            ToastUtil.showShortToast("该版本微信不支持或没有安装微信");
        }
    }
}
