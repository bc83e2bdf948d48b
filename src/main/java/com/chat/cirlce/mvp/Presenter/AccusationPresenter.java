/*
 * Drives a report form with three requests: an image upload, the dictionary list of report types,
 * and the report submission. Each request carries its own HTTPSTATUS tag, and onSucess uses that
 * tag to pick the view callback. The submission result is not passed on; showPublishResult only
 * signals that it succeeded. onFail is empty, so a failed request produces no view callback.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants.HTTPSTATUS;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.AccusationView;
import com.chat.cirlce.retrofit.HotFactory;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AccusationPresenter extends BasePresenter<AccusationView> {

    public AccusationPresenter(AccusationView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(HTTPSTATUS httpstatus, String data) {
        switch (httpstatus) {

            case FIRSTGETHTTP:
                iView.showImgResult(data);
                break;
            case SECENDGETHTTP:
                // Parses data as a JSON array. A malformed value throws here, and the base
                // callback's catch turns that into onFail.
                List<JSONObject> objects = JSON.parseArray(data, JSONObject.class);
                iView.showTypeList(objects);
                break;
            case THRIDAYGETHTTP:

                iView.showPublishResult();
                break;


        }
    }

    @Override
    protected void onFail(HTTPSTATUS httpstatus, String msg) {

    }

    /**
     * Sends the file as one multipart part named myfiles with a generic multipart/form-data media
     * type. The server's data string comes back through showImgResult.
     */
    public void handImg(File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("myfiles", file.getName(), requestFile);

        getBaseStringData(HotFactory.getHotApi()
                .handVideo(body), HTTPSTATUS.FIRSTGETHTTP);
    }

    /**
     * Passes the dictionary key smd2 through UserMap.getDictionary. The list comes back under
     * SECENDGETHTTP.
     */
    public void getDictionary() {
        getBaseStringData(HotFactory.getHotApi()
                .getDictionary(UserMap.getDictionary("smd2")), HTTPSTATUS.SECENDGETHTTP);

    }

    /**
     * The request map is built by UserMap.accusationReport, and status is passed through
     * unchanged.
     */
    public void accusationReport(String circleId, String complainant, String type,
                                 String description, String pic, int status) {

        getBaseStringData(HotFactory.getHotApi()
                .accusationReport(UserMap
                        .accusationReport(circleId, complainant, type, description, pic, status)), HTTPSTATUS.THRIDAYGETHTTP);

    }
}
