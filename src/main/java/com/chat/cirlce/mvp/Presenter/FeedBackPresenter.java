/*
 * Runs the feedback form: getFeedTypes loads the selectable feedback categories from a dictionary
 * lookup, and insertFeedback submits the chosen type with the user's text. Category replies become
 * a list for showFeedTypes. Submit replies go to showInsertSuccess as raw text, and failures are
 * shown as a short toast.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.FeedBackView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class FeedBackPresenter extends BasePresenter<FeedBackView> {
    public FeedBackPresenter(FeedBackView iview) {
        super(iview);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String data) {
        switch (httpstatus){
            case FIRSTGETHTTP://意见反馈类型
                // The category reply must be a JSON array, and each element becomes one
                // JSONObject.
                List<JSONObject> types = JSON.parseArray(data, JSONObject.class);
                iView.showFeedTypes(types);

                break;
            case SECENDGETHTTP:// 提交保存
                iView.showInsertSuccess(data);
                break;


        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String data) {
        ToastUtil.showShortToast(data);
    }

    /**
     * 获取意见反馈类型
     * **/
    public void getFeedTypes(){
        // The fixed dictionary key selects which dictionary the server returns. The reply arrives
        // as a JSON array under FIRSTGETHTTP.
        Map<String, String> getDictionary= UserMap.getDictionary( "smd9");
        Call<ResponseBody> storyCall = HotFactory.getHotApi().getDictionary(getDictionary);

        getBaseStringData(storyCall, Constants.HTTPSTATUS.FIRSTGETHTTP);

    }

    /**
     * 反馈提交
     * **/
    public void insertFeedback(String fbType,String content,String  opinion){
        // Built directly as a HashMap instead of through UserMap. All three keys are put as given,
        // so null or empty values are not filtered out the way optional fields are elsewhere.
        Map<String, String> insertFeedback=new HashMap<>();
        insertFeedback.put("fbType",fbType);
        insertFeedback.put("content",content);
        insertFeedback.put("opinion",opinion);

        Call<ResponseBody> storyCall = HotFactory.getHotApi().insertFeedback(insertFeedback);

        getBaseStringData(storyCall, Constants.HTTPSTATUS.SECENDGETHTTP);

    }
}
