/*
 * Loads the paged about-me, comment and like lists, plus an unread count. The three list requests
 * share one parameter builder, MsgMap.getWithMeParam(page), and differ only in endpoint and
 * HTTPSTATUS tag. onSucess uses the tag to parse the reply as a JSON array and pass it to the
 * matching view method. The unread-count reply is passed through raw. Failures and errors become
 * short toasts.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.MsgMap;
import com.chat.cirlce.mvp.View.MsgWithMeView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.ToastUtil;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class MsgWithMePresenter extends BasePresenter<MsgWithMeView> {
    public MsgWithMePresenter(MsgWithMeView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS type, String result) {

        // The first three cases parse a JSON array each; the fourth passes the raw text on.
        switch (type) {
            case FIRSTGETHTTP:
                List<JSONObject> aboutme = JSON.parseArray(result, JSONObject.class);
                iView.showAboutMe(aboutme);
                break;
            case SECENDGETHTTP:
                List<JSONObject> comment = JSON.parseArray(result, JSONObject.class);
                iView.showCommentMe(comment);
                break;
            case THRIDAYGETHTTP:
                List<JSONObject> goode = JSON.parseArray(result, JSONObject.class);
                iView.showGoodMe(goode);
                break;
            case FOURTHGETHTTP:
                // The unread count is handed over as the raw reply string, and the view parses it.
                iView.getNotReadNumber(result);
                break;
        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS type, String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    protected void onErrors(Constants.HTTPSTATUS type, String msg) {
        ToastUtil.showShortToast(msg);
    }

    //与我相关
    public void aboutMePage(int page) {
        // The page number is the only input; commentPage and goodPage build the same map shape.
        Map<String, String> param = MsgMap.getWithMeParam(page);
        Call<ResponseBody> aboutMe = HotFactory.getHotApi().getAboutMe(param);
        getBaseStringData(aboutMe, Constants.HTTPSTATUS.FIRSTGETHTTP);
    }
//评论

    public void commentPage(int page) {
        Map<String, String> param = MsgMap.getWithMeParam(page);
        Call<ResponseBody> aboutMe = HotFactory.getHotApi().getCommentMe(param);
        getBaseStringData(aboutMe, Constants.HTTPSTATUS.SECENDGETHTTP);
    }

    //赞
    public void goodPage(int page) {
        Map<String, String> param = MsgMap.getWithMeParam(page);
        Call<ResponseBody> aboutMe = HotFactory.getHotApi().getGoodMe(param);
        getBaseStringData(aboutMe, Constants.HTTPSTATUS.THRIDAYGETHTTP);
    }
    //未读取消息

    public void getNotReadNumber() {
        // The unread-count request takes no parameters.
        Call<ResponseBody> circleNum = HotFactory.getHotApi().getNotReadNumber();
        getBaseStringData(circleNum, Constants.HTTPSTATUS.FOURTHGETHTTP);
    }
}
