/*
 * Runs a circle search by keyword and passes the reply to the view as one JSON object. Only the
 * SECENDGETHTTP tag is handled, and failures are ignored.
 */
package com.chat.cirlce.mvp.Presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants.HTTPSTATUS;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.ComprehensiveView;
import com.chat.cirlce.retrofit.HotFactory;

public class ComprehensivePresenter extends BasePresenter<ComprehensiveView> {
    public ComprehensivePresenter(ComprehensiveView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(HTTPSTATUS type, String s) {
        switch (type){
            case SECENDGETHTTP:
                // The raw reply is logged at error level before parsing.
                Log.e("dymincdata",s);

                // The reply is a single object rather than an array, and it is passed whole to the
                // view's getCircleSearch.
                JSONObject object = JSON.parseObject(s);

                iView.getCircleSearch(object);

                break;
        }
    }

    @Override
    protected void onFail(HTTPSTATUS type, String error) {

    }

    /**
     * key is forwarded unchanged to UserMap.getCircleSearch.
     */
    public void getCircleSearch(String key){
        getBaseStringData(HotFactory.getHotApi().getCircleSearch(UserMap.getCircleSearch(key)), HTTPSTATUS.SECENDGETHTTP);
    }
}
