/*
 * Loads a user's impression labels page by page, adds a label, and counts label clicks. Each of
 * the three requests carries its own HTTPSTATUS tag, so onSucess can pass the reply to the
 * matching LabelView method. The page reply is parsed as a JSON array, while the insert and click
 * replies reach the view as raw strings. onFail is empty, so a failed request calls no view
 * method.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.mvp.View.LabelView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class LabelPresenter extends BasePresenter<LabelView> {


    public LabelPresenter(LabelView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS type, String result) {

        // Each case pairs with the tag used by one request method below.
        switch (type) {
            case FIRSTGETHTTP:
                // The page reply must be a JSON array; each element becomes one JSONObject.
                List<JSONObject> labels = JSON.parseArray(result, JSONObject.class);
                iView.showPageList(labels);
                break;
            case SECENDGETHTTP:
                iView.showInsertResult(result);
                break;
            case THRIDAYGETHTTP:
                iView.showClickResult(result);
                break;
        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS type, String msg) {
    }


    //获取标签列表
    public void getImpreLabel(String uuid, int page) {
        // MyMap packs the uuid and page number into the request parameters.
        Map<String, String> param = MyMap.getUidAndPage(uuid, page);
        Call<ResponseBody> qrLoginStatus = HotFactory.getHotApi().getImpreLabel(param);

        getBaseStringData(qrLoginStatus, Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    //插入标签
    public void insertImpreLabel(String uuid, String lid) {
        Map<String, String> param = MyMap.getInsertLabelMap(uuid, lid);
        Call<ResponseBody> impreInert = HotFactory.getHotApi().insertImpreLabel(param);

        // SECENDGETHTTP routes this reply to showInsertResult.
        getBaseStringData(impreInert, Constants.HTTPSTATUS.SECENDGETHTTP);
    }

    //点击标签数量 + 1
    public void setImpreLabelClick(String regex) {
        Map<String, String> param = MyMap.getClickLabelMap(regex);
        Call<ResponseBody> impreLabelClick = HotFactory.getHotApi().setImpreLabelClick(param);

        // THRIDAYGETHTTP routes this reply to showClickResult.
        getBaseStringData(impreLabelClick, Constants.HTTPSTATUS.THRIDAYGETHTTP);
    }

}
