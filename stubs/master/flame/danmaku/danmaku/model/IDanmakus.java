// Stand-in for DanmakuFlameMaster 0.9 (no registry serves it; a plain renderer, not the original engine): a set of items.
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {

    boolean addItem(BaseDanmaku item);

    Collection<BaseDanmaku> getCollection();
}
