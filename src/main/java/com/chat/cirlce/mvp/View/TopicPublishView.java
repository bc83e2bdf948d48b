/*
 * Callbacks deliver the type list, a publish result, an uploaded image URL, and a failure message.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface TopicPublishView extends IView {
    void showType(List<JSONObject> typeList);
    void showResult();
    void showUpdate(String imgUrl);
    void showFail(String s);
}
