/*
 * Callbacks for friend lists as rows or raw text, friend counts as one object, an add-group reply,
 * a pay status with message, and a label-updated signal.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface MyFirendView  extends IView {
    void showUserFirends(List<JSONObject> list);
    void showAllUserFriends(String get);

    void showUserFriendsNumber(JSONObject jsonObject);

    void showAddGroupUser(String addgroupuser);
    void showPayResult(int status,String msg);

    void showUserAllFirends(List<JSONObject> list);
    void showUpdateLabel();
}
