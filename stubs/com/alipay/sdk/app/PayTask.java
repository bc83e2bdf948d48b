// Stand-in for the Alipay SDK (billing: unpaid; only code among the tests can make its user pay): the payment task.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * No Alipay app or server is reachable, so a payment ends unpaid: status "6001" (not completed by
 * the user), an empty result and a memo saying why. Only when code among the tests has set
 * {@link #paid} does its user pay: then, as Alipay does, it sends the paid order's notice to the
 * order's notify_url (out_trade_no, total_amount, trade_status TRADE_SUCCESS) and answers "9000".
 */
public class PayTask {

    /** Set by code among the tests only (this package has no other code in the app). */
    static boolean paid;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付宝不可用，未支付");
        if (paid) {
            Map<String, String> order = new HashMap<>();
            for (String pair : orderInfo.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            String notice = "out_trade_no=" + order.get("out_trade_no") + "&total_amount=" + order.get("total_amount")
                    + "&trade_status=TRADE_SUCCESS";
            boolean told = notify(order.get("notify_url"), notice);
            result.put("resultStatus", told ? "9000" : "6002");
            result.put("result", told ? URLEncoder.encode(notice, StandardCharsets.UTF_8) : "");
            result.put("memo", told ? "支付成功" : "网络连接出错");
        }
        return result;
    }

    private static boolean notify(String notifyUrl, String notice) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(notifyUrl).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(notice.getBytes(StandardCharsets.UTF_8));
            }
            // As Alipay's notices are, it is taken once the server answers "success".
            boolean ok = c.getResponseCode() == 200
                    && "success".equals(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            c.disconnect();
            return ok;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
