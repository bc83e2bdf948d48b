/*
 * Publishes a post to a circle and reports back through two showPublishResult overloads. onSucess
 * ignores the tag and the body and calls the no-argument form, while onFail passes the failure
 * message to the one-argument form.
 */
package com.chat.cirlce.mvp.Presenter;

import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.CirclePublicView;
import com.chat.cirlce.retrofit.HotFactory;

import okhttp3.ResponseBody;
import retrofit2.Call;

import static com.chat.cirlce.api.Constants.HTTPSTATUS.FIRSTGETHTTP;

public class CirclePublicPresenter extends BasePresenter<CirclePublicView> {
    public CirclePublicPresenter(CirclePublicView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS type, String result) {
        iView.showPublishResult();
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS type, String result) {
        iView.showPublishResult(result);
    }

    /**
     * 操作发布
     *
     * @param content    内容
     * @param cir_id     圈子id
     */
    public void handPublish(String content, String cir_id, int cir_trends) {
        // content, cir_id and cir_trends go to UserMap unchanged, and the single request uses
        // FIRSTGETHTTP.
        Call<ResponseBody> call = HotFactory.getHotApi().handPublish(UserMap.handPublish(content, cir_id, cir_trends));
        getBaseStringData(call,FIRSTGETHTTP);
    }
}
