/*
 * Fetches point records, performs the daily sign, exchanges points and loads the user's own
 * profile for a points screen. Each public method builds its parameters, passes the API call to
 * the inherited getBaseStringData together with a distinct HTTPSTATUS tag, and onSucess later
 * switches on that same tag to decode the response string and call the matching PointView method.
 * Failures reach no view method, since onFail is empty.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.PointView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.List;

public class PointPresenter extends BasePresenter<PointView> {
    public PointPresenter(PointView iView) {
        super(iView);
    }

    public void getPointRecord(String uid, String givetype, int recordpageno) {
        getBaseStringData(HotFactory.getHotApi().getPointRecord(UserMap.getPointRecord(uid, givetype, recordpageno)), Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    public void setSignNow() {
        getBaseStringData(HotFactory.getHotApi().setSignNow(), Constants.HTTPSTATUS.SECENDGETHTTP);
    }

    public void exChange(int integer) {
        getBaseStringData(HotFactory.getHotApi().exChange(UserMap.exChange(integer)), Constants.HTTPSTATUS.THRIDAYGETHTTP);
    }

    public void getMyUserInfo(String uid) {
        getBaseStringData(HotFactory.getHotApi().showMyUserinfo(MyMap.getUidMap(uid)), Constants.HTTPSTATUS.FOURTHGETHTTP);

    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String result) {
        switch (httpstatus) {
            // The braces around the first two cases limit each local data to its own case, which
            // lets the unbraced FOURTHGETHTTP case declare its own data without a
            // duplicate-variable error.
            case FIRSTGETHTTP: {
                List<JSONObject> data = JSON.parseArray(result, JSONObject.class);
                iView.showListView(data);
            }
            break;
            case SECENDGETHTTP: {
                JSONObject data = JSONObject.parseObject(result);
                // getIntValue yields 0 when a key is absent, so a missing signnumber or signstate
                // reaches the view as 0.
                int signnumber = data.getIntValue("signnumber");
                String cyclotomy = data.getString("cyclotomy");
                int signstate = data.getIntValue("signstate");
                iView.showSignResult(signnumber, cyclotomy, signstate);
            }
            break;
            case THRIDAYGETHTTP:
                iView.showExChangeResult();
                break;
            case FOURTHGETHTTP:
                JSONObject data = JSON.parseObject(result);
                iView.showUserInfo(data);
                break;

        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String result) {

    }
}
