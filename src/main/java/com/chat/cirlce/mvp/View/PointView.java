/*
 * Callbacks for a points screen deliver user data as one JSONObject, a history list, the sign-in
 * result and an exchange completion signal.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface PointView extends IView {
    void showUserInfo(JSONObject datas);
    void showListView(List<JSONObject> historyList);
    void showSignResult(int signDays, String totalPoint, int signTime);
    void showExChangeResult();
}
