package com.chat.cirlce.util;

import java.util.Map;

/**
 * The result of an Alipay payment (PayTask.payV2): its status ("9000" is paid), the signed result
 * text.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
