/*
 * Requests a talker list from the remote API and passes the parsed rows and total count to the
 * view. talkerList builds its request parameters through UserMap and tags the call FIRSTGETHTTP.
 * onSucess handles replies with that same tag by parsing the JSON body and forwarding it.
 */
package com.chat.cirlce.mvp.Presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.VoiceChatView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.JsonUtils;

import java.util.List;

public class VoiceChatPresenter extends BasePresenter<VoiceChatView> {

    public VoiceChatPresenter(VoiceChatView vView) {
        super(vView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpStatus, String v) {
        switch (httpStatus) {
            case FIRSTGETHTTP:
                Log.e("dymincdata", v);
                // The body must be a JSON object. Its "talkers" array becomes the row list, and
                // under fastjson's getIntValue a missing "total" reads as 0.
                JSONObject parseObject = JSON.parseObject(v);
                List<JSONObject> list_item = JsonUtils.getListFromFastJson(parseObject, "talkers");
                int total = parseObject.getIntValue("total");
                iView.talkerList(list_item, total);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpStatus, String s) {

    }

    /**
     * The loading argument is turned into request parameters by UserMap.talkerList. The
     * FIRSTGETHTTP tag is the only case onSucess acts on.
     */
    public void talkerList(String loading) {
        getBaseStringData(HotFactory.getHotApi().talkerList(UserMap.talkerList(loading)), Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

}
