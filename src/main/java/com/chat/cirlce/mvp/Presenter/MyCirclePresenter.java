/*
 * Loads a user's circles and circle counts. getUserCircle and getMyCircle both use the
 * FIRSTGETHTTP tag, so either reply is parsed the same way: a JSON object whose list1 and list2
 * arrays go to showList. getCircleNum's reply holds four counts, read as strings number1 to
 * number4 and passed to showNums in that order. The empty onFail drops failures.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.MyCircleView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.JsonUtils;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class MyCirclePresenter extends BasePresenter<MyCircleView> {

    public MyCirclePresenter(MyCircleView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS type, String result) {
        switch (type) {
            case FIRSTGETHTTP:
                JSONObject json = JSON.parseObject(result);
                // JsonUtils pulls the named array out of the parsed object, list1 first and then
                // list2.
                List<JSONObject> zbd = JsonUtils.getListFromFastJson(json, "list1");
                List<JSONObject> mparty = JsonUtils.getListFromFastJson(json, "list2");
                iView.showList(zbd,mparty);
                break;
            case SECENDGETHTTP:
                JSONObject num = JSON.parseObject(result);
                // getString returns null for a missing key, so the view may get a null count.
                String joinerc =  num.getString("number1");
                String mpartyc =  num.getString("number2");
                String mydongtaic =  num.getString("number3");
                String createrc =  num.getString("number4");
                iView.showNums(joinerc,mpartyc,mydongtaic,createrc);
                break;
        }

    }

    @Override
    protected void onFail(Constants.HTTPSTATUS type, String msg) {

    }

    public void getUserCircle(int cat) {
        // UserMap.getUserCircle turns cat into the request parameters.
        Call<ResponseBody> squareCircleList = HotFactory.getHotApi().getUserCircle(UserMap.getUserCircle(cat));
        getBaseStringData(squareCircleList, Constants.HTTPSTATUS.FIRSTGETHTTP);
    }
    public void getMyCircle() {
        Call<ResponseBody> squareCircleList = HotFactory.getHotApi().getMyCircle();
        // It shares FIRSTGETHTTP with getUserCircle, so its reply must have the same list1/list2
        // shape.
        getBaseStringData(squareCircleList, Constants.HTTPSTATUS.FIRSTGETHTTP);
    }
    //获取用户圈子个数
    public void getCircleNum(){
        Call<ResponseBody> circleNum = HotFactory.getHotApi().getUserCircleNum();
        getBaseStringData(circleNum, Constants.HTTPSTATUS.SECENDGETHTTP);
    }
}
