// Part of the replacement backend server (the app's own server can't be had): points, coins, recharge
// orders and their payment notices, and the account settings of the wallet.
package server;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import server.Router.Req;
import server.Store.Order;
import server.Store.User;

final class WalletApi {

    /** The app's id at WeChat, which the app registers with WeChat too (WXHelper.APP_ID). */
    static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private WalletApi() {
    }

    static void register(Router r) {
        r.on("/userinfo/sign", WalletApi::sign);
        r.on("/userinfo/exchange", WalletApi::exchange);
        r.on("/userinfo/getDetailedList", WalletApi::details);
        r.on("/alipay/buyCircleCoin", q -> Shapes.alipayOrder(order(q, "alipay"), q.base + "/alipay/notify"));
        r.on("/wx/buyCircleCoin", q -> Shapes.wxPayReq(order(q, "wx"), WX_APP_ID, q.store.randomCode("0123456789abcdef", 16)));
        r.on("/alipay/notify", WalletApi::alipayNotify);
        r.on("/userinfo/updateTranPass", WalletApi::updateTranPass);
        r.on("/userinfo/bindAccount", WalletApi::bindAccount);
    }

    /**
     * The daily sign-in: 5 points, double on the 3rd, 6th and 7th day in a row; the run of days
     * starts again after a missed day or a full week.
     */
    static Object sign(Req q) {
        User u = q.user();
        LocalDate today = LocalDate.now();
        if (today.toString().equals(u.lastSignDate)) throw Router.refuse("您已签到，请不要重复签到");
        u.signnumber = today.minusDays(1).toString().equals(u.lastSignDate) ? u.signnumber % 7 + 1 : 1;
        u.lastSignDate = today.toString();
        q.store.book(u, 1, u.signnumber == 3 || u.signnumber >= 6 ? 10 : 5, "第" + u.signnumber + "天签到");
        return Shapes.signResult(u);
    }

    /** Coins to points, 1 coin for 10 points: number is the coins spent. */
    static Object exchange(Req q) {
        User u = q.user();
        int coins = q.num("number", 0);
        if (coins <= 0) throw Router.refuse("兑换圆分数量最少大于10个圆分");
        if (coins > u.circleCoin) throw new Router.Refusal(410, "圈币不足");
        q.store.book(u, 2, -coins, "兑换圆分");
        q.store.book(u, 1, coins * 10, "圈币兑换");
        return Router.DONE;
    }

    /** The caller's record lines of one balance (dlType), income or spending (dlSort) if sent, newest first. */
    static Object details(Req q) {
        String uid = q.user().uid;
        int dlType = q.num("dlType", 1), dlSort = q.num("dlSort", 0);
        List<Store.Detail> mine = q.store.details.stream()
                .filter(d -> d.uid.equals(uid) && d.dlType == dlType && (dlSort == 0 || d.dlSort == dlSort))
                .collect(Collectors.toList());
        return Shapes.list(q.page(mine), Shapes::detail);
    }

    /** A recharge order of price yuan (an amount of the smd8 dictionary) for 10 coins a yuan, unpaid. */
    private static Order order(Req q, String channel) {
        User u = q.user();
        String price = q.str("price");
        if (price == null || q.store.dicts.stream().noneMatch(d -> d.dicType.equals("smd8") && d.dicValue.equals(price))) {
            throw Router.refuse("请选择充值金额");
        }
        Order o = new Order();
        o.orderId = q.store.newId() + q.store.randomCode("0123456789", 8);
        o.uid = u.uid;
        o.channel = channel;
        o.price = Integer.parseInt(price);
        o.coins = o.price * 10;
        q.store.orders.put(o.orderId, o);
        return o;
    }

    /**
     * Alipay's notice of a paid order (out_trade_no, total_amount, trade_status), as the payment
     * service sends it to the order's notify_url: credits the order's coins once, and answers
     * "success" as Alipay asks.
     */
    static Object alipayNotify(Req q) {
        Order o = q.store.orders.get(q.str("out_trade_no", ""));
        if (o == null || !o.channel.equals("alipay")) throw Router.refuse("订单不存在");
        if (!String.valueOf(o.price).equals(q.str("total_amount"))) throw Router.refuse("订单金额不符");
        if ("TRADE_SUCCESS".equals(q.str("trade_status")) && !o.paid) {
            o.paid = true;
            q.store.book(q.store.users.get(o.uid), 2, o.coins, "充值" + o.price + "元");
        }
        return new Router.Raw("success".getBytes(StandardCharsets.UTF_8), "text/plain;charset=UTF-8");
    }

    /** Sets the transaction password (6 digits) with the SMS code sent to the caller's phone. */
    static Object updateTranPass(Req q) {
        User u = q.user();
        String verify = q.str("verify"), pass = q.str("tranPass", "");
        if (!u.account.equals(q.str("account"))) throw Router.refuse("请使用当前绑定的手机号");
        if (verify == null || !verify.equals(q.store.smsCodes.get(u.account))) throw Router.refuse("验证码错误");
        if (!pass.matches("\\d{6}")) throw Router.refuse("交易密码需要设置6位数字密码");
        q.store.smsCodes.remove(u.account);
        u.tranPass = pass;
        return Router.DONE;
    }

    /** Moves the caller's account to a new phone, proven by the SMS code sent to that phone. */
    static Object bindAccount(Req q) {
        User u = q.user();
        String phone = q.str("account"), verify = q.str("verify");
        if (phone == null || verify == null || !verify.equals(q.store.smsCodes.get(phone))) throw Router.refuse("验证码错误");
        if (q.store.userByAccount(phone) != null) throw Router.refuse("该手机号已绑定账号");
        q.store.smsCodes.remove(phone);
        u.account = phone;
        return Router.DONE;
    }
}
