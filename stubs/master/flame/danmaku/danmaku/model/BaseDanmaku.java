// Stand-in for DanmakuFlameMaster 0.9 (no registry serves it; a plain renderer, not the original engine): one item (a bullet comment).
package master.flame.danmaku.danmaku.model;

/**
 * One item: what it shows, how, and when (its time on the view's play clock). The cache stuffer
 * sets paintWidth and paintHeight in measure.
 */
public class BaseDanmaku {
    /** Scrolls from the right edge to the left. */
    public static final int TYPE_SCROLL_RL = 1;
    /** Stays centred at the top. */
    public static final int TYPE_FIX_TOP = 5;

    private final int type;
    private long time;

    public Object tag;
    public CharSequence text;
    public float textSize;
    public int textColor;
    /** Outline colour of the text; 0 draws none. */
    public int textShadowColor;
    public int padding;
    public byte priority;
    public boolean isLive;
    public float paintWidth;
    public float paintHeight;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
