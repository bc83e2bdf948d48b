/*
 * Handles publishing a post: handVideo uploads one file as a multipart form part, and
 * publishDynamic submits the post text with an images string, topic and author. Upload replies go
 * to showImgResult as raw text, and a successful publish fires showPublishResult. Any failure
 * reported through onFail reaches showFail with its message.
 */
package com.chat.cirlce.mvp.Presenter;

import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.DynamicPublishView;
import com.chat.cirlce.retrofit.HotFactory;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

public class DynamicPublishPresenter extends BasePresenter<DynamicPublishView> {


    public DynamicPublishPresenter(DynamicPublishView iview) {
        super(iview);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String data) {
        switch (httpstatus){
           //图片上传成功
            case FIRSTGETHTTP:

                    iView.showImgResult(data);

                break;

            //动态上传成功
            case SECENDGETHTTP:
                iView.showPublishResult();
                break;


        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String data) {
        iView.showFail(data);
    }

    /**
     * 图片上传
     ***/
    public void handVideo(File file){
        // The file is sent as the part named myfiles under its own file name. The FIRSTGETHTTP tag
        // routes the reply to showImgResult.
        RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part imgPart = MultipartBody.Part.createFormData("myfiles", file.getName(), imgBody);
        Call<ResponseBody> storyCall = HotFactory.getHotApi().handVideo(imgPart);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    /**
     * 动态上传
     ***/
    public void publishDynamic(String content, String images, String topicId, String topicName, int userId, String username){
        // images is sent as one string exactly as given. The reply under SECENDGETHTTP fires
        // showPublishResult.
        Map<String, String> getDynamic = UserMap.publishDynamic(content,images,topicId,topicName,userId,username);
        Call<ResponseBody> storyCall = HotFactory.getHotApi().publishDynamic(getDynamic);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.SECENDGETHTTP);
    }
}
