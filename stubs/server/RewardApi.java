// Part of the replacement backend server (the app's own server can't be had): reward endpoints.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.stream.Collectors;

import server.Router.Req;
import server.Store.GroupChat;
import server.Store.RewardList;
import server.Store.RewardTopic;
import server.Store.User;

final class RewardApi {

    private RewardApi() {
    }

    static void register(Router r) {
        r.on("/square/getRewardPool", RewardApi::pool);
        r.on("/square/getRewardPoolNumber", RewardApi::poolCounts);
        r.on("/circle/getHistoryReward", RewardApi::history);
        r.on("/circle/insertReward", RewardApi::publish);
        r.on("/circle/insertRewardList", RewardApi::apply);
        r.on("/circle/getRewardList", RewardApi::applications);
        r.on("/circle/updateRewardList", RewardApi::agree);
        r.on("/circle/completeRewardList", RewardApi::complete);
        r.on("/circle/getRewardFailed", RewardApi::fail);
        r.on("/circle/getRewardListCommonFriends", RewardApi::commonFriends);
    }

    /** Changes a user's coins by number (a reward's coins held, paid out or given back), with its record. */
    private static void coins(Store s, String uid, int number, String describes) {
        s.book(s.users.get(uid), 2, number, describes);
    }

    /**
     * A member publishes a reward in his circle: its coins (rewMoney) are held from his wallet
     * until the reward is finished (they go to the taker) or fails (they come back).
     */
    static Object publish(Req q) {
        User u = q.user();
        Store s = q.store;
        String cirId = q.str("cirId", ""), type = q.str("rewType"), money = q.str("rewMoney");
        if (!s.circles.containsKey(cirId)) throw Router.refuse("圈子不存在");
        if (!s.isMember(cirId, u.uid)) throw Router.refuse("不是该圈成员，不能发布悬赏");
        if (q.str("tilte") == null) throw Router.refuse("请输入标题");
        if (q.str("content") == null) throw Router.refuse("请输入悬赏内容~~");
        if (q.str("picture") == null) throw Router.refuse("请选择封面");
        Store.Dict d = Store.first(s.dicts, x -> x.dicType.equals("smd3") && x.dicId.equals(type));
        if (d == null) throw Router.refuse("请选择类型");
        if (money == null || !money.matches("\\d{1,9}") || Integer.parseInt(money) == 0) throw Router.refuse("悬赏金额须为大于0的整数");
        int rewMoney = Integer.parseInt(money);
        if (u.circleCoin < rewMoney) throw new Router.Refusal(410, "圈币不足，需要" + rewMoney + "圈币，当前" + u.circleCoin + "圈币");
        RewardTopic t = new RewardTopic();
        t.rtId = s.newId();
        t.rtType = 1;
        t.cirId = cirId;
        t.uid = u.uid;
        t.tilte = q.str("tilte");
        t.content = q.str("content");
        t.picture = q.str("picture");
        t.rewType = d.dicId;
        t.rewTypeName = d.dicName;
        t.rewMoney = rewMoney;
        t.rewProvince = q.str("rewProvince", "");
        t.rewCity = q.str("rewCity", "");
        t.rtTime = s.now();
        s.rewardTopics.put(t.rtId, t);
        coins(s, u.uid, -rewMoney, "发布悬赏");
        return t.rtId;
    }

    /** An open reward (not taken down, not finished or failed), or the refusal the app shows. */
    private static RewardTopic open(Store s, String rtId) {
        RewardTopic t = s.rewardTopics.get(rtId == null ? "" : rtId);
        if (t == null || t.rtType != 1 || t.state != 1) throw Router.refuse("该悬赏不存在或已下架");
        if (t.rewState != 1) throw Router.refuse("该悬赏已结束");
        return t;
    }

    /**
     * Someone else applies to take an open reward with a reason (and a picture): the publisher gets
     * notice 17. The application's group chat id is given now; the group opens when he agrees.
     */
    static Object apply(Req q) {
        User u = q.user();
        Store s = q.store;
        RewardTopic t = open(s, q.str("rtId"));
        if (t.uid.equals(u.uid)) throw Router.refuse("不能接取自己的悬赏");
        if (s.application(t.rtId, u.uid) != null) throw Router.refuse("你已申请过该悬赏，请耐心等待");
        if (q.str("content") == null) throw Router.refuse("请输入接取悬赏理由");
        RewardList r = new RewardList();
        r.rlId = s.newId();
        r.rtId = t.rtId;
        r.uid = u.uid;
        r.groupId = "g" + s.newId();
        r.content = q.str("content");
        r.picture = q.str("picture", "");
        r.rlTime = s.now();
        s.rewardLists.put(r.rlId, r);
        s.addNotice(t.uid, "17", "悬赏申请", u.nickname + "申请接取你的悬赏：" + t.tilte, t.rtId, u.uid);
        return Router.DONE;
    }

    /** The reward of this id if the caller published it, or the refusal. */
    private static RewardTopic mine(Req q, String rtId) {
        RewardTopic t = q.store.rewardTopics.get(rtId == null ? "" : rtId);
        if (t == null || t.rtType != 1) throw Router.refuse("该悬赏不存在或已下架");
        if (!t.uid.equals(q.user().uid)) throw Router.refuse("只有悬赏发布者可以操作");
        return t;
    }

    /** The applications for my reward, in the order they came. */
    static Object applications(Req q) {
        RewardTopic t = mine(q, q.str("rtId"));
        List<RewardList> list = q.store.rewardLists.values().stream().filter(r -> r.rtId.equals(t.rtId))
                .collect(Collectors.toList());
        return Shapes.list(q.page(list), r -> Shapes.application(q.store, r, t.uid));
    }

    private static RewardList application(Req q) {
        RewardList r = q.store.rewardLists.get(q.str("rlId", ""));
        if (r == null) throw Router.refuse("该申请不存在");
        return r;
    }

    /**
     * The publisher agrees to cooperate with an applicant: the application goes in contact and its
     * group chat opens with the two of them; the applicant gets notice 11.
     */
    static Object agree(Req q) {
        Store s = q.store;
        RewardList r = application(q);
        RewardTopic t = mine(q, r.rtId);
        if (r.state == 2) return Router.DONE;
        open(s, t.rtId);
        r.state = 2;
        GroupChat g = new GroupChat();
        g.groupId = r.groupId;
        g.groupName = t.tilte;
        g.ownerUid = t.uid;
        g.rlId = r.rlId;
        g.members.add(t.uid);
        g.members.add(r.uid);
        s.groups.put(g.groupId, g);
        s.addNotice(r.uid, "11", "悬赏合作", "发布者同意了你的接取申请：" + t.tilte, t.rtId, t.uid);
        return Router.DONE;
    }

    /** Ends a reward: every application ends, and the taker gets the result notice (its screens speak to him). */
    private static void close(Store s, RewardTopic t, RewardList r, int rewState) {
        t.rewState = rewState;
        s.rewardLists.values().stream().filter(x -> x.rtId.equals(t.rtId)).forEach(x -> x.state = 3);
        String type = rewState == 2 ? "3a" : "3b", title = rewState == 2 ? "悬赏成功" : "悬赏失败";
        s.addNotice(r.uid, type, title, (rewState == 2 ? "悬赏已完成：" : "悬赏未完成：") + t.tilte, t.rtId, t.uid);
    }

    /** In the cooperation group the publisher finishes the reward: its coins go to the taker. */
    static Object complete(Req q) {
        Store s = q.store;
        RewardList r = application(q);
        RewardTopic t = mine(q, r.rtId);
        open(s, t.rtId);
        if (r.state != 2) throw Router.refuse("请先同意合作");
        coins(s, r.uid, t.rewMoney, "完成悬赏");
        close(s, t, r, 2);
        return Router.DONE;
    }

    /** From the group settings the publisher declares the reward failed: its coins come back, the group ends. */
    static Object fail(Req q) {
        Store s = q.store;
        GroupChat g = s.groups.get(q.str("groupId", ""));
        RewardList r = g == null ? null : s.rewardLists.get(g.rlId);
        if (r == null) throw Router.refuse("群聊不存在");
        RewardTopic t = mine(q, r.rtId);
        open(s, t.rtId);
        coins(s, t.uid, t.rewMoney, "悬赏失败退回");
        close(s, t, r, 3);
        s.groups.remove(g.groupId);
        return Router.DONE;
    }

    /** The friends I have in common with a user (a reward's publisher). */
    static Object commonFriends(Req q) {
        String viewer = q.user().uid, other = q.str("rtUid", "");
        if (q.store.activeUser(other) == null) throw Router.refuse("用户不存在");
        List<String> common = q.store.friendsOf(viewer).keySet().stream()
                .filter(q.store.friendsOf(other)::containsKey).collect(Collectors.toList());
        return Shapes.list(q.page(common), uid -> Shapes.user(q.store, uid, viewer));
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
