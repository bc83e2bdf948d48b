/*
 * Search results arrive through three callbacks, one combined result and two list results.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface SearchAllView extends IView {
    /**
     * Friends and groups come together in one JSONObject, not as the separate lists the other two
     * callbacks use.
     */
    void showSearchFriendsAndGroup(JSONObject datas);
    void showSearchGroupChat(List<JSONObject> groupList);
    void showSearchUser(List<JSONObject> userList);
}
