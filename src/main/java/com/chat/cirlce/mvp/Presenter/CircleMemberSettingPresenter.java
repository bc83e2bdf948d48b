/*
 * Sends two member-management writes: permission flags for one user, and removal of a user. Each
 * is tagged with its own constant so onSucess can tell them apart and call showResult or
 * showDeleteResult; neither branch reads the response body.
 */
package com.chat.cirlce.mvp.Presenter;

import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.CircleMemberSettingView;
import com.chat.cirlce.retrofit.HotFactory;

import okhttp3.ResponseBody;
import retrofit2.Call;

import static com.chat.cirlce.api.Constants.HTTPSTATUS.FIRSTGETHTTP;
import static com.chat.cirlce.api.Constants.HTTPSTATUS.SECENDGETHTTP;

public class CircleMemberSettingPresenter extends BasePresenter<CircleMemberSettingView> {
    public CircleMemberSettingPresenter(CircleMemberSettingView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS type, String result) {
        switch (type) {
            case FIRSTGETHTTP:
                iView.showResult();
                break;
            case SECENDGETHTTP:
                iView.showDeleteResult();
                break;
        }
    }

    /**
     * 设置成员权限
     */
    public void setMemberSetting(String cir_id, String uid, int partAllow, int memAllow, int makeApp, int resource, int allowInvt, int Forbid, int withdraw) {
        // All seven flags travel as ints straight into UserMap in the order received, so callers
        // must pass them in parameter order.
        Call<ResponseBody> call = HotFactory.getHotApi().setMemberSetting(UserMap.setMemberSetting(cir_id, uid, partAllow, memAllow, makeApp, resource, allowInvt, Forbid, withdraw));
        getBaseStringData(call, FIRSTGETHTTP);
    }

    /**
     * 删除或踢出
     */
    public void deleteCircleUser(String cir_id, String uid) {
        Call<ResponseBody> call = HotFactory.getHotApi().deleteCircleUser(UserMap.deleteCircleUser(cir_id, uid));
        getBaseStringData(call, SECENDGETHTTP);
    }

    /**
     * Failures are ignored here, so when either request fails the view gets no callback and no
     * message.
     */
    @Override
    protected void onFail(Constants.HTTPSTATUS type, String result) {

    }
}
