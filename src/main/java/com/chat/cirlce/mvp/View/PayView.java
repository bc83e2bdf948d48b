/*
 * Alipay order info arrives as a plain string, while Wxpay data arrives as a JSONObject.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

public interface PayView extends IView {
    void showAlipay(String orderInfo);
    void showWxpay(JSONObject retObj);
}
