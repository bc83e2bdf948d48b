/*
 * Runs a paged keyword search of rewards and passes the parsed list to the view. getRewardTopic
 * issues the call under the SECENDGETHTTP tag, and onSucess matches that tag to turn the JSON
 * array body into JSONObject items for getSearchReward.
 */
package com.chat.cirlce.mvp.Presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.SearchRewardView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 *  悬赏搜索 Presenter
 */
public class SearchRewardPresenter extends BasePresenter<SearchRewardView> {
    public SearchRewardPresenter(SearchRewardView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS reqcode, String object) {
        switch (reqcode){
            case SECENDGETHTTP:
                Log.e("dymincdata",object);
                // Each array element is kept as a raw JSONObject, and no bean mapping happens
                // here.
                List<JSONObject> list = JSON.parseArray(object, JSONObject.class);
                iView.getSearchReward(list);
                break;
        }
    }
    @Override
    protected void onFail(Constants.HTTPSTATUS reqcode, String object) {
    }

    /**
     * Unlike the dynamic search, no user id is sent, so only the keyword and paging values go into
     * the map.
     */
    public void getRewardTopic(String keyword,String page,String pageSize) {
        Call<ResponseBody> call = HotFactory.getHotApi().getSearchReward(UserMap.getSearchReward(keyword, page, pageSize));
        getBaseStringData( call, Constants.HTTPSTATUS.SECENDGETHTTP);
    }
}
