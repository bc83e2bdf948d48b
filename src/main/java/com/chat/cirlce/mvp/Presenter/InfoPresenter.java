/*
 * Drives a profile-editing screen. Each public method builds its request parameters, gets a
 * Retrofit call from HotFactory.getHotApi() and passes it to getBaseStringData with its own
 * HTTPSTATUS tag. When a reply arrives, onSucess switches on that same tag to pick the InfoView
 * callback, so the tag is the only link between a request and its handler. Only the avatar-list
 * reply is parsed, into a list of JSONObject; the other callbacks get the raw string or nothing.
 * Failures and errors from any request end in a short toast with the message, and the view is not
 * told.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.InfoView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.ToastUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

public class InfoPresenter extends BasePresenter<InfoView> {
    public InfoPresenter(InfoView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS type, String result) {
        // Each case matches the tag set by one request method below; any tag not listed here is
        // ignored.
        switch (type) {
            case FIRSTGETHTTP:
                // The avatar reply must be a JSON array; each element becomes one JSONObject in
                // the list.
                List<JSONObject> labels = JSON.parseArray(result, JSONObject.class);
                if (iView != null) iView.showAvatorList(labels);
                break;
            case SECENDGETHTTP:
                if (iView != null) iView.showUpdateInfo();
                break;
            case THRIDAYGETHTTP:
                if (iView != null) iView.showBasicResult();
                break;
            case FOURTHGETHTTP:
                if (iView != null) iView.showInvaliteResult();
                break;
            case FIVEGETHTTP:
                // The upload reply goes to the view as raw response text, not parsed here.
                iView.showImgResult(result);
                break;
        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS type, String msg) {
        // The request type is not checked, so every failure is shown the same way.
        ToastUtil.showShortToast(msg);
    }

    @Override
    protected void onErrors(Constants.HTTPSTATUS type, String msg) {
        ToastUtil.showShortToast(msg);
    }

    public void getAvator() {
        Call<ResponseBody> squareCircleList = HotFactory.getHotApi().getAvaor();
        getBaseStringData(squareCircleList, Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    public void updateUserInfo(String nickName, String sex, String avator, String birthday,
                               String constellation, String constellationName, String sign) {


        // The three trailing nulls fill the extra arguments UserMap.updateUserInfo takes that this
        // screen does not supply.
        Map<String, String> param = UserMap.updateUserInfo(nickName, sex, avator, birthday
                , constellation, constellationName, sign, null, null, null);

        Call<ResponseBody> userInfoUpdate = HotFactory.getHotApi().updateUserInfo(param);
        getBaseStringData(userInfoUpdate, Constants.HTTPSTATUS.SECENDGETHTTP);
    }

    public void setQuestionInfos(String constellation, String constellationName) {

        Map<String, String> param = UserMap.setQuestionInfos(constellation, constellationName);

        Call<ResponseBody> userInfoUpdate = HotFactory.getHotApi().setQuestionInfos(param);
        getBaseStringData(userInfoUpdate, Constants.HTTPSTATUS.THRIDAYGETHTTP);
    }

    public void setInvate(String code) {
        Call<ResponseBody> userInfoUpdate = HotFactory.getHotApi().setInvate(UserMap.setInvate(code));
        getBaseStringData(userInfoUpdate, Constants.HTTPSTATUS.FOURTHGETHTTP);
    }


    //上传图片
    public void handImg(File file) {
        // The whole file becomes the request body, labelled with the multipart/form-data media
        // type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is sent under the form field name myfiles, with the file's own name as its
        // filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("myfiles", file.getName(), requestFile);
        // The upload goes through handVideo, and the FIVEGETHTTP tag routes its reply to
        // showImgResult.
        Call<ResponseBody> call = HotFactory.getHotApi().handVideo(body);
        getBaseStringData(call, Constants.HTTPSTATUS.FIVEGETHTTP);
    }
}
