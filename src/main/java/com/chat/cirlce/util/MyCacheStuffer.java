/*
 * Lays out and paints a tagged danmaku in three steps. measure sizes it as padding, avatar, gap,
 * text and gap wide and padding plus avatar high. drawBackground fills that box as a pill, and
 * drawText places the avatar and the text inside it. All three read the same tag through tagOf;
 * when the tag is not a Map, measure and drawText use the parent's plain-text handling and no
 * background is drawn. The pixel sizes are fixed once, in the constructor, from the screen
 * density.
 */
package com.chat.cirlce.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;

import java.util.Map;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

/**
 * Draws the profile danmaku: a rounded bubble in the item's colour with a round avatar and a
 * line of text. The item carries them in its tag, a Map with "content" (String), "bitmap"
 * (Bitmap, may be null) and "color" ("#RRGGBB"). Items without such a tag are drawn as plain
 * text.
 */
public class MyCacheStuffer extends SpannedCacheStuffer {

    private final float avatarSize;
    private final float textSize;
    private final float gap;

    public MyCacheStuffer(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // With density 2 the avatar is 56px and the gap 12px; the text size follows scaledDensity,
        // so it also grows with the user's font scale.
        avatarSize = 28 * density;
        textSize = 14 * scaledDensity;
        gap = 6 * density;
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        Map<?, ?> tag = tagOf(danmaku);
        if (tag == null) {
            super.measure(danmaku, paint, fromWorkerThread);
            return;
        }
        // measure and drawText build the paint the same way, so the measured width matches the
        // drawn text.
        TextPaint textPaint = textPaint(paint);
        float textWidth = textPaint.measureText(content(tag));
        // Example: padding 4, text 100px, density 2 gives 8 + 56 + 12 + 100 + 12 = 188px wide and
        // 8 + 56 = 64px high.
        danmaku.paintWidth = 2 * danmaku.padding + avatarSize + gap + textWidth + gap;
        danmaku.paintHeight = 2 * danmaku.padding + avatarSize;
    }

    @Override
    protected void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
        Map<?, ?> tag = tagOf(danmaku);
        if (tag == null) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A missing or malformed colour falls back to the default in parseColor, because
        // String.valueOf(null) gives "null", which does not parse.
        paint.setColor(parseColor(tag.get("color")));
        // Half the height as radius turns both ends into semicircles.
        float radius = danmaku.paintHeight / 2;
        canvas.drawRoundRect(new RectF(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight),
                radius, radius, paint);
    }

    @Override
    protected void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left,
                            float top, TextPaint paint, boolean fromWorkerThread) {
        Map<?, ?> tag = tagOf(danmaku);
        if (tag == null) {
            super.drawText(danmaku, lineText, canvas, left, top, paint, fromWorkerThread);
            return;
        }
        float avatarLeft = left + danmaku.padding;
        float avatarTop = top + danmaku.padding;
        Object bitmap = tag.get("bitmap");
        // With no usable bitmap the avatar area stays empty, but the text keeps its place after
        // it.
        if (bitmap instanceof Bitmap && !((Bitmap) bitmap).isRecycled()) {
            drawRoundAvatar(canvas, (Bitmap) bitmap, avatarLeft, avatarTop);
        }
        TextPaint textPaint = textPaint(paint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their mean centres the glyphs on
        // the avatar's middle line.
        float baseline = avatarTop + avatarSize / 2 - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(content(tag), avatarLeft + avatarSize + gap, baseline, textPaint);
    }

    private void drawRoundAvatar(Canvas canvas, Bitmap bitmap, float left, float top) {
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Scaling by the shorter side makes that side exactly fill the circle. For example, a
        // 200x100 bitmap with a 56px avatar scales by 0.56 to 112x56.
        float scale = avatarSize / Math.min(bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Shifting by half the overflow centres the crop: in the example the image moves 28px
        // left, so its middle 56px fall under the circle.
        matrix.postTranslate(left - (bitmap.getWidth() * scale - avatarSize) / 2,
                top - (bitmap.getHeight() * scale - avatarSize) / 2);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        canvas.drawCircle(left + avatarSize / 2, top + avatarSize / 2, avatarSize / 2, paint);
    }

    /**
     * Dark text, readable on the light bubble colours.
     */
    private TextPaint textPaint(TextPaint paint) {
        // Works on a copy, so the paint passed in by the renderer keeps its own size and colour.
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setStyle(Paint.Style.FILL);
        return textPaint;
    }

    private static Map<?, ?> tagOf(BaseDanmaku danmaku) {
        return danmaku.tag instanceof Map ? (Map<?, ?>) danmaku.tag : null;
    }

    private static String content(Map<?, ?> tag) {
        Object content = tag.get("content");
        return content == null ? "" : content.toString();
    }

    private static int parseColor(Object color) {
        try {
            return Color.parseColor(String.valueOf(color));
        } catch (IllegalArgumentException e) {
            return Color.parseColor("#AAECFC");
        }
    }
}
