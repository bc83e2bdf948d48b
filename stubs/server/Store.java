// Part of the replacement backend server (the app's own server can't be had): the in-memory store.
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.imageio.ImageIO;

/**
 * Every record of the replacement server. All endpoints read and write these maps (under the
 * store's lock, see Router), so what one request stores the others show.
 */
public class Store {

    public static class User {
        public String uid, account, nickname = "", headportrait = "", sex = "", age = "",
                province = "", city = "", status = "", grade = "Lv1", alipay = "",
                alipayname = "", wechat = "", wechatname = "", tranPass = "", fullname = "", idcard = "",
                lastSignDate = "";
        /** The code of the inviter this user entered (or whose shared link he signed up from); "" if none. */
        public String invCode = "";
        public int infoStatus = 1, cyclotomy, circleCoin, signnumber;
        public long createdAt;
        public boolean cancelled;
    }

    public static class Circle {
        public String cirId, uid, cirName = "", cirCover = "", cirIntro = "", cirType = "", cirTypeName = "",
                province = "", city = "", notice = "", notify = "", welcome = "", remarks = "";
        public long cirTime;
        /** Who may see the profile, notice, dynamics and members: 1 everyone, 2 members only. */
        public int cirData = 1, cirNotice = 1, cirDynamic = 1, cirMember = 1;
        /** joinMethod 1 apply, 2 invite, 3 both, 4 closed; auditConditions 1 admit at once, 2 owner reviews. */
        public int joinMethod = 1, auditConditions = 2, cost, voiceRoom = 1;
        /** follower uid -> when he followed (the "关注+n" counter of my circles) */
        public final Map<String, Long> followedAt = new HashMap<>();
    }

    public static class Member {
        public String cirId, uid, sponsorUid = "";
        public long joinedAt, lastVisit;
        public boolean entered;
        /** privacy (1 公开 / 2 隐藏), the notices shock/voice/reward/claim and the rights the owner grants: 1 on, 2 off. */
        public final Map<String, Integer> settings = new HashMap<>();

        public boolean on(String key) {
            return settings.getOrDefault(key, 1) == 1;
        }
    }

    /** An application to join a circle: claimState 1 open / 2 claimed; toExamine 1 pending / 2 agreed / 3 refused. */
    public static class Apply {
        public String caId, cirId, uid, reason = "", materials = "", inviteUid = "", claimUid = "", refuse = "";
        public int caType = 1, caCost, claimState = 1, toExamine = 1;
        public long caTime;
    }

    public static class Friend {
        public int relation = 1, intimacy;
        public String remarks = "", upgrade = "1";
        public long createdAt;
    }

    /** A topic (rtType 2) or a reward (rtType 1). */
    public static class RewardTopic {
        public String rtId, cirId = "", uid, tilte = "", content = "", picture = "", topType = "", topTypeName = "",
                rewType = "", rewTypeName = "", rewProvince = "", rewCity = "";
        public int rtType, rewMoney, rewState = 1, state = 1;
        public long rtTime;
    }

    /** An application for a reward (state 1 applied, 2 in contact, 3 finished). */
    public static class RewardList {
        public String rlId, rtId, uid, groupId, content = "", picture = "";
        public int state = 1;
        public long rlTime;
    }

    public static class Dynamic {
        public String dyId, uid, cirId = "", rtId = "", content = "", picture = "";
        public int dyType;
        public long dyTime;
    }

    /** A like (state 1) or a step (state 2) of a user on a dynamic. */
    public static class Click {
        public String dyId, uid;
        public int state;
        public long time;
        public boolean seen;
    }

    /** sourceType 2 dynamic, 1 topic/reward; grade 1 top level, 2 reply to superior. */
    public static class Comment {
        public String comId, sourceId, uid, content = "", superior = "", replyUid = "";
        public int sourceType, grade = 1;
        public long comTime;
        public boolean seen;
    }

    /** A user named (@) in a dynamic. */
    public static class Remind {
        public String dyId, uid;
        public long remTime;
        public boolean seen;
    }

    /** A report of a reward (repType 2), a topic (3) or a dynamic (4), kept for the operators. */
    public static class Report {
        public String repId, uid, repSource, repSourceUid = "", repSort, repContent, repPicture = "";
        public int repType;
        public long repTime;
    }

    public static class Notice {
        public String notId, toUid, notType, title = "", describes = "", sourceId = "", uid = "";
        public int readstate = 2;
        public long notTime;
    }

    public static class Label {
        public String ilId, ilUid, authorUid, content;
        public Set<String> likers = new LinkedHashSet<>();
        public long time;
    }

    public static class Answer {
        public String uaId, uid, problem, answer;
        public int uaType = 1;
    }

    /** A friend request (insertUserFriends, insertKnow): state 1 pending, 2 accepted. */
    public static class FriendRequest {
        public String id, fromUid, toUid, explains = "", remarks = "";
        public int state = 1;
    }

    /** A question of the bank (getInfoBase); ibType is its smd6 category. */
    public static class Question {
        public String ibId, problem, ibType;
    }

    /** A question one user asked another (insertAnswerList), until the asked one answers it. */
    public static class Asking {
        public String alId, problem, fromUid, toUid;
        public long time;
    }

    public static class GroupChat {
        public String groupId, groupName = "", ownerUid, rlId = "";
        public List<String> members = new ArrayList<>();
    }

    public static class VoiceRoom {
        public String roomId, chatroomId, conferenceId, roomName = "", ownerUid, typeName = "", roomIntroduce = "",
                password = "", sourceId = "";
        public Set<String> members = new LinkedHashSet<>();
        /** The members on the mic (the owner from the start), in the order they went on it. */
        public Set<String> talkers = new LinkedHashSet<>();
        public List<MikeRequest> requests = new ArrayList<>();
        /** False once its owner closed it (destroy). */
        public boolean open = true;
    }

    /** A member's request to speak in a voice room: state "0" pending, "1" accepted, "2" rejected. */
    public static class MikeRequest {
        public String uid, state = "0";
        public long applyTime;
    }

    public static class Dict {
        public String dicId, dicType, dicName, dicValue;
    }

    public static class Banner {
        public String purl, content, positions;
        public int banType;
    }

    public static class Upload {
        public String name;
        public byte[] bytes;
    }

    /** A line of a wallet's records: dlType 1 points, 2 coins; dlSort 1 income, 2 spending. */
    public static class Detail {
        public String dlId, uid, describes;
        public int dlType, dlSort, number;
        public long dlTime;
    }

    /** A coin recharge order: paid once the payment service's notice of it came in. */
    public static class Order {
        public String orderId, uid, channel;
        public int price, coins;
        public boolean paid;
    }

    public static class Feedback {
        public String uid, fbType, content, opinion;
        public long time;
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Circle> circles = new LinkedHashMap<>();
    public final List<Member> members = new ArrayList<>();
    public final Map<String, Apply> applies = new LinkedHashMap<>();
    /** follower uid -> followed uids / cirIds / rtIds */
    public final Map<String, Set<String>> userFollows = new HashMap<>(), circleFollows = new HashMap<>(),
            rtFollows = new HashMap<>();
    /** uid -> friend uid -> that side of the friendship */
    public final Map<String, Map<String, Friend>> friends = new HashMap<>();
    public final Map<String, RewardTopic> rewardTopics = new LinkedHashMap<>();
    public final Map<String, RewardList> rewardLists = new LinkedHashMap<>();
    public final Map<String, Dynamic> dynamics = new LinkedHashMap<>();
    public final List<Click> clicks = new ArrayList<>();
    public final Map<String, Comment> comments = new LinkedHashMap<>();
    public final List<Remind> reminds = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    public final Map<String, Notice> notices = new LinkedHashMap<>();
    public final Map<String, Label> labels = new LinkedHashMap<>();
    public final Map<String, Answer> answers = new LinkedHashMap<>();
    public final Map<String, FriendRequest> friendRequests = new LinkedHashMap<>();
    public final List<Question> questions = new ArrayList<>();
    public final List<Asking> askings = new ArrayList<>();
    public final Map<String, GroupChat> groups = new LinkedHashMap<>();
    public final Map<String, VoiceRoom> rooms = new LinkedHashMap<>();
    public final List<Dict> dicts = new ArrayList<>();
    /** The operator's banners: positions 1 the square, 2 the reward hall; purl and a web page's content are paths here. */
    public final List<Banner> banners = new ArrayList<>();
    /** The operator's web pages by path (a banner's target). */
    public final Map<String, String> pages = new HashMap<>();
    public final Map<String, Upload> uploads = new HashMap<>();
    public final List<Detail> details = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    /** Agreement texts by type (1 user agreement, 2 privacy policy, 3 reward rules, 6 points rules). */
    public final Map<Integer, String> agreements = new HashMap<>();
    /** The latest Android release the about screen offers: its version name and download page. */
    public String andVersion = "1.1", andUrl = "/upload.html";
    /** login token -> uid */
    public final Map<String, String> tokens = new HashMap<>();
    /** phone -> last SMS code sent to it */
    public final Map<String, String> smsCodes = new HashMap<>();

    public final Random random = new Random();
    private long nextUid = 10001, nextId = 1;

    /** The customer-service account the app opens chats with ("在线咨询"). */
    public static final String SERVICE_UID = "4477172";

    public Store() {
        User service = new User();
        service.uid = SERVICE_UID;
        service.account = "";
        service.nickname = "客服小圈";
        service.infoStatus = 3;
        users.put(service.uid, service);
        seedDictionaries();
        seedAgreements();
        seedBanners();
    }

    public String newId() {
        return Long.toString(nextId++);
    }

    public long now() {
        return System.currentTimeMillis();
    }

    // ---- users and sessions

    public User userByAccount(String account) {
        return first(users.values(), u -> !u.cancelled && account.equals(u.account));
    }

    /** The user whose invitation code this is: a user's code is his uid, as the app shows and shares it. */
    public User userByInvite(String code) {
        return activeUser(code);
    }

    public User activeUser(String uid) {
        User u = uid == null ? null : users.get(uid);
        return u == null || u.cancelled ? null : u;
    }

    public User register(String account) {
        User u = new User();
        u.uid = Long.toString(nextUid++);
        u.account = account;
        u.createdAt = now();
        users.put(u.uid, u);
        return u;
    }

    public String randomCode(String alphabet, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    // ---- relations between users

    public Set<String> followed(Map<String, Set<String>> follows, String uid) {
        return follows.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    public int followerCount(Map<String, Set<String>> follows, String target) {
        return (int) follows.values().stream().filter(s -> s.contains(target)).count();
    }

    public Map<String, Friend> friendsOf(String uid) {
        return friends.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    public Friend friend(String uid, String other) {
        return uid == null ? null : friendsOf(uid).get(other);
    }

    public int commonFriends(String a, String b) {
        if (a == null || a.equals(b)) return 0;
        return (int) friendsOf(a).keySet().stream().filter(friendsOf(b)::containsKey).count();
    }

    public int commonCircles(String a, String b) {
        if (a == null || a.equals(b)) return 0;
        return (int) circlesOf(a).stream().filter(c -> isMember(c.cirId, b)).count();
    }

    // ---- circles

    public boolean isMember(String cirId, String uid) {
        return members.stream().anyMatch(m -> m.cirId.equals(cirId) && m.uid.equals(uid));
    }

    public Member member(String cirId, String uid) {
        return first(members, m -> m.cirId.equals(cirId) && m.uid.equals(uid));
    }

    public Member join(String cirId, String uid, String sponsorUid) {
        Member m = new Member();
        m.cirId = cirId;
        m.uid = uid;
        m.sponsorUid = sponsorUid;
        m.joinedAt = m.lastVisit = now();
        members.add(m);
        return m;
    }

    /** The user's application to the circle that waits for review, if any. */
    public Apply pendingApply(String cirId, String uid) {
        return first(applies.values(), a -> a.cirId.equals(cirId) && a.uid.equals(uid) && a.toExamine == 1);
    }

    public Notice addNotice(String toUid, String notType, String title, String describes, String sourceId, String uid) {
        Notice n = new Notice();
        n.notId = newId();
        n.toUid = toUid;
        n.notType = notType;
        n.title = title;
        n.describes = describes;
        n.sourceId = sourceId;
        n.uid = uid;
        n.notTime = now();
        notices.put(n.notId, n);
        return n;
    }

    /** The application a join notice tells of: its sourceId is the caId, or the circle of the addressee's latest one. */
    public Apply applyOf(Notice n) {
        Apply a = applies.get(n.sourceId);
        if (a != null) return a;
        for (Apply x : applies.values()) {
            if (x.cirId.equals(n.sourceId) && x.uid.equals(n.toUid)) a = x;
        }
        return a;
    }

    public List<String> memberUids(String cirId) {
        return members.stream().filter(m -> m.cirId.equals(cirId)).map(m -> m.uid).collect(Collectors.toList());
    }

    /** The circles the user is a member of (owners are members), in joining order. */
    public List<Circle> circlesOf(String uid) {
        return members.stream().filter(m -> m.uid.equals(uid)).map(m -> circles.get(m.cirId))
                .filter(c -> c != null).collect(Collectors.toList());
    }

    public int friendsIn(String cirId, String viewer) {
        return viewer == null ? 0 : (int) memberUids(cirId).stream().filter(friendsOf(viewer)::containsKey).count();
    }

    /** Content count of a circle: its topics, rewards and dynamics. */
    public int circleContent(String cirId) {
        return (int) (rewardTopics.values().stream().filter(t -> t.state == 1 && cirId.equals(t.cirId)).count()
                + dynamics.values().stream().filter(d -> cirId.equals(d.cirId)).count());
    }

    /**
     * The circles of a home category row: 1 有料 (most content), 2 萌新 (newest), 3 热闹 (most
     * members), 4 暖心 (most followers). A circle with nothing to rank it by is left out of 1, 3, 4.
     */
    public List<Circle> circlesOfCategory(int crType) {
        List<Circle> list = new ArrayList<>(circles.values());
        switch (crType) {
            case 1:
                list.removeIf(c -> circleContent(c.cirId) == 0);
                list.sort((a, b) -> circleContent(b.cirId) - circleContent(a.cirId));
                break;
            case 2:
                list.sort((a, b) -> Long.compare(b.cirTime, a.cirTime));
                break;
            case 3:
                list.removeIf(c -> memberUids(c.cirId).size() < 2);
                list.sort((a, b) -> memberUids(b.cirId).size() - memberUids(a.cirId).size());
                break;
            case 4:
                list.removeIf(c -> followerCount(circleFollows, c.cirId) == 0);
                list.sort((a, b) -> followerCount(circleFollows, b.cirId) - followerCount(circleFollows, a.cirId));
                break;
            default:
                list.clear();
        }
        return list;
    }

    // ---- topics, rewards, dynamics

    /** The topics (rtType 2) or rewards (1) not taken down, newest first. */
    public List<RewardTopic> online(int rtType) {
        return rewardTopics.values().stream().filter(t -> t.state == 1 && t.rtType == rtType)
                .sorted((a, b) -> Long.compare(b.rtTime, a.rtTime)).collect(Collectors.toList());
    }

    /** The dynamics that pass the filter, newest first. */
    public List<Dynamic> dynamicsOf(Predicate<Dynamic> filter) {
        return dynamics.values().stream().filter(filter)
                .sorted((a, b) -> Long.compare(b.dyTime, a.dyTime)).collect(Collectors.toList());
    }

    public List<Comment> commentsOn(int sourceType, String sourceId) {
        return comments.values().stream().filter(c -> c.sourceType == sourceType && c.sourceId.equals(sourceId))
                .collect(Collectors.toList());
    }

    public int clickCount(String dyId, int state) {
        return (int) clicks.stream().filter(c -> c.dyId.equals(dyId) && c.state == state).count();
    }

    public int clickState(String dyId, String uid) {
        Click c = first(clicks, x -> x.dyId.equals(dyId) && x.uid.equals(uid));
        return c == null ? 0 : c.state;
    }

    /** The users taking part in a topic/reward: authors of its dynamics and comments, and applicants. */
    public Set<String> participants(RewardTopic t) {
        Set<String> uids = new LinkedHashSet<>();
        dynamics.values().stream().filter(d -> t.rtId.equals(d.rtId)).forEach(d -> uids.add(d.uid));
        commentsOn(1, t.rtId).forEach(c -> uids.add(c.uid));
        rewardLists.values().stream().filter(r -> r.rtId.equals(t.rtId)).forEach(r -> uids.add(r.uid));
        return uids;
    }

    public RewardList application(String rtId, String uid) {
        return first(rewardLists.values(), r -> r.rtId.equals(rtId) && r.uid.equals(uid));
    }

    /** The voice room opened from a circle or a topic (sourceId = cirId or rtId), if any. */
    public VoiceRoom roomOf(String sourceId) {
        return first(rooms.values(), r -> sourceId.equals(r.sourceId));
    }

    /**
     * The square topic rows: 3 最新 (newest), 4 超热 (most participants and dynamics), 5 暖圈 (most
     * followers), 6 硬核 (most comments).
     */
    public List<RewardTopic> topicsOfBucket(int type) {
        List<RewardTopic> list = online(2);
        switch (type) {
            case 4:
                list.sort((a, b) -> heat(b) - heat(a));
                break;
            case 5:
                list.sort((a, b) -> followerCount(rtFollows, b.rtId) - followerCount(rtFollows, a.rtId));
                break;
            case 6:
                list.sort((a, b) -> commentsOn(1, b.rtId).size() - commentsOn(1, a.rtId).size());
                break;
        }
        return list;
    }

    public int heat(RewardTopic t) {
        return participants(t).size() + (int) dynamics.values().stream().filter(d -> t.rtId.equals(d.rtId)).count();
    }

    /** The circle of the dynamic, topic or reward a comment is on ("" if gone). */
    public String circleOf(Comment c) {
        Dynamic d = c.sourceType == 2 ? dynamics.get(c.sourceId) : null;
        RewardTopic t = c.sourceType == 2 ? null : rewardTopics.get(c.sourceId);
        return d != null ? d.cirId : t != null ? t.cirId : "";
    }

    /** Likes plus comments: the order of "hottest" dynamics. */
    public int heat(Dynamic d) {
        return clickCount(d.dyId, 1) + commentsOn(2, d.dyId).size();
    }

    // ---- wallet

    /** Changes a balance of the user by number (dlType 1 points, 2 coins) and writes its record line. */
    public void book(User u, int dlType, int number, String describes) {
        if (dlType == 1) u.cyclotomy += number;
        else u.circleCoin += number;
        Detail d = new Detail();
        d.dlId = newId();
        d.uid = u.uid;
        d.dlType = dlType;
        d.dlSort = number >= 0 ? 1 : 2;
        d.number = Math.abs(number);
        d.describes = describes;
        d.dlTime = now();
        details.add(0, d);
    }

    private void seedAgreements() {
        agreements.put(1, "<h3>用户协议</h3><p>使用圈子即表示你同意遵守社区规范，不发布违法、低俗或骚扰他人的内容。</p>");
        agreements.put(2, "<h3>隐私政策</h3><p>我们只收集提供服务所需的手机号和资料，不向第三方出售你的个人信息。</p>");
        agreements.put(3, "<h3>悬赏规则</h3><p>发布悬赏时圈币先行冻结，悬赏完成后转给完成者；悬赏失败则退回发布者。</p>");
        agreements.put(6, "<h3>圆分规则</h3><p>每日签到得5圆分，连续签到第3、6、7天双倍；1圈币可兑换10圆分。</p>");
    }

    /** Each place's banners: a web page (banType 1), feedback (5) and the invitation (6), on a plain picture. */
    private void seedBanners() {
        pages.put("/welcome.html", "<h3>欢迎来到圈子</h3><p>加入圈子，发布话题和悬赏，认识志同道合的朋友。</p>");
        Upload picture = new Upload();
        picture.name = "banner.png";
        BufferedImage image = new BufferedImage(64, 24, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 64, 24, IntStream.generate(() -> 0x3F8EFC).limit(64 * 24).toArray(), 0, 64);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        picture.bytes = png.toByteArray();
        uploads.put(picture.name, picture);
        for (String positions : new String[]{"1", "2"}) {
            for (int banType : new int[]{1, 5, 6}) {
                Banner b = new Banner();
                b.purl = UploadApi.FILES + picture.name;
                b.content = banType == 1 ? "/welcome.html" : "";
                b.positions = positions;
                b.banType = banType;
                banners.add(b);
            }
        }
    }

    // ---- dictionaries

    private void seedDictionaries() {
        dict("smd1", "兴趣", "生活", "学习", "运动", "游戏", "音乐");
        dict("smd2", "色情低俗", "广告骚扰", "政治敏感", "欺诈骗钱", "其他");
        dict("smd3", "技能", "求助", "跑腿", "咨询", "其他");
        dict("smd4", "闲聊", "情感", "知识", "娱乐", "其他");
        dict("smd6", "性格", "爱好", "生活", "情感");
        dict("smd7", "在线", "忙碌", "学习中", "工作中", "休息中");
        dict("smd9", "功能建议", "程序错误", "内容问题", "其他");
        question("性格", "如果用一道菜形容你自己你会选？", "如果用一种动物描述你自己你会选", "朋友们通常怎么形容你？");
        question("爱好", "你最喜欢的一本书是？", "周末你最常做什么？", "你最近在听什么歌？");
        question("生活", "你理想中的生活是什么样的？", "你最想去的城市是哪里？", "你的拿手菜是什么？");
        question("情感", "你最看重朋友的哪一点？", "什么事情最能让你开心？", "你相信一见钟情吗？");
        for (String yuan : new String[]{"1", "6", "30", "68", "128", "328"}) {
            Dict d = dict("smd8", yuan + "元");
            d.dicValue = yuan;
        }
    }

    /** Questions of the bank in the smd6 category of this name. */
    private void question(String category, String... problems) {
        Dict type = first(dicts, d -> d.dicType.equals("smd6") && d.dicName.equals(category));
        for (String problem : problems) {
            Question q = new Question();
            q.ibId = newId();
            q.problem = problem;
            q.ibType = type.dicId;
            questions.add(q);
        }
    }

    private Dict dict(String type, String... names) {
        Dict d = null;
        for (int i = 0; i < names.length; i++) {
            d = new Dict();
            d.dicId = newId();
            d.dicType = type;
            d.dicName = names[i];
            d.dicValue = Integer.toString(i + 1);
            dicts.add(d);
        }
        return d;
    }

    public static <T> T first(Iterable<T> items, Predicate<T> test) {
        for (T t : items) {
            if (test.test(t)) return t;
        }
        return null;
    }
}
