/*
 * Backs editing of an existing topic. getTopicDetail loads the current title, content, picture and
 * topic type into the view, handImage uploads a picked image, and updateTopic saves the edited
 * fields. Each request is tagged, and onSucess routes the reply by that tag. The upload reply goes
 * to the view unparsed. onFail is empty, so a failed request produces no view callback.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants.HTTPSTATUS;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.CircleTopicManagView;
import com.chat.cirlce.retrofit.HotFactory;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CircleTopicManagPresenter extends BasePresenter<CircleTopicManagView> {

    public CircleTopicManagPresenter(CircleTopicManagView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(HTTPSTATUS type, String s) {
        switch (type){
            // Reads the detail fields by key, including the key spelled tilte. topType is taken as
            // a string alongside its display name topTypeName.
            case FIRSTGETHTTP:
                JSONObject object = JSON.parseObject(s);
                String title = object.getString("tilte");
                String content = object.getString("content");
                String picture = object.getString("picture");
                String topTypeName = object.getString("topTypeName");
                String topType = object.getString("topType");
                iView.showInfo(title,content,picture,topTypeName,topType);
                break;
            // Upload reply, passed through unparsed to showUpdate.
            case SECENDGETHTTP:
                iView.showUpdate(s);
                break;
            // Save reply: the body is not read, and only handImg is signalled.
            case THRIDAYGETHTTP:
                iView.handImg();
                break;
        }


    }

    @Override
    protected void onFail(HTTPSTATUS type, String error) {

    }

    public void getTopicDetail(String topicId){
        getBaseStringData(HotFactory.getHotApi().getTopicDetail(UserMap.getTopicDetail(topicId)), HTTPSTATUS.FIRSTGETHTTP);
    }

    /**
     * Wraps the file as a multipart part named myfiles, carrying the file's own name. It is sent
     * to the same handVideo endpoint that CreateCirclePresenter uses for its image upload.
     */
    public void handImage(File file){
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("myfiles", file.getName(), requestFile);
        getBaseStringData(HotFactory.getHotApi().handVideo( body), HTTPSTATUS.SECENDGETHTTP);
    }

    public void updateTopic(String topicId,String title,String pic,String content,String topType){
        getBaseStringData(HotFactory.getHotApi().updateTopic(UserMap.updateTopic(topicId,title,pic,content,topType)), HTTPSTATUS.THRIDAYGETHTTP);
    }
}
