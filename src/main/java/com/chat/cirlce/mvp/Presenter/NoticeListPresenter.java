/*
 * Backs the notice list screen: it pages notices, marks them updated or read, deletes one, loads a
 * user's info and adds an impression label. Each request method tags its call with an HTTPSTATUS
 * value, and onSucess switches on that value to pick the parsing and the NoticeListView callback.
 * Failures and errors only show a toast, and pay results go straight to showPayResult.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.NoticeListView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.ToastUtil;

import java.util.List;

public class NoticeListPresenter extends BasePresenter<NoticeListView> {
    public NoticeListPresenter(NoticeListView iView) {
        super(iView);
    }

    /**
     * Notices arrive as a JSON array and user info as one object. The update reply is passed on
     * raw, while the label and delete callbacks ignore the body.
     */
    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String result) {
        switch (httpstatus){
            case FIRSTGETHTTP:
                List<JSONObject>notices=JSON.parseArray(result,JSONObject.class);
                iView.showList(notices);
                break;
            case SECENDGETHTTP:
                iView.showUpadteNotice(result);
                break;
            case THRIDAYGETHTTP:
                JSONObject userInfo=JSON.parseObject(result);
                iView.showUserInfo(userInfo);
                break;
            case FOURTHGETHTTP:
                iView.showUpdateLabel();
                break;
            case FIVEGETHTTP:
                iView.showDeletResult();
                break;
        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String errorMsss) {
        ToastUtil.showShortToast(errorMsss);
    }

    @Override
    protected void onErrors(Constants.HTTPSTATUS httpstatus, String msg) {
        ToastUtil.showShortToast(msg);
    }

    /**
     * Forwards status and info unchanged to the view.
     */
    @Override
    protected void onPayResult(Constants.HTTPSTATUS httpstatus, int status, String info) {
        iView.showPayResult(status,info);
    }

    /**
     * 获取消息列表
     */
    public void getNoticeList(int page) {
        // page is passed to UserMap.getNoticeList. The reply must be a JSON array for the
        // FIRSTGETHTTP case.
        getBaseStringData(HotFactory.getHotApi().getNoticeList(UserMap.getNoticeList(page)), Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    /**
     * 更新消息
     */
    public void updateNotice() {
        getBaseStringData(HotFactory.getHotApi().updateNotice(MyMap.emptymMap()), Constants.HTTPSTATUS.SECENDGETHTTP);
    }
    /**
     * 获取用户信息
     */
    public void getUserInfo(String uid) {
        getBaseStringData(HotFactory.getHotApi().getUserInfo(UserMap.getUserInfo(uid)), Constants.HTTPSTATUS.THRIDAYGETHTTP);
    }

    /**
     * 添加印象标签
     */
    public void insertImpreLabel(String uid,String content) {
        // Calls updateImpreLabel with the insert-label map, while OtherUserInfoPresenter sends the
        // same map to insertImpreLabel. Success only calls showUpdateLabel.
        getBaseStringData(HotFactory.getHotApi().updateImpreLabel(MyMap.getInsertLabelMap(uid,content)),
                Constants.HTTPSTATUS.FOURTHGETHTTP);
    }

    /**
     * 删除消息列表
     */
    public void deleteNotice(String rtId) {
        getBaseStringData(HotFactory.getHotApi().deleteNotice(UserMap.deleteNotice(rtId)), Constants.HTTPSTATUS.FIVEGETHTTP);
    }
    /**
     * 读取消息列表
     */
    public void readNotice(String rtId) {
        // SIXGETHTTP has no case in onSucess, so a successful read triggers no view callback; only
        // a failure shows a toast.
        getBaseStringData(HotFactory.getHotApi().readNotice(UserMap.readNotice(rtId)), Constants.HTTPSTATUS.SIXGETHTTP);
    }
}
