/*
 * Supplies circle type options and paged circle lists for a picker screen. getType asks for
 * dictionary entries under FIRSTGETHTTP, and onSucess sends them to showType. getSelectCircle and
 * getFriendCircle share SECENDGETHTTP, so either result lands in showResultList and the view
 * cannot tell them apart by callback.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.SelectCircleView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class SelectCirclePresenter extends BasePresenter<SelectCircleView> {
    public SelectCirclePresenter(SelectCircleView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS reqcode, String object) {
        switch (reqcode){
            case FIRSTGETHTTP://类型
                // Both branches expect a JSON array and keep each entry as a raw JSONObject.
                List<JSONObject> list = JSON.parseArray(object, JSONObject.class);
                iView.showType(list);
                break;
            case SECENDGETHTTP://加载列表
                List<JSONObject> listTopic = JSON.parseArray(object, JSONObject.class);
                iView.showResultList(listTopic);
                break;
        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS reqcode, String object) {
    }

    public void getType() {
        // The dictionary key is a fixed code, and the returned list fills the type choices.
        Call<ResponseBody> call = HotFactory.getHotApi().getDictionary(UserMap.getDictionary("smd1"));
        getBaseStringData( call, Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    //选择圈子
    public void getSelectCircle(String type,int page) {
        Call<ResponseBody> call = HotFactory.getHotApi().getSelectCircle(UserMap.getSelectCircle(type,page));
        getBaseStringData( call, Constants.HTTPSTATUS.SECENDGETHTTP);
    }

    //关注圈子
    public void getFriendCircle(int page) {
        // Takes only a page number, unlike getSelectCircle, which also filters by type.
        Call<ResponseBody> call = HotFactory.getHotApi().getFriendCircle(UserMap.getFriendCircle(page));
        getBaseStringData( call, Constants.HTTPSTATUS.SECENDGETHTTP);
    }

}
