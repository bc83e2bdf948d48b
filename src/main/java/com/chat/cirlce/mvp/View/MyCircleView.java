/*
 * Callbacks for created and joined circle rows in one call and four counts passed as strings.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface MyCircleView extends IView {
    void showList(List<JSONObject> listcreate,List<JSONObject> listjoin);
    void showNums(String zero, String join, String follow, String zero1);
}
