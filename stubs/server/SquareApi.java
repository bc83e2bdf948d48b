// Part of the replacement backend server (the app's own server can't be had): square feed endpoints.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import server.Router.Req;
import server.Store.Circle;
import server.Store.RewardTopic;

final class SquareApi {

    private SquareApi() {
    }

    static void register(Router r) {
        r.on("/square/getSquareRec", SquareApi::recommended);
        r.on("/square/getSquareNew", SquareApi::newest);
        r.on("/square/getSquareFollow", SquareApi::following);
        r.on("/square/getFollowDynamic", SquareApi::followedDynamics);
        r.on("/square/getReward", SquareApi::rewards);
        r.on("/square/getRewardFriend", SquareApi::friendsRewards);
        r.on("/square/getRewardFollow", SquareApi::followedRewards);
        r.on("/circle/getTopicRec", SquareApi::topicRow);
        r.on("/circle/getUserFollow", SquareApi::followedUsers);
        r.on("/circle/getCircleFollow", SquareApi::followedCircles);
        r.on("/circle/getRewardTopicFollow", SquareApi::followedRewardTopics);
    }

    /** All topics of a square row (orderType 3 最新, 4 超热, 5 暖圈, 6 硬核), as {list}. */
    static Object topicRow(Req q) {
        String viewer = q.user().uid;
        Store s = q.store;
        JSONObject d = new JSONObject();
        d.put("list", Shapes.list(s.topicsOfBucket(q.num("orderType", 3)), t -> Shapes.rtItem(s, t, viewer)));
        return d;
    }

    static Object followedUsers(Req q) {
        String viewer = q.user().uid;
        Store s = q.store;
        return Shapes.list(s.followed(s.userFollows, viewer).stream().filter(uid -> s.activeUser(uid) != null)
                .collect(Collectors.toList()), uid -> Shapes.user(s, uid, viewer));
    }

    static Object followedCircles(Req q) {
        String viewer = q.user().uid;
        Store s = q.store;
        List<Circle> list = s.followed(s.circleFollows, viewer).stream().map(s.circles::get).filter(c -> c != null)
                .collect(Collectors.toList());
        return Shapes.list(q.page(list), c -> Shapes.circleCard(s, c, viewer));
    }

    /** The topics (rtType 2) or rewards (1) I follow, newest first. */
    static Object followedRewardTopics(Req q) {
        String viewer = q.user().uid;
        Store s = q.store;
        Set<String> rts = s.followed(s.rtFollows, viewer);
        List<RewardTopic> list = s.online(q.num("rtType", 2)).stream().filter(t -> rts.contains(t.rtId))
                .collect(Collectors.toList());
        return Shapes.list(q.page(list), t -> Shapes.rtItem(s, t, viewer));
    }

    /** Square "recommended": banners, open rewards, the recommended dynamics and four topic rows. */
    static Object recommended(Req q) {
        String viewer = q.user().uid;
        Store s = q.store;
        JSONObject d = new JSONObject();
        d.put("banner", Shapes.list(s.banners.stream().filter(b -> "1".equals(b.positions))
                .collect(Collectors.toList()), b -> Shapes.banner(q.base, b)));
        List<RewardTopic> open = s.online(1).stream().filter(t -> t.rewState == 1).limit(10).collect(Collectors.toList());
        d.put("reward", Shapes.list(open, t -> Shapes.rtItem(s, t, viewer)));
        d.put("dynamic", Shapes.list(q.page(DynamicApi.recommended(s, Long.MAX_VALUE)), x -> Shapes.dynamic(s, x, viewer)));
        // topic1..4 are shown as 硬核 (6), 最新 (3), 超热 (4), 暖圈 (5)
        int[] buckets = {6, 3, 4, 5};
        for (int i = 0; i < buckets.length; i++) {
            List<RewardTopic> row = s.topicsOfBucket(buckets[i]).stream().limit(4).collect(Collectors.toList());
            d.put("topic" + (i + 1), Shapes.list(row, t -> Shapes.rtItem(s, t, viewer)));
        }
        return d;
    }

    /** Square "new": the newest topics, rewards and dynamics made up to lasttime. */
    static Object newest(Req q) {
        String viewer = q.user().uid;
        Store s = q.store;
        long before = q.before("lasttime");
        JSONObject d = new JSONObject();
        for (int rtType = 1; rtType <= 2; rtType++) {
            List<RewardTopic> list = s.online(rtType).stream().filter(t -> t.rtTime <= before).collect(Collectors.toList());
            d.put(rtType == 1 ? "reward" : "topic", Shapes.list(q.page(list), t -> Shapes.rtItem(s, t, viewer)));
        }
        d.put("dynamic", Shapes.list(q.page(s.dynamicsOf(x -> x.dyTime <= before)), x -> Shapes.dynamic(s, x, viewer)));
        return d;
    }

    /** Square "following": the users, topics, circles and rewards I follow. */
    static Object following(Req q) {
        String viewer = q.user().uid;
        Store s = q.store;
        Set<String> users = s.followed(s.userFollows, viewer);
        Set<String> rts = s.followed(s.rtFollows, viewer);
        JSONObject d = new JSONObject();
        d.put("followUserNumber", users.size());
        d.put("followUser", Shapes.list(users, uid -> Shapes.user(s, uid, viewer)));
        d.put("followCircle", Shapes.list(s.followed(s.circleFollows, viewer).stream().map(s.circles::get)
                .filter(c -> c != null).collect(Collectors.toList()), Shapes::circleTile));
        for (int rtType = 1; rtType <= 2; rtType++) {
            List<RewardTopic> list = s.online(rtType).stream().filter(t -> rts.contains(t.rtId)).collect(Collectors.toList());
            d.put(rtType == 1 ? "followReward" : "followTopic", Shapes.list(list, t -> Shapes.rtItem(s, t, viewer)));
        }
        return d;
    }

    /** The dynamics of the users, circles and topics I follow, newest first. */
    static Object followedDynamics(Req q) {
        String viewer = q.user().uid;
        Store s = q.store;
        Set<String> users = s.followed(s.userFollows, viewer), circles = s.followed(s.circleFollows, viewer),
                rts = s.followed(s.rtFollows, viewer);
        return Shapes.list(q.page(s.dynamicsOf(x -> users.contains(x.uid) || circles.contains(x.cirId)
                || rts.contains(x.rtId))), x -> Shapes.dynamic(s, x, viewer));
    }

    /** Rewards of the square: of a type (rewType) if given; orderType 2 puts the highest first. */
    static Object rewards(Req q) {
        String rewType = q.str("rewType");
        return rewardList(q, t -> rewType == null || rewType.equals(t.rewType));
    }

    static Object friendsRewards(Req q) {
        String viewer = q.user().uid;
        return rewardList(q, t -> q.store.friend(viewer, t.uid) != null);
    }

    static Object followedRewards(Req q) {
        Set<String> rts = q.store.followed(q.store.rtFollows, q.user().uid);
        return rewardList(q, t -> rts.contains(t.rtId));
    }

    private static Object rewardList(Req q, Predicate<RewardTopic> filter) {
        String viewer = q.user().uid;
        Store s = q.store;
        List<RewardTopic> list = s.online(1).stream().filter(filter).collect(Collectors.toList());
        if (q.num("orderType", 1) == 2) list.sort((a, b) -> b.rewMoney - a.rewMoney);
        return Shapes.list(q.page(list), t -> Shapes.rtItem(s, t, viewer));
    }
}
