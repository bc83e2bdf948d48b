/*
 * showAboutMe, showCommentMe and showGoodMe each take JSON rows, and getNotReadNumber takes a size
 * string.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface MsgWithMeView extends IView {
    void showAboutMe(List<JSONObject> list);
    void showCommentMe(List<JSONObject> list);
    void showGoodMe(List<JSONObject> list);

    void getNotReadNumber(String sSize);
}
