/*
 * Handles an application to join a circle with two requests: an image upload tagged THRIDAYGETHTTP
 * and the join request tagged FIRSTGETHTTP. A successful join reports status 1 to the view. A
 * failed join reports status 2 with the server message. Responses with codes 410 or 420 arrive
 * through onPayResult and are shown with showFail.
 */
package com.chat.cirlce.mvp.Presenter;

import com.chat.cirlce.api.Constants.HTTPSTATUS;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.AplayJoinCircleView;
import com.chat.cirlce.retrofit.HotFactory;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AplayJoinCirclePresenter extends BasePresenter<AplayJoinCircleView> {

    public AplayJoinCirclePresenter(AplayJoinCircleView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(HTTPSTATUS httpstatus, String data) {
        switch (httpstatus) {
            case THRIDAYGETHTTP:
                iView.showImgResult(data);
                break;
            case FIRSTGETHTTP:
                // The server data is not passed on; the view gets status 1 and a fixed string.
                iView.showApllyResult(1, "11");

        }
    }

    @Override
    protected void onFail(HTTPSTATUS httpstatus, String msg) {
        switch (httpstatus) {
            case FIRSTGETHTTP:

                // Only the join request reports failure to the view. A failed image upload
                // produces no callback.
                iView.showApllyResult(2, msg);

        }
    }


    /**
     * Codes 410 and 420 from any request of this presenter land here. The base method is empty, so
     * showFail is the only effect.
     */
    @Override
    protected void onPayResult(HTTPSTATUS httpstatus, int code, String msg) {
        super.onPayResult(httpstatus, code, msg);
        iView.showFail(msg);
    }

    /**
     * Uploads the file as a multipart part named myfiles, and the result goes to showImgResult.
     */
    public void handImage(File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("myfiles", file.getName(), requestFile);

        getBaseStringData(HotFactory.getHotApi()
                .handVideo(body), HTTPSTATUS.THRIDAYGETHTTP);
    }

    public void applyJoin(String circleId, int roleType, String name,
                          String mobilephone, String answer, String conditions) {

        getBaseStringData(HotFactory.getHotApi()
                .applyJoin(UserMap
                        .applyJoin(circleId, roleType, name, mobilephone, answer, conditions)), HTTPSTATUS.FIRSTGETHTTP);

    }
}
