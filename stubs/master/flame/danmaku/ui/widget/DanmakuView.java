// Stand-in for DanmakuFlameMaster 0.9 (no registry serves it; a plain renderer, not the original engine): the view.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Keeps the items added and, once started, draws each from its time on: a scrolling item crosses
 * the view from right to left, a top item stays centred, and either goes after the crossing time.
 * Items of a type take that type's rows in turn. addDanmaku may be called from any thread.
 */
public class DanmakuView extends View {
    /** Time a scrolling item takes to cross the view at speed factor 1. */
    private static final long CROSSING_MILLIS = 4000;

    private static class Entry {
        final BaseDanmaku danmaku;
        final int row;
        boolean shown;

        Entry(BaseDanmaku danmaku, int row) {
            this.danmaku = danmaku;
            this.row = row;
        }
    }

    private final List<Entry> entries = new ArrayList<>();
    private final Map<Integer, Integer> addedByType = new HashMap<>();
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile DanmakuContext danmakuContext;
    private volatile DrawHandler.Callback callback;
    private volatile boolean started;
    private volatile long startUptime;
    private boolean drawing;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("deprecation")
    public void enableDanmakuDrawingCache(boolean enable) {
        setDrawingCacheEnabled(enable);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /**
     * Takes the settings and the parser's items; prepared() follows on the main thread once this
     * call has returned, so a callback set right after prepare is told too.
     */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        this.danmakuContext = context;
        IDanmakus parsed = parser.getDanmakus();
        if (parsed != null) {
            for (BaseDanmaku danmaku : parsed.getCollection()) {
                addDanmaku(danmaku);
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DrawHandler.Callback cb = callback;
                if (cb != null) {
                    cb.prepared();
                }
            }
        });
    }

    /**
     * Starts the play clock at 0.
     */
    public void start() {
        startUptime = SystemClock.uptimeMillis();
        started = true;
        postInvalidate();
    }

    /**
     * Stops, lets every item go and clears the stuffer's caches.
     */
    public void release() {
        started = false;
        List<Entry> released;
        synchronized (entries) {
            released = new ArrayList<>(entries);
            entries.clear();
        }
        DanmakuContext context = danmakuContext;
        if (context != null) {
            for (Entry entry : released) {
                context.cacheStuffer.releaseResource(entry.danmaku);
            }
            context.cacheStuffer.clearCaches();
        }
    }

    /**
     * Milliseconds on the play clock; 0 before start.
     */
    public long getCurrentTime() {
        return started ? SystemClock.uptimeMillis() - startUptime : 0;
    }

    public void addDanmaku(BaseDanmaku item) {
        DanmakuContext context = danmakuContext;
        synchronized (entries) {
            if (context != null && context.duplicateMergingEnabled) {
                for (Entry entry : entries) {
                    if (TextUtils.equals(entry.danmaku.text, item.text)) {
                        return;
                    }
                }
            }
            Integer maxLines = context == null ? null : context.maximumLines.get(item.getType());
            int rows = maxLines == null || maxLines < 1 ? 1 : maxLines;
            Integer added = addedByType.get(item.getType());
            int count = added == null ? 0 : added;
            addedByType.put(item.getType(), count + 1);
            // Rows come from a counter kept for each type, so the n-th item of a type takes row n
            // modulo the row count, whatever is on screen: with 3 rows the fourth item goes back
            // to row 0. The library instead puts each item on a row where it does not collide with
            // others.
            entries.add(new Entry(item, count % rows));
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DanmakuContext context = danmakuContext;
        if (!started || context == null) {
            return;
        }
        long now = getCurrentTime();
        timer.currMillisecond = now;
        DrawHandler.Callback cb = callback;
        if (cb != null) {
            cb.updateTimer(timer);
        }
        BaseCacheStuffer stuffer = context.cacheStuffer;
        long crossing = (long) (CROSSING_MILLIS / Math.max(0.1f, context.scrollSpeedFactor));
        List<Entry> snapshot;
        synchronized (entries) {
            snapshot = new ArrayList<>(entries);
        }
        for (Entry entry : snapshot) {
            BaseDanmaku danmaku = entry.danmaku;
            long elapsed = now - danmaku.getTime();
            if (elapsed < 0) {
                continue;
            }
            if (elapsed > crossing) {
                synchronized (entries) {
                    entries.remove(entry);
                }
                stuffer.releaseResource(danmaku);
                continue;
            }
            paint.setTextSize(danmaku.textSize * context.scaleTextSize);
            paint.setColor(danmaku.textColor);
            if (!entry.shown) {
                entry.shown = true;
                // Items are prepared and measured on the main thread as they first appear, so
                // fromWorkerThread is always false here, while the library builds item caches
                // ahead of time on its own cache thread.
                stuffer.prepareDrawing(danmaku, false);
                stuffer.measure(danmaku, paint, false);
                if (cb != null) {
                    cb.danmakuShown(danmaku);
                }
            }
            float left = danmaku.getType() == BaseDanmaku.TYPE_FIX_TOP
                    ? (getWidth() - danmaku.paintWidth) / 2
                    : getWidth() - (getWidth() + danmaku.paintWidth) * elapsed / crossing;
            float top = entry.row * danmaku.paintHeight;
            stuffer.drawDanmaku(danmaku, canvas, left, top, paint, false);
            drawing = true;
        }
        boolean remaining;
        synchronized (entries) {
            remaining = !entries.isEmpty();
        }
        if (remaining) {
            postInvalidateOnAnimation();
        } else if (drawing) {
            drawing = false;
            if (cb != null) {
                cb.drawingFinished();
            }
        }
    }
}
