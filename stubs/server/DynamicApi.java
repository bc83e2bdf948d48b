// Part of the replacement backend server (the app's own server can't be had): dynamic (post) endpoints (API.md 5.3).
package server;

import java.util.List;

import server.Router.Req;
import server.Store.Dynamic;

final class DynamicApi {

    private DynamicApi() {
    }

    static void register(Router r) {
        r.on("/circle/getDynamic", DynamicApi::list);
    }

    /** The recommended dynamics: the hottest first (likes and comments), then the newest. */
    static List<Dynamic> recommended(Store s, long before) {
        List<Dynamic> list = s.dynamicsOf(d -> d.dyTime <= before);
        list.sort((a, b) -> s.heat(b) - s.heat(a));
        return list;
    }

    /**
     * The one dynamic list: of a circle (cirId), a topic (rtId), a keyword (content) or the
     * recommended ones (rec); orderType 2 puts the hottest first, otherwise the newest.
     */
    static Object list(Req q) {
        String viewer = q.user().uid;
        Store s = q.store;
        String cirId = q.str("cirId"), rtId = q.str("rtId"), content = q.str("content");
        long before = q.before("lasttime");
        List<Dynamic> list;
        if (q.str("rec") != null) {
            list = recommended(s, before);
        } else {
            list = s.dynamicsOf(d -> d.dyTime <= before && (cirId == null || cirId.equals(d.cirId))
                    && (rtId == null || rtId.equals(d.rtId))
                    && (content == null || d.content.toLowerCase().contains(content.toLowerCase())));
            if (q.num("orderType", 1) == 2) list.sort((a, b) -> s.heat(b) - s.heat(a));
        }
        return Shapes.list(q.page(list), d -> Shapes.dynamic(s, d, viewer));
    }
}
