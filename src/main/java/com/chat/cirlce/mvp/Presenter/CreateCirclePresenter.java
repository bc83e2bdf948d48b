/*
 * Backs circle creation. getMyCircle loads selectable types from the dictionary endpoint,
 * handImage uploads an image, and createCircle submits the name, type and intro. Replies go to the
 * view unparsed, except the type list, which is read as a JSON array. Failures and errors both
 * show the message as a toast and call stopDialog. A pay result is forwarded to showPayResult with
 * its code.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants.HTTPSTATUS;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.CreateCircleView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.ToastUtil;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CreateCirclePresenter extends BasePresenter<CreateCircleView> {
    public CreateCirclePresenter(CreateCircleView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(HTTPSTATUS type, String s) {
        switch (type){
            case FIRSTGETHTTP:
                List<JSONObject> objects = JSON.parseArray(s,JSONObject.class);
                // The type list is shown only while a view is attached.
                if(iView != null)
                    iView.showTypeList(objects);
                break;
            case SECENDGETHTTP:
                // The upload reply goes unparsed to showHandImg.
                iView.showHandImg(s);
                break;
            case THRIDAYGETHTTP:
                iView.showCreateResult(s);
                break;
        }
    }

    @Override
    protected void onFail(HTTPSTATUS type, String error) {
        ToastUtil.showShortToast(error);
        iView.stopDialog();
    }

    @Override
    protected void onErrors(HTTPSTATUS type, String e) {
        ToastUtil.showShortToast(e);
        iView.stopDialog();
    }

    @Override
    protected void onPayResult(HTTPSTATUS type, int code, String result) {
        iView.showPayResult(code,result);
    }

    /**
     * Queries the dictionary endpoint with the given key. The reply lands in the FIRSTGETHTTP case
     * as the type list.
     */
    public void getMyCircle(String params){
        getBaseStringData(HotFactory.getHotApi().getDictionary(UserMap.getDictionary( params)), HTTPSTATUS.FIRSTGETHTTP);
    }

    /**
     * Sends the file as a multipart part named myfiles, carrying the file's own name, through the
     * handVideo endpoint.
     */
    public void handImage(File file){
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("myfiles", file.getName(), requestFile);
        getBaseStringData(HotFactory.getHotApi().handVideo( body), HTTPSTATUS.SECENDGETHTTP);
    }

    /**
     * type is sent as a String, and the reply goes to showCreateResult unparsed.
     */
    public void createCircle(String name,String type,String intro){
        getBaseStringData(HotFactory.getHotApi().createCircle(UserMap.createCircle(name,type,intro)), HTTPSTATUS.THRIDAYGETHTTP);
    }
}
