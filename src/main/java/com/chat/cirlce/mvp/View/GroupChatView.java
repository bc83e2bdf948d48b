/*
 * Callbacks for group chat: failure text, group info as an object, and searched groups as rows.
 * The rest carry raw replies for adding, renaming, deleting, removing and setting group users.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface GroupChatView extends IView {

    void showFailGroup(String msg);

    void showGroupChatInfo(JSONObject jsonObject);

    void showSearchGroupList(List<JSONObject> list);

    void showAddGroupUser(String v);

    void showGroupChatName(String v);

    void showDelGroupUser(String v);

    void showRemoveGroupUser(String v);

    void showSetGroupUser(String v);
}
