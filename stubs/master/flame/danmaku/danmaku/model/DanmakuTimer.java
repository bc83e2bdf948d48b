// Stand-in for DanmakuFlameMaster 0.9 (no registry serves it; a plain renderer, not the original engine): the play clock handed to the callback.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    /** Milliseconds played since DanmakuView.start. */
    public long currMillisecond;
}
