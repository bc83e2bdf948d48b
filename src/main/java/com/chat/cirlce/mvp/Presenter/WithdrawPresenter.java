/*
 * Sends withdrawal requests for an amount string through two API calls and reports each reply to
 * the view as raw text. The wx path, through wxpay, is tagged FIRSTGETHTTP, and the ali path is
 * tagged SECENDGETHTTP. onSucess uses that tag to choose between showWxSuccess and showAliSuccess.
 * A failure from either path reaches showFail with code 1.
 */
package com.chat.cirlce.mvp.Presenter;

import android.util.Log;

import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.mvp.View.WithdrawView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.Map;

public class WithdrawPresenter extends BasePresenter<WithdrawView> {

    public WithdrawPresenter(WithdrawView vView) {
        super(vView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpStatus, String v) {
        switch (httpStatus) {
            case FIRSTGETHTTP:
                iView.showWxSuccess(v);
                break;
            case SECENDGETHTTP:
                iView.showAliSuccess(v);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpStatus, String s) {
        // Both paths report code 1 and httpStatus is not passed on, so the code alone does not say
        // which withdrawal failed.
        iView.showFail(1, s);
    }

    public void aliWithdrawal(String number) {
        Map<String, String> map = MyMap.emptymMap();
        // The amount goes under the "number" key. The SECENDGETHTTP tag sends the reply to
        // showAliSuccess.
        map.put("number", number);
        Log.e("number", number);
        getBaseStringData(HotFactory.getHotApi().aliWithdrawal(map), Constants.HTTPSTATUS.SECENDGETHTTP);
    }

    public void wxWithdrawal(String number) {
        Map<String, String> map = MyMap.emptymMap();
        map.put("number", number);
        Log.e("number", number);
        // The wx request uses the wxpay API call with the FIRSTGETHTTP tag, so its reply reaches
        // showWxSuccess.
        getBaseStringData(HotFactory.getHotApi().wxpay(map), Constants.HTTPSTATUS.FIRSTGETHTTP);
    }
}
