/*
 * Callbacks receiving three lists of JSON rows: QA categories, info-base entries and answers.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface AnswerSearchView extends IView {
    void showQaCategory(List<JSONObject> list);

    void showInfoBase(List<JSONObject> list);

    void showAnswerList(List<JSONObject> list);
}
