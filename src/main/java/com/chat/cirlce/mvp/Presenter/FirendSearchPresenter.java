/*
 * Supports finding people and sending friend requests: searchUser queries users by text,
 * insertUserFriends sends a request and getUserInfo loads one profile. Each request carries its
 * own HTTPSTATUS tag. onSucess parses search results as a JSON array and passes the friend-request
 * reply through raw. It unwraps the userinfo object from the profile reply before handing it to
 * the view.
 */
package com.chat.cirlce.mvp.Presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.FirendSearchView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class FirendSearchPresenter extends BasePresenter<FirendSearchView> {
    public FirendSearchPresenter(FirendSearchView iview) {
        super(iview);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String data) {
        switch (httpstatus){
            case FIRSTGETHTTP://搜索用户
                List<JSONObject> users = JSON.parseArray(data, JSONObject.class);
                iView.showSearchUsers(users);

                break;
            case SECENDGETHTTP:// 申请好友
                iView.showInsertUserFirend(data);
                break;
            case THRIDAYGETHTTP://用户详情

                // Only the nested userinfo object is passed on, and the other keys of the reply
                // are dropped.
                JSONObject obj = JSONObject.parseObject(data);
                iView.showUserInfo(obj.getJSONObject("userinfo"));

                break;


        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String data) {
    }


    /**
     * 搜索用户
     * @param info
     */
    public void searchUser(String info) {
        // A null or empty query leaves content out entirely rather than sending an empty string.
        Map<String, String> searchUserMap= MyMap.emptymMap();
        if(!TextUtils.isEmpty(info)){
            searchUserMap.put("content",info);
        }


        Call<ResponseBody> storyCall = HotFactory.getHotApi().searchUser(searchUserMap);

        getBaseStringData(storyCall,Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    public void insertUserFriends(String ufUid, String explains,String source,String remarks){
        // ufUid and source are always sent, while explains and remarks are sent only when
        // non-empty. For example, remarks "" sends just ufUid, source and any non-empty explains.
        Map<String, String> insertUserFriends=MyMap.emptymMap();
        insertUserFriends.put("ufUid",ufUid);
        if(!TextUtils.isEmpty(explains)){
            insertUserFriends.put("explains",explains);
        }

        insertUserFriends.put("source",source);
        if(!TextUtils.isEmpty(remarks)){
            insertUserFriends.put("remarks",remarks);
        }


        Call<ResponseBody> storyCall = HotFactory.getHotApi().insertUserFriends(insertUserFriends);

        getBaseStringData(storyCall, Constants.HTTPSTATUS.SECENDGETHTTP);
    }

    public void getUserInfo(String ufUid){
        // The reply under THRIDAYGETHTTP is unwrapped to its userinfo object in onSucess.
        Map<String, String> getUserInfo=UserMap.getUserInfo( ufUid);
        Call<ResponseBody> storyCall = HotFactory.getHotApi().getUserInfo(getUserInfo);

        getBaseStringData(storyCall, Constants.HTTPSTATUS.THRIDAYGETHTTP);



    }

}
