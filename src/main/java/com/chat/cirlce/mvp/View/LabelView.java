/*
 * Callbacks for a page of JSON rows and for raw insert and click replies.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface LabelView extends IView {


    void showPageList(List<JSONObject> list);

    void showInsertResult(String v);

    void showClickResult(String v);
}
