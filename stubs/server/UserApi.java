// Part of the replacement backend server (the app's own server can't be had): login and user endpoints.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import server.Router.Req;
import server.Store.User;

final class UserApi {

    private UserApi() {
    }

    static void register(Router r) {
        r.on("/userinfo/send_sms", UserApi::sendSms);
        r.on("/userinfo/login", UserApi::login);
        r.on("/userinfo/updateUserinfo", UserApi::updateUserinfo);
        r.on("/userinfo/showMyUserinfo", UserApi::showMyUserinfo);
        r.on("/userinfo/getAllImpreLabel", UserApi::allLabels);
        r.on("/userinfo/getRelease", UserApi::release);
    }

    /** The SMS gateway's stand-in: makes a code for the phone, keeps it and prints it on the console. */
    static Object sendSms(Req q) {
        String phone = q.str("account");
        if (phone == null) throw Router.refuse("请输入手机号");
        String code = q.store.randomCode("0123456789", 6);
        q.store.smsCodes.put(phone, code);
        System.out.println("[SMS] " + phone + " 验证码: " + code);
        return Router.DONE;
    }

    /** Checks the SMS code; the first login of a phone registers its user. */
    static Object login(Req q) {
        String phone = q.str("account"), code = q.str("verify");
        if (phone == null || code == null) throw Router.refuse("请输入手机号和验证码");
        if (!code.equals(q.store.smsCodes.get(phone))) throw Router.refuse("验证码错误");
        q.store.smsCodes.remove(phone);
        User u = q.store.userByAccount(phone);
        if (u == null) {
            u = q.store.register(phone);
            User inviter = q.str("invCode") == null ? null : q.store.userByInvite(q.str("invCode"));
            if (inviter != null && inviter != u) u.invCode = inviter.uid;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        q.store.tokens.put(token, u.uid);
        JSONObject d = new JSONObject();
        d.put("uid", u.uid);
        d.put("token", token);
        d.put("infoStatus", u.infoStatus);
        d.put("nickname", u.nickname);
        d.put("headportrait", u.headportrait);
        d.put("invCode", u.invCode);
        d.put("userinfo", Shapes.userinfo(u));
        return d;
    }

    /** Partial profile update: only the keys sent change (also the inviter's code of setInvate). */
    static Object updateUserinfo(Req q) {
        User u = q.user();
        String invCode = q.str("invCode");
        if (invCode != null) {
            User inviter = q.store.userByInvite(invCode);
            if (inviter == null) throw Router.refuse("邀请码不存在");
            if (inviter == u) throw Router.refuse("不能填写自己的邀请码");
            if (!u.invCode.isEmpty() && !u.invCode.equals(inviter.uid)) throw Router.refuse("已经填写过邀请码");
            u.invCode = inviter.uid;
        }
        int infoStatus = q.num("infoStatus", u.infoStatus);
        if (infoStatus < 1 || infoStatus > 3) throw Router.refuse("infoStatus 无效");
        u.infoStatus = infoStatus;
        u.headportrait = q.str("headportrait", u.headportrait);
        u.nickname = q.str("nickname", u.nickname);
        u.sex = q.str("sex", u.sex);
        u.age = q.str("age", u.age);
        u.province = q.str("province", u.province);
        u.city = q.str("city", u.city);
        u.status = q.str("status", u.status);
        u.fullname = q.str("fullname", u.fullname);
        u.idcard = q.str("idcard", u.idcard);
        // No payment provider can be asked here: the auth code is kept as the bound account.
        if (q.str("alipayCode") != null) {
            u.alipay = q.str("alipayCode");
            u.alipayname = u.nickname;
        }
        if (q.str("wxCode") != null) {
            u.wechat = q.str("wxCode");
            u.wechatname = u.nickname;
        }
        return Router.DONE;
    }

    static Object showMyUserinfo(Req q) {
        User u = q.user();
        Store s = q.store;
        JSONObject d = new JSONObject();
        d.put("userinfo", Shapes.userinfo(u));
        d.put("number1", s.labels.values().stream().filter(l -> l.ilUid.equals(u.uid)).count());
        d.put("number2", s.answers.values().stream().filter(a -> a.uid.equals(u.uid)).count());
        d.put("number3", s.followed(s.userFollows, u.uid).size());
        d.put("number4", s.friendsOf(u.uid).size());
        d.put("circle", Shapes.list(s.circlesOf(u.uid), Shapes::circleTile));
        d.put("wechatname", u.wechatname);
        d.put("alipayname", u.alipayname);
        return d;
    }

    /** The impression labels stuck on a user (uid), newest first. */
    static Object allLabels(Req q) {
        String viewer = q.user().uid, uid = q.str("uid", viewer);
        List<Store.Label> labels = q.store.labels.values().stream().filter(l -> l.ilUid.equals(uid))
                .sorted(Comparator.comparingLong((Store.Label l) -> l.time).reversed()).collect(Collectors.toList());
        return Shapes.list(labels, l -> Shapes.label(q.store, l, viewer));
    }

    /** A user's own topics, rewards and dynamics, newest first, one page of each. */
    static Object release(Req q) {
        String viewer = q.user().uid, uid = q.str("uid", viewer);
        Store s = q.store;
        JSONObject d = new JSONObject();
        for (int rtType = 1; rtType <= 2; rtType++) {
            List<Store.RewardTopic> mine = s.online(rtType).stream().filter(t -> t.uid.equals(uid))
                    .collect(Collectors.toList());
            d.put(rtType == 1 ? "reward" : "topic", Shapes.list(q.page(mine), t -> Shapes.rtItem(s, t, viewer)));
        }
        d.put("dynamic", Shapes.list(q.page(s.dynamicsOf(x -> x.uid.equals(uid))), x -> Shapes.dynamic(s, x, viewer)));
        return d;
    }
}
