/*
 * Callbacks for a bare result signal and two lists of JSON rows: members and friends.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface FriendView extends IView {
    void showResult();

    void showMemberList(List<JSONObject> list);

    void showList(List<JSONObject> listFriend);
}
