// Stand-in for DanmakuFlameMaster 0.9 (no registry serves it; a plain renderer, not the original engine): the view's settings.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings read by DanmakuView while it draws.
 */
public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    /** Speed of scrolling items; 2 crosses the view twice as fast. */
    public float scrollSpeedFactor = 1f;
    /** Factor applied to every item's textSize. */
    public float scaleTextSize = 1f;
    /** When true an item whose text is already on screen is not added. */
    public boolean duplicateMergingEnabled;
    public BaseCacheStuffer cacheStuffer = new SimpleTextCacheStuffer();
    /** Rows per item type; a type without an entry uses one row. */
    public final Map<Integer, Integer> maximumLines = new HashMap<>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /**
     * Outlines come from each item's textShadowColor here, so the style values are not used.
     */
    public DanmakuContext setDanmakuStyle(int style, float... values) {
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        duplicateMergingEnabled = enabled;
        return this;
    }

    /**
     * The stuffer measures and draws each item; the proxy is told before an item is first drawn
     * and when it is released.
     */
    public DanmakuContext setCacheStuffer(BaseCacheStuffer cacheStuffer, BaseCacheStuffer.Proxy proxy) {
        this.cacheStuffer = cacheStuffer;
        cacheStuffer.setProxy(proxy);
        return this;
    }

    /**
     * Items take the rows in turn (see setMaximumLines); the map is not used.
     */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> preventPairs) {
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLinesPair) {
        maximumLines.clear();
        if (maxLinesPair != null) {
            maximumLines.putAll(maxLinesPair);
        }
        return this;
    }
}
