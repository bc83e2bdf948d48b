/*
 * Runs a paged keyword search of dynamics for a user and hands the parsed results to the view.
 * getDynamic sends the request tagged SECENDGETHTTP, and the base presenter's onSucess callback
 * routes that tag back here to parse the body as a JSON array.
 */
package com.chat.cirlce.mvp.Presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.SearchDynamicView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 *  搜索动态
 */
public class SearchDynamicPresenter extends BasePresenter<SearchDynamicView> {
    public SearchDynamicPresenter(SearchDynamicView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS reqcode, String object) {
        switch (reqcode){
            case SECENDGETHTTP:
                Log.e("dymincdata",object);
                // The body must be a JSON array, and each element stays an untyped JSONObject for
                // the view to read.
                List<JSONObject> list = JSON.parseArray(object, JSONObject.class);
                iView.getDynamic(list);
                break;
        }
    }
    @Override
    protected void onFail(Constants.HTTPSTATUS reqcode, String object) {
    }

    /**
     * All four arguments are strings, and UserMap.getDynamic packs them into the request map.
     */
    public void getDynamic(String keyword,String page,String pageSize,String userId) {
        Call<ResponseBody> call = HotFactory.getHotApi().getSearchDynamic(UserMap.getDynamic(keyword,page,pageSize,userId));
        getBaseStringData( call, Constants.HTTPSTATUS.SECENDGETHTTP);
    }

}
