/*
 * Loads a user's friends for a circle from a sid and circle id, and forwards the unparsed response
 * string to getAllUserFriends on the view. The request is tagged SECENDGETHTTP, the only tag
 * onSucess handles. The empty onFail means a failure reaches the view neither as a callback nor as
 * a message.
 */
package com.chat.cirlce.mvp.Presenter;

import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.CircleRelationshipView;
import com.chat.cirlce.retrofit.HotFactory;

import okhttp3.ResponseBody;
import retrofit2.Call;

import static com.chat.cirlce.api.Constants.HTTPSTATUS.SECENDGETHTTP;

public class CircleRelationshipPresenter extends BasePresenter<CircleRelationshipView> {
    public CircleRelationshipPresenter(CircleRelationshipView iView) {
        super(iView);
    }


    @Override
    protected void onSucess(Constants.HTTPSTATUS type, String result) {

        switch (type) {
            case SECENDGETHTTP:
                iView.getAllUserFriends(result);
                break;
        }

    }

    @Override
    protected void onFail(Constants.HTTPSTATUS type, String result) {

    }

    public void getAllUserFriends(String sid, String cir_id) {
        Call<ResponseBody> call = HotFactory.getHotApi().getAllUserFriends(UserMap.getAllUserFriends(sid, cir_id));
        getBaseStringData(call, SECENDGETHTTP);
    }
}
