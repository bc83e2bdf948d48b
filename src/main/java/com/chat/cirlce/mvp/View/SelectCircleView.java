/*
 * Circle selection receives a type list and a result list, both made of JSONObjects.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface SelectCircleView extends IView {
    void showType(List<JSONObject> typeList);
    void showResultList(List<JSONObject> resultList);
}
