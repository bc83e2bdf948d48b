/*
 * Changes the bound phone number in two steps. getSMSCode requests a verification code tagged
 * FIRSTGETHTTP, whose result goes to showMsgCode. bindPhone then sends the phone and code tagged
 * SECENDGETHTTP, whose result goes to showData. Failures from either step, and requests that could
 * not start, are shown only as toasts.
 */
package com.chat.cirlce.mvp.Presenter;

import com.chat.cirlce.api.Constants.HTTPSTATUS;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.ChangePhoneView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ChangePhonePresenter extends BasePresenter<ChangePhoneView> {
    public ChangePhonePresenter(ChangePhoneView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(HTTPSTATUS httpstatus, String data) {

        switch (httpstatus) {


            case FIRSTGETHTTP:
                iView.showMsgCode(data);
                break;

            case SECENDGETHTTP:
                iView.showData(data);
                break;


        }

    }

    @Override
    protected void onFail(HTTPSTATUS httpstatus, String msg) {
        ToastUtil.showShortToast(msg);
    }

    public void getSMSCode(String phone) {
        getBaseStringData(HotFactory.getHotApi()
                .getSMSCode(UserMap
                        .getSMSCode(phone)), HTTPSTATUS.FIRSTGETHTTP);
    }

    /**
     * Sends the phone under account and the code under verify. Nothing here checks that getSMSCode
     * was called first.
     */
    public void bindPhone(String phone, String code) {
        Map<String,String> map =new HashMap<>();
        map.put("account",phone);
        map.put("verify",code);
        getBaseStringData(HotFactory.getHotApi()
                .bindAccount(map), HTTPSTATUS.SECENDGETHTTP);
    }

    @Override
    protected void onErrors(HTTPSTATUS httpstatus, String msg) {

        ToastUtil.showShortToast(msg);
    }
}
