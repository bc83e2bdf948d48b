/*
 * Callbacks an accusation screen receives: a publish-done signal, type list rows and an image
 * result string.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface AccusationView extends IView {
    void showPublishResult();

    void showTypeList(List<JSONObject> list);

    void showImgResult(String img);
}
