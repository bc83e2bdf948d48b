/*
 * Callbacks for the insert reply string and for feedback types as JSON rows.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface FeedBackView extends IView {
    void showInsertSuccess(String v);

    void showFeedTypes(List<JSONObject> list);
}
