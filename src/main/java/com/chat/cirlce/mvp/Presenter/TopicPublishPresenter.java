/*
 * Supports topic publishing: it loads the topic types, uploads an image file and hands the
 * server's raw reply to the view, and publishes a topic from name, content, an image string, user
 * id and type id. Each request has its own HTTPSTATUS tag that onSucess maps to a TopicPublishView
 * callback. Failures go to showFail with the message.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.TopicPublishView;
import com.chat.cirlce.retrofit.HotFactory;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TopicPublishPresenter extends BasePresenter<TopicPublishView> {
    public TopicPublishPresenter(TopicPublishView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String result) {


        switch (httpstatus){


            case FIRSTGETHTTP:  //获取话题类型

                // Topic types arrive as a bare array of raw JSONObjects.
                List<JSONObject> list1 = JSON.parseArray(result,JSONObject.class);
                iView.showType(list1);

                break;

            case SECENDGETHTTP:  //发布话题

                // Publishing only reports completion, and the body is ignored.
                iView.showResult();

                break;


            case THRIDAYGETHTTP:


                // The upload reply is handed over as the raw string, not parsed.
                iView.showUpdate(result);

                break;

        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String msg) {

        iView.showFail(msg);
    }

    public void getTopicType(){

        // Topic types come from the dictionary endpoint, looked up by the fixed code "smd4".
        getBaseStringData(HotFactory.getHotApi().getDictionary(UserMap.getDictionary("smd4")),Constants.HTTPSTATUS.FIRSTGETHTTP);
    }


    public void publishTopic(String topicName, String topicContent, String topicImg, String userId, String typeId){

        getBaseStringData(HotFactory.getHotApi().publishTopic(UserMap.publishTopic(topicName,topicContent,topicImg,userId,typeId)),Constants.HTTPSTATUS.SECENDGETHTTP);

    }


    public void handImage(File file){

        // The whole file goes as one multipart form part named myfiles, carrying the file's own
        // name.
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("myfiles",file.getName(),imageBody);

        // The THRIDAYGETHTTP tag routes the upload reply to showUpdate.
        getBaseStringData(HotFactory.getHotApi().handVideo(imagePart), Constants.HTTPSTATUS.THRIDAYGETHTTP);
    }

}
