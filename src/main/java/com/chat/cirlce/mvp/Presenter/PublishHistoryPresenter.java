/*
 * Loads four publish-history counters for one user and hands them to PublishHistoryView.
 * getHistoryNum tags its request FIRSTGETHTTP, and onSucess reads that tag to parse the response
 * object; failures reach no view method.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.PublishHistoryView;
import com.chat.cirlce.retrofit.HotFactory;

public class PublishHistoryPresenter extends BasePresenter<PublishHistoryView> {
    public PublishHistoryPresenter(PublishHistoryView iView) {
        super(iView);
    }

    public void getHistoryNum(String uid) {
        getBaseStringData(HotFactory.getHotApi().getHistoryNum(UserMap.getHistoryNum(uid)), Constants.HTTPSTATUS.FIRSTGETHTTP);
    }


    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String result) {
        switch (httpstatus) {
            case FIRSTGETHTTP:
                JSONObject data = JSON.parseObject(result);
                // The counters are read as strings, so a missing key becomes null rather than 0,
                // and the view receives it that way.
                String number1 = data.getString("number1");
                String number2 = data.getString("number2");
                String number3 = data.getString("number3");
                String number4 = data.getString("number4");
                iView.showNums(number1, number2, number3, number4);
                break;
        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String result) {

    }
}
