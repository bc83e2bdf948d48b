/*
 * Callbacks for info-base rows, raw delete and insert replies, and one JSON object for a page list
 * rather than a row list.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface AnswerView  extends IView{
    void showInfoBase(List<JSONObject> list);

    void showDeleteResult(String v);

    void showInsertResult(String v);

    void showInsertAnswerList(String v);

    void showPageList(JSONObject s);
}
