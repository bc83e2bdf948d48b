// Part of the replacement backend server (the app's own server can't be had): reward endpoints (API.md 5.5).
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.stream.Collectors;

import server.Router.Req;
import server.Store.RewardTopic;

final class RewardApi {

    private RewardApi() {
    }

    static void register(Router r) {
        r.on("/square/getRewardPool", RewardApi::pool);
        r.on("/square/getRewardPoolNumber", RewardApi::poolCounts);
        r.on("/circle/getHistoryReward", RewardApi::history);
    }

    /** My reward pool: the rewards I published (rewSort 1, taken down ones too) or applied for (2). */
    private static List<RewardTopic> pool(Store s, String viewer) {
        return s.rewardTopics.values().stream()
                .filter(t -> t.rtType == 1 && (t.uid.equals(viewer) || t.state == 1 && s.application(t.rtId, viewer) != null))
                .sorted((a, b) -> Long.compare(b.rtTime, a.rtTime)).collect(Collectors.toList());
    }

    /** The pool by rewState (0 all, 1 认领中, 2 悬赏成功, 3 悬赏失败). */
    static Object pool(Req q) {
        String viewer = q.user().uid;
        Store s = q.store;
        int rewState = q.num("rewState", 0);
        List<RewardTopic> list = pool(s, viewer).stream().filter(t -> rewState == 0 || t.rewState == rewState)
                .collect(Collectors.toList());
        return Shapes.list(q.page(list), t -> {
            JSONObject o = Shapes.rtItem(s, t, viewer);
            o.put("rewSort", t.uid.equals(viewer) ? 1 : 2);
            o.put("state", t.state);
            return o;
        });
    }

    static Object poolCounts(Req q) {
        List<RewardTopic> pool = pool(q.store, q.user().uid);
        JSONObject d = new JSONObject();
        d.put("number1", pool.size());
        for (int rewState = 1; rewState <= 3; rewState++) {
            int state = rewState;
            d.put("number" + (rewState + 1), pool.stream().filter(t -> t.rewState == state).count());
        }
        return d;
    }

    /** The rewards I published, in one circle if cirId is given. */
    static Object history(Req q) {
        String viewer = q.user().uid, cirId = q.str("cirId");
        List<RewardTopic> list = q.store.online(1).stream()
                .filter(t -> t.uid.equals(viewer) && (cirId == null || cirId.equals(t.cirId))).collect(Collectors.toList());
        return Shapes.list(q.page(list), t -> Shapes.rtItem(q.store, t, viewer));
    }
}
