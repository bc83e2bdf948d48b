// Stand-in for the Alipay SDK (sign-in: plain stand-in, nothing is ever authorised): the authorisation task.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * No Alipay app or server is reachable, so every authorisation ends unauthorised: status "6001"
 * (not completed by the user), an empty result and a memo saying why.
 */
public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付宝不可用，未授权");
        return result;
    }
}
