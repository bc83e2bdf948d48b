/*
 * Drives a reward detail screen: loading the reward, paging its top-level comments and
 * second-level replies, posting comments and replies, and toggling follow state on the topic. Each
 * of the six public methods sends one request with its own HTTPSTATUS tag, from FIRSTGETHTTP to
 * SIXGETHTTP, and onSucess switches on that tag to parse the reply and call the matching
 * RewardDetailView method. Post and follow responses are not parsed; only their success is
 * signalled. Failures reach no view method.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.RewardDetailView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.List;

public class RewardDetailpresenter extends BasePresenter<RewardDetailView> {
    public RewardDetailpresenter(RewardDetailView iView) {
        super(iView);
    }

    public void getRewardDetail(String rewardid) {
        getBaseStringData(HotFactory.getHotApi().getRewardDetail(UserMap.getRewardDetail(rewardid)), Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    public void getComment(String rewardid, int page, int size, int sort) {
        getBaseStringData(HotFactory.getHotApi().getComment(UserMap.getComment(rewardid, page, size, sort)), Constants.HTTPSTATUS.SECENDGETHTTP);
    }

    public void handComment(String rewardid, int type, String content, int parenttype, String parentid, String uid) {
        getBaseStringData(HotFactory.getHotApi().handComment(UserMap.handComment(rewardid, type, content, parenttype, parentid, uid)), Constants.HTTPSTATUS.THRIDAYGETHTTP);

    }

    /**
     * Replies are fetched per parentid, so the view pages each comment's replies separately from
     * the top-level list fetched by getComment.
     */
    public void getSecondComment(String rewardid, int type, String parentid, int page, int size) {
        getBaseStringData(HotFactory.getHotApi().getSecondComment(UserMap.getSecondComment(rewardid, type, parentid, page, size)), Constants.HTTPSTATUS.FOURTHGETHTTP);

    }

    public void handSecondComment(String rewardid, String content, String replyid, int type, String parentid, String specialid, int parentType, String uid) {
        getBaseStringData(HotFactory.getHotApi().handSecondComment(UserMap.handSecondComment(rewardid, content, replyid, type, parentid, specialid, parentType, uid)), Constants.HTTPSTATUS.FIVEGETHTTP);

    }

    /**
     * rtid and state go straight to UserMap.setFocusTopic; the response is not read and only
     * triggers showFocusResult.
     */
    public void setFocusTopic(String rtid, int state) {
        getBaseStringData(HotFactory.getHotApi().setFocusTopic(UserMap.setFocusTopic(rtid, state)), Constants.HTTPSTATUS.SIXGETHTTP);

    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String result) {
        switch (httpstatus) {
            case FIRSTGETHTTP:
                JSONObject data = JSON.parseObject(result);

                // userData is read back as a string and parsed again, which works whether the
                // server nests it as an object or sends it as a JSON-encoded string.
                JSONObject userdata = JSON.parseObject(data.getString("userData"));
                String headportrait = userdata.getString("headportrait");
                String nickname = userdata.getString("nickname");
                String time = data.getString("rtTime");
                int followstate = data.getIntValue("followState");
                String tilte = data.getString("tilte");
                String content = data.getString("content");
                String rewTypeName = data.getString("rewTypeName");
                String rewCity = data.getString("rewCity");
                String picture = data.getString("picture");
                String uid = data.getString("uid");
                String rtId = data.getString("rtId");
                String cirId = data.getString("cirId");
                // The circlename and isgroup arguments come from the generic number4 and number3
                // keys, while cirName is read separately, so the view receives both circlename and
                // cirName.
                String circlename = data.getString("number4");
                String commonFriends = userdata.getString("commonFriends");
                String isgroup = data.getString("number3");
                String cirName = data.getString("cirName");
                // A missing receiveState or rewState becomes 0 through getIntValue, as does a
                // missing followState.
                int receiveState = data.getIntValue("receiveState");
                int rewState = data.getIntValue("rewState");

                iView.showRewardDetail(headportrait, nickname, cirName, time, followstate, tilte, content, picture, rewTypeName, rewCity, uid, rtId, cirId, circlename, commonFriends, isgroup, receiveState, rewState);
                break;
            case SECENDGETHTTP:
                // Both comment pages share one response shape: a count total plus a list array,
                // which is parsed from its string form into JSONObject items.
                JSONObject data1 = JSON.parseObject(result);
                int count = data1.getIntValue("count");
                List<JSONObject> comment = JSON.parseArray(data1.getString("list"), JSONObject.class);
                iView.showCommentList(comment, count);
                break;
            case THRIDAYGETHTTP:
                iView.showCommentResult();
                break;
            case FOURTHGETHTTP:
                // data1 and data2 carry distinct names because locals declared in one case stay in
                // scope for the whole switch.
                JSONObject data2 = JSON.parseObject(result);
                int secondcount = data2.getIntValue("count");
                List<JSONObject> secondcomment = JSON.parseArray(data2.getString("list"), JSONObject.class);
                iView.showSecondComment(secondcomment, secondcount);
                break;
            case FIVEGETHTTP:
                iView.showSecondCommentResult();
                break;
            case SIXGETHTTP:
                iView.showFocusResult();
                break;
        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String result) {

    }
}
