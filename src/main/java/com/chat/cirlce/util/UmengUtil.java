/*
 * The platform number picks the route, and any number other than 1–4 does nothing. WeChat gets a
 * webpage message through its SDK after an install and API check. QQ and QQ zone get a plain-text
 * ACTION_SEND aimed at their package, with a toast when that app is missing.
 */
package com.chat.cirlce.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.chat.cirlce.wxapi.WXHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;

/**
 * Shares a link (title, description, URL and a thumbnail picture) to one of the four share
 * buttons: 1 WeChat friends, 2 WeChat moments, 3 QQ, 4 QQ zone. WeChat goes through its SDK
 * (WXHelper); QQ gets the text and link through the system share.
 */
public class UmengUtil {

    private static final int THUMB_SIZE = 150;

    public static void shareImage(Activity activity, String title, int platform, String description, String url, Bitmap thumb) {
        switch (platform) {
            case 1:
                shareToWeChat(activity, title, description, url, thumb, SendMessageToWX.Req.WXSceneSession);
                break;
            case 2:
                shareToWeChat(activity, title, description, url, thumb, SendMessageToWX.Req.WXSceneTimeline);
                break;
            case 3:
                shareToApp(activity, "com.tencent.mobileqq", "没有安装QQ", title, description, url);
                break;
            case 4:
                shareToApp(activity, "com.qzone", "没有安装QQ空间", title, description, url);
                break;
            default:
                break;
        }
    }

    private static void shareToWeChat(Activity activity, String title, String description, String url, Bitmap thumb, int scene) {
        WXHelper helper = WXHelper.getInstance(activity);
        // Stops before building the message, so nothing is sent to an app that is missing or too
        // old.
        if (!helper.isWXAppInstalled() || !helper.isSupportAPI()) {
            ToastUtil.showShortToast("该版本微信不支持或没有安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        if (thumb != null && !thumb.isRecycled()) {
            // The caller's bitmap stays usable: only a scaled copy is compressed.
            int height = Math.max(1, (int) ((double) thumb.getHeight() / thumb.getWidth() * THUMB_SIZE));
            Bitmap scaled = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, height, true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
            message.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time in the transaction makes each request's id distinct, so a reply can be matched
        // to its share.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        helper.getWXAPI().sendReq(req);
    }

    private static void shareToApp(Activity activity, String packageName, String notInstalled,
                                   String title, String description, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Naming the package sends the intent only to that app, so resolveActivity returns null
        // when it is not installed.
        intent.setPackage(packageName);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Plain text carries no link object, so the title, description and URL go on separate
        // lines.
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + url);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            ToastUtil.showShortToast(notInstalled);
            return;
        }
        activity.startActivity(intent);
    }
}
