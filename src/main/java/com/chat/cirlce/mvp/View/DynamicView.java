/*
 * Callbacks for a dynamic list as JSON rows plus two bare result signals.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface DynamicView extends IView {
    void showDynamicList(List<JSONObject> list);

    void showResult();

    void showClickResult();
}
