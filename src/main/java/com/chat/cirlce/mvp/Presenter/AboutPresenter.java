/*
 * Fetches the app version record from the server and hands the raw data string to the view. The
 * same request is sent under two HTTPSTATUS tags so that onSucess can route it: FIRSTGETHTTP goes
 * to showUpdate and SECENDGETHTTP goes to showUpdateDialog. onFail is empty, so a failed request
 * leaves the view unchanged.
 */
package com.chat.cirlce.mvp.Presenter;

import com.chat.cirlce.api.Constants.HTTPSTATUS;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.mvp.View.AboutView;
import com.chat.cirlce.retrofit.HotFactory;

public class AboutPresenter extends BasePresenter<AboutView> {

    public AboutPresenter(AboutView iView) {
        super(iView);
    }


    /**
     * Same request as getAppversion, but the SECENDGETHTTP tag makes the result open the update
     * dialog instead.
     */
    public void getAppversionShow() {
        getBaseStringData(HotFactory.getHotApi()
                .getAppversion(MyMap.emptymMap()), HTTPSTATUS.SECENDGETHTTP);
    }

    public void getAppversion() {
        getBaseStringData(HotFactory.getHotApi()
                .getAppversion(MyMap.emptymMap()), HTTPSTATUS.FIRSTGETHTTP);
    }

    @Override
    protected void onSucess(HTTPSTATUS httpstatus, String data) {
        switch (httpstatus) {
            case FIRSTGETHTTP:
                iView.showUpdate((data));
                break;
            case SECENDGETHTTP:
                iView.showUpdateDialog(data);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFail(HTTPSTATUS httpstatus, String msg) {

    }


}
