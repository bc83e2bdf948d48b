package com.chat.cirlce.retrofit;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.chat.cirlce.api.Constants;
import com.chat.cirlce.util.SharePUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;

/**
 * Hands out the HotApi of the app's server at Constants.BASE_URL. Every request carries the login
 * token the app stores (SharePUtils "token") as the header "token", and replies are delivered on
 * the main thread. HotApi returns raw bodies, so no converter is added.
 */
public class HotFactory {

    private static HotApi hotApi;
    /**
     * BASE_URL the current HotApi was built on; a changed BASE_URL builds a new one.
     */
    private static String builtUrl;

    public static synchronized HotApi getHotApi() {
        if (hotApi == null || !Constants.BASE_URL.equals(builtUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String token = SharePUtils.getInstance().getString("token");
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL + "/")
                    .client(client)
                    .callbackExecutor(mainHandler::post)
                    .build();
            hotApi = retrofit.create(HotApi.class);
            builtUrl = Constants.BASE_URL;
        }
        return hotApi;
    }
}
