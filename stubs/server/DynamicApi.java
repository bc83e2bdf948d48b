// Part of the replacement backend server (the app's own server can't be had): dynamic (post) endpoints.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.stream.Collectors;

import server.Router.Req;
import server.Store.Click;
import server.Store.Comment;
import server.Store.Dynamic;

final class DynamicApi {

    private DynamicApi() {
    }

    static void register(Router r) {
        r.on("/circle/getDynamic", DynamicApi::list);
        r.on("/circle/insertDynamic", DynamicApi::publish);
        r.on("/circle/showDynamic", q -> Shapes.dynamic(q.store, dynamic(q), q.user().uid));
        r.on("/circle/deleteDynamic", DynamicApi::delete);
        r.on("/circle/setClick", DynamicApi::click);
        r.on("/circle/getComment", DynamicApi::comments);
        r.on("/circle/insertComment", DynamicApi::comment);
        r.on("/circle/deleteComment", DynamicApi::deleteComment);
        r.on("/circle/getUserFriends", DynamicApi::friends);
    }

    /** The recommended dynamics: the hottest first (likes and comments), then the newest. */
    static List<Dynamic> recommended(Store s, long before) {
        List<Dynamic> list = s.dynamicsOf(d -> d.dyTime <= before);
        list.sort((a, b) -> s.heat(b) - s.heat(a));
        return list;
    }

    /**
     * The one dynamic list: of a circle (cirId), a topic (rtId), a keyword (content) or the
     * recommended ones (rec); orderType 2 puts the hottest first, otherwise the newest; aboutMe 1
     * keeps those I wrote, commented on or am named in.
     */
    static Object list(Req q) {
        String viewer = q.user().uid;
        Store s = q.store;
        String cirId = q.str("cirId"), rtId = q.str("rtId"), content = q.str("content");
        boolean aboutMe = q.num("aboutMe", 0) == 1;
        long before = q.before("lasttime");
        List<Dynamic> list;
        if (q.str("rec") != null) {
            list = recommended(s, before);
        } else {
            list = s.dynamicsOf(d -> d.dyTime <= before && (cirId == null || cirId.equals(d.cirId))
                    && (rtId == null || rtId.equals(d.rtId))
                    && (content == null || d.content.toLowerCase().contains(content.toLowerCase()))
                    && (!aboutMe || aboutMe(s, d, viewer)));
            if (q.num("orderType", 1) == 2) list.sort((a, b) -> s.heat(b) - s.heat(a));
        }
        return Shapes.list(q.page(list), d -> Shapes.dynamic(s, d, viewer));
    }

    static boolean aboutMe(Store s, Dynamic d, String uid) {
        return d.uid.equals(uid) || s.reminds.stream().anyMatch(r -> r.dyId.equals(d.dyId) && r.uid.equals(uid))
                || s.commentsOn(2, d.dyId).stream().anyMatch(c -> c.uid.equals(uid));
    }

    static Dynamic dynamic(Req q) {
        Dynamic d = q.store.dynamics.get(q.str("dyId", q.str("sourceId", "")));
        if (d == null) throw Router.refuse("该动态不存在或已删除");
        return d;
    }

    /** A post in a topic: text, then up to nine pictures or one video, and the friends named (uids); the data is its dyId. */
    static Object publish(Req q) {
        String viewer = q.user().uid;
        Store s = q.store;
        Store.RewardTopic t = TopicApi.online(q);
        if (q.str("content") == null) throw Router.refuse("请说点什么");
        String picture = q.str("picture", "");
        int dyType = picture.isEmpty() ? 0 : q.num("dyType", 2);
        if (picture.split(",").length > (dyType == 1 ? 1 : 9)) throw Router.refuse("最多选择9张图片或1个视频");
        Dynamic d = new Dynamic();
        d.dyId = s.newId();
        d.uid = viewer;
        d.cirId = t.cirId;
        d.rtId = t.rtId;
        d.content = q.str("content");
        d.picture = picture;
        d.dyType = dyType;
        d.dyTime = s.now();
        s.dynamics.put(d.dyId, d);
        for (String uid : q.str("uids", "").split(",")) {
            if (s.activeUser(uid) == null || uid.equals(viewer)) continue;
            Store.Remind r = new Store.Remind();
            r.dyId = d.dyId;
            r.uid = uid;
            r.remTime = d.dyTime;
            s.reminds.add(r);
        }
        return d.dyId;
    }

    /** The author deletes his post, with its comments, likes and mentions. */
    static Object delete(Req q) {
        String viewer = q.user().uid;
        Store s = q.store;
        Dynamic d = dynamic(q);
        if (!d.uid.equals(viewer)) throw Router.refuse("只能删除自己的动态");
        s.dynamics.remove(d.dyId);
        s.comments.values().removeIf(c -> c.sourceType == 2 && c.sourceId.equals(d.dyId));
        s.clicks.removeIf(c -> c.dyId.equals(d.dyId));
        s.reminds.removeIf(r -> r.dyId.equals(d.dyId));
        return Router.DONE;
    }

    /** Like (cliSort 1) or step (2): the same one again takes it back, the other one replaces it. */
    static Object click(Req q) {
        String viewer = q.user().uid;
        Store s = q.store;
        Dynamic d = dynamic(q);
        int sort = q.num("cliSort", 0);
        if (sort != 1 && sort != 2) throw Router.refuse("cliSort 只能是 1 或 2");
        Click c = Store.first(s.clicks, x -> x.dyId.equals(d.dyId) && x.uid.equals(viewer));
        if (c != null && c.state == sort) {
            s.clicks.remove(c);
            return Router.DONE;
        }
        if (c == null) {
            c = new Click();
            c.dyId = d.dyId;
            c.uid = viewer;
            s.clicks.add(c);
        }
        c.state = sort;
        c.time = s.now();
        c.seen = false;
        return Router.DONE;
    }

    /** The comments on a dynamic (sourceType 2) or a topic/reward (1): top level newest first, replies in order. */
    static Object comments(Req q) {
        String viewer = q.user().uid, superior = q.str("superior");
        Store s = q.store;
        int grade = q.num("grade", 1);
        List<Comment> list = s.commentsOn(q.num("sourceType", 2), q.str("sourceId", "")).stream()
                .filter(c -> c.grade == grade && (grade == 1 || c.superior.equals(superior)))
                .collect(Collectors.toList());
        if (grade == 1) list.sort((a, b) -> Long.compare(b.comTime, a.comTime));
        JSONObject o = new JSONObject();
        o.put("count", list.size());
        o.put("list", Shapes.list(q.page(list), c -> Shapes.comment(s, c, viewer)));
        return o;
    }

    /** A comment (grade 1) on a dynamic or a topic/reward, or a reply (grade 2) to one of its comments. */
    static Object comment(Req q) {
        String viewer = q.user().uid, sourceId = q.str("sourceId", "");
        Store s = q.store;
        int sourceType = q.num("sourceType", 2), grade = q.num("grade", 1);
        if (sourceType == 2) dynamic(q);
        else if (!s.rewardTopics.containsKey(sourceId)) throw Router.refuse("该话题不存在或已下架");
        if (q.str("content") == null) throw Router.refuse("请说点什么");
        Comment parent = grade == 2 ? s.comments.get(q.str("superior", "")) : null;
        if (grade == 2 && (parent == null || !parent.sourceId.equals(sourceId))) throw Router.refuse("该评论不存在或已删除");
        Comment c = new Comment();
        c.comId = s.newId();
        c.sourceId = sourceId;
        c.sourceType = sourceType;
        c.uid = viewer;
        c.content = q.str("content");
        c.grade = grade;
        c.superior = parent == null ? "" : parent.comId;
        c.replyUid = parent == null ? "" : q.str("replyuid", parent.uid);
        c.comTime = s.now();
        s.comments.put(c.comId, c);
        return Router.DONE;
    }

    /** The writer deletes his comment, with its replies. */
    static Object deleteComment(Req q) {
        String viewer = q.user().uid;
        Comment c = q.store.comments.get(q.str("comId", ""));
        if (c == null) throw Router.refuse("该评论不存在或已删除");
        if (!c.uid.equals(viewer)) throw Router.refuse("只能删除自己的评论");
        q.store.comments.values().removeIf(x -> x == c || c.comId.equals(x.superior));
        return Router.DONE;
    }

    /** All my friends (the @ and share pickers). */
    static Object friends(Req q) {
        String viewer = q.user().uid;
        return Shapes.list(q.store.friendsOf(viewer).keySet(), uid -> Shapes.user(q.store, uid, viewer));
    }
}
