/*
 * Handles phone login in two steps: getSMSCode asks the server for a code, then login sends phone,
 * code and uuid. The two calls carry different tags so onSucess can tell the replies apart. The
 * SMS reply only triggers showSMSCode, while the login reply is passed raw to showData. Failures
 * and errors both become a short toast with the message.
 */
package com.chat.cirlce.mvp.Presenter;

import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.LoginView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.ToastUtil;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS type, String result) {
        // FIRSTGETHTTP comes from getSMSCode and SECENDGETHTTP from login; the reply body of the
        // SMS request is not used.
        switch (type) {
            case FIRSTGETHTTP:
                iView.showSMSCode();
                break;
            case SECENDGETHTTP:
                iView.showData(result);
                break;
        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS type, String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    protected void onErrors(Constants.HTTPSTATUS type, String msg) {
        ToastUtil.showShortToast(msg);
    }

    public void getSMSCode(String phone) {
        Map<String, String> param = UserMap.getSMSCode(phone);
        Call<ResponseBody> squareCircleList = HotFactory.getHotApi().getSMSCode(param);

        getBaseStringData(squareCircleList, Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    public void login(String phone, String code,String uuid) {
        Map<String, String> param = UserMap.login(phone, code,uuid);
        Call<ResponseBody> userLogin = HotFactory.getHotApi().login(param);

        // The SECENDGETHTTP tag sends the login reply text straight to showData.
        getBaseStringData(userLogin, Constants.HTTPSTATUS.SECENDGETHTTP);
    }
}
