/*
 * Lazily created singleton that fires two voice-room requests built by HotFactory's API and
 * UserMap, always asynchronously. Both requests pass through send, which enqueues the call with
 * the caller's callback or, when there is none, with one that only closes the body.
 */
package com.chat.cirlce.voice.manager;

import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.retrofit.HotFactory;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 语音房间里不经过Presenter的请求
 */
public class HttpRequestManager {

    private static HttpRequestManager instance = null;

    private HttpRequestManager() {
    }

    /**
     * synchronized, so two threads making the first call still share one instance.
     */
    public static synchronized HttpRequestManager getInstance() {
        if (instance == null) {
            instance = new HttpRequestManager();
        }
        return instance;
    }

    /**
     * 释放麦位：通知服务器uid不再占用roomId房间的麦（以"拒绝"处理该成员的上麦，flag为"2"）。
     * callback may be null; the reply is then dropped.
     */
    public void releaseMic(String roomId, String uid, Callback<ResponseBody> callback) {
        send(HotFactory.getHotApi().handleMikeRequest(UserMap.handleMikeRequest(roomId, uid, "2")), callback);
    }

    /**
     * 退出房间：通知服务器本用户离开roomId房间，不再计入房间成员。
     */
    public void existRoom(String roomId) {
        // No callback, so the reply and any failure are discarded.
        send(HotFactory.getHotApi().existRoom(UserMap.existRoom(roomId)), null);
    }

    private void send(Call<ResponseBody> call, Callback<ResponseBody> callback) {
        if (callback != null) {
            // The caller's callback then owns the response and must close its body.
            call.enqueue(callback);
        } else {
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Closing the body frees the underlying connection.
                    if (response.body() != null) {
                        response.body().close();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        }
    }
}
