package com.chat.cirlce.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;

/**
 * Bitmaps of share cards and danmaku avatars.
 */
public class BitmapUtils {

    /**
     * Side in pixels of the avatar drawn in a danmaku bubble.
     */
    private static final int SHOW_PICTURE_SIZE = 80;

    /**
     * A snapshot of the view as it is drawn now. A view not laid out yet is measured and laid
     * out at its own size first.
     */
    public static Bitmap getCacheBitmapFromView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap to the gallery under the given name and tells the user how it went.
     */
    public static void saveBitmap(Context context, String fileName, Bitmap bitmap) {
        String url = null;
        if (bitmap != null) {
            try {
                url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                        fileName + "_" + System.currentTimeMillis(), fileName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ToastUtil.showShortToast(url != null ? "图片已保存到相册" : "保存失败");
    }

    /**
     * The picture scaled down to the size of a danmaku avatar, keeping its proportions. Null stays
     * null.
     */
    public static Bitmap getShowPicture(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = (float) SHOW_PICTURE_SIZE / Math.max(width, height);
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }
}
