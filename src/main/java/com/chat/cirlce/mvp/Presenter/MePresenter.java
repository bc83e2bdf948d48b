/*
 * Forwards every reply unchanged to MeView, passing the success text or failure message along with
 * its HTTPSTATUS tag, so the view decides what each request means.
 */
package com.chat.cirlce.mvp.Presenter;

import com.chat.cirlce.api.Constants;
import com.chat.cirlce.mvp.View.MeView;

public class MePresenter extends BasePresenter<MeView> {
    public MePresenter(MeView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS type, String msg) {
        iView.Success(msg.toString(), type);
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS type, String msg) {
        iView.Fail(msg, type);
    }
}
