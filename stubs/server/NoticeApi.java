// Part of the replacement backend server (the app's own server can't be had): the notice list.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import server.Router.Req;
import server.Store.Notice;

final class NoticeApi {

    private NoticeApi() {
    }

    static void register(Router r) {
        r.on("/notice/getNotice", NoticeApi::list);
        r.on("/notice/showNotice", NoticeApi::show);
        r.on("/notice/readNotice", q -> {
            mine(q).readstate = 1;
            return Router.DONE;
        });
        r.on("/notice/updateNotice", NoticeApi::readAll);
        r.on("/notice/deleteNotice", q -> {
            q.store.notices.remove(mine(q).notId);
            return Router.DONE;
        });
        r.on("/notice/getNotReadNumber", NoticeApi::unseen);
    }

    private static List<Notice> noticesOf(Req q) {
        String me = q.user().uid;
        return q.store.notices.values().stream().filter(n -> n.toUid.equals(me))
                .sorted(Comparator.comparingLong((Notice n) -> n.notTime).thenComparingLong(n -> Long.parseLong(n.notId)).reversed()).collect(Collectors.toList());
    }

    /** My notices, newest first, paged. */
    static Object list(Req q) {
        return Shapes.list(q.page(noticesOf(q)), Shapes::notice);
    }

    /** One notice of mine (notId). */
    private static Notice mine(Req q) {
        Notice n = q.store.notices.get(q.str("notId", ""));
        if (n == null || !n.toUid.equals(q.user().uid)) throw Router.refuse("通知不存在");
        return n;
    }

    /** One notice of mine; a join notice (1, 2) shows its application, a reward's result notice (3a, 3b) the reward. */
    static Object show(Req q) {
        Notice n = mine(q);
        Store.Apply a = n.notType.equals("1") || n.notType.equals("2") ? q.store.applyOf(n) : null;
        if (a != null) return Shapes.joinInfo(q.store, a, q.user().uid);
        Store.RewardTopic t = q.store.rewardTopics.get(n.sourceId);
        boolean reward = n.notType.equals("3a") || n.notType.equals("3b");
        return reward && t != null ? Shapes.rtItem(q.store, t, n.toUid) : Shapes.notice(n);
    }

    static Object readAll(Req q) {
        noticesOf(q).forEach(n -> n.readstate = 1);
        return Router.DONE;
    }

    /** What reached me that I have not seen: comments on my posts or to me, @s, likes of my dynamics. */
    static Object unseen(Req q) {
        Store s = q.store;
        String me = q.user().uid;
        JSONObject d = new JSONObject();
        d.put("commentNumber", s.comments.values().stream().filter(c -> !c.seen && !c.uid.equals(me) && (me.equals(c.replyUid)
                || me.equals(author(s, c.sourceType, c.sourceId)))).count());
        d.put("remindNumber", s.reminds.stream().filter(r -> !r.seen && r.uid.equals(me) && s.dynamics.containsKey(r.dyId)).count());
        d.put("clickNumber", s.clicks.stream().filter(c -> !c.seen && c.state == 1 && !c.uid.equals(me)
                && me.equals(author(s, 2, c.dyId))).count());
        return d;
    }

    private static String author(Store s, int sourceType, String id) {
        Object item = sourceType == 2 ? s.dynamics.get(id) : s.rewardTopics.get(id);
        return item instanceof Store.Dynamic ? ((Store.Dynamic) item).uid
                : item instanceof Store.RewardTopic ? ((Store.RewardTopic) item).uid : null;
    }
}
