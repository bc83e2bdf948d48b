/*
 * Loads and updates a circle friend's details for NoticeFirendAddView. Both request methods send a
 * map holding only "ufUid". The show reply is parsed into a JSON object, while the update reply
 * goes to the view as raw text. onFail is empty, so a failed call gives no feedback from this
 * presenter.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.mvp.View.NoticeFirendAddView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.Map;

public class NoticeFirendPresenter extends BasePresenter<NoticeFirendAddView> {
    public NoticeFirendPresenter(NoticeFirendAddView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String result) {
        switch (httpstatus){
            case FIRSTGETHTTP:
                iView.showUserFriends(JSON.parseObject(result));
                break;
            case SECENDGETHTTP:
                iView.updateUserFriends(result);
                break;
        }
    }

    /**
     * Left empty: failures are neither passed to the view nor shown as toasts.
     */
    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String errorMsss) {

    }

    /**
     * 查看圈友详情页
     */
    public void showUserFriends(String uid) {
        Map<String, String> map = MyMap.emptymMap();
        map.put("ufUid",uid );
        getBaseStringData(HotFactory.getHotApi().showUserFriends(map), Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    /**
     * 更新圈友好友信息
     */
    public void updateUserFriends(String uid) {
        Map<String, String> map = MyMap.emptymMap();
        map.put("ufUid",uid );
        getBaseStringData(HotFactory.getHotApi().updateUserFriends(map), Constants.HTTPSTATUS.SECENDGETHTTP);
    }
}
