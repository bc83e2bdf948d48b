/*
 * Searches circles by content, user id and type, and passes the parsed list to
 * SearchCircleView.getSearchCircle. The single request is tagged SECENDGETHTTP, which onSucess
 * matches, while the FIRSTGETHTTP case does nothing; failures are ignored.
 */
package com.chat.cirlce.mvp.Presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.SearchCircleView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.List;

public class SearchCirclePresenter extends BasePresenter<SearchCircleView> {
    public SearchCirclePresenter(SearchCircleView iView) {
        super(iView);
    }

    public void getSearchCircle(String content, String userid, String type) {
        getBaseStringData(HotFactory.getHotApi().getSearchCircle(UserMap.getSearchCircle(content, userid, type)), Constants.HTTPSTATUS.SECENDGETHTTP);

    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String result) {
        switch (httpstatus) {
            case FIRSTGETHTTP:
                break;
            case SECENDGETHTTP:
                // The raw response is logged at error level under the tag dymincdata before being
                // parsed as a JSON array.
                Log.e("dymincdata", result);
                List<JSONObject> lsit = JSON.parseArray(result, JSONObject.class);
                iView.getSearchCircle(lsit);
                break;

        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String result) {

    }
}
