// Part of the replacement backend server (the app's own server can't be had): circle endpoints (API.md 5.2).
package server;

import com.alibaba.fastjson.JSONObject;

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
     * claims the applicant. A circle that needs no review admits at once; else the owner is told
     * (notice 1) and the members may claim him (notice 10).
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
        if (c.auditConditions == 1) {
            s.join(c.cirId, u.uid, invited ? inviter : "");
            return Router.DONE;
        }
        if (u.circleCoin < cost) throw new Refusal(410, "圈币不足，请先充值");
        u.circleCoin -= cost;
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
}
