// Stand-in for DanmakuFlameMaster 0.9 (no registry serves it; a plain renderer, not the original engine): source of the items a view starts with.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {
    private IDanmakus danmakus;

    public BaseDanmakuParser() {
    }

    protected abstract IDanmakus parse();

    /**
     * The parsed items; parse runs once.
     */
    public final IDanmakus getDanmakus() {
        if (danmakus == null) {
            danmakus = parse();
        }
        return danmakus;
    }
}
