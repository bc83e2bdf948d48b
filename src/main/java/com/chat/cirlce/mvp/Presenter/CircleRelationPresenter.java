/*
 * Fetches a circle view for a given sid, circle id and relation value, and passes the raw response
 * string to CircleRelationView.getCircleView without parsing it. Only SECENDGETHTTP is handled,
 * and onFail is empty, so a failed request produces no view callback or message.
 */
package com.chat.cirlce.mvp.Presenter;

import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.CircleRelationView;
import com.chat.cirlce.retrofit.HotFactory;

import okhttp3.ResponseBody;
import retrofit2.Call;

import static com.chat.cirlce.api.Constants.HTTPSTATUS.SECENDGETHTTP;

public class CircleRelationPresenter extends BasePresenter<CircleRelationView> {
    public CircleRelationPresenter(CircleRelationView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS type, String result) {
        switch (type) {
            case SECENDGETHTTP:
                iView.getCircleView(result);
                break;
        }

    }

    @Override
    protected void onFail(Constants.HTTPSTATUS type, String result) {

    }

    public void getCircleView(String sid, String cir_id, String relation) {
        Call<ResponseBody> call = HotFactory.getHotApi().getCircleView(UserMap.getCircleView(sid, cir_id, relation));
        getBaseStringData(call, SECENDGETHTTP);
    }
}
