/*
 * A single callback that receives a circle search result as one JSON object.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

public interface ComprehensiveView extends IView {
    void getCircleSearch(JSONObject jsonObject);
}
