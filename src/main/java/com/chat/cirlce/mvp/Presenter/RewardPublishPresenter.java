/*
 * Supports publishing, editing and claiming a reward: it loads the reward type dictionary, uploads
 * a picture, posts a new or updated reward, submits a claim, reads an existing reward back for
 * editing and fetches rules text. Each request is tagged with an HTTPSTATUS value, and onSucess
 * uses that tag to choose the parser and RewardPublishView callback; onFail and onPayResult
 * forward only selected outcomes. publishReward and updateReward share SECENDGETHTTP, so both end
 * in showPublishResult.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.RewardPublishView;
import com.chat.cirlce.retrofit.HotFactory;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RewardPublishPresenter extends BasePresenter<RewardPublishView> {
    public RewardPublishPresenter(RewardPublishView iView) {
        super(iView);
    }

    public void getType() {
        getBaseStringData(HotFactory.getHotApi().getDictionary(UserMap.getDictionary("smd3")), Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    public void publishReward(String title, String content, String picture, String topicType, String real_name, String userId, String city, String province) {
        getBaseStringData(HotFactory.getHotApi().publishReward(UserMap.publishReward(title, content, picture, topicType, real_name, userId, city, province)), Constants.HTTPSTATUS.SECENDGETHTTP);
    }

    public void handImage(File pic) {
        // The file becomes a multipart part under the form field myfiles with the file's own name
        // and is sent through the handVideo endpoint; the raw upload response string goes unparsed
        // to showHandResult.
        RequestBody fileRequest = RequestBody.create(MediaType.parse("multipart/form-data"), pic);
        MultipartBody.Part part = MultipartBody.Part.createFormData("myfiles", pic.getName(), fileRequest);
        getBaseStringData(HotFactory.getHotApi().handVideo(part), Constants.HTTPSTATUS.THRIDAYGETHTTP);

    }

    public void receiveReward(String rewardid, String content, String pay, String voucher, String uidsign) {
        getBaseStringData(HotFactory.getHotApi().receiveReward(UserMap.receiveReward(rewardid, content, pay, voucher, uidsign)), Constants.HTTPSTATUS.FOURTHGETHTTP);
    }

    /**
     * Used for editing: the FIVEGETHTTP branch pulls the editable fields back out and passes them
     * to showDetailInfo.
     */
    public void getRewardDetail(String rewardid) {
        getBaseStringData(HotFactory.getHotApi().getRewardDetail(UserMap.getRewardDetail(rewardid)), Constants.HTTPSTATUS.FIVEGETHTTP);
    }

    public void updateReward(String title, String content, String rewCity, String topicType, String is_anonymous, String userId, String owner, String rtId) {
        getBaseStringData(HotFactory.getHotApi().updateReward(UserMap.updateReward(title, content, rewCity, topicType, is_anonymous, userId, owner, rtId)), Constants.HTTPSTATUS.SECENDGETHTTP);
    }

    /**
     * Agreement 3 is fetched and, like the upload, its raw response goes to showHandResult, so the
     * view cannot tell the two replies apart by callback.
     */
    public void getRule() {
        getBaseStringData(HotFactory.getHotApi().getAgreement(UserMap.getAgreement(3)), Constants.HTTPSTATUS.SIXGETHTTP);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String result) {
        switch (httpstatus) {
            case FIRSTGETHTTP:
                List<JSONObject> typelist = JSON.parseArray(result, JSONObject.class);
                iView.showTypeList(typelist);
                break;
            case SECENDGETHTTP:
                iView.showPublishResult();
                break;
            case THRIDAYGETHTTP:
                iView.showHandResult(result);
                break;
            case FOURTHGETHTTP:
                iView.showReceiveResult();
                break;
            case FIVEGETHTTP:
                JSONObject data = JSON.parseObject(result);
                String tilte = data.getString("tilte");
                String content = data.getString("content");
                String rewCity = data.getString("rewCity");
                String picture = data.getString("picture");
                String uid = data.getString("uid");
                String rtId = data.getString("rtId");
                String cirId = data.getString("cirId");
                String rewMoney = data.getString("rewMoney");
                String rewType = data.getString("rewType");
                String rewTypeName = data.getString("rewTypeName");
                // The real_name argument is filled from the rewProvince key, while cirId, uid and
                // rtId are read but not passed to the view.
                String real_name = data.getString("rewProvince");
                iView.showDetailInfo(tilte, content, picture, rewTypeName, rewType, rewMoney, rewCity, real_name);
                break;
            case SIXGETHTTP:
                iView.showHandResult(result);
                break;
        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String result) {
        // Only the publish/update tag and the claim tag report failures, both through
        // showReceiveFail with the server message; failures of the other requests are dropped.
        switch (httpstatus) {
            case SECENDGETHTTP:
                iView.showReceiveFail(result);
                break;
            case FOURTHGETHTTP:
                iView.showReceiveFail(result);
                break;
        }
    }

    @Override
    protected void onPayResult(Constants.HTTPSTATUS httpstatus, int code, String result) {
        // Forwards every pay result with its code, whichever request produced it.
        iView.showPayResult(code, result);
    }
}
