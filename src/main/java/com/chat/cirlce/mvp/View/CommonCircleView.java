/*
 * A single callback that receives the common circle list as JSON rows.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface CommonCircleView extends IView {
    void showCommonCircle(List<JSONObject> list);
}
