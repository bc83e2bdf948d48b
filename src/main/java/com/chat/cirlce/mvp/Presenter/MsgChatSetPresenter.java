/*
 * Removes a friend relation and reports the outcome through the single view method
 * showDeleteResult: code 1 with an empty message on success, or code 2 with the server message on
 * failure.
 */
package com.chat.cirlce.mvp.Presenter;

import com.chat.cirlce.api.Constants;
import com.chat.cirlce.mvp.View.MsgChatSeView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class MsgChatSetPresenter extends BasePresenter<MsgChatSeView>{


    public MsgChatSetPresenter(MsgChatSeView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS type, String result) {
        switch (type){
            case FIRSTGETHTTP:
                iView.showDeleteResult(1,"");
            break;
        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS type, String msg) {
        // The request type is not checked; any failure reports code 2 with its message.
        iView.showDeleteResult(2,msg);
    }


    //解除关系
    public void deleteUser(String uid) {
        // A plain HashMap whose only key, ufUid, carries the friend's uid.
        Map<String, String> map = new HashMap<>();
        map.put("ufUid", uid);
        Call<ResponseBody> userReward = HotFactory.getHotApi().deleteUser(map);
        getBaseStringData(userReward, Constants.HTTPSTATUS.FIRSTGETHTTP);
    }
}
