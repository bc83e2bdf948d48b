/*
 * Loads the gift list and sends gifts in a text chat. The gift list reply is turned into
 * ProductListBean objects before it reaches TextChatView, while a successful giftGiving only
 * triggers giftGiving on the view. onPayResult forwards its code and message unchanged, and onFail
 * ignores failures.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.bean.ProductListBean;
import com.chat.cirlce.mvp.View.TextChatView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.ArrayList;
import java.util.List;

public class TextChatPresenter extends BasePresenter<TextChatView> {
    public TextChatPresenter(TextChatView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String result) {
        switch (httpstatus) {

            case FIRSTGETHTTP:    //礼物赠送
                iView.giftGiving();
                break;

            case SECENDGETHTTP:  //礼物列表


                // Each gift object is copied into a bean: name and icon go through the
                // constructor, and id, type and price through setters.
                List<JSONObject> giftlist = JSON.parseArray(result, JSONObject.class);

                List<ProductListBean> giftlist1 = new ArrayList<>();


                for (JSONObject jsonObject : giftlist){

                    ProductListBean productListBean = new ProductListBean(jsonObject.getString("giftName"),jsonObject.getString("giftIcon"));
                    productListBean.setGiftId(jsonObject.getString("giftId"));
                    productListBean.setGiftType(jsonObject.getString("giftType"));
                    // getInteger yields null rather than 0 when price is absent.
                    productListBean.setPrice(jsonObject.getInteger("price"));

                    giftlist1.add(productListBean);
                }



                iView.getGiftList(giftlist1);
                break;

        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String msg) {


    }

    @Override
    protected void onPayResult(Constants.HTTPSTATUS httpstatus, int code, String msg) {
        // Code and message are forwarded exactly as received.
        iView.showPayResult(code,msg);
    }

    public void getGiftList(){

        getBaseStringData(HotFactory.getHotApi().getGiftList(), Constants.HTTPSTATUS.SECENDGETHTTP);
    }

    public void giftGiving(String giftid, String receiverid, String giftCount){

        // giftCount is sent as a string and passed to UserMap unchanged.
        getBaseStringData(HotFactory.getHotApi().giftGiving(UserMap.giftGiving(giftid,receiverid,giftCount)), Constants.HTTPSTATUS.FIRSTGETHTTP);

    }
}
