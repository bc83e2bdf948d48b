// Part of the replacement backend server (the app's own server can't be had): settings and dictionary endpoints.
package server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import server.Router.Req;

final class SettingsApi {

    private SettingsApi() {
    }

    static void register(Router r) {
        r.on("/other/getDictionary", SettingsApi::dictionary);
        r.on("/other/getBanner", SettingsApi::banners);
        r.on("/userinfo/cancelAccount", SettingsApi::cancelAccount);
        r.on("/other/insertFeedback", SettingsApi::insertFeedback);
        r.on("/other/getAppversion", q -> Shapes.appVersion(q.store.andVersion, q.base + q.store.andUrl));
        r.on("/other/getAgreement", SettingsApi::agreement);
        r.on("/", SettingsApi::page);
        r.on("/index.html", SettingsApi::sharedPage);
        r.on("/invitation.html", SettingsApi::invitationPage);
    }

    /** The entries of one dictionary (dicType such as "smd7"; some callers send a trailing space). */
    static Object dictionary(Req q) {
        String type = q.str("dicType", "");
        return Shapes.list(q.store.dicts.stream().filter(d -> d.dicType.equals(type)).collect(Collectors.toList()),
                Shapes::dict);
    }

    static Object banners(Req q) {
        String positions = q.str("positions", "");
        return Shapes.list(q.store.banners.stream().filter(b -> positions.equals(b.positions))
                .collect(Collectors.toList()), b -> Shapes.banner(q.base, b));
    }

    /** Closes the caller's account: its sessions end and its phone can register anew. */
    static Object cancelAccount(Req q) {
        Store.User u = q.user();
        u.cancelled = true;
        q.store.tokens.values().removeIf(u.uid::equals);
        return Router.DONE;
    }

    /** Keeps the caller's feedback: its type (a smd9 entry), the problem and a suggestion. */
    static Object insertFeedback(Req q) {
        Store.Feedback f = new Store.Feedback();
        f.uid = q.user().uid;
        f.fbType = q.str("fbType", "");
        f.content = q.str("content");
        f.opinion = q.str("opinion", "");
        if (q.store.dicts.stream().noneMatch(d -> d.dicType.equals("smd9") && d.dicId.equals(f.fbType))) {
            throw Router.refuse("请选择反馈类型");
        }
        if (f.content == null) throw Router.refuse("请描述您遇到的问题");
        f.time = q.store.now();
        q.store.feedbacks.add(f);
        return Router.DONE;
    }

    /** A page at the top level: the download page of the offered release at andUrl, or an operator's web page. */
    static Object page(Req q) {
        String html = q.path.equals(q.store.andUrl) ? Shapes.downloadPage(q.store.andVersion) : q.store.pages.get(q.path);
        if (html == null) throw new Router.Refusal(404, "没有这个页面: " + q.path);
        return html(html);
    }

    /**
     * The page a shared link leads to (method 1 a circle, 2 a topic, 3 a reward; value its id): its
     * title and the cirlce: address that opens it in the app, with the sharer's Uid when the link has one.
     */
    static Object sharedPage(Req q) {
        String method = q.str("method", ""), value = q.str("value", ""), uid = q.str("Uid");
        Store.Circle c = method.equals("1") ? q.store.circles.get(value) : null;
        Store.RewardTopic t = q.store.rewardTopics.get(value);
        String title = c != null ? c.cirName
                : t != null && t.state == 1 && (method.equals("2") && t.rtType == 2 || method.equals("3") && t.rtType == 1) ? t.tilte
                : null;
        if (title == null) return html(Shapes.page("没有找到分享的内容", null, null));
        String link = "cirlce://share?pageType=" + method + "&pageId=" + (c != null ? c.cirId : t.rtId)
                + (uid == null ? "" : "&Uid=" + URLEncoder.encode(uid, StandardCharsets.UTF_8));
        return html(Shapes.page(title, link, "在圈子中打开"));
    }

    /** The page of an invitation link: the inviter's uid is the code to enter at sign-up, and the app's download page. */
    static Object invitationPage(Req q) {
        Store.User inviter = q.store.users.get(q.str("uid", ""));
        return html(inviter == null ? Shapes.page("没有找到这个邀请", null, null)
                : Shapes.page("邀请码：" + inviter.uid, q.base + q.store.andUrl, "下载圈子，注册时填写邀请码"));
    }

    private static Router.Raw html(String page) {
        return new Router.Raw(page.getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
    }

    static Object agreement(Req q) {
        int type = q.num("type", 0);
        String content = q.store.agreements.get(type);
        if (content == null) throw Router.refuse("没有这个协议");
        return Shapes.agreement(type, content);
    }
}
