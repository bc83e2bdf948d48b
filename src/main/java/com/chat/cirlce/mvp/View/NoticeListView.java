/*
 * Callbacks for a notice list as rows, delete and label-update signals, user info as an object, an
 * update reply, and a pay status with message.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface NoticeListView extends IView {

    void showList(List<JSONObject> list);

    void showDeletResult();

    void showUserInfo(JSONObject jsonObject);

    void showUpdateLabel();

    void showUpadteNotice(String v);
    void showPayResult(int status, String v);

}
