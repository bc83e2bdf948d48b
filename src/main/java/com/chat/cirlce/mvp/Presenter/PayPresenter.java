/*
 * Starts a payment for a given price through Alipay or WeChat Pay. alipay passes the reply string
 * unchanged to showAlipay, while wxpay parses its reply into a JSON object for showWxpay. onFail
 * is empty, so a failed request gives no feedback from this presenter.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.mvp.View.PayView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.Map;

public class PayPresenter extends BasePresenter<PayView> {
    public PayPresenter(PayView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String result) {
        switch (httpstatus){
            case FIRSTGETHTTP:
                iView.showAlipay(result);
                break;
            case SECENDGETHTTP:
                iView.showWxpay(JSON.parseObject(result));
                break;
        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String errorMsss) {

    }

    /**
     * 支付宝支付
     */
    public void alipay(String data) {
        Map<String, String> map = MyMap.emptymMap();
        // The amount is sent as a string under "price", and no formatting or check is done here.
        map.put("price", data);
        getBaseStringData(HotFactory.getHotApi().alipay(map), Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    /**
     * 微信支付
     */
    public void wxpay(String data) {
        Map<String, String> map = MyMap.emptymMap();
        map.put("price", data);
        getBaseStringData(HotFactory.getHotApi().wxpay(map), Constants.HTTPSTATUS.SECENDGETHTTP);
    }
}
