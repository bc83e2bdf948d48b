/*
 * Receives WeChat SDK callbacks. The launching intent, or a newer one, is handed to the shared
 * IWXAPI, which calls back onReq or onResp here. Every callback finishes the activity. A
 * successful login authorization posts its code on EventBus as a WeAuthSuccessEvent, while other
 * outcomes at most show a toast.
 */
package com.chat.cirlce.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.chat.cirlce.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the API instance held by WXHelper, which was created with the app ID.
        api = WXHelper.getInstance(this).getWXAPI();
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this newest one, not the
        // one that created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        req.toString();
        // Requests coming from WeChat are not acted on; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only success, user cancel and auth denied are matched; any other auth error code closes
        // silently.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // The cast holds because the response type is COMMAND_SENDAUTH.
                    String code = ((SendAuth.Resp) resp).code;
                    WeAuthSuccessEvent weAuthSuccessEvent = new WeAuthSuccessEvent();
                    weAuthSuccessEvent.setCode(code);
                    EventBus.getDefault().post(weAuthSuccessEvent);
                    ToastUtil.showShortToast("授权成功");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.showShortToast("授权取消");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtil.showShortToast("授权拒绝");
                    break;
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // Only this error code gives share feedback; success and other codes close without a
            // toast.
            if (resp.errCode == -3) {
                ToastUtil.showShortToast("分享失败");
            }
        }
        finish();
    }
}
