/*
 * Lists the followed users and sends a setRenshi request for one of them. getFoucusUser uses
 * FIRSTGETHTTP, and its JSON array result goes to showList. setRenshi uses SECENDGETHTTP, and its
 * success only triggers showRenshi, leaving the body unused.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.SquareFoucusUserView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class SquareFoucusUserPresenter extends BasePresenter<SquareFoucusUserView> {
    public SquareFoucusUserPresenter(SquareFoucusUserView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS reqcode, String object) {
        switch (reqcode){
            case FIRSTGETHTTP://关注的人
                // Each followed user stays an untyped JSONObject.
                List<JSONObject> list = JSON.parseArray(object, JSONObject.class);
                iView.showList(list);
                break;
            case SECENDGETHTTP://认识成功
                iView.showRenshi();
                break;
        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS reqcode, String object) {

    }

    public void getFoucusUser() {
        Call<ResponseBody> call = HotFactory.getHotApi().getFoucusUser();
        getBaseStringData( call, Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    //认识
    public void setRenshi(String userId) {
        // UserMap.setRenshi wraps the userId into a request map.
        Call<ResponseBody> call = HotFactory.getHotApi().setRenshi(UserMap.setRenshi(userId));
        getBaseStringData( call, Constants.HTTPSTATUS.SECENDGETHTTP);
    }
}
