/*
 * Callbacks for editing and showing circle info: an authority update, info fields, an image URL,
 * privacy, type rows and two summary calls.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface CircleInfosView extends IView {
    void showUpdateAutority();
    void showInfo(String name,String cover,String icon,int type,String des,String region,String cateory,String tag);
    void showHandImg(String url);
    void showResult();

    void showPrivac(int privacy);

    void showTypeList(List<JSONObject> list);

    void showCircleInfo(String name,String logo,String bg,String desc);

    /**
     * showCircleInfo and showCircleinfo differ only by letter case and are separate methods with
     * different parameter lists.
     */
    void showCircleinfo(int memberSize, int topicSize, int dynamicSize,int type,int privacy,int level,int score,String novaname,String novaicon);
}
