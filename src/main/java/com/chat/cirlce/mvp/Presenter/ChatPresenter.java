/*
 * Sends circle chat actions through one presenter: applyForMike, handleMikeRequest,
 * changeRoomOwner and destroy. On success each tag triggers the matching view method without
 * passing the response data. destroy uses FIVEGETHTTP, which has no case in onSucess, so a
 * successful destroy reaches no view method. Failures and requests that could not start show a
 * toast.
 */
package com.chat.cirlce.mvp.Presenter;

import android.util.Log;

import com.chat.cirlce.api.Constants.HTTPSTATUS;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.ChatView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.ToastUtil;

public class ChatPresenter extends BasePresenter<ChatView> {
    public ChatPresenter(ChatView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(HTTPSTATUS httpstatus, String data) {

        switch (httpstatus) {

            case FIRSTGETHTTP:
                // The response data is only logged; the view's handleMikeRequest takes no
                // arguments.
                Log.e("dymincdata", data);

                iView.handleMikeRequest();

                break;
            case SECENDGETHTTP:

                iView.applyForMike();

                break;

            case FOURTHGETHTTP:


                iView.changeRoomOwner();
                break;


        }


    }

    @Override
    protected void onFail(HTTPSTATUS httpstatus, String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    protected void onErrors(HTTPSTATUS httpstatus, String msg) {
        ToastUtil.showShortToast(msg);
    }

    public void applyForMike(String circleId) {

        getBaseStringData(HotFactory.getHotApi()
                .applyForMike(UserMap.applyForMike(circleId)), HTTPSTATUS.SECENDGETHTTP);
    }

    /**
     * usersId, op and circleId are packed into the request map by UserMap.handleMikeRequest. The
     * result comes back under FIRSTGETHTTP.
     */
    public void handleMikeRequest(String usersId, String op, String circleId) {
        getBaseStringData(HotFactory.getHotApi()
                .handleMikeRequest(UserMap.handleMikeRequest(usersId, op, circleId)), HTTPSTATUS.FIRSTGETHTTP);
    }

    /**
     * Tagged FOURTHGETHTTP, so success calls the view's changeRoomOwner. THRIDAYGETHTTP is not
     * used by this presenter.
     */
    public void changeRoomOwner(String micsId) {
        getBaseStringData(HotFactory.getHotApi()
                .changeRoomOwner(UserMap.changeRoomOwner(micsId)), HTTPSTATUS.FOURTHGETHTTP);
    }

    public void destroy(String circleId) {
        getBaseStringData(HotFactory.getHotApi()
                .destroy(UserMap.destroy(circleId)), HTTPSTATUS.FIVEGETHTTP);
    }
}
