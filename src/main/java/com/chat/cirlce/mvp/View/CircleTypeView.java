/*
 * A single callback that receives the circle type list as JSON rows.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface CircleTypeView extends IView {
    void showCirTypeList(List<JSONObject> list);
}
