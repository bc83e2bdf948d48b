/*
 * Callbacks for a comment list as JSON rows and a bare result signal.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface CommentHistoryView extends IView {
    void showCommentList(List<JSONObject> listComment);

    void showResult();
}
