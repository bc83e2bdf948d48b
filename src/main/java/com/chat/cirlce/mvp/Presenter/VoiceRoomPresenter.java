/*
 * Runs a voice-room list screen. getVoiceRoomList fetches rooms under the SECENDGETHTTP tag, and
 * joinVoiceRoomInList sends a join request under FIRSTGETHTTP. onSucess routes each reply by that
 * tag: a room list is parsed as a JSON array, and a join only notifies the view. onSucess, onFail
 * and onErrors all end with iView.complete(). onVoiceResult instead reports a join failure.
 */
package com.chat.cirlce.mvp.Presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.VoiceRoomView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.ToastUtil;

import java.util.List;

public class VoiceRoomPresenter extends BasePresenter<VoiceRoomView> {

    public VoiceRoomPresenter(VoiceRoomView vView) {
        super(vView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpStatus, String v) {
        switch (httpStatus) {
            case FIRSTGETHTTP:
                  // Nothing in a join reply is read here; only the fact of success reaches the
                  // view.
                  iView.joinVoiceRoomInList();
                break;
            case SECENDGETHTTP:
                Log.e("dymincdata",v);
                // Here the body must be a top-level JSON array, and each element becomes one
                // JSONObject row.
                List<JSONObject> list = JSON.parseArray(v, JSONObject.class);
                iView.getVoiceRoomList(list);
                break;
            default:
                break;
        }
        // Runs after the switch, so complete() follows every success, including tags this
        // presenter never sends.
        iView.complete();
    }

    @Override
    protected void onVoiceResult(Constants.HTTPSTATUS httpStatus, int voiceCode, String voiceMsg) {
        super.onVoiceResult(httpStatus, voiceCode, voiceMsg);
        iView.joinVoiceRoomFail();
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpStatus, String s) {
        // The failure text is shown as a short toast before the view is told the request is
        // complete.
        ToastUtil.showShortToast(s);
        iView.complete();
    }

    @Override
    protected void onErrors(Constants.HTTPSTATUS httpStatus, String s) {
        // Base error handling runs first, then complete() so errors close out the request just as
        // success and failure do.
        super.onErrors(httpStatus, s);
        iView.complete();
    }

    /**
     * All four parameters pass to the API as strings. The SECENDGETHTTP tag routes the reply to
     * the array-parsing case.
     */
    public void getVoiceRoomList(
            String type, String search, String page, String limit) {
        getBaseStringData(HotFactory.getHotApi().getVoiceRoomList(type, search, page, limit), Constants.HTTPSTATUS.SECENDGETHTTP);
    }

    /**
     * ruid and state go through UserMap.joinVoiceRoomInList to form the request, and the reply
     * lands in the FIRSTGETHTTP case.
     */
    public void joinVoiceRoomInList(String ruid,String state) {
        getBaseStringData(HotFactory.getHotApi().joinVoiceRoomInList(UserMap.joinVoiceRoomInList(ruid,state)), Constants.HTTPSTATUS.FIRSTGETHTTP);
    }
}
