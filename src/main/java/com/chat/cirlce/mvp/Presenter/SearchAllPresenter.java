/*
 * Runs three keyword searches, for friends and groups together, for group chats and for users, and
 * passes each result to SearchAllView. Each method sends the same optional content parameter under
 * its own HTTPSTATUS tag, and onSucess uses the tag to decide between parsing one JSON object and
 * parsing a JSON array. Failures reach no view method.
 */
package com.chat.cirlce.mvp.Presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.mvp.View.SearchAllView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.List;
import java.util.Map;

public class SearchAllPresenter extends BasePresenter<SearchAllView> {
    public SearchAllPresenter(SearchAllView iView) {
        super(iView);
    }

    public void getSearchFriendsAndGroup(String keywords) {
        Map<String, String> mMap = MyMap.emptymMap();
        // TextUtils.isEmpty treats both null and the empty string as empty; in that case content
        // is left out and the request goes out with an empty map.
        if (!TextUtils.isEmpty(keywords)) {
            mMap.put("content", keywords);
        }
        getBaseStringData(HotFactory.getHotApi().getSearchFriendsAndGroup(mMap), Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    public void getSearchGroupChat(String keywords) {
        Map<String, String> mMap = MyMap.emptymMap();
        if (!TextUtils.isEmpty(keywords)) {
            mMap.put("content", keywords);
        }
        getBaseStringData(HotFactory.getHotApi().getSearchGroupChat(mMap), Constants.HTTPSTATUS.SECENDGETHTTP);
    }

    public void searchUser(String keywords) {
        Map<String, String> mMap = MyMap.emptymMap();
        if (!TextUtils.isEmpty(keywords)) {
            mMap.put("content", keywords);
        }
        getBaseStringData(HotFactory.getHotApi().searchUser(mMap), Constants.HTTPSTATUS.THRIDAYGETHTTP);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String result) {

        switch (httpstatus) {
            case FIRSTGETHTTP:
                // The combined friends-and-groups reply is an object rather than an array and is
                // handed to the view unsplit.
                JSONObject searchFriendsAndGroup = JSON.parseObject(result);
                iView.showSearchFriendsAndGroup(searchFriendsAndGroup);
                break;
            case SECENDGETHTTP:
                List<JSONObject> searchGroupChat = JSON.parseArray(result, JSONObject.class);
                iView.showSearchGroupChat(searchGroupChat);

                break;
            case THRIDAYGETHTTP:
                List<JSONObject> searchUser = JSON.parseArray(result, JSONObject.class);
                iView.showSearchUser(searchUser);
                break;
        }


    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String result) {

    }
}
