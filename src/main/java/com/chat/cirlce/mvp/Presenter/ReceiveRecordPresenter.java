/*
 * Loads a user's received-reward records page by page, starts a contact with another user and
 * fetches group chat details, routing each response back to ReceiveRecordView. Each request
 * carries its own HTTPSTATUS tag, and onSucess uses that tag to pick the parsing and the view
 * callback; failures are not forwarded.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.ReceiveRecordView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.List;
import java.util.Map;

public class ReceiveRecordPresenter extends BasePresenter<ReceiveRecordView> {
    public ReceiveRecordPresenter(ReceiveRecordView iView) {
        super(iView);
    }

    public void getReceiveRecord(String uid, int page) {
        getBaseStringData(HotFactory.getHotApi().getReceiveRecord(UserMap.getReceiveRecord(uid, page)), Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    public void startContact(String uid) {
        getBaseStringData(HotFactory.getHotApi().startContact(UserMap.startContact(uid)), Constants.HTTPSTATUS.SECENDGETHTTP);
    }

    public void getGroupChatInfo(String groupid) {
        // The map holds only the groupId key and is built inline instead of through a UserMap
        // helper.
        Map<String, String> data = MyMap.emptymMap();
        data.put("groupId", groupid);
        getBaseStringData(HotFactory.getHotApi().getGroupChatInfo(data), Constants.HTTPSTATUS.THRIDAYGETHTTP);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String result) {
        switch (httpstatus) {
            case FIRSTGETHTTP:
                List<JSONObject> data = JSON.parseArray(result, JSONObject.class);
                iView.showRewardList(data);
                break;
            case SECENDGETHTTP:
                // The start-contact response body is ignored; success alone triggers showResult.
                iView.showResult();
                break;
            case THRIDAYGETHTTP:
                // Named data1 because the data declared in the FIRSTGETHTTP case stays in scope
                // for the whole switch.
                JSONObject data1 = JSON.parseObject(result);
                iView.showGroupInfo(data1);
                break;
        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String result) {

    }
}
