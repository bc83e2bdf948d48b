// Part of the replacement backend server (the app's own server can't be had): settings and dictionary endpoints (API.md 5.12).
package server;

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
        return new Router.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
    }

    static Object agreement(Req q) {
        int type = q.num("type", 0);
        String content = q.store.agreements.get(type);
        if (content == null) throw Router.refuse("没有这个协议");
        return Shapes.agreement(type, content);
    }
}
