/*
 * Loads a room's pending and handled mic requests and lets the host act on one of them.
 * getMikeRequestList asks for the lists under SECENDGETHTTP, and handleMikeRequest sends the
 * decision under FIRSTGETHTTP. After notifying the view, onSucess falls into the list branch, so
 * the same response body refreshes both lists.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.bean.HandBean;
import com.chat.cirlce.mvp.View.SecondaryView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class SecondaryPresenter extends BasePresenter<SecondaryView> {
    public SecondaryPresenter(SecondaryView iView) {
        super(iView);
    }


    @Override
    protected void onSucess(Constants.HTTPSTATUS reqcode, String object) {
        switch (reqcode){
            case FIRSTGETHTTP:
                iView.handleMikeRequest();
                // 无 break：继续按列表解析
            case SECENDGETHTTP://加载列表
                List<HandBean> handList = null;
                List<HandBean> unHandList = null;
                // Both tags read the body as one JSON object that holds the handleList and
                // unHandleList arrays, each parsed into a HandBean list. The handle response must
                // therefore carry the same shape as the list response.
                JSONObject jsonObject1 = JSON.parseObject(object);
                String handListd = jsonObject1.getString("handleList");
                String unHandListd = jsonObject1.getString("unHandleList");
                handList = JSON.parseArray(handListd, HandBean.class);
                unHandList = JSON.parseArray(unHandListd, HandBean.class);
                iView.getMikeRequestList(handList,unHandList);
                break;


        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS reqcode, String object) {
    }

    //获取申请上麦列表
    public void getMikeRequestList(String id) {
        // The id goes straight to the API and is not wrapped in a UserMap map.
        Call<ResponseBody> call = HotFactory.getHotApi().getMikeRequestList(id);
        getBaseStringData( call, Constants.HTTPSTATUS.SECENDGETHTTP);
    }

    //主持人处理申请上麦请求
    public void handleMikeRequest(String requestId, String result, String roomId) {
        Call<ResponseBody> call = HotFactory.getHotApi().handleMikeRequest(UserMap.handleMikeRequest(requestId,result,roomId));
        getBaseStringData( call, Constants.HTTPSTATUS.FIRSTGETHTTP);
    }
}
