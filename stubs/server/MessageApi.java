// Part of the replacement backend server (the app's own server can't be had): message, notice and friend endpoints (API.md 5.7).
package server;

import com.alibaba.fastjson.JSONObject;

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
        r.on("/groupChat/getGroupChatInfo", q -> Shapes.group(q.store, group(q), q.user().uid));
        r.on("/groupChat/removeGroupChat", MessageApi::leave);
    }

    /** A group chat the caller is in (groupId), or the refusal. */
    static Store.GroupChat group(Req q) {
        Store.GroupChat g = q.store.groups.get(q.str("groupId", ""));
        if (g == null || !g.members.contains(q.user().uid)) throw Router.refuse("群聊不存在或你已不在群中");
        return g;
    }

    /** A member leaves a group; its owner (a reward's publisher) ends it from the settings instead. */
    static Object leave(Req q) {
        Store.GroupChat g = group(q);
        if (g.ownerUid.equals(q.user().uid)) throw Router.refuse("群主不能退出群聊");
        g.members.remove(q.user().uid);
        return Router.DONE;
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
        for (Store.Comment c : s.comments.values()) {
            Dynamic d = c.sourceType == 2 ? s.dynamics.get(c.sourceId) : null;
            RewardTopic t = c.sourceType == 1 ? s.rewardTopics.get(c.sourceId) : null;
            boolean toMe = me.equals(c.replyUid) || d != null && d.uid.equals(me) || t != null && t.uid.equals(me);
            if (toMe && !c.uid.equals(me)) events.add(new Event(c.comTime, name(s, c.uid) + "评论了你: " + c.content, c.seen));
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
}
