// Stand-in for DanmakuFlameMaster 0.9 (no registry serves it; a plain renderer, not the original engine): the painter for styled (Spanned) text.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Like SimpleTextCacheStuffer, but an item whose text is Spanned is measured and drawn with its
 * spans (a StaticLayout); plain text goes the simple way.
 */
public class SpannedCacheStuffer extends SimpleTextCacheStuffer {

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        if (!(danmaku.text instanceof Spanned)) {
            super.measure(danmaku, paint, fromWorkerThread);
            return;
        }
        StaticLayout layout = layout(danmaku.text, paint);
        danmaku.paintWidth = layout.getWidth() + 2 * danmaku.padding;
        danmaku.paintHeight = layout.getHeight() + 2 * danmaku.padding;
    }

    @Override
    protected void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left,
                            float top, TextPaint paint, boolean fromWorkerThread) {
        if (!(danmaku.text instanceof Spanned)) {
            super.drawText(danmaku, lineText, canvas, left, top, paint, fromWorkerThread);
            return;
        }
        canvas.save();
        canvas.translate(left + danmaku.padding, top + danmaku.padding);
        layout(danmaku.text, paint).draw(canvas);
        canvas.restore();
    }

    @SuppressWarnings("deprecation")
    private static StaticLayout layout(CharSequence text, TextPaint paint) {
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
    }
}
