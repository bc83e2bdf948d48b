/*
 * Callbacks for publishing and receiving rewards deliver the type list, payment and hand outcomes,
 * publish and receive results, and the reward's detail fields.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface RewardPublishView extends IView {
    void showTypeList(List<JSONObject> typeList);
    void showPayResult(int code, String msg);
    void showHandResult(String result);
    void showPublishResult();
    void showReceiveResult();
    /**
     * Receiving has separate success and failure callbacks, and only the failure callback carries
     * a message.
     */
    void showReceiveFail(String message);
    /**
     * All eight detail fields, including price, num and distance, are passed as strings.
     */
    void showDetailInfo(String title, String price, String content, String num, String distance, String type, String contacts, String phone);
}
