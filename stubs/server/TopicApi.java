// Part of the replacement backend server (the app's own server can't be had): topic, follow and report endpoints.
package server;

import server.Router.Req;
import server.Store.Dict;
import server.Store.RewardTopic;

final class TopicApi {

    private TopicApi() {
    }

    static void register(Router r) {
        r.on("/circle/insertTopic", TopicApi::publish);
        r.on("/circle/showRewardTopic", TopicApi::show);
        r.on("/circle/setRewardTopicFollow", TopicApi::follow);
        r.on("/circle/updateTopic", TopicApi::update);
        r.on("/circle/deleteTopic", q -> takeDown(q, 2));
        r.on("/circle/deleteReward", q -> takeDown(q, 1));
        r.on("/circle/insertReport", TopicApi::report);
    }

    /** A topic or reward not taken down, or the refusal the app shows. */
    static RewardTopic online(Req q) {
        RewardTopic t = q.store.rewardTopics.get(q.str("rtId", ""));
        if (t == null || t.state != 1) throw Router.refuse(t != null && t.rtType == 1 ? "该悬赏已下架" : "该话题不存在或已下架");
        return t;
    }

    /** Sets title, content, cover and type (smd4 dicId) from the request, with the checks of the screens. */
    private static void fill(Req q, RewardTopic t) {
        String title = q.str("tilte"), content = q.str("content"), type = q.str("topType");
        if (title == null) throw Router.refuse("请输入标题");
        if (content == null) throw Router.refuse("说点什么");
        Dict d = Store.first(q.store.dicts, x -> x.dicType.equals("smd4") && x.dicId.equals(type));
        if (d == null) throw Router.refuse("请选择类型");
        t.tilte = title;
        t.content = content;
        t.picture = q.str("picture", "");
        t.topType = d.dicId;
        t.topTypeName = d.dicName;
    }

    /** A member publishes a topic in his circle; the data is its rtId. */
    static Object publish(Req q) {
        String viewer = q.user().uid, cirId = q.str("cirId", "");
        Store s = q.store;
        if (!s.circles.containsKey(cirId)) throw Router.refuse("圈子不存在");
        if (!s.isMember(cirId, viewer)) throw Router.refuse("不是该圈成员，不能发布话题");
        if (!s.member(cirId, viewer).on("releaseTopic")) throw Router.refuse("圈主没有允许你在该圈发布话题");
        RewardTopic t = new RewardTopic();
        fill(q, t);
        t.rtId = s.newId();
        t.rtType = 2;
        t.cirId = cirId;
        t.uid = viewer;
        t.rtTime = s.now();
        s.rewardTopics.put(t.rtId, t);
        return t.rtId;
    }

    /** The full topic or reward: the card with the viewer's state. */
    static Object show(Req q) {
        String viewer = q.user().uid;
        RewardTopic t = q.store.rewardTopics.get(q.str("rtId", ""));
        if (t == null || t.rtType == 2 && t.state != 1) throw Router.refuse("该话题不存在或已下架");
        return Shapes.rtItem(q.store, t, viewer);
    }

    /** Toggles the viewer's follow of a topic or reward. */
    static Object follow(Req q) {
        String viewer = q.user().uid;
        RewardTopic t = online(q);
        java.util.Set<String> followed = q.store.followed(q.store.rtFollows, viewer);
        if (!followed.remove(t.rtId)) followed.add(t.rtId);
        return Router.DONE;
    }

    /** The creator edits his topic. */
    static Object update(Req q) {
        String viewer = q.user().uid;
        RewardTopic t = online(q);
        if (t.rtType != 2 || !t.uid.equals(viewer)) throw Router.refuse("只能编辑自己的话题");
        fill(q, t);
        return Router.DONE;
    }

    /** The creator takes his topic (rtType 2) or reward (1) down; an open reward's coins go back to him. */
    static Object takeDown(Req q, int rtType) {
        String viewer = q.user().uid;
        RewardTopic t = online(q);
        if (t.rtType != rtType || !t.uid.equals(viewer)) throw Router.refuse(rtType == 2 ? "只能下架自己的话题" : "只能下架自己的悬赏");
        t.state = 2;
        if (rtType == 1 && t.rewState == 1) q.store.book(q.store.users.get(viewer), 2, t.rewMoney, "悬赏下架退回");
        return Router.DONE;
    }

    /** Keeps a report of a user (repType 1), a reward (2), a topic (3) or a dynamic (4). */
    static Object report(Req q) {
        String viewer = q.user().uid, source = q.str("repSource", "");
        Store s = q.store;
        int repType = q.num("repType", 0);
        boolean exists = repType == 1 ? s.activeUser(source) != null : repType == 4 ? s.dynamics.containsKey(source)
                : (repType == 2 || repType == 3) && s.rewardTopics.containsKey(source);
        if (!exists) throw Router.refuse("举报的内容不存在");
        if (q.str("repSort") == null) throw Router.refuse("请选择举报类型");
        if (q.str("repContent") == null) throw Router.refuse("请说点什么");
        Store.Report r = new Store.Report();
        r.repId = s.newId();
        r.uid = viewer;
        r.repSource = source;
        r.repSourceUid = q.str("repSourceUid", "");
        r.repSort = q.str("repSort");
        r.repContent = q.str("repContent");
        r.repPicture = q.str("repPicture", "");
        r.repType = repType;
        r.repTime = s.now();
        s.reports.add(r);
        return Router.DONE;
    }
}
