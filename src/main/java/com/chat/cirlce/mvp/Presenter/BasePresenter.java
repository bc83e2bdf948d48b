/*
 * Shared base for presenters. It holds the view and turns a Retrofit call into callbacks tagged
 * with an HTTPSTATUS value that the subclass chooses for each request. getBaseStringData checks
 * connectivity, enqueues the call, parses the body as JSON and dispatches on its code field: to
 * onSucess, onFail, or the optional hooks for 403, 410/420 and 430. Code 501 opens the login
 * screen instead. Subclasses tell results apart only by the tag, so requests that share a tag
 * share their handling.
 */
package com.chat.cirlce.mvp.Presenter;

import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Application;
import com.chat.cirlce.api.Constants.HTTPSTATUS;
import com.chat.cirlce.login.LoginActivity;
import com.chat.cirlce.mvp.View.IView;
import com.chat.cirlce.util.ToastUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BasePresenter<T extends IView> {
    /**
     * Set by the constructor; every subclass callback reaches the view through this field.
     */
    public T iView;

    public BasePresenter(T iView) {
        this.iView = iView;
    }

    protected <R> void getBaseStringData(Call<ResponseBody> call, HTTPSTATUS mStatus) {

        try {

            // If Application.isWifiAvailable reports no network, the call is never enqueued and
            // onErrors gets a fixed message.
            if (Application.isWifiAvailable()) {
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A null body, JSON that cannot be parsed, or an exception thrown by a
                            // callback is caught below, printed, and passed to onFail.
                            String string = response.body().string();
                            JSONObject jsonObject = JSON.parseObject(string);
                            // fastjson's getIntValue yields 0 when code is missing, which falls
                            // through to the final else and onFail.
                            int code = jsonObject.getIntValue("code");

                            if (code == 200) {

                                // Only the data field is passed on, as JSON text; code and msg are
                                // dropped.
                                onSucess(mStatus, jsonObject.getString("data"));
                            } else if (code == 201) {

                                // A 201 response counts as success without a payload, so onSucess
                                // receives an empty string instead of the data field.
                                onSucess(mStatus, "");
                            } else if (code == 403) {
                                onVoiceResult(mStatus, code, jsonObject.getString("msg"));
                            } else if (code == 410 || code == 420) {

                                // 410 and 420 share one hook. The code is passed along so an
                                // override can tell them apart.
                                onPayResult(mStatus, code, jsonObject.getString("msg"));
                            } else if (code == 430) {
                                onCheckResult(mStatus, code, jsonObject.getString("msg"));
                            } else if (code == 501) {

                                // Session is no longer valid: send the user back to the login screen
                                Intent intent = new Intent(Application.getInstance().getApplicationContext(), LoginActivity.class);
                                // NEW_TASK is required because the activity is started from the
                                // application context rather than from an activity. No view
                                // callback runs for 501.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Application.getInstance().getApplicationContext().startActivity(intent);

                            } else {

                                // Any other code, for example 500, passes the server msg to
                                // onFail.
                                onFail(mStatus, jsonObject.getString("msg"));
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            // onFail receives a fixed message, not the exception text.
                            onFail(mStatus, "\u83b7\u53d6\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A transport failure with no response is reported through onFail, with
                        // the same fixed message as a parse failure, not through onErrors.
                        Log.e("tag", t.getMessage() + "onFail");
                        onFail(mStatus, "\u83b7\u53d6\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
                    }
                });
            } else {
                onErrors(mStatus, "\u8bf7\u68c0\u67e5\u7f51\u7edc");
            }

        } catch (Exception e) {

            // Reached only if the connectivity check or enqueue throws synchronously; it is
            // reported like the no-network case.
            onErrors(mStatus, "\u83b7\u53d6\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
        }


    }

    /**
     * 扣费提示
     *
     * @param mStatus
     * @param code
     * @param msg
     */
    protected void onPayResult(HTTPSTATUS mStatus, int code, String msg) {
    }


    /**
     * Called on 200 with the data field and on 201 with an empty string. mStatus is the tag given
     * to getBaseStringData.
     */
    protected abstract void onSucess(HTTPSTATUS mStatus, String response);

    protected abstract void onFail(HTTPSTATUS mStatus, String msg);

    /**
     * Default handling for 403 is a short toast of msg.
     */
    protected void onVoiceResult(HTTPSTATUS mStatus, int code, String msg) {
        ToastUtil.showShortToast(msg);
    }

    /**
     * Hook for 430. It is empty by default, so without an override such a response has no visible
     * effect.
     */
    protected void onCheckResult(HTTPSTATUS mStatus, int code, String msg) {
    }

    /**
     * Used when a request could not be started; the default shows a short toast.
     */
    protected void onErrors(HTTPSTATUS mStatus, String msg) {

        ToastUtil.showShortToast(msg);
    }

}
