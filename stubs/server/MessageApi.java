// Part of the replacement backend server (the app's own server can't be had): message, notice and friend endpoints.
package server;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMGroupManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import server.Router.Req;
import server.Store.Dynamic;
import server.Store.RewardTopic;

final class MessageApi {

    private MessageApi() {
    }

    static void register(Router r) {
        r.on("/notice/getMessages", MessageApi::summary);
        r.on("/groupChat/userGroupList", MessageApi::groups);
        r.on("/groupChat/getGroupChatInfo", q -> Shapes.group(q.store, myGroup(q), q.user().uid));
        r.on("/groupChat/removeGroupChat", MessageApi::leave);
        r.on("/userinfo/showUserFriends", MessageApi::intimacy);
        r.on("/circle/deleteUserFriends", MessageApi::unfriend);
        r.on("/groupChat/addGroupChatUser", MessageApi::invite);
        r.on("/groupChat/changeGroupChatName", MessageApi::rename);
        r.on("/groupChat/deleteGroupChatUser", MessageApi::kick);
        r.on("/circle/getRemind", MessageApi::reminds);
        r.on("/circle/getMyComment", MessageApi::commentsToMe);
        r.on("/circle/getClick", MessageApi::likesOfMine);
    }

    /** A member leaves a group; its owner (a reward's publisher) ends it from the settings instead. */
    static Object leave(Req q) {
        Store.GroupChat g = myGroup(q);
        if (g.ownerUid.equals(q.user().uid)) throw Router.refuse("群主不能退出群聊");
        g.members.remove(q.user().uid);
        return Router.DONE;
    }

    /**
     * Tells the chat cloud who is in each group, as the app's server registers its groups with the
     * real one: the cloud hands a group message to the members the store holds when it is sent.
     */
    static void tellChatCloud(Store s) {
        EMGroupManager.setMemberDirectory(groupId -> {
            synchronized (s) {
                Store.GroupChat g = s.groups.get(groupId);
                return g == null ? null : new ArrayList<>(g.members);
            }
        });
    }

    /** One "with me" event: a comment to me, a like of my dynamic or an @ of me. */
    private static class Event {
        final long time;
        final String text;
        final boolean seen;

        Event(long time, String text, boolean seen) {
            this.time = time;
            this.text = text;
            this.seen = seen;
        }
    }

    private static String name(Store s, String uid) {
        Store.User u = s.users.get(uid);
        return u == null ? "" : u.nickname;
    }

    /** What reached me from others: comments on my posts or replying to me, likes and @s. */
    private static List<Event> withMe(Store s, String me) {
        List<Event> events = new ArrayList<>();
        for (Store.Comment c : withMeComments(s, me)) {
            events.add(new Event(c.comTime, name(s, c.uid) + "评论了你: " + c.content, c.seen));
        }
        for (Store.Click c : s.clicks) {
            Dynamic d = s.dynamics.get(c.dyId);
            if (c.state == 1 && d != null && d.uid.equals(me) && !c.uid.equals(me)) {
                events.add(new Event(c.time, name(s, c.uid) + "赞了你的动态", c.seen));
            }
        }
        for (Store.Remind r : s.reminds) {
            Dynamic d = s.dynamics.get(r.dyId);
            if (r.uid.equals(me) && d != null) events.add(new Event(r.remTime, name(s, d.uid) + "@了你", r.seen));
        }
        events.sort(Comparator.comparingLong((Event e) -> e.time).reversed());
        return events;
    }

    /** The message tab's two rows: unread notices and unseen "with me" events, with the latest of each. */
    static Object summary(Req q) {
        String me = q.user().uid;
        Store s = q.store;
        List<Store.Notice> notices = s.notices.values().stream().filter(n -> n.toUid.equals(me))
                .sorted(Comparator.comparingLong((Store.Notice n) -> n.notTime).reversed()).collect(Collectors.toList());
        List<Event> events = withMe(s, me);
        JSONObject d = new JSONObject();
        d.put("number1", notices.stream().filter(n -> n.readstate == 2).count());
        if (!notices.isEmpty()) {
            d.put("content1", notices.get(0).title.isEmpty() ? notices.get(0).describes : notices.get(0).title);
            d.put("time1", Shapes.time(notices.get(0).notTime));
        }
        d.put("number2", events.stream().filter(e -> !e.seen).count());
        if (!events.isEmpty()) {
            d.put("content2", events.get(0).text);
            d.put("time2", Shapes.time(events.get(0).time));
        }
        return d;
    }

    /** The group chats I am in. */
    static Object groups(Req q) {
        String me = q.user().uid;
        return Shapes.list(q.store.groups.values().stream().filter(g -> g.members.contains(me))
                .collect(Collectors.toList()), g -> Shapes.group(q.store, g, me));
    }

    /** The intimacy badge of a chat: my friendship with ufUid (0 when we are not friends). */
    static Object intimacy(Req q) {
        Store.Friend f = q.store.friend(q.user().uid, q.str("ufUid", ""));
        JSONObject d = new JSONObject();
        d.put("intimacy", f == null ? 0 : f.intimacy);
        return d;
    }

    /** Ends a friendship: both sides lose it. */
    static Object unfriend(Req q) {
        String me = q.user().uid, other = q.str("ufUid", "");
        if (q.store.friend(me, other) == null) throw Router.refuse("对方不是你的好友");
        q.store.friendsOf(me).remove(other);
        q.store.friendsOf(other).remove(me);
        return Router.DONE;
    }

    /** A group the caller is in (groupId). */
    private static Store.GroupChat myGroup(Req q) {
        Store.GroupChat g = q.store.groups.get(q.str("groupId", ""));
        if (g == null) throw Router.refuse("群聊不存在");
        if (!g.members.contains(q.user().uid)) throw Router.refuse("你不在该群聊中");
        return g;
    }

    private static List<String> uids(Req q, String key) {
        List<String> uids = new ArrayList<>();
        for (String uid : q.str(key, "").split(",")) {
            if (!uid.trim().isEmpty() && !uids.contains(uid.trim())) uids.add(uid.trim());
        }
        if (uids.isEmpty()) throw Router.refuse("请选择用户");
        return uids;
    }

    /** A member brings friends of his into the group (users, comma separated). */
    static Object invite(Req q) {
        Store.GroupChat g = myGroup(q);
        String me = q.user().uid;
        List<String> users = uids(q, "users");
        for (String uid : users) {
            if (q.store.friend(me, uid) == null) throw Router.refuse("只能邀请好友加入群聊");
            if (g.members.contains(uid)) throw Router.refuse(name(q.store, uid) + "已在群聊中");
        }
        g.members.addAll(users);
        return Router.DONE;
    }

    static Object rename(Req q) {
        Store.GroupChat g = myGroup(q);
        String name = q.str("groupName");
        if (name == null) throw Router.refuse("请输入群名称");
        g.groupName = name;
        return Router.DONE;
    }

    /** The publisher (the group's owner) puts members out (members, comma separated). */
    static Object kick(Req q) {
        Store.GroupChat g = myGroup(q);
        if (!g.ownerUid.equals(q.user().uid)) throw Router.refuse("只有群主可以踢人");
        List<String> members = uids(q, "members");
        for (String uid : members) {
            if (uid.equals(g.ownerUid)) throw Router.refuse("不能踢出群主");
            if (!g.members.contains(uid)) throw Router.refuse(name(q.store, uid) + "不在群聊中");
        }
        g.members.removeAll(members);
        return Router.DONE;
    }

    /** A "with me" row: who (uid), on which dynamic, when (under timeKey). */
    private static JSONObject row(Store s, JSONObject o, String uid, Dynamic d, String timeKey, long time, String me) {
        o.put("userData", Shapes.user(s, uid, me));
        o.put("dynamic", Shapes.dynamic(s, d, me));
        o.put(timeKey, Shapes.time(time));
        return o;
    }

    /** The dynamics I was @-ed in, newest first, paged; fetching them marks them all seen. */
    static Object reminds(Req q) {
        String me = q.user().uid;
        Store s = q.store;
        List<Store.Remind> mine = s.reminds.stream().filter(r -> r.uid.equals(me) && s.dynamics.containsKey(r.dyId))
                .sorted(Comparator.comparingLong((Store.Remind r) -> r.remTime).reversed()).collect(Collectors.toList());
        mine.forEach(r -> r.seen = true);
        return Shapes.list(q.page(mine), r -> {
            Dynamic d = s.dynamics.get(r.dyId);
            return row(s, new JSONObject(), d.uid, d, "remTime", r.remTime, me);
        });
    }

    /** Comments on my dynamics or replying to me there, newest first, paged; all comments to me are seen then. */
    static Object commentsToMe(Req q) {
        String me = q.user().uid;
        Store s = q.store;
        withMeComments(s, me).forEach(c -> c.seen = true);
        List<Store.Comment> rows = withMeComments(s, me).stream().filter(c -> c.sourceType == 2)
                .sorted(Comparator.comparingLong((Store.Comment c) -> c.comTime).reversed()).collect(Collectors.toList());
        return Shapes.list(q.page(rows), c -> row(s, Shapes.comment(s, c, me), c.uid, s.dynamics.get(c.sourceId), "comTime", c.comTime, me));
    }

    private static List<Store.Comment> withMeComments(Store s, String me) {
        return s.comments.values().stream().filter(c -> !c.uid.equals(me)).filter(c -> {
            Dynamic d = c.sourceType == 2 ? s.dynamics.get(c.sourceId) : null;
            RewardTopic t = c.sourceType == 1 ? s.rewardTopics.get(c.sourceId) : null;
            return me.equals(c.replyUid) || d != null && d.uid.equals(me) || t != null && t.uid.equals(me);
        }).filter(c -> c.sourceType != 2 || s.dynamics.containsKey(c.sourceId)).collect(Collectors.toList());
    }

    /** Likes of my dynamics by others, newest first, paged; fetching them marks them all seen. */
    static Object likesOfMine(Req q) {
        String me = q.user().uid;
        Store s = q.store;
        List<Store.Click> likes = s.clicks.stream().filter(c -> c.state == 1 && !c.uid.equals(me)
                && s.dynamics.containsKey(c.dyId) && s.dynamics.get(c.dyId).uid.equals(me))
                .sorted(Comparator.comparingLong((Store.Click c) -> c.time).reversed()).collect(Collectors.toList());
        likes.forEach(c -> c.seen = true);
        return Shapes.list(q.page(likes), c -> row(s, new JSONObject(), c.uid, s.dynamics.get(c.dyId), "cliTime", c.time, me));
    }
}
