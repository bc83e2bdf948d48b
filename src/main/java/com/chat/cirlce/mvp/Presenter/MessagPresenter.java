/*
 * Reads and writes one user's notification settings for a circle, and lets the user leave it.
 * setMessageNotify and outCircle share the FIRSTGETHTTP tag, so both replies end in the same
 * showHndResult call and the callback alone cannot tell them apart. getUsrSetting's reply is
 * parsed as a JSON object whose four integer flags go to showNotify. The empty onFail drops
 * failures.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.MessagView;
import com.chat.cirlce.retrofit.HotFactory;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class MessagPresenter extends BasePresenter<MessagView> {
    public MessagPresenter(MessagView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS type, String msg) {

        switch (type) {
            case FIRSTGETHTTP:
                iView.showHndResult();
                break;
            case SECENDGETHTTP:
                JSONObject jsonObject = JSON.parseObject(msg);
                // fastjson getIntValue returns 0 when a key is missing, so an absent flag is read
                // as 0.
                int shock = jsonObject.getIntValue("shock");
                int voice = jsonObject.getIntValue("voice");
                int reward = jsonObject.getIntValue("reward");
                int claim = jsonObject.getIntValue("claim");
                iView.showNotify(shock, voice, reward, claim);
                break;
        }


    }

    @Override
    protected void onFail(Constants.HTTPSTATUS type, String msg) {

    }

    public void setMessageNotify(String uuid, String cid, int shock, int voice, int reward, int claim) {
        Call<ResponseBody> handGroup = HotFactory.getHotApi().setMessageNotify(UserMap.setMessageNotify(uuid, cid, shock, voice, reward, claim));
        getBaseStringData(handGroup, Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    public void outCircle(String uuid, String cid) {
        // The fixed 0 is passed as the third argument to UserMap.outCircle.
        Call<ResponseBody> handGroup = HotFactory.getHotApi().outCircle(UserMap.outCircle(uuid, cid, 0));
        getBaseStringData(handGroup, Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    public void getUsrSetting(String uuid, String cid) {
        Call<ResponseBody> handGroup = HotFactory.getHotApi().getUsrSetting(UserMap.getUsrSetting(uuid, cid));
        // SECENDGETHTTP routes this reply to the flag parsing in onSucess.
        getBaseStringData(handGroup, Constants.HTTPSTATUS.SECENDGETHTTP);
    }


}
