/*
 * Serves the post feed: getDynamic loads one page of posts for a user, deleteDynamic removes a
 * post and userstepOrFollow records a like or follow. Each call carries its own HTTPSTATUS tag so
 * that onSucess can route the reply. The feed reply is parsed as a JSON array of posts. The two
 * write replies only signal the view.
 */
package com.chat.cirlce.mvp.Presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.DynamicView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class DynamicPresenter extends BasePresenter<DynamicView> {


    public DynamicPresenter(DynamicView iview) {
        super(iview);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String data) {
        switch (httpstatus){
            case FIRSTGETHTTP:
                Log.e("resultdata",data);
                // The reply must be a JSON array, and each element becomes one JSONObject in the
                // list.
                List<JSONObject> types = JSON.parseArray(data, JSONObject.class);
                iView.showDynamicList(types);

                break;
            case SECENDGETHTTP:
                iView.showResult();
                break;

            case THRIDAYGETHTTP:
                iView.showClickResult();
                break;


        }
    }

    /**
     * 获取动态
     ***/
    public void getDynamic(String userId,int pageNum){
        // Only userId and pageNum are sent, so the page size is whatever UserMap or the server
        // settles on.
        Map<String, String> getDynamic = UserMap.getDynamic(userId,pageNum);
        Call<ResponseBody> storyCall = HotFactory.getHotApi().getDynamic(getDynamic);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    /**
     * 删除动态
     ***/
   public void deleteDynamic(String dynamicId){
       // Uses the same endpoint as the detail screen's delete but tags it SECENDGETHTTP, so here
       // the view only gets showResult.
       Map<String, String> deleteDynamic = UserMap.deleteDynamic(dynamicId);
       Call<ResponseBody> storyCall = HotFactory.getHotApi().deleteDynamic(deleteDynamic);
       getBaseStringData(storyCall, Constants.HTTPSTATUS.SECENDGETHTTP);
   }

    /**
     * 动态新增点赞或关注
     ***/
    public void userstepOrFollow(String targetId, int targetType, String uid, int type){
        // Builds the like or follow fields. The reply arrives under THRIDAYGETHTTP and fires
        // showClickResult.
        Map<String, String> deleteDynamic = UserMap.userstepOrFollow(targetId,targetType,uid,type);
        Call<ResponseBody> storyCall = HotFactory.getHotApi().userstepOrFollow(deleteDynamic);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.THRIDAYGETHTTP);
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String data) {

    }
}
