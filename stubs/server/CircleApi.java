// Part of the replacement backend server (the app's own server can't be had): circle endpoints.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import server.Router.Refusal;
import server.Router.Req;
import server.Store.Apply;
import server.Store.Circle;
import server.Store.Member;
import server.Store.RewardTopic;
import server.Store.User;

final class CircleApi {

    private CircleApi() {
    }

    static void register(Router r) {
        r.on("/circle/getCircleInfo", CircleApi::home);
        r.on("/circle/getRecCircle", CircleApi::recommended);
        r.on("/circle/getFriendsCircle", CircleApi::friendsCircles);
        r.on("/circle/showMyCircleNumber", CircleApi::checkCreate);
        r.on("/circle/insertCircle", CircleApi::create);
        r.on("/circle/showCircle", CircleApi::show);
        r.on("/circle/insertCircleApply", CircleApi::apply);
        r.on("/circle/getCircleRec", CircleApi::category);
        r.on("/circle/getCircle", CircleApi::directory);
        r.on("/circle/getMyCircle", CircleApi::mine);
        r.on("/circle/getUserCircleType", CircleApi::mine);
        r.on("/circle/getUserCircleTypeNumber", CircleApi::myCounts);
        r.on("/circle/setCircleFollow", CircleApi::follow);
        r.on("/circle/showCircleApply", CircleApi::showApply);
        r.on("/circle/updateCircleApply", CircleApi::handleApply);
        r.on("/circle/getCircleUser", CircleApi::members);
        r.on("/circle/getCircleView", CircleApi::view);
        r.on("/circle/setUserFollow", CircleApi::followUser);
        r.on("/circle/getRewardTopic", CircleApi::activities);
    }

    /** How many circles one user may own; past it the app shows the reason (code 430). */
    static final int CREATE_QUOTA = 3;

    static Circle circle(Req q) {
        Circle c = q.store.circles.get(q.str("cirId", ""));
        if (c == null) throw Router.refuse("圈子不存在");
        return c;
    }

    static Object checkCreate(Req q) {
        String me = q.user().uid;
        if (q.store.circles.values().stream().filter(c -> c.uid.equals(me)).count() >= CREATE_QUOTA) {
            throw new Refusal(430, "每人最多只能创建" + CREATE_QUOTA + "个圈子");
        }
        return Router.DONE;
    }

    /** A new circle owned by the caller, who is its first member; the data is its cirId. */
    static Object create(Req q) {
        checkCreate(q);
        Store s = q.store;
        String name = q.str("cirName"), type = q.str("cirType"), cover = q.str("cirCover");
        if (name == null) throw Router.refuse("请输入圈子名称");
        Store.Dict dict = Store.first(s.dicts, d -> d.dicType.equals("smd1") && d.dicId.equals(type));
        if (dict == null) throw Router.refuse("请选择圈子类型");
        if (cover == null) throw Router.refuse("请选择圈子封面");
        if (Store.first(s.circles.values(), c -> c.cirName.equals(name)) != null) throw Router.refuse("圈子名称已存在");
        Circle c = new Circle();
        c.cirId = s.newId();
        c.uid = q.user().uid;
        c.cirName = name;
        c.cirType = type;
        c.cirTypeName = dict.dicName;
        c.cirCover = cover;
        c.cirTime = s.now();
        s.circles.put(c.cirId, c);
        s.join(c.cirId, c.uid, "").entered = true;
        return c.cirId;
    }

    /** A circle's page: the circle with the viewer's states, open applications, members and activities. */
    static Object show(Req q) {
        String viewer = q.user().uid;
        Store s = q.store;
        Circle c = circle(q);
        Member m = s.member(c.cirId, viewer);
        JSONObject d = new JSONObject();
        d.put("circle", Shapes.circle(s, c, viewer));
        List<String> open = s.applies.values().stream().filter(a -> a.cirId.equals(c.cirId) && a.toExamine == 1
                && a.claimState == 1).map(a -> a.uid).collect(Collectors.toList());
        d.put("circleApply", Shapes.list(open, uid -> Shapes.user(s, uid, viewer)));
        d.put("circleActivity", Shapes.list(s.memberUids(c.cirId), uid -> Shapes.user(s, uid, viewer)));
        List<RewardTopic> topics = s.rewardTopics.values().stream().filter(t -> t.state == 1 && c.cirId.equals(t.cirId))
                .sorted((a, b) -> Long.compare(b.rtTime, a.rtTime)).collect(Collectors.toList());
        d.put("rewardTopic", Shapes.list(topics, t -> Shapes.rtItem(s, t, viewer)));
        if (m != null) {
            m.entered = true;
            m.lastVisit = s.now();
        }
        return d;
    }

    /**
     * Applies to join: the coins offered (at least the circle's cost) are held until a member
     * claims the applicant. A circle that needs no review admits at once, the coins going to its
     * owner; else the owner is told (notice 1) and the members may claim him (notice 10).
     */
    static Object apply(Req q) {
        User u = q.user();
        Store s = q.store;
        Circle c = circle(q);
        if (s.isMember(c.cirId, u.uid)) throw Router.refuse("你已经是圈成员了");
        if (s.pendingApply(c.cirId, u.uid) != null) throw Router.refuse("申请中，请耐心等待圈主审批");
        String inviter = q.str("inviteUid", "");
        boolean invited = s.isMember(c.cirId, inviter);
        if (c.joinMethod == 4 || c.joinMethod == 2 && !invited) throw Router.refuse("该圈子不允许申请加入");
        int cost = q.num("caCost", 0);
        if (cost < c.cost) throw Router.refuse("请输入不低于" + c.cost + "圈币的金额");
        if (cost < 0) throw Router.refuse("金额无效");
        if (u.circleCoin < cost) throw new Refusal(410, "圈币不足，请先充值");
        if (cost > 0) s.book(u, 2, -cost, "申请加入" + c.cirName);
        if (c.auditConditions == 1) {
            if (cost > 0) s.book(s.users.get(c.uid), 2, cost, "新成员加入" + c.cirName);
            s.join(c.cirId, u.uid, invited ? inviter : "");
            return Router.DONE;
        }
        Apply a = new Apply();
        a.caId = s.newId();
        a.cirId = c.cirId;
        a.uid = u.uid;
        a.caType = invited ? 2 : 1;
        a.caCost = cost;
        a.reason = q.str("reason", "");
        a.materials = q.str("materials", "");
        a.inviteUid = invited ? inviter : "";
        a.caTime = s.now();
        s.applies.put(a.caId, a);
        s.addNotice(c.uid, "1", "申请加入圈子", u.nickname + "申请加入" + c.cirName, a.caId, u.uid);
        for (String member : s.memberUids(c.cirId)) {
            if (!member.equals(c.uid)) {
                s.addNotice(member, "10", "新人待认领", u.nickname + "申请加入" + c.cirName, a.caId, u.uid);
            }
        }
        return Router.DONE;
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

    /** One home category row (crType 1..4), paged. */
    static Object category(Req q) {
        String viewer = q.user().uid;
        return Shapes.list(q.page(q.store.circlesOfCategory(q.num("crType", 0))), c -> Shapes.circleCard(q.store, c, viewer));
    }

    /** The directory: every circle, of one type (cirType) if asked, the most members first. */
    static Object directory(Req q) {
        String viewer = q.user().uid, type = q.str("cirType");
        Store s = q.store;
        List<Circle> list = s.circles.values().stream().filter(c -> type == null || type.equals(c.cirType))
                .sorted((a, b) -> s.memberUids(b.cirId).size() - s.memberUids(a.cirId).size())
                .collect(Collectors.toList());
        return Shapes.list(q.page(list), c -> Shapes.circleCard(s, c, viewer));
    }

    static List<Circle> followedCircles(Store s, String uid) {
        return s.followed(s.circleFollows, uid).stream().map(s.circles::get).filter(c -> c != null)
                .collect(Collectors.toList());
    }

    /**
     * My circles: list1 those I joined or follow, list2 those I created; with type 1 only the
     * followed, 2 only the joined (list1), 3 only the created (list2).
     */
    static Object mine(Req q) {
        String me = q.user().uid;
        Store s = q.store;
        int type = q.num("type", 0);
        List<Circle> created = s.circlesOf(me).stream().filter(c -> c.uid.equals(me)).collect(Collectors.toList());
        List<Circle> joined = s.circlesOf(me).stream().filter(c -> !c.uid.equals(me)).collect(Collectors.toList());
        List<Circle> list1 = new ArrayList<>(type == 1 ? followedCircles(s, me) : type == 3 ? List.of() : joined);
        if (type == 0) {
            followedCircles(s, me).stream().filter(c -> !c.uid.equals(me) && !list1.contains(c)).forEach(list1::add);
        }
        JSONObject d = new JSONObject();
        d.put("list1", Shapes.list(list1, c -> Shapes.myCircle(s, c, me)));
        d.put("list2", Shapes.list(type == 0 || type == 3 ? created : List.<Circle>of(), c -> Shapes.myCircle(s, c, me)));
        return d;
    }

    /** number1 all, number2 followed, number3 joined, number4 created. */
    static Object myCounts(Req q) {
        String me = q.user().uid;
        Store s = q.store;
        List<Circle> all = s.circlesOf(me);
        followedCircles(s, me).stream().filter(c -> !all.contains(c)).forEach(all::add);
        long created = s.circlesOf(me).stream().filter(c -> c.uid.equals(me)).count();
        JSONObject d = new JSONObject();
        d.put("number1", all.size());
        d.put("number2", followedCircles(s, me).size());
        d.put("number3", s.circlesOf(me).size() - created);
        d.put("number4", created);
        return d;
    }

    /** Follows the circle, or unfollows it when followed. */
    static Object follow(Req q) {
        String me = q.user().uid;
        Circle c = circle(q);
        if (q.store.followed(q.store.circleFollows, me).remove(c.cirId)) {
            c.followedAt.remove(me);
        } else {
            q.store.followed(q.store.circleFollows, me).add(c.cirId);
            c.followedAt.put(me, q.store.now());
        }
        return Router.DONE;
    }

    /** One application: by caId, or the latest of an applicant (uid) to a circle (cirId). */
    static Object showApply(Req q) {
        String viewer = q.user().uid;
        Store s = q.store;
        String caId = q.str("caId"), cirId = q.str("cirId", ""), uid = q.str("uid", "");
        Apply a = caId != null ? s.applies.get(caId) : s.applies.values().stream()
                .filter(x -> x.cirId.equals(cirId) && x.uid.equals(uid)).reduce((x, y) -> y).orElse(null);
        if (a == null) throw Router.refuse("申请不存在");
        JSONObject o = new JSONObject();
        o.put("caId", a.caId);
        o.put("cirId", a.cirId);
        o.put("uid", a.uid);
        o.put("caType", a.caType);
        o.put("caCost", a.caCost);
        o.put("reason", a.reason);
        o.put("materials", a.materials);
        o.put("caTime", Shapes.time(a.caTime));
        o.put("claimState", a.claimState);
        o.put("toExamine", a.toExamine);
        o.put("userData", Shapes.user(s, a.uid, viewer));
        List<String> common = s.friendsOf(viewer).keySet().stream().filter(s.friendsOf(a.uid)::containsKey)
                .collect(Collectors.toList());
        o.put("userDataList", Shapes.list(common, uid2 -> Shapes.user(s, uid2, viewer)));
        return o;
    }

    /**
     * {cirId, uid}: claimState 2, a member claims the applicant: he gets the coins offered, they
     * become friends, and the applicant joins with him as sponsor. toExamine 2/3: the owner
     * admits or refuses (refuse = the reason); the coins go back to the applicant.
     */
    static Object handleApply(Req q) {
        User me = q.user();
        Store s = q.store;
        Circle c = circle(q);
        Apply a = s.pendingApply(c.cirId, q.str("uid", ""));
        User applicant = a == null ? null : s.users.get(a.uid);
        if (q.num("claimState", 0) == 2) {
            if (!s.isMember(c.cirId, me.uid)) throw Router.refuse("无认领资格，请先加入圈子");
            if (a == null) throw Router.refuse("该申请已被处理");
            a.claimState = 2;
            a.claimUid = me.uid;
            if (a.caCost > 0) s.book(me, 2, a.caCost, "认领赏金");
            for (String[] pair : new String[][]{{me.uid, a.uid}, {a.uid, me.uid}}) {
                if (!s.friendsOf(pair[0]).containsKey(pair[1])) {
                    Store.Friend f = new Store.Friend();
                    f.createdAt = s.now();
                    s.friendsOf(pair[0]).put(pair[1], f);
                }
            }
            return admit(s, c, a, me.uid);
        }
        if (!c.uid.equals(me.uid)) throw Router.refuse("只有圈主可以审批");
        if (a == null) throw Router.refuse("该申请已被处理");
        int examine = q.num("toExamine", 0);
        if (examine != 2 && examine != 3) throw Router.refuse("toExamine 无效");
        if (applicant != null && a.caCost > 0) s.book(applicant, 2, a.caCost, "申请退回");
        if (examine == 2) return admit(s, c, a, "");
        a.toExamine = 3;
        a.refuse = q.str("refuse", "");
        s.addNotice(a.uid, "2", "加入圈子被拒绝", a.refuse, c.cirId, me.uid);
        return Router.DONE;
    }

    private static Object admit(Store s, Circle c, Apply a, String sponsor) {
        a.toExamine = 2;
        s.join(c.cirId, a.uid, sponsor.isEmpty() ? a.inviteUid : sponsor);
        s.addNotice(a.uid, "4", "已加入圈子", "你已加入" + c.cirName, c.cirId, c.uid);
        return Router.DONE;
    }

    /** The members: orderType 1 (management) without the owner; 2 everyone, the viewer's own row not followable (2). */
    static Object members(Req q) {
        String viewer = q.user().uid;
        Store s = q.store;
        Circle c = circle(q);
        boolean manage = q.num("orderType", 2) == 1;
        List<String> uids = s.memberUids(c.cirId).stream().filter(uid -> !manage || !uid.equals(c.uid))
                .collect(Collectors.toList());
        return Shapes.list(uids, uid -> {
            JSONObject o = Shapes.user(s, uid, viewer);
            if (uid.equals(viewer)) o.put("followState", 2);
            return o;
        });
    }

    /**
     * The circle view around its owner (cirUid): list1 the owner, list2 the members who are his
     * friends, list3 the other members; type 2 keeps only those the viewer knows too.
     */
    static Object view(Req q) {
        String viewer = q.user().uid;
        Store s = q.store;
        Circle c = circle(q);
        String centre = q.str("cirUid", c.uid);
        boolean common = "2".equals(q.str("type"));
        List<String> others = s.memberUids(c.cirId).stream().filter(uid -> !uid.equals(centre)
                && (!common || s.friend(viewer, uid) != null)).collect(Collectors.toList());
        JSONObject d = new JSONObject();
        d.put("list1", Shapes.list(List.of(centre), uid -> Shapes.user(s, uid, viewer)));
        d.put("list2", Shapes.list(others.stream().filter(uid -> s.friend(centre, uid) != null)
                .collect(Collectors.toList()), uid -> Shapes.user(s, uid, viewer)));
        d.put("list3", Shapes.list(others.stream().filter(uid -> s.friend(centre, uid) == null)
                .collect(Collectors.toList()), uid -> Shapes.user(s, uid, viewer)));
        return d;
    }

    /** Follows the user (ufUid), or unfollows him when followed. */
    static Object followUser(Req q) {
        String me = q.user().uid, other = q.str("ufUid", "");
        if (q.store.activeUser(other) == null) throw Router.refuse("用户不存在");
        if (other.equals(me)) throw Router.refuse("不能关注自己");
        if (!q.store.followed(q.store.userFollows, me).remove(other)) {
            q.store.followed(q.store.userFollows, me).add(other);
        }
        return Router.DONE;
    }

    /** A circle's topics and rewards: orderType 1 the hottest first, else the newest; aboutMe 1 only mine or those I take part in. */
    static Object activities(Req q) {
        String viewer = q.user().uid;
        Store s = q.store;
        Circle c = circle(q);
        boolean aboutMe = q.num("aboutMe", 0) == 1;
        List<RewardTopic> list = s.rewardTopics.values().stream().filter(t -> t.state == 1 && c.cirId.equals(t.cirId)
                && (!aboutMe || t.uid.equals(viewer) || s.participants(t).contains(viewer)))
                .sorted((a, b) -> Long.compare(b.rtTime, a.rtTime)).collect(Collectors.toList());
        if (q.num("orderType", 1) == 1) list.sort((a, b) -> s.heat(b) - s.heat(a));
        return Shapes.list(q.page(list), t -> Shapes.rtItem(s, t, viewer));
    }
}
