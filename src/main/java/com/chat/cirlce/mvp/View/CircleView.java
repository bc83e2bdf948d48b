/*
 * Callbacks for a circle home screen: four type lists in one call, own and recommended circles, a
 * check result made of a code plus text, and a friend list.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface CircleView extends IView {
    void showCircleType(List<JSONObject> listone, List<JSONObject> listtwo,List<JSONObject> listthree,List<JSONObject> listfour);
    void showMyCirlce(List<JSONObject> list);
    void showRecommentList(List<JSONObject> list);
    void checkResult(int code,String v);
    void showFriendList(List<JSONObject> list);
}
