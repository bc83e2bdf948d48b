/*
 * Fetches an agreement text by numeric type and passes its "content" string to the view.
 * getAgreement tags the request FIRSTGETHTTP, and onSucess parses only replies with that tag, as a
 * JSON object.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.WebViewView;
import com.chat.cirlce.retrofit.HotFactory;

public class WebViewPresenter extends BasePresenter<WebViewView> {

    public WebViewPresenter(WebViewView vView) {
        super(vView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpStatus, String v) {
        switch (httpStatus) {
            case FIRSTGETHTTP:
                // If the object has no "content" key, fastjson's getString returns null and null
                // is passed to showData.
                JSONObject jsonObject = JSON.parseObject(v);
                iView.showData(jsonObject.getString("content"));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpStatus, String s) {

    }

    /**
     * agreementType is turned into request parameters by UserMap.getAgreement before the API call
     * is made.
     */
    public void getAgreement(int agreementType) {
        getBaseStringData(HotFactory.getHotApi().getAgreement(UserMap.getAgreement(agreementType)), Constants.HTTPSTATUS.FIRSTGETHTTP);
    }
}
