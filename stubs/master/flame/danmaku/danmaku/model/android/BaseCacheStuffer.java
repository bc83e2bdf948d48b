// Stand-in for DanmakuFlameMaster 0.9 (no registry serves it; a plain renderer, not the original engine): base of the item measurers and painters.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Measures and draws items for DanmakuView. The view measures an item once, before it is first
 * drawn, then draws it every frame at its place.
 */
public abstract class BaseCacheStuffer {

    /**
     * Told before an item is first drawn and when the view lets it go.
     */
    public static abstract class Proxy {

        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(BaseDanmaku danmaku);
    }

    protected Proxy mProxy;

    public void setProxy(Proxy proxy) {
        mProxy = proxy;
    }

    /**
     * Sets danmaku.paintWidth and danmaku.paintHeight, padding included. The paint carries the
     * item's text size (scaled) and colour.
     */
    public abstract void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread);

    /**
     * Draws the item with its top-left corner at (left, top).
     */
    public abstract void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top,
                                     TextPaint paint, boolean fromWorkerThread);

    /**
     * Drops whatever the stuffer keeps for its items; called when the view is released.
     */
    public abstract void clearCaches();

    public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
        if (mProxy != null) {
            mProxy.prepareDrawing(danmaku, fromWorkerThread);
        }
    }

    public void releaseResource(BaseDanmaku danmaku) {
        if (mProxy != null) {
            mProxy.releaseResource(danmaku);
        }
    }
}
