// Part of the replacement backend server (the app's own server can't be had): search endpoints.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.stream.Collectors;

import server.Router.Req;
import server.Store.Circle;
import server.Store.RewardTopic;

/** Finds users, circles, topics, rewards, rooms and dynamics whose words hold the keyword ("content"). */
final class SearchApi {

    private SearchApi() {
    }

    static void register(Router r) {
        r.on("/square/getSquareSearch", SearchApi::square);
        r.on("/circle/getCircleSearch", SearchApi::circleTab);
        r.on("/square/getSearchUser", q -> Shapes.list(q.page(users(q)), uid -> Shapes.user(q.store, uid, q.user().uid)));
        r.on("/circle/getSearchCircle", q -> Shapes.list(q.page(circles(q)), c -> Shapes.circleCard(q.store, c, q.user().uid)));
        r.on("/circle/getSearchTopic", q -> Shapes.list(q.page(rewardTopics(q, 2)), t -> Shapes.rtItem(q.store, t, q.user().uid)));
        r.on("/circle/getSearchReward", q -> Shapes.list(q.page(rewardTopics(q, 1)), t -> Shapes.rtItem(q.store, t, q.user().uid)));
    }

    /** The keyword, lower case; searching for nothing is refused. */
    private static String keyword(Req q) {
        q.user();
        String k = q.str("content");
        if (k == null) throw Router.refuse("请输入搜索内容");
        return k.toLowerCase();
    }

    private static boolean holds(String text, String keyword) {
        return text != null && text.toLowerCase().contains(keyword);
    }

    /** Other users by nickname, or by uid (a user's code). */
    private static List<String> users(Req q) {
        String k = keyword(q), viewer = q.user().uid;
        return q.store.users.values().stream().filter(u -> !u.cancelled && !u.uid.equals(viewer)
                && (holds(u.nickname, k) || u.uid.equals(k))).map(u -> u.uid).collect(Collectors.toList());
    }

    private static List<Circle> circles(Req q) {
        String k = keyword(q);
        return q.store.circles.values().stream().filter(c -> holds(c.cirName, k) || holds(c.cirIntro, k))
                .collect(Collectors.toList());
    }

    private static List<RewardTopic> rewardTopics(Req q, int rtType) {
        String k = keyword(q);
        return q.store.online(rtType).stream().filter(t -> holds(t.tilte, k) || holds(t.content, k))
                .collect(Collectors.toList());
    }

    /** The circle tab's "综合": circles, topics, rewards and dynamics. */
    static Object circleTab(Req q) {
        String viewer = q.user().uid, k = keyword(q);
        Store s = q.store;
        JSONObject d = new JSONObject();
        d.put("circle", Shapes.list(q.page(circles(q)), Shapes::circleTile));
        d.put("topic", Shapes.list(q.page(rewardTopics(q, 2)), t -> Shapes.rtItem(s, t, viewer)));
        d.put("reward", Shapes.list(q.page(rewardTopics(q, 1)), t -> Shapes.rtItem(s, t, viewer)));
        d.put("dynamic", Shapes.list(q.page(s.dynamicsOf(x -> holds(x.content, k))), x -> Shapes.dynamic(s, x, viewer)));
        return d;
    }

    /** The square's "综合": the circle tab's lists with users and open voice rooms. */
    static Object square(Req q) {
        String viewer = q.user().uid, k = keyword(q);
        Store s = q.store;
        JSONObject d = (JSONObject) circleTab(q);
        d.put("circle", Shapes.list(q.page(circles(q)), c -> Shapes.circleCard(s, c, viewer)));
        d.put("user", Shapes.list(q.page(users(q)), uid -> Shapes.user(s, uid, viewer)));
        d.put("voiceRoom", Shapes.list(s.rooms.values().stream().filter(r -> r.open && holds(r.roomName, k))
                .collect(Collectors.toList()), r -> Shapes.room(s, r, viewer)));
        return d;
    }
}
