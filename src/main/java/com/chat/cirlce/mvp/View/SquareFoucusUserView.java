/*
 * Messages arrive as a JSONObject list, and showRenshi takes no arguments.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface SquareFoucusUserView extends IView {
    void showList(List<JSONObject> messageList);
    void showRenshi();
}
