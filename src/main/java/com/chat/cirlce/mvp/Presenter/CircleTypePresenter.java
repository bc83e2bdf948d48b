/*
 * Fetches the circle types for a user and hands them to the view as a list of JSON objects. There
 * is one request with one matching response case, and failures are ignored.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants.HTTPSTATUS;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.CircleTypeView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.List;

public class CircleTypePresenter extends BasePresenter<CircleTypeView> {
    public CircleTypePresenter(CircleTypeView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(HTTPSTATUS type, String s) {
        switch (type){
            case FIRSTGETHTTP:
                List<JSONObject>  objects = JSON.parseArray(s,JSONObject.class);
                iView.showCirTypeList(objects);
                break;
        }
    }

    @Override
    protected void onFail(HTTPSTATUS type, String error) {

    }

    /**
     * uid is an int here, unlike the String user ids the other presenters in this package take.
     */
    public void getCirType(int uid){
        getBaseStringData(HotFactory.getHotApi().getCirType(UserMap.getCirType(uid)), HTTPSTATUS.FIRSTGETHTTP);
    }
}
