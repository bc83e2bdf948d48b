/*
 * Callbacks for a notice's info fields, apply info as an object, result signals and reward
 * details.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

public interface NoticeView extends IView {
    /**
     * Thirteen positional values arrive in one call, mostly strings with online and privacy as
     * ints, so the argument order must match this declaration exactly.
     */
    void showInfo(String birds, int online, String header, String herbackground, String detailintroduction
            , String histories, int privacy, String position, String label, String label2, String label3,
                  String addTime, String state);

    void showApplyInfo(JSONObject jsonObject);

    void showResult();

    void showApplyesult(String v);

    /**
     * Every reward field arrives as a string, including reward, postCount and payCount, and
     * callers must keep the ten arguments in this order.
     */
    void showRewardInfo(String title, String content, String reward, String icon, String image, String postTime, String postCount, String person, String mold, String payCount);
}
