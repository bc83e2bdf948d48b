/*
 * Sends a real name and ID card number as a user info update. The server's data string goes to
 * showUpdate, and any failure message goes to showFail.
 */
package com.chat.cirlce.mvp.Presenter;

import com.chat.cirlce.api.Constants.HTTPSTATUS;
import com.chat.cirlce.mvp.View.AuthView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.HashMap;
import java.util.Map;

public class AuthPresenter extends BasePresenter<AuthView> {

    public AuthPresenter(AuthView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(HTTPSTATUS httpstatus, String data) {
        switch (httpstatus) {
            case FIRSTGETHTTP:
                iView.showUpdate(data);
                break;

        }
    }

    @Override
    protected void onFail(HTTPSTATUS httpstatus, String msg) {
        iView.showFail(msg);
    }

    /**
     * Only fullname and idcard are put in the map, so no other user fields are sent with this
     * request.
     */
    public void updateUserInfo(String realname, String icNum) {
        Map<String, String> map = new HashMap<>();
        map.put("fullname", realname);
        map.put("idcard", icNum);
        getBaseStringData(HotFactory.getHotApi()
                .updateUserInfo(map), HTTPSTATUS.FIRSTGETHTTP);
    }
}
