/*
 * Feeds a message home screen from two requests. getMessages loads notification info as a JSON
 * object, and userGroupList loads the current user's chat groups as a JSON array. The uid for the
 * group list is read from SharePUtils, not taken from the caller. The empty onFail drops failures.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.mvp.View.MsgHomeView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.SharePUtils;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class MsgHomePresenter extends BasePresenter<MsgHomeView> {
    public MsgHomePresenter(MsgHomeView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS type, String result) {
        switch (type) {
            case FIRSTGETHTTP:
                iView.showMessageInfos(JSON.parseObject(result));
                break;
            case SECENDGETHTTP:
                List<JSONObject> labels = JSON.parseArray(result, JSONObject.class);
                iView.userGroupList(labels);
                break;
        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS type, String msg) {
    }



    //查看通知
    public void getMessages() {
        // The notification request sends an empty parameter map.
        Map<String, String> map = MyMap.emptymMap();
        Call<ResponseBody> messages = HotFactory.getHotApi().getMessages(map);
        getBaseStringData(messages, Constants.HTTPSTATUS.FIRSTGETHTTP);
    }
//人员聊天组

    public void userGroupList() {
        // The uid comes from shared preferences, so the list belongs to whatever uid was saved
        // there.
        Call<ResponseBody> friendReward = HotFactory.getHotApi().userGroupList(SharePUtils.getInstance().getString("uid"));
        getBaseStringData(friendReward, Constants.HTTPSTATUS.SECENDGETHTTP);
    }
}
