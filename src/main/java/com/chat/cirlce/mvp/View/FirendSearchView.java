/*
 * Callbacks for searched users as rows, one user as a JSON object even though its parameter is
 * named list, and an insert reply.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface FirendSearchView extends IView {
    void showSearchUsers(List<JSONObject> list);
    void showUserInfo(JSONObject list);
    void showInsertUserFirend(String v);
}
