/*
 * Callbacks for the user's group list as rows and for message notify info as one object.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface MsgHomeView extends IView {
    void userGroupList(List<JSONObject> listGroup);
    void showMessageInfos(JSONObject messageNotify);
}
