/*
 * Callbacks for avatar rows, an image URL, and bare signals from showInvaliteResult,
 * showUpdateInfo and showBasicResult.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface InfoView extends IView {
    void showAvatorList(List<JSONObject> list);
    void showInvaliteResult();
    void showImgResult(String url);
    void showUpdateInfo();
    void showBasicResult();
}
