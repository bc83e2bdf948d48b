// Part of the replacement backend server (the app's own server can't be had): a circle's settings, members and publish history.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import server.Router.Req;
import server.Store.Circle;
import server.Store.Comment;
import server.Store.Member;
import server.Store.RewardTopic;

final class CircleSettingsApi {

    private CircleSettingsApi() {
    }

    /** The rights the owner grants each member (CircleMemberSettingActivity's switches). */
    private static final String[] RIGHTS = {"inviteUser", "claimUser", "getReward", "offerReward", "commentTopic",
            "releaseTopic", "useHuu"};

    static void register(Router r) {
        r.on("/circle/showCircleDetails", CircleSettingsApi::details);
        r.on("/circle/updateCircle", CircleSettingsApi::update);
        r.on("/circle/showCircleUser", q -> Shapes.memberSettings(me(q, CircleApi.circle(q))));
        r.on("/circle/updateCircleUser", CircleSettingsApi::updateMember);
        r.on("/circle/deleteCircleUser", CircleSettingsApi::remove);
        r.on("/circle/getHistoryNumber", CircleSettingsApi::historyNumber);
        r.on("/circle/getHistoryTopic", q -> Shapes.list(q.page(myTopics(q, 2)), t -> Shapes.rtItem(q.store, t, q.user().uid)));
        r.on("/circle/getHistoryDynamic", q -> Shapes.list(q.page(q.store.dynamicsOf(mine(q))), d -> Shapes.dynamic(q.store, d, q.user().uid)));
        r.on("/circle/getHistoryComment", q -> Shapes.list(q.page(myComments(q)), c -> Shapes.historyComment(q.store, c, q.user().uid)));
    }

    /** The caller's membership of the circle; others are refused. */
    private static Member me(Req q, Circle c) {
        Member m = q.store.member(c.cirId, q.user().uid);
        if (m == null) throw Router.refuse("您还不是圈成员！");
        return m;
    }

    private static Circle owned(Req q) {
        Circle c = CircleApi.circle(q);
        if (!c.uid.equals(q.user().uid)) throw Router.refuse("只有圈主可以管理圈子");
        return c;
    }

    /** The members named in uids (comma separated). */
    private static List<Member> named(Req q, Circle c) {
        List<Member> list = new ArrayList<>();
        for (String uid : q.str("uids", "").split(",")) {
            Member m = q.store.member(c.cirId, uid.trim());
            if (m == null) throw Router.refuse("该用户不是圈成员");
            list.add(m);
        }
        return list;
    }

    /** The authority settings and texts of the settings screens. */
    static Object details(Req q) {
        Circle c = CircleApi.circle(q);
        me(q, c);
        return Shapes.circle(q.store, c, q.user().uid);
    }

    private static int choice(Req q, String key, int current, int max) {
        int v = q.num(key, current);
        if (v < 1 || v > max) throw Router.refuse(key + " 无效");
        return v;
    }

    /** The owner edits the profile, the permissions and joining rules, or one of the three texts. */
    static Object update(Req q) {
        Store s = q.store;
        Circle c = owned(q);
        String name = q.str("cirName"), type = q.str("cirType");
        if (name != null && Store.first(s.circles.values(), o -> o != c && o.cirName.equals(name)) != null) {
            throw Router.refuse("圈子名称已存在");
        }
        Store.Dict dict = type == null ? null : Store.first(s.dicts, d -> d.dicType.equals("smd1") && d.dicId.equals(type));
        if (type != null && dict == null) throw Router.refuse("请选择圈子类型");
        int cost = q.num("cost", c.cost);
        if (cost < 0) throw Router.refuse("入圈费用不能小于0");
        c.cirData = choice(q, "cirData", c.cirData, 2);
        c.cirNotice = choice(q, "cirNotice", c.cirNotice, 2);
        c.cirDynamic = choice(q, "cirDynamic", c.cirDynamic, 2);
        c.cirMember = choice(q, "cirMember", c.cirMember, 2);
        c.joinMethod = choice(q, "joinMethod", c.joinMethod, 4);
        c.auditConditions = choice(q, "auditConditions", c.auditConditions, 2);
        c.voiceRoom = choice(q, "voiceRoom", c.voiceRoom, 2);
        c.cost = cost;
        c.remarks = q.str("remarks", c.remarks);
        c.cirName = q.str("cirName", c.cirName);
        c.cirCover = q.str("cirCover", c.cirCover);
        c.cirIntro = q.str("cirIntro", c.cirIntro);
        c.province = q.str("province", c.province);
        c.city = q.str("city", c.city);
        if (dict != null) {
            c.cirType = dict.dicId;
            c.cirTypeName = dict.dicName;
        }
        c.welcome = q.str("welcome", c.welcome);
        c.notice = q.str("notice", c.notice);
        String notify = q.str("notify");
        if (notify != null) {
            c.notify = notify;
            for (String uid : s.memberUids(c.cirId)) {
                if (!uid.equals(c.uid)) s.addNotice(uid, "5", c.cirName + "圈通知", notify, c.cirId, c.uid);
            }
        }
        return Router.DONE;
    }

    /** Transfer (type 1), the owner's rights switches for members, or the caller's own privacy and notices. */
    static Object updateMember(Req q) {
        Circle c = CircleApi.circle(q);
        if (q.str("type") != null) {
            owned(q);
            List<Member> to = named(q, c);
            if (to.size() != 1 || to.get(0).uid.equals(c.uid)) throw Router.refuse("请选择一位圈成员转让");
            c.uid = to.get(0).uid;
            return Router.DONE;
        }
        if (Arrays.stream(RIGHTS).anyMatch(k -> q.str(k) != null)) {
            owned(q);
            for (Member m : named(q, c)) {
                for (String k : RIGHTS) {
                    int v = q.num(k, 0);
                    if (v == 1 || v == 2) m.settings.put(k, v);
                }
            }
            return Router.DONE;
        }
        Member m = me(q, c);
        for (String k : new String[]{"privacy", "shock", "voice", "reward", "claim"}) {
            if (q.str(k) != null) m.settings.put(k, choice(q, k, 1, 2));
        }
        return Router.DONE;
    }

    /** A member leaves (uids = himself), or the owner removes members; the owner can't leave his circle. */
    static Object remove(Req q) {
        Circle c = CircleApi.circle(q);
        String me = q.user().uid;
        List<Member> gone = named(q, c);
        for (Member m : gone) {
            if (m.uid.equals(c.uid)) throw Router.refuse(me.equals(c.uid) ? "圈主不能退出圈子，请先转让圈子" : "不能踢出圈主");
            if (!m.uid.equals(me) && !me.equals(c.uid)) throw Router.refuse("只有圈主可以踢出圈成员");
        }
        q.store.members.removeAll(gone);
        return Router.DONE;
    }

    /** The caller's topics (rtType 2) or rewards (1) in the circle that are not taken down, newest first. */
    private static List<RewardTopic> myTopics(Req q, int rtType) {
        String cirId = CircleApi.circle(q).cirId, me = q.user().uid;
        return q.store.online(rtType).stream().filter(t -> t.uid.equals(me) && cirId.equals(t.cirId))
                .collect(Collectors.toList());
    }

    private static Predicate<Store.Dynamic> mine(Req q) {
        String cirId = CircleApi.circle(q).cirId, me = q.user().uid;
        return d -> d.uid.equals(me) && cirId.equals(d.cirId);
    }

    /** The caller's comments on the circle's dynamics, topics and rewards, newest first. */
    private static List<Comment> myComments(Req q) {
        Store s = q.store;
        String cirId = CircleApi.circle(q).cirId, me = q.user().uid;
        return s.comments.values().stream().filter(c -> c.uid.equals(me) && cirId.equals(s.circleOf(c)))
                .sorted((a, b) -> Long.compare(b.comTime, a.comTime)).collect(Collectors.toList());
    }

    static Object historyNumber(Req q) {
        JSONObject d = new JSONObject();
        d.put("number1", myTopics(q, 2).size());
        d.put("number2", q.store.dynamicsOf(mine(q)).size());
        d.put("number3", myComments(q).size());
        d.put("number4", myTopics(q, 1).size());
        return d;
    }
}
