/*
 * Drives setting a transaction password: the presenter first requests an SMS code, then submits
 * the code and the new password. Each call's tag picks the view callback, and both responses reach
 * the view as raw strings without parsing.
 */
package com.chat.cirlce.mvp.Presenter;

import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.SetDealPassView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class SetDealPassPresenter extends BasePresenter<SetDealPassView> {
    public SetDealPassPresenter(SetDealPassView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS reqcode, String object) {
        switch (reqcode){
            case FIRSTGETHTTP:
                iView.showMsgCode(object);
                break;
            case SECENDGETHTTP:
                iView.showData(object);
                break;
        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS reqcode, String object) {

    }

    public void getSMSCode(String moblie){
        Call<ResponseBody> call = HotFactory.getHotApi().getSMSCode(UserMap.getSMSCode(moblie));
        getBaseStringData( call, Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    public void updateTranPass(String account,String verify,String tranPass){
        // The request body is built here with the keys account, verify and tranPass instead of
        // through UserMap, and renaming a key changes what the server receives.
        Map<String, String> data = new HashMap<>();
        data.put("account", account);
        data.put("verify", verify);
        data.put("tranPass", tranPass);
        Call<ResponseBody> call = HotFactory.getHotApi().updateTranPass(data);
        getBaseStringData( call, Constants.HTTPSTATUS.SECENDGETHTTP);
    }
}
