/*
 * Search results for circles arrive as a single list of JSONObjects.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface SearchCircleView extends IView {
    void getSearchCircle(List<JSONObject> circleList);
}
