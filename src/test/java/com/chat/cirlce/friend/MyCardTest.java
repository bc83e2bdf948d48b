/*
 * Drives the app as a newly signed-up user from the Message tab's contacts to the ID search
 * screen. It checks that this screen shows the user's own ID, that the QR card's image decodes
 * back to that ID, and that the invite screen shows it too. A resolve entry registered with
 * Robolectric's package manager lets the invite's share pick a target package. The last line of
 * the shared text is fetched as a page that must carry the invite code and a link to a further
 * page.
 */
package com.chat.cirlce.friend;

import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.fetch;
import static com.chat.cirlce.AppDriver.linkIn;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.friend.People.openContacts;
import static com.chat.cirlce.friend.People.openSearch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.center.InvateRegistActivity;
import com.chat.cirlce.msgs.FirendSearchActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My QR card and "我的圈ID" on the add-friend screen; the invite screen shows my code, and its shared link a page with it. */
@RunWith(RobolectricTestRunner.class)
public class MyCardTest {

    /** What a scanner reads from the picture. */
    private static String scan(Bitmap qr) throws Exception {
        // The bitmap's pixels are copied row by row into one array, with the stride equal to the
        // width, so RGBLuminanceSource sees the whole image in order.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer reduces luminance to black and white before MultiFormatReader tries its
        // formats; decode throws NotFoundException when no code is found, which fails the test.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }

    @Test
    public void myCardCarriesMyIdAndTheInviteScreenMyCode() throws Exception {
        AppDriver.freshInstall();
        String me = signedUpUserStartsTheApp();
        FirendSearchActivity search = openSearch(openContacts(next(MainActivity.class)));
        assertTrue(texts(search).contains("我的圈ID:" + me));

        click(search, R.id.iv_show_qr);
        // The card is a Dialog rather than an activity, so it is taken from Robolectric's record
        // of the most recent dialog.
        Dialog card = ShadowDialog.getLatestDialog();
        ImageView qr = card.findViewById(R.id.iv_qr_code);
        // The image may not be set when the dialog opens, so the test waits for a BitmapDrawable
        // before casting to one.
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        assertEquals(me, scan(((BitmapDrawable) qr.getDrawable()).getBitmap()));

        click(search, R.id.tv_invite_friend);
        InvateRegistActivity invite = next(InvateRegistActivity.class);
        assertTrue(texts(invite).contains(me));

        // 分享邀请 to QQ, which is on the phone: its text ends with the invitation's link.
        Intent toQq = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.tencent.mobileqq");
        // This entry makes the package manager report an activity for the send intent, so the
        // share treats that package as installed.
        ResolveInfo qq = new ResolveInfo();
        qq.activityInfo = new ActivityInfo();
        qq.activityInfo.packageName = toQq.getPackage();
        qq.activityInfo.name = "com.tencent.mobileqq.JumpActivity";
        shadowOf(invite.getPackageManager()).addResolveInfoForIntent(toQq, qq);
        click(invite, R.id.code_invite_copy);
        // The share choices sit in a PopupWindow found through the application shadow;
        // dialog_tx_chat is the choice aimed at the registered package.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_tx_chat));
        String[] text = nextIntent().getStringExtra(Intent.EXTRA_TEXT).split("\n");
        String page = fetch(text[text.length - 1]);
        // The fetched page is the assertion message, so a failure prints what the server returned.
        assertTrue(page, page.contains("邀请码：" + me));
        assertTrue(fetch(linkIn(page)).contains("圈子 Android 版"));
    }
}
