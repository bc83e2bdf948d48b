/*
 * Requests a list of circles for a codeId and type and passes the reply, parsed as a JSON array,
 * to showCommonCircle. Failures are ignored.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants.HTTPSTATUS;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.mvp.View.CommonCircleView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.List;

public class CommonCirclePresenter extends BasePresenter<CommonCircleView> {

    public CommonCirclePresenter(CommonCircleView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(HTTPSTATUS type, String s) {
        switch (type){
            case FIRSTGETHTTP:
                List<JSONObject> objects = JSON.parseArray(s,JSONObject.class);
                iView.showCommonCircle(objects);
                break;
        }
    }

    @Override
    protected void onFail(HTTPSTATUS type, String error) {

    }

    /**
     * The request map comes from MyMap.getUidAndPage rather than UserMap. It receives codeId and
     * type in that order.
     */
    public void getCommonCircle(String codeId,int type){
        getBaseStringData(HotFactory.getHotApi().getCommonCircle(MyMap.getUidAndPage(codeId,type)), HTTPSTATUS.FIRSTGETHTTP);
    }
}
