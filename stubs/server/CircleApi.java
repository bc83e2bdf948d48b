// Part of the replacement backend server (the app's own server can't be had): circle endpoints (API.md 5.2).
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.stream.Collectors;

import server.Router.Req;
import server.Store.Circle;

final class CircleApi {

    private CircleApi() {
    }

    static void register(Router r) {
        r.on("/circle/getCircleInfo", CircleApi::home);
        r.on("/circle/getRecCircle", CircleApi::recommended);
        r.on("/circle/getFriendsCircle", CircleApi::friendsCircles);
    }

    /** The circle home: my circles and the four category rows. */
    static Object home(Req q) {
        String viewer = q.user().uid;
        JSONObject d = new JSONObject();
        d.put("myCircle", Shapes.list(q.store.circlesOf(viewer), Shapes::circleTile));
        for (int crType = 1; crType <= 4; crType++) {
            List<Circle> row = q.store.circlesOfCategory(crType);
            d.put("recCircle" + crType, Shapes.list(row.subList(0, Math.min(4, row.size())), Shapes::circleTile));
        }
        return d;
    }

    /** Circles I am not in, the most members first. */
    static Object recommended(Req q) {
        String viewer = q.user().uid;
        Store s = q.store;
        List<Circle> list = s.circles.values().stream().filter(c -> !s.isMember(c.cirId, viewer))
                .sorted((a, b) -> s.memberUids(b.cirId).size() - s.memberUids(a.cirId).size())
                .collect(Collectors.toList());
        return Shapes.list(q.page(list), c -> Shapes.circleCard(s, c, viewer));
    }

    /** Circles my friends are in and I am not, the most friends first. */
    static Object friendsCircles(Req q) {
        String viewer = q.user().uid;
        Store s = q.store;
        List<Circle> list = s.circles.values().stream()
                .filter(c -> !s.isMember(c.cirId, viewer) && s.friendsIn(c.cirId, viewer) > 0)
                .sorted((a, b) -> s.friendsIn(b.cirId, viewer) - s.friendsIn(a.cirId, viewer))
                .collect(Collectors.toList());
        return Shapes.list(q.page(list), c -> Shapes.circleCard(s, c, viewer));
    }
}
