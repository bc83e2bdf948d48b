// Part of the replacement backend server (the app's own server can't be had): voice-room endpoints.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import server.Router.Refusal;
import server.Router.Req;
import server.Store.MikeRequest;
import server.Store.User;
import server.Store.VoiceRoom;

/**
 * Voice rooms: the IM chat room and the audio conference are the chat SDK's, so the ids
 * (chatroomId, conferenceId) are made up here. A room's owner is on the mic from the start;
 * members ask for the mic and the owner lets them on or takes them off. Code 403 refuses a join.
 */
final class VoiceApi {

    /** The room types offered when creating a room. */
    private static final String[] ROOM_TYPES = {"聊天", "情感", "音乐", "游戏", "学习"};

    /** The gifts: {giftId, giftName, giftType ("1" paid in circle coins, "2" in points), price}. */
    private static final String[][] GIFTS = {
            {"1", "鲜花", "1", "1"}, {"2", "棒棒糖", "1", "5"}, {"3", "爱心", "1", "10"}, {"4", "皇冠", "1", "52"},
            {"5", "掌声", "2", "20"}};

    private VoiceApi() {
    }

    static void register(Router r) {
        r.on("/voiceRoom/getVoiceRoomList", VoiceApi::list);
        r.on("/cvoiceRoom/getVoiceRoomList", VoiceApi::list);
        r.on("/voiceRoom/getRoomTypeList", VoiceApi::roomTypes);
        r.on("/voiceRoom/creatVoiceRoom", VoiceApi::create);
        r.on("/voiceRoom/joinVoiceRoomInList", VoiceApi::joinFromList);
        r.on("/voiceRoom/joinRoom", VoiceApi::join);
        r.on("/voiceRoom/getVoiceRoomInfo", VoiceApi::join);
        r.on("/voiceRoom/joinRoomInCirOrTop", VoiceApi::joinFromSource);
        r.on("/voiceRoom/existRoom", VoiceApi::leave);
        r.on("/voiceRoom/talkerList", VoiceApi::talkers);
        r.on("/voiceRoom/getGiftList", VoiceApi::gifts);
        r.on("/voiceRoom/giftGiving", VoiceApi::giveGift);
        r.on("/voiceRoom/applyForMike", VoiceApi::applyForMike);
        r.on("/voiceRoom/getMikeRequestList", VoiceApi::mikeRequests);
        r.on("/voiceRoom/handleMikeRequest", VoiceApi::handleMikeRequest);
        r.on("/voiceRoom/changeRoomOwner", VoiceApi::changeOwner);
        r.on("/voiceRoom/destroy", VoiceApi::destroy);
    }

    /**
     * The open rooms, newest first, by page/pageSize; "key" filters by name. The GET list sends its
     * search key as a second pageSize (HotApi), so a pageSize that is no number is the key.
     */
    static Object list(Req q) {
        String viewer = q.user().uid, size = q.str("pageSize", "10"), key = q.str("key");
        boolean numeric = size.matches("\\d+");
        String k = numeric ? key : size;
        int pageSize = numeric ? Math.max(1, Integer.parseInt(size)) : 10;
        List<VoiceRoom> rooms = q.store.rooms.values().stream()
                .filter(r -> r.open && (k == null || r.roomName.toLowerCase().contains(k.toLowerCase())))
                .collect(Collectors.toList());
        Collections.reverse(rooms);
        int from = (Math.max(1, q.num("page", 1)) - 1) * pageSize;
        List<VoiceRoom> page = rooms.subList(Math.min(from, rooms.size()), Math.min(from + pageSize, rooms.size()));
        return Shapes.list(page, r -> Shapes.room(q.store, r, viewer));
    }

    static Object roomTypes(Req q) {
        q.user();
        JSONArray list = new JSONArray();
        for (int i = 0; i < ROOM_TYPES.length; i++) {
            JSONObject o = new JSONObject();
            o.put("typeId", Integer.toString(i + 1));
            o.put("typeName", ROOM_TYPES[i]);
            list.add(o);
        }
        return list;
    }

    /** A new room {typeName, roomName, roomIntroduce, secret, password}; its maker owns it. */
    static Object create(Req q) {
        User u = q.user();
        if (q.str("typeName") == null) throw Router.refuse("房间类型不能为空");
        if (q.str("roomName") == null) throw Router.refuse("房间名称不能为空");
        String password = "1".equals(q.str("secret")) ? q.str("password", "") : "";
        if ("1".equals(q.str("secret")) && password.length() < 4) throw Router.refuse("房间密码不能小于4位数");
        VoiceRoom r = newRoom(q.store, u.uid);
        r.typeName = q.str("typeName");
        r.roomName = q.str("roomName");
        r.roomIntroduce = q.str("roomIntroduce", "");
        r.password = password;
        return Shapes.room(q.store, r, u.uid);
    }

    /** Entering from a room list: a newcomer to a password room must give its password. */
    static Object joinFromList(Req q) {
        User u = q.user();
        VoiceRoom r = openRoom(q);
        if (!r.password.isEmpty() && !r.members.contains(u.uid) && !r.password.equals(q.str("password")))
            throw new Refusal(403, "房间密码错误");
        r.members.add(u.uid);
        return Shapes.room(q.store, r, u.uid);
    }

    /** Entering by id (a shared room, a deep link or a banner): the caller joins. */
    static Object join(Req q) {
        User u = q.user();
        VoiceRoom r = openRoom(q);
        r.members.add(u.uid);
        return Shapes.room(q.store, r, u.uid);
    }

    /**
     * The room of a circle (source "3") or a topic ("2", sourceId the cirId or rtId), made on first
     * use and reopened once closed, with the caller as its owner then; the caller joins.
     */
    static Object joinFromSource(Req q) {
        User u = q.user();
        Store s = q.store;
        String source = q.str("source"), sourceId = q.str("sourceId", "");
        Store.Circle c = "3".equals(source) ? s.circles.get(sourceId) : null;
        Store.RewardTopic t = "2".equals(source) ? s.rewardTopics.get(sourceId) : null;
        if (c == null && (t == null || t.state != 1)) throw new Refusal(403, "圈子或话题不存在");
        if (c != null && !s.isMember(c.cirId, u.uid)) throw new Refusal(403, "您还不是圈成员！");
        if (c != null && c.voiceRoom != 1) throw new Refusal(403, "该圈子未开启语音室");
        VoiceRoom r = s.roomOf(sourceId);
        if (r == null) {
            r = newRoom(s, u.uid);
            r.sourceId = sourceId;
            r.roomName = c != null ? c.cirName : t.tilte;
            r.typeName = c != null ? "圈子" : "话题";
        } else if (!r.open) {
            r.open = true;
            r.ownerUid = u.uid;
            r.talkers.add(u.uid);
        }
        r.members.add(u.uid);
        return Shapes.room(s, r, u.uid);
    }

    /** Leaving a room (cirId: the room's id or the circle/topic it belongs to). */
    static Object leave(Req q) {
        String uid = q.user().uid, id = q.str("cirId", q.str("roomId", ""));
        VoiceRoom r = q.store.rooms.containsKey(id) ? q.store.rooms.get(id) : q.store.roomOf(id);
        if (r == null || !r.open) throw new Refusal(403, "房间不存在或已关闭");
        r.members.remove(uid);
        r.talkers.remove(uid);
        r.requests.removeIf(m -> m.uid.equals(uid) && m.state.equals("0"));
        return Router.DONE;
    }

    /** The members on the mic and the number of members in the room. */
    static Object talkers(Req q) {
        String viewer = q.user().uid;
        VoiceRoom r = openRoom(q);
        JSONObject d = new JSONObject();
        d.put("talkers", Shapes.list(r.talkers, uid -> Shapes.user(q.store, uid, viewer)));
        d.put("total", r.members.size());
        return d;
    }

    static Object gifts(Req q) {
        q.user();
        JSONArray list = new JSONArray();
        for (String[] g : GIFTS) {
            list.add(gift(g));
        }
        return list;
    }

    /** Gives a gift in a room {roomId, giftId, quantity}: paid from the giver's coins or points. */
    static Object giveGift(Req q) {
        User u = q.user();
        openRoom(q);
        String[] g = null;
        for (String[] x : GIFTS) {
            if (x[0].equals(q.str("giftId"))) g = x;
        }
        if (g == null) throw Router.refuse("礼物不存在");
        int quantity = q.num("quantity", 1);
        if (quantity < 1) throw Router.refuse("数量无效");
        int cost = Integer.parseInt(g[3]) * quantity;
        if (g[2].equals("2")) {
            if (u.cyclotomy < cost) throw new Refusal(420, "积分不足");
            q.store.book(u, 1, -cost, "赠送" + g[1]);
        } else {
            if (u.circleCoin < cost) throw new Refusal(410, "圈币不足");
            q.store.book(u, 2, -cost, "赠送" + g[1]);
        }
        return Router.DONE;
    }

    /** A member asks for the mic: a pending request for the owner. */
    static Object applyForMike(Req q) {
        User u = q.user();
        VoiceRoom r = openRoom(q);
        if (!r.members.contains(u.uid)) throw Router.refuse("请先进入房间");
        if (r.talkers.contains(u.uid)) throw Router.refuse("你已经在麦上了");
        MikeRequest m = pending(r, u.uid);
        if (m == null) {
            m = new MikeRequest();
            m.uid = u.uid;
            r.requests.add(m);
        }
        m.applyTime = q.store.now();
        return Router.DONE;
    }

    /** The handled requests (newest first) and the pending ones (oldest first) of a room. */
    static Object mikeRequests(Req q) {
        q.user();
        VoiceRoom r = q.store.rooms.get(q.str("roomId", ""));
        if (r == null) throw new Refusal(403, "房间不存在");
        List<MikeRequest> handled = new ArrayList<>(), pending = new ArrayList<>();
        for (MikeRequest m : r.requests) {
            if (m.state.equals("0")) pending.add(m);
            else handled.add(0, m);
        }
        JSONObject d = new JSONObject();
        d.put("handleList", Shapes.list(handled, m -> handBean(q.store, r, m)));
        d.put("unHandleList", Shapes.list(pending, m -> handBean(q.store, r, m)));
        return d;
    }

    /**
     * {roomId, memberId, flag}: "1" the owner lets a pending request on the mic; "2" rejects it, or
     * takes the member off the mic (the owner, or the member himself).
     */
    static Object handleMikeRequest(Req q) {
        User u = q.user();
        VoiceRoom r = openRoom(q);
        String member = q.str("memberId", ""), flag = q.str("flag", "");
        boolean allowed = u.uid.equals(r.ownerUid) || u.uid.equals(member) && flag.equals("2");
        if (!allowed) throw Router.refuse("只有房主可以管理麦位");
        MikeRequest m = pending(r, member);
        if (flag.equals("1")) {
            if (m == null) throw Router.refuse("没有待处理的上麦申请");
            m.state = "1";
            r.members.add(member);
            r.talkers.add(member);
        } else if (flag.equals("2")) {
            if (m != null) {
                m.state = "2";
            } else if (!r.talkers.remove(member)) {
                throw Router.refuse("该成员不在麦上");
            }
        } else {
            throw Router.refuse("flag 无效");
        }
        return Router.DONE;
    }

    /** The owner hands the room on: to the next member on the mic, else the next member. */
    static Object changeOwner(Req q) {
        VoiceRoom r = ownedRoom(q);
        String next = Store.first(r.talkers, uid -> !uid.equals(r.ownerUid));
        if (next == null) next = Store.first(r.members, uid -> !uid.equals(r.ownerUid));
        if (next == null) throw Router.refuse("房间里没有其他成员");
        r.ownerUid = next;
        r.talkers.add(next);
        MikeRequest m = pending(r, next);
        if (m != null) m.state = "1";
        return Router.DONE;
    }

    /** The owner closes the room: everyone is out and it leaves the lists. */
    static Object destroy(Req q) {
        VoiceRoom r = ownedRoom(q);
        r.open = false;
        r.members.clear();
        r.talkers.clear();
        r.requests.clear();
        return Router.DONE;
    }

    private static VoiceRoom newRoom(Store s, String owner) {
        VoiceRoom r = new VoiceRoom();
        r.roomId = s.newId();
        // the chat SDK's chat room and conference: synthetic ids
        r.chatroomId = "chatroom" + r.roomId;
        r.conferenceId = "conference" + r.roomId;
        r.ownerUid = owner;
        r.members.add(owner);
        r.talkers.add(owner);
        s.rooms.put(r.roomId, r);
        return r;
    }

    /** The open room roomId names, or 403. */
    private static VoiceRoom openRoom(Req q) {
        VoiceRoom r = q.store.rooms.get(q.str("roomId", ""));
        if (r == null || !r.open) throw new Refusal(403, "房间不存在或已关闭");
        return r;
    }

    private static VoiceRoom ownedRoom(Req q) {
        String uid = q.user().uid;
        VoiceRoom r = openRoom(q);
        if (!uid.equals(r.ownerUid)) throw Router.refuse("只有房主可以这样做");
        return r;
    }

    private static MikeRequest pending(VoiceRoom r, String uid) {
        return Store.first(r.requests, m -> m.uid.equals(uid) && m.state.equals("0"));
    }

    /** HandBean of the mic request lists. */
    private static JSONObject handBean(Store s, VoiceRoom r, MikeRequest m) {
        User u = s.users.get(m.uid);
        JSONObject o = new JSONObject();
        o.put("roomId", r.roomId);
        o.put("uid", m.uid);
        o.put("nickname", u == null ? "" : u.nickname);
        o.put("headportrait", u == null ? "" : u.headportrait);
        o.put("applyTime", Shapes.time(m.applyTime));
        o.put("state", m.state);
        return o;
    }

    /** A gift of the list; it has no picture of its own (the app shows its placeholder). */
    private static JSONObject gift(String[] g) {
        JSONObject o = new JSONObject();
        o.put("giftId", g[0]);
        o.put("giftName", g[1]);
        o.put("giftIcon", "");
        o.put("giftType", g[2]);
        o.put("price", Integer.parseInt(g[3]));
        return o;
    }
}
