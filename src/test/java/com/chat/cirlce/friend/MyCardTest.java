package com.chat.cirlce.friend;

import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.friend.People.openContacts;
import static com.chat.cirlce.friend.People.openSearch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;

/** Job 49: my QR card and "我的圈ID" on the add-friend screen; the invite screen shows my code. */
@RunWith(RobolectricTestRunner.class)
public class MyCardTest {

    /** What a scanner reads from the picture. */
    private static String scan(Bitmap qr) throws Exception {
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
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
        Dialog card = ShadowDialog.getLatestDialog();
        ImageView qr = card.findViewById(R.id.iv_qr_code);
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        assertEquals(me, scan(((BitmapDrawable) qr.getDrawable()).getBitmap()));

        click(search, R.id.tv_invite_friend);
        InvateRegistActivity invite = next(InvateRegistActivity.class);
        assertTrue(texts(invite).contains(me));
    }
}
