// Part of the replacement backend server (the app's own server can't be had): profiles, friends, relations,
// remarks and impression labels.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import server.Router.Req;
import server.Store.Friend;
import server.Store.FriendRequest;
import server.Store.User;

final class PeopleApi {

    /** What one label stuck on a friend or one question asked to him adds to the intimacy of both sides. */
    static final int INTIMACY_STEP = 20;

    private PeopleApi() {
    }

    static void register(Router r) {
        r.on("/userinfo/showUserHomepage", PeopleApi::homepage);
        r.on("/userinfo/searchUser", PeopleApi::searchUser);
        r.on("/userinfo/insertKnow", q -> request(q, q.str("knowUid"), "", ""));
        r.on("/circle/insertUserFriends", q -> request(q, q.str("ufUid"), q.str("explains", ""), q.str("remarks", "")));
        r.on("/circle/showUserFriends", PeopleApi::showRequest);
        r.on("/circle/updateUserFriends", PeopleApi::accept);
        r.on("/world/getUserFriendsNumber", PeopleApi::friendCounts);
        r.on("/world/getUserFriends", PeopleApi::friends);
        r.on("/world/getSearchFriendsAndGroup", PeopleApi::searchFriendsAndGroups);
        r.on("/world/getSearchGroupChat", q -> Shapes.list(groupsMatching(q), g -> Shapes.group(q.store, g, q.user().uid)));
        r.on("/world/getAllUserFriends", PeopleApi::relations);
        r.on("/circle/getCommonCircle", PeopleApi::commonCircles);
        r.on("/userinfo/updateRemarks", PeopleApi::updateRemarks);
        r.on("/userinfo/insertImpreLabel", PeopleApi::insertLabel);
        r.on("/userinfo/getImpreLabel", PeopleApi::labels);
        r.on("/userinfo/setImpreLabelClick", PeopleApi::likeLabel);
        r.on("/notice/insertImpreLabel", PeopleApi::upgradeByLabel);
    }

    private static User other(Req q, String uid) {
        User u = q.store.activeUser(uid);
        if (u == null) throw Router.refuse("用户不存在");
        return u;
    }

    /** Someone's profile as the caller sees it: counts shared with him, and his circles. */
    static Object homepage(Req q) {
        Store s = q.store;
        String viewer = q.user().uid;
        User u = other(q, q.str("uid", viewer));
        JSONObject info = Shapes.user(s, u.uid, viewer);
        if (info.getString("remarks").isEmpty()) info.put("remarks", u.nickname);
        JSONObject d = new JSONObject();
        d.put("userinfo", info);
        d.put("number1", s.commonCircles(viewer, u.uid));
        d.put("number2", s.commonFriends(viewer, u.uid));
        d.put("number3", s.labels.values().stream().filter(l -> l.ilUid.equals(u.uid)).count());
        d.put("number4", QaApi.visibleAnswers(s, u.uid, viewer).size());
        d.put("circle", Shapes.list(s.circlesOf(u.uid), Shapes::circleTile));
        return d;
    }

    /** Other users whose ID or phone is the text, or whose nickname holds it. */
    static Object searchUser(Req q) {
        String me = q.user().uid, text = q.str("content");
        if (text == null) return new ArrayList<>();
        List<User> found = q.store.users.values().stream().filter(u -> !u.cancelled && !u.uid.equals(me)
                && (u.uid.equals(text) || text.equals(u.account) || u.nickname.contains(text))).collect(Collectors.toList());
        return Shapes.list(found, u -> Shapes.user(q.store, u.uid, me));
    }

    /** A friend request to uid; its notice (type 16) leads him to it. */
    static Object request(Req q, String uid, String explains, String remarks) {
        Store s = q.store;
        User me = q.user(), to = other(q, uid);
        if (to == me) throw Router.refuse("不能添加自己为好友");
        if (s.friend(me.uid, to.uid) != null) throw Router.refuse("你们已经是好友了");
        if (Store.first(s.friendRequests.values(), r -> r.state == 1 && r.fromUid.equals(me.uid) && r.toUid.equals(to.uid)) != null) {
            throw Router.refuse("申请已经发出，请等待用户同意");
        }
        FriendRequest r = new FriendRequest();
        r.id = s.newId();
        r.fromUid = me.uid;
        r.toUid = to.uid;
        r.explains = explains;
        r.remarks = remarks;
        s.friendRequests.put(r.id, r);
        s.addNotice(to.uid, "16", "好友申请", me.nickname + "请求添加你为好友" + (explains.isEmpty() ? "" : "：" + explains), r.id, me.uid);
        return Router.DONE;
    }

    /** A request made to the caller (ufUid = its id): who sent it and what he wrote. */
    static Object showRequest(Req q) {
        String me = q.user().uid;
        FriendRequest r = q.store.friendRequests.get(q.str("ufUid", ""));
        if (r == null || !r.toUid.equals(me)) throw Router.refuse("好友申请不存在");
        JSONObject d = new JSONObject();
        d.put("userinfoEntity", Shapes.user(q.store, r.fromUid, me));
        d.put("explains", r.explains);
        d.put("remarks", r.remarks);
        return d;
    }

    /** Accepts the pending request of ufUid: both are friends (好友); he is told by a notice (type 6). */
    static Object accept(Req q) {
        Store s = q.store;
        User me = q.user();
        String from = q.str("ufUid", "");
        FriendRequest r = Store.first(s.friendRequests.values(), x -> x.state == 1 && x.fromUid.equals(from) && x.toUid.equals(me.uid));
        if (r == null) throw Router.refuse("好友申请不存在或已处理");
        s.friendRequests.values().stream().filter(x -> x.state == 1 && (x.fromUid.equals(from) && x.toUid.equals(me.uid)
                || x.fromUid.equals(me.uid) && x.toUid.equals(from))).forEach(x -> x.state = 2);
        Friend mine = new Friend(), his = new Friend();
        mine.createdAt = his.createdAt = s.now();
        his.remarks = r.remarks;
        s.friendsOf(me.uid).put(from, mine);
        s.friendsOf(from).put(me.uid, his);
        s.addNotice(from, "6", "好友申请已通过", me.nickname + "通过了你的好友申请，现在可以开始聊天了", me.uid, me.uid);
        return Router.DONE;
    }

    /** My friends, oldest friendship first: all, or of one relation (1 好友, 2 密友, 3 挚友). */
    private static List<String> friendsOf(Store s, String me, String relation) {
        return s.friendsOf(me).entrySet().stream()
                .filter(e -> relation == null || "all".equals(relation) || relation.equals(Integer.toString(e.getValue().relation)))
                .sorted(Comparator.comparingLong(e -> e.getValue().createdAt)).map(e -> e.getKey()).collect(Collectors.toList());
    }

    static Object friendCounts(Req q) {
        String me = q.user().uid;
        JSONObject d = new JSONObject();
        d.put("number1", friendsOf(q.store, me, null).size());
        for (int relation = 1; relation <= 3; relation++) {
            d.put("number" + (relation + 1), friendsOf(q.store, me, Integer.toString(relation)).size());
        }
        return d;
    }

    /** The contacts of one tab, paged; all of them when no page is asked for. */
    static Object friends(Req q) {
        String me = q.user().uid, text = q.str("content");
        List<String> uids = friendsOf(q.store, me, q.str("relation")).stream()
                .filter(uid -> text == null || matches(q.store, me, uid, text)).collect(Collectors.toList());
        return Shapes.list(q.str("PageNumber") == null ? uids : q.page(uids), uid -> Shapes.friend(q.store, uid, me));
    }

    private static boolean matches(Store s, String me, String uid, String text) {
        User u = s.users.get(uid);
        return uid.equals(text) || u.nickname.contains(text) || s.friend(me, uid).remarks.contains(text);
    }

    private static List<Store.GroupChat> groupsMatching(Req q) {
        String me = q.user().uid, text = q.str("content", "");
        return q.store.groups.values().stream().filter(g -> g.members.contains(me) && g.groupName.contains(text))
                .collect(Collectors.toList());
    }

    /** My friends (list1) and my group chats (list2) whose names hold the text. */
    static Object searchFriendsAndGroups(Req q) {
        String me = q.user().uid, text = q.str("content", "");
        JSONObject d = new JSONObject();
        d.put("list1", Shapes.list(friendsOf(q.store, me, null).stream().filter(uid -> matches(q.store, me, uid, text))
                .collect(Collectors.toList()), uid -> Shapes.friend(q.store, uid, me)));
        d.put("list2", Shapes.list(groupsMatching(q), g -> Shapes.group(q.store, g, me)));
        return d;
    }

    /**
     * The relation rings of uid (list1 him, list2..4 by relation 1..3): type 1 his friends, type 2 the friends
     * he has in common with the caller, by the caller's relation to them.
     */
    static Object relations(Req q) {
        Store s = q.store;
        String viewer = q.user().uid;
        User u = other(q, q.str("uid", viewer));
        boolean common = "2".equals(q.str("type"));
        String from = common ? viewer : u.uid;
        List<String> people = s.friendsOf(u.uid).keySet().stream()
                .filter(uid -> !uid.equals(viewer) && (!common || s.friend(viewer, uid) != null)).collect(Collectors.toList());
        JSONObject d = new JSONObject();
        d.put("list1", Shapes.list(List.of(u.uid), uid -> Shapes.user(s, uid, viewer)));
        for (int relation = 1; relation <= 3; relation++) {
            int tier = relation;
            d.put("list" + (relation + 1), Shapes.list(people.stream().filter(uid -> s.friend(from, uid).relation == tier)
                    .collect(Collectors.toList()), uid -> Shapes.friend(s, uid, viewer)));
        }
        return d;
    }

    /** The circles both the caller and uid are members of. */
    static Object commonCircles(Req q) {
        String me = q.user().uid, uid = q.str("uid", "");
        List<Store.Circle> shared = q.store.circlesOf(me).stream().filter(c -> q.store.isMember(c.cirId, uid))
                .collect(Collectors.toList());
        return Shapes.list(q.page(shared), c -> Shapes.circleCard(q.store, c, me));
    }

    private static Friend friendOrRefuse(Req q, String uid, String msg) {
        Friend f = q.store.friend(q.user().uid, uid);
        if (f == null) throw Router.refuse(msg);
        return f;
    }

    static Object updateRemarks(Req q) {
        friendOrRefuse(q, q.str("ufUid"), "只能给好友设置备注").remarks = q.str("remarks", "");
        return Router.DONE;
    }

    /** Sticks a label on a friend; it brings the two closer. */
    static Object insertLabel(Req q) {
        Store.Label l = label(q);
        closer(q.store, l.authorUid, l.ilUid);
        return Router.DONE;
    }

    private static Store.Label label(Req q) {
        String me = q.user().uid, content = q.str("content");
        User to = other(q, q.str("ilUid"));
        if (content == null) throw Router.refuse("请输入标签内容");
        if (to.uid.equals(me)) throw Router.refuse("不能给自己贴标签");
        friendOrRefuse(q, to.uid, "只有好友才能贴标签");
        Store.Label l = new Store.Label();
        l.ilId = q.store.newId();
        l.ilUid = to.uid;
        l.authorUid = me;
        l.content = content;
        l.time = q.store.now();
        q.store.labels.put(l.ilId, l);
        return l;
    }

    /**
     * Raises the intimacy of two friends; at 100 both are told how to rise a tier: a label makes 好友 密友
     * (notice 8), customer service makes 密友 挚友 (notice 7).
     */
    static void closer(Store s, String a, String b) {
        Friend ab = s.friend(a, b), ba = s.friend(b, a);
        if (ab == null || ab.intimacy >= 100 || ab.relation >= 3) return;
        ab.intimacy = ba.intimacy = Math.min(100, ab.intimacy + INTIMACY_STEP);
        if (ab.intimacy < 100) return;
        for (String[] pair : new String[][]{{a, b}, {b, a}}) {
            String name = s.users.get(pair[1]).nickname;
            if (ab.relation == 1) {
                s.addNotice(pair[0], "8", "好友升级", "你和" + name + "的亲密度已满，为TA贴个标签即可升级为密友", pair[1], pair[1]);
            } else {
                s.addNotice(pair[0], "7", "好友升级", "你和" + name + "的亲密度已满，联系客服小圈即可升级为挚友", pair[1], pair[1]);
            }
        }
    }

    /** The labels stuck on uid, newest first, paged. */
    static Object labels(Req q) {
        String viewer = q.user().uid, uid = q.str("uid", viewer);
        List<Store.Label> labels = q.store.labels.values().stream().filter(l -> l.ilUid.equals(uid))
                .sorted(Comparator.comparingLong((Store.Label l) -> l.time).reversed()).collect(Collectors.toList());
        return Shapes.list(q.page(labels), l -> Shapes.label(q.store, l, viewer));
    }

    /** Likes a label, or takes the like back. */
    static Object likeLabel(Req q) {
        String me = q.user().uid;
        Store.Label l = q.store.labels.get(q.str("ilId", ""));
        if (l == null) throw Router.refuse("标签不存在");
        if (!l.likers.remove(me)) l.likers.add(me);
        return Router.DONE;
    }

    /** A 好友 of full intimacy becomes a 密友 by a label; the intimacy starts again, the next tier is by service. */
    static Object upgradeByLabel(Req q) {
        Store s = q.store;
        String me = q.user().uid, uid = q.str("ilUid", "");
        Friend f = friendOrRefuse(q, uid, "只有好友才能升级");
        if (f.relation != 1) throw Router.refuse("升级为挚友请联系客服小圈");
        if (f.intimacy < 100) throw Router.refuse("亲密度满100才能升级");
        label(q);
        for (Friend side : new Friend[]{f, s.friend(uid, me)}) {
            side.relation = 2;
            side.intimacy = 0;
            side.upgrade = "2";
        }
        return Router.DONE;
    }
}
