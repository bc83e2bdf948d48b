// Part of the replacement backend server (the app's own server can't be had): one serializer per shared shape.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import server.Store.Circle;
import server.Store.Comment;
import server.Store.Dynamic;
import server.Store.Friend;
import server.Store.RewardTopic;
import server.Store.User;

/**
 * Builds each kind of object the app's adapters read in one place, so that every endpoint sends
 * the same keys. "viewer" is the uid of the caller: relations, follow and click states are his.
 */
public final class Shapes {

    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());

    private Shapes() {
    }

    public static String time(long millis) {
        return TIME.format(Instant.ofEpochMilli(millis));
    }

    public static <T> JSONArray list(Collection<T> items, Function<T, JSONObject> shape) {
        return items.stream().map(shape).collect(Collectors.toCollection(JSONArray::new));
    }

    /** UserBrief: userData objects, member, friend and search rows. */
    public static JSONObject user(Store s, String uid, String viewer) {
        User u = s.users.get(uid);
        Friend f = s.friend(viewer, uid);
        JSONObject o = new JSONObject();
        o.put("uid", uid);
        o.put("nickname", u == null ? "" : u.nickname);
        o.put("headportrait", u == null ? "" : u.headportrait);
        o.put("sex", u == null ? "" : u.sex);
        o.put("status", u == null ? "" : u.status);
        o.put("province", u == null ? "" : u.province);
        o.put("city", u == null ? "" : u.city);
        o.put("grade", u == null ? "" : u.grade);
        o.put("relation", f == null ? 0 : f.relation);
        o.put("remarks", f == null ? "" : f.remarks);
        o.put("followState", viewer != null && s.followed(s.userFollows, viewer).contains(uid) ? 1 : 0);
        o.put("commonFriends", s.commonFriends(viewer, uid));
        o.put("commonCircle", s.commonCircles(viewer, uid));
        return o;
    }

    /** FriendItem of the friend lists: the UserBrief with the viewer's intimacy and upgrade path. */
    public static JSONObject friend(Store s, String uid, String viewer) {
        Friend f = s.friend(viewer, uid);
        JSONObject o = user(s, uid, viewer);
        o.put("intimacy", f == null ? 0 : f.intimacy);
        o.put("upgrade", f == null ? "1" : f.upgrade);
        return o;
    }

    /** The user's own full profile (login and showMyUserinfo "userinfo"). */
    public static JSONObject userinfo(User u) {
        JSONObject o = new JSONObject();
        o.put("uid", u.uid);
        o.put("userid", u.uid);
        o.put("account", u.account);
        o.put("nickname", u.nickname);
        o.put("headportrait", u.headportrait);
        o.put("sex", u.sex);
        o.put("age", u.age);
        o.put("province", u.province);
        o.put("city", u.city);
        o.put("status", u.status);
        o.put("grade", u.grade);
        o.put("invCode", u.invCode);
        o.put("infoStatus", u.infoStatus);
        o.put("cyclotomy", u.cyclotomy);
        o.put("circleCoin", u.circleCoin);
        o.put("signnumber", u.signnumber);
        o.put("signstate", LocalDate.now().toString().equals(u.lastSignDate) ? 1 : 0);
        o.put("alipay", u.alipay);
        o.put("wechat", u.wechat);
        o.put("isNotTranPass", u.tranPass.isEmpty() ? 0 : 1);
        o.put("idcard", u.idcard);
        return o;
    }

    /** Circle strip and tiles: {cirId, cirName, cirCover, cirIntro}. */
    public static JSONObject circleTile(Circle c) {
        JSONObject o = new JSONObject();
        o.put("cirId", c.cirId);
        o.put("cirName", c.cirName);
        o.put("cirCover", c.cirCover);
        o.put("cirIntro", c.cirIntro);
        return o;
    }

    /** CircleCard of the circle lists; here userData is a list of member avatars. */
    public static JSONObject circleCard(Store s, Circle c, String viewer) {
        JSONObject o = circleTile(c);
        List<String> members = s.memberUids(c.cirId);
        o.put("uid", c.uid);
        o.put("cirType", c.cirType);
        o.put("cirTypeName", c.cirTypeName);
        o.put("province", c.province);
        o.put("city", c.city);
        o.put("number5", members.size());
        o.put("friendNumber", s.friendsIn(c.cirId, viewer));
        o.put("userData", list(members.subList(0, Math.min(5, members.size())), uid -> user(s, uid, viewer)));
        List<RewardTopic> topics = s.rewardTopics.values().stream()
                .filter(t -> t.state == 1 && c.cirId.equals(t.cirId)).limit(3).collect(Collectors.toList());
        o.put("rewardTopic", list(topics, t -> rtItem(s, t, viewer)));
        return o;
    }

    /** The full circle of its page, with the viewer's follow/join states (joinState 2: his application waits). */
    public static JSONObject circle(Store s, Circle c, String viewer) {
        JSONObject o = circleTile(c);
        Store.Member m = s.member(c.cirId, viewer);
        Store.VoiceRoom room = s.roomOf(c.cirId);
        o.put("uid", c.uid);
        o.put("cirType", c.cirType);
        o.put("cirTypeName", c.cirTypeName);
        o.put("province", c.province);
        o.put("city", c.city);
        o.put("cirTime", time(c.cirTime));
        o.put("number1", s.rewardTopics.values().stream().filter(t -> t.state == 1 && t.rtType == 1 && c.cirId.equals(t.cirId)).count());
        o.put("number2", s.rewardTopics.values().stream().filter(t -> t.state == 1 && t.rtType == 2 && c.cirId.equals(t.cirId)).count());
        o.put("number5", s.memberUids(c.cirId).size());
        o.put("number6", s.followerCount(s.circleFollows, c.cirId));
        o.put("number8", room == null || !room.open ? 0 : room.members.size());
        o.put("followState", s.followed(s.circleFollows, viewer).contains(c.cirId) ? 1 : 0);
        o.put("joinState", m != null ? 1 : s.pendingApply(c.cirId, viewer) != null ? 2 : 0);
        o.put("firstEnter", m != null && !m.entered && !c.welcome.isEmpty() ? 1 : 0);
        o.put("voiceRoom", c.voiceRoom);
        o.put("cirData", Integer.toString(c.cirData));
        o.put("cirNotice", c.cirNotice);
        o.put("cirDynamic", c.cirDynamic);
        o.put("cirMember", c.cirMember);
        o.put("notice", c.notice);
        o.put("notify", c.notify);
        o.put("welcome", c.welcome);
        o.put("cost", Integer.toString(c.cost));
        o.put("remarks", c.remarks);
        o.put("joinMethod", c.joinMethod);
        o.put("auditConditions", c.auditConditions);
        return o;
    }

    /** A member's own settings in a circle: privacy and the four notice switches (1 on, 2 off). */
    public static JSONObject memberSettings(Store.Member m) {
        JSONObject o = new JSONObject();
        for (String key : new String[]{"privacy", "shock", "voice", "reward", "claim"}) {
            o.put(key, m.on(key) ? 1 : 2);
        }
        return o;
    }

    /** A comment of the publish history, with the dynamic or topic/reward it is on. */
    public static JSONObject historyComment(Store s, Comment c, String viewer) {
        JSONObject o = comment(s, c, viewer);
        Dynamic d = c.sourceType == 2 ? s.dynamics.get(c.sourceId) : null;
        RewardTopic t = c.sourceType == 2 ? null : s.rewardTopics.get(c.sourceId);
        if (d != null) o.put("dynamic", dynamic(s, d, viewer));
        if (t != null) o.put("rewardTopic", rtItem(s, t, viewer));
        return o;
    }

    /**
     * A join application as its notices show it: the applicant (userData, with caType inside as
     * the app reads it), who invited him, the common friends with the viewer and the review state.
     */
    public static JSONObject joinInfo(Store s, Store.Apply a, String viewer) {
        Circle c = s.circles.get(a.cirId);
        User inviter = s.users.get(a.inviteUid);
        List<String> common = s.friendsOf(a.uid).keySet().stream().filter(s.friendsOf(viewer)::containsKey)
                .collect(Collectors.toList());
        JSONObject applicant = user(s, a.uid, viewer);
        applicant.put("caType", a.caType);
        JSONObject o = new JSONObject();
        o.put("caId", a.caId);
        o.put("cirId", a.cirId);
        o.put("cirName", c == null ? "" : c.cirName);
        o.put("uid", a.uid);
        o.put("caType", a.caType);
        o.put("inviteName", inviter == null ? "" : inviter.nickname);
        o.put("reason", a.reason);
        o.put("refuse", a.refuse);
        o.put("materials", a.materials);
        o.put("toExamine", a.toExamine);
        o.put("claimTime", time(a.caTime));
        o.put("friendNumber", common.size());
        o.put("userDataList", list(common, uid -> user(s, uid, viewer)));
        o.put("userData", applicant);
        return o;
    }

    /** A row of my circles, with what is new since my last visit (follow, freshPeople, topic, reward). */
    public static JSONObject myCircle(Store s, Circle c, String viewer) {
        JSONObject o = circleTile(c);
        Store.Member m = s.member(c.cirId, viewer);
        long since = m == null ? Long.MAX_VALUE : m.lastVisit;
        o.put("follow", c.followedAt.values().stream().filter(t -> t > since).count());
        o.put("freshPeople", s.members.stream().filter(x -> x.cirId.equals(c.cirId) && x.joinedAt > since).count());
        for (int rtType = 1; rtType <= 2; rtType++) {
            int type = rtType;
            o.put(type == 1 ? "reward" : "topic", s.rewardTopics.values().stream().filter(t -> t.state == 1
                    && t.rtType == type && c.cirId.equals(t.cirId) && t.rtTime > since).count());
        }
        return o;
    }

    /** DynamicItem: a post with its counters and the viewer's like/step state. */
    public static JSONObject dynamic(Store s, Dynamic d, String viewer) {
        Circle c = s.circles.get(d.cirId);
        RewardTopic t = s.rewardTopics.get(d.rtId);
        JSONObject o = new JSONObject();
        o.put("dyId", d.dyId);
        o.put("uid", d.uid);
        o.put("cirId", d.cirId);
        o.put("cirName", c == null ? "" : c.cirName);
        o.put("rtId", d.rtId);
        o.put("rtName", t == null ? "" : t.tilte);
        o.put("content", d.content);
        o.put("dyType", d.dyType);
        o.put("picture", d.picture);
        o.put("dyTime", time(d.dyTime));
        o.put("number1", s.commentsOn(2, d.dyId).size());
        o.put("number2", s.clickCount(d.dyId, 1));
        o.put("number3", s.clickCount(d.dyId, 2));
        o.put("clickState", viewer == null ? 0 : s.clickState(d.dyId, viewer));
        o.put("userData", user(s, d.uid, viewer));
        return o;
    }

    /** RTItem: a topic or reward card with its counters and the viewer's friends taking part. */
    public static JSONObject rtItem(Store s, RewardTopic t, String viewer) {
        Circle c = s.circles.get(t.cirId);
        List<String> friendsIn = s.participants(t).stream()
                .filter(uid -> viewer != null && s.friend(viewer, uid) != null).collect(Collectors.toList());
        Store.VoiceRoom room = s.roomOf(t.rtId);
        Store.RewardList application = viewer == null ? null : s.application(t.rtId, viewer);
        JSONObject o = new JSONObject();
        o.put("rtId", t.rtId);
        o.put("rtType", t.rtType);
        o.put("cirId", t.cirId);
        o.put("cirName", c == null ? "" : c.cirName);
        o.put("uid", t.uid);
        o.put("tilte", t.tilte);
        o.put("content", t.content);
        o.put("picture", t.picture);
        o.put("rtTime", time(t.rtTime));
        o.put("number1", s.dynamicsOf(d -> t.rtId.equals(d.rtId)).size());
        o.put("number3", s.commentsOn(1, t.rtId).size());
        o.put("number4", s.rewardLists.values().stream().filter(r -> r.rtId.equals(t.rtId)).count());
        o.put("number5", s.participants(t).size());
        o.put("number6", s.followerCount(s.rtFollows, t.rtId));
        o.put("number7", room == null ? 0 : room.members.size());
        o.put("joinNumber", friendsIn.size());
        o.put("userDataList", list(friendsIn.subList(0, Math.min(5, friendsIn.size())), uid -> user(s, uid, viewer)));
        o.put("followState", viewer != null && s.followed(s.rtFollows, viewer).contains(t.rtId) ? 1 : 0);
        o.put("userData", user(s, t.uid, viewer));
        o.put("topType", t.topType);
        o.put("topTypeName", t.topTypeName);
        o.put("rewMoney", t.rewMoney);
        o.put("rewType", t.rewType);
        o.put("rewTypeName", t.rewTypeName);
        o.put("rewProvince", t.rewProvince);
        o.put("rewCity", t.rewCity);
        o.put("rewState", t.rewState);
        o.put("receiveState", t.rewState != 1 ? 3 : application == null ? 0 : application.state);
        return o;
    }

    /** CommentItem of the comment lists and the "with me" rows. */
    public static JSONObject comment(Store s, Comment c, String viewer) {
        User replied = s.users.get(c.replyUid);
        JSONObject o = new JSONObject();
        o.put("comId", c.comId);
        o.put("uid", c.uid);
        o.put("content", c.content);
        o.put("comTime", time(c.comTime));
        o.put("sourceId", c.sourceId);
        o.put("sourceType", c.sourceType);
        o.put("grade", c.grade);
        o.put("superior", c.superior);
        o.put("replyName", replied == null ? "" : replied.nickname);
        o.put("replyNumber", s.comments.values().stream().filter(r -> c.comId.equals(r.superior)).count());
        o.put("userData", user(s, c.uid, viewer));
        return o;
    }

    public static JSONObject notice(Store.Notice n) {
        JSONObject o = new JSONObject();
        o.put("notId", n.notId);
        o.put("notType", n.notType);
        o.put("title", n.title);
        o.put("describes", n.describes);
        o.put("notTime", time(n.notTime));
        o.put("readstate", n.readstate);
        o.put("sourceId", n.sourceId);
        o.put("uid", n.uid);
        return o;
    }

    /** RoomInfo, with the RoomListItem keys (commonFriends = avatars of the viewer's friends inside). */
    public static JSONObject room(Store s, Store.VoiceRoom r, String viewer) {
        JSONObject o = new JSONObject();
        o.put("roomId", r.roomId);
        o.put("chatroomId", r.chatroomId);
        o.put("conferenceId", r.conferenceId);
        o.put("roomName", r.roomName);
        o.put("owner", r.ownerUid);
        o.put("typeName", r.typeName);
        o.put("memberQuantity", r.members.size());
        o.put("roomIntroduce", r.roomIntroduce);
        o.put("secret", r.password.isEmpty() ? "0" : "1");
        JSONArray avatars = new JSONArray();
        r.members.stream().filter(uid -> s.friend(viewer, uid) != null)
                .forEach(uid -> avatars.add(s.users.get(uid).headportrait));
        o.put("commonFriends", avatars);
        return o;
    }

    public static JSONObject dict(Store.Dict d) {
        JSONObject o = new JSONObject();
        o.put("dicId", d.dicId);
        o.put("dicName", d.dicName);
        o.put("dicValue", d.dicValue);
        return o;
    }

    /** A banner with its picture and a web page target (banType 1) as addresses of this server (base). */
    public static JSONObject banner(String base, Store.Banner b) {
        JSONObject o = new JSONObject();
        o.put("purl", base + b.purl);
        o.put("banType", b.banType);
        o.put("content", b.banType == 1 ? base + b.content : b.content);
        return o;
    }

    /** Impression label: its author, its likers and whether the viewer liked it. */
    public static JSONObject label(Store s, Store.Label l, String viewer) {
        JSONObject o = new JSONObject();
        o.put("ilId", l.ilId);
        o.put("ilUid", l.ilUid);
        o.put("content", l.content);
        o.put("clickNumber", l.likers.size());
        o.put("clickState", l.likers.contains(viewer) ? 1 : 0);
        o.put("userData", user(s, l.authorUid, viewer));
        o.put("userDataList", list(l.likers, uid -> user(s, uid, viewer)));
        return o;
    }

    /** A user's answer: problem, answer and visibility uaType (1 all, 2 密友+, 3 挚友). */
    public static JSONObject answer(Store.Answer a) {
        JSONObject o = new JSONObject();
        o.put("uaId", a.uaId);
        o.put("problem", a.problem);
        o.put("answer", a.answer);
        o.put("uaType", a.uaType);
        return o;
    }

    /** A question of the bank. */
    public static JSONObject question(Store.Question q) {
        JSONObject o = new JSONObject();
        o.put("ibId", q.ibId);
        o.put("ibType", q.ibType);
        o.put("problem", q.problem);
        return o;
    }

    /** A question asked to the viewer: alId, problem and who asked it. */
    public static JSONObject asking(Store s, Store.Asking a) {
        JSONObject o = new JSONObject();
        o.put("alId", a.alId);
        o.put("problem", a.problem);
        o.put("uid", a.fromUid);
        o.put("userData", user(s, a.fromUid, a.toUid));
        return o;
    }

    /** An application for a reward (RewardList row) with its applicant. */
    public static JSONObject application(Store s, Store.RewardList r, String viewer) {
        JSONObject o = new JSONObject();
        o.put("rlId", r.rlId);
        o.put("rtId", r.rtId);
        o.put("uid", r.uid);
        o.put("content", r.content);
        o.put("picture", r.picture);
        o.put("rlTime", time(r.rlTime));
        o.put("state", r.state);
        o.put("groupId", r.groupId);
        o.put("userData", user(s, r.uid, viewer));
        return o;
    }

    /** GroupInfo of a reward's cooperation group chat. */
    public static JSONObject group(Store s, Store.GroupChat g, String viewer) {
        JSONObject o = new JSONObject();
        o.put("groupId", g.groupId);
        o.put("groupName", g.groupName);
        o.put("rtUid", g.ownerUid);
        o.put("rlId", g.rlId);
        o.put("members", list(g.members, uid -> user(s, uid, viewer)));
        return o;
    }

    /** The sign-in reply: the run of days, the points and today's state. */
    public static JSONObject signResult(User u) {
        JSONObject o = new JSONObject();
        o.put("signnumber", u.signnumber);
        o.put("cyclotomy", String.valueOf(u.cyclotomy));
        o.put("signstate", LocalDate.now().toString().equals(u.lastSignDate) ? 1 : 0);
        return o;
    }

    /** A record line of the points and coins lists. */
    public static JSONObject detail(Store.Detail d) {
        JSONObject o = new JSONObject();
        o.put("dlId", d.dlId);
        o.put("dlType", d.dlType);
        o.put("dlSort", d.dlSort);
        o.put("number", d.number);
        o.put("describes", d.describes);
        o.put("dlTime", time(d.dlTime));
        return o;
    }

    /** The order string the app hands to the Alipay SDK: form-encoded, with the notice address. */
    public static String alipayOrder(Store.Order order, String notifyUrl) {
        return "out_trade_no=" + order.orderId + "&total_amount=" + order.price
                + "&subject=" + URLEncoder.encode(order.coins + "圈币", StandardCharsets.UTF_8)
                + "&notify_url=" + URLEncoder.encode(notifyUrl, StandardCharsets.UTF_8);
    }

    /** The WeChat PayReq fields of an order (the order id is the prepay id). */
    public static JSONObject wxPayReq(Store.Order order, String appId, String nonce) {
        JSONObject o = new JSONObject();
        o.put("appid", appId);
        o.put("partnerid", "circle");
        o.put("prepayid", order.orderId);
        o.put("package", "Sign=WXPay");
        o.put("noncestr", nonce);
        o.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        o.put("sign", Integer.toHexString((appId + order.orderId + nonce).hashCode()));
        return o;
    }

    public static JSONObject agreement(int type, String content) {
        JSONObject o = new JSONObject();
        o.put("type", type);
        o.put("content", content);
        return o;
    }

    /** The download page of the offered Android release. */
    public static String downloadPage(String andVersion) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>下载圈子</title></head><body>"
                + "<h3>圈子 Android 版 " + andVersion + "</h3></body></html>";
    }

    /** A plain page of the operator: a heading and, when href is given, one link. */
    public static String page(String heading, String href, String linkText) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + text(heading) + "</title></head><body><h3>"
                + text(heading) + "</h3>" + (href == null ? "" : "<p><a href=\"" + text(href) + "\">" + linkText + "</a></p>")
                + "</body></html>";
    }

    /** Text as HTML shows it as it is. */
    private static String text(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    public static JSONObject appVersion(String andVersion, String andUrl) {
        JSONObject o = new JSONObject();
        o.put("andVersion", andVersion);
        o.put("andUrl", andUrl);
        return o;
    }
}
