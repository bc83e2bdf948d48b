/*
 * Shows a friend-claim application and submits it. getApplyInfo's reply holds the claim cost,
 * reason, materials and state at the top level, plus a nested userData object for the target user.
 * Both levels are flattened into one showUserInfo call. applyFriend's reply only triggers
 * showApplyResult. Failures and errors show a short toast, but the view gets no callback for them.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants.HTTPSTATUS;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.ClaimFriendView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.ToastUtil;

public class ClaimFriendPresenter extends BasePresenter<ClaimFriendView> {

    public ClaimFriendPresenter(ClaimFriendView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(HTTPSTATUS type, String s) {
        switch (type){
            case FIRSTGETHTTP:
                // The top-level fields are read by key, and getString leaves any missing one as
                // null.
                JSONObject object = JSON.parseObject(s);
                String caCost = object.getString("caCost");
                String reason = object.getString("reason");
                // The response key is materials, while the view receives the value as material.
                String material = object.getString("materials");
                int state = object.getIntValue("claimState");
                // userData holds the target user's fields and is parsed again from its string form
                // before they are read.
                JSONObject userData = JSON.parseObject(object.getString("userData"));
                String headportrait = userData.getString("headportrait");
                String nickname = userData.getString("nickname");
                String sex = userData.getString("sex");
                // getIntValue falls back to 0 when relation is absent, like claimState above.
                int relation = userData.getIntValue("relation");
                iView.showUserInfo(headportrait,nickname,sex,caCost,reason,material,state,relation);
                break;
            case SECENDGETHTTP:
                iView.showApplyResult();
                break;
        }
    }

    @Override
    protected void onFail(HTTPSTATUS type, String error) {
        ToastUtil.showShortToast(error);
    }

    @Override
    protected void onErrors(HTTPSTATUS type, String error) {
        ToastUtil.showShortToast(error);
    }

    /**
     * The reply lands in the FIRSTGETHTTP case and fills the whole claim screen.
     */
    public void getApplyInfo(String uid,String targetId){
        getBaseStringData(HotFactory.getHotApi().getApplyInfo(UserMap.getApplyInfo(uid,targetId)), HTTPSTATUS.FIRSTGETHTTP);
    }

    /**
     * The reply body is not read; success alone calls showApplyResult.
     */
    public void applyFriend(String uid,String targetId){
        getBaseStringData(HotFactory.getHotApi().applyFriend(UserMap.applyFriend(uid,targetId)), HTTPSTATUS.SECENDGETHTTP);
    }
}
