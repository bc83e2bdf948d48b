// Part of the replacement backend server (the app's own server can't be had): settings and dictionary endpoints (API.md 5.12).
package server;

import java.util.stream.Collectors;

import server.Router.Req;

final class SettingsApi {

    private SettingsApi() {
    }

    static void register(Router r) {
        r.on("/other/getDictionary", SettingsApi::dictionary);
        r.on("/other/getBanner", SettingsApi::banners);
        r.on("/userinfo/cancelAccount", SettingsApi::cancelAccount);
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
                .collect(Collectors.toList()), Shapes::banner);
    }

    /** Closes the caller's account: its sessions end and its phone can register anew. */
    static Object cancelAccount(Req q) {
        Store.User u = q.user();
        u.cancelled = true;
        q.store.tokens.values().removeIf(u.uid::equals);
        return Router.DONE;
    }
}
