/*
 * Callbacks for circle creation: the create reply, type rows, a pay status with text, an image URL
 * and a dialog stop.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface CreateCircleView  extends IView{
    void showCreateResult(String v);

    void showTypeList(List<JSONObject> list);

    void showPayResult(int status,String v);

    void showHandImg(String url);

    void stopDialog();
}
