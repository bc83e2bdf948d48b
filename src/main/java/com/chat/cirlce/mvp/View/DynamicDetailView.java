/*
 * Callbacks for a dynamic's detail: raw detail text, comments with a total, result signals, and
 * delete and second-level comment updates that both carry a position.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface DynamicDetailView extends IView {
    void showDynamicDetail(String v);

    void showCommentList(List<JSONObject> list, int total);

    void showCommentResult();

    void showSecondCommentResult();

    void showStepFollowResult();

    void showDelete(int position);

    void showSecondComment(List<JSONObject> list, int position);
}
