/*
 * Callbacks for friend data as one JSON object and for an update reply string.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

public interface NoticeFirendAddView extends IView {
    void showUserFriends(JSONObject users);
    void updateUserFriends(String v);

}
