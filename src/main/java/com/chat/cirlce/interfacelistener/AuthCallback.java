/*
 * Callbacks for a social login or authorization: completion with platform and user details, an
 * error, or a cancellation.
 */
package com.chat.cirlce.interfacelistener;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 功能描述:授权回调
 */
public interface AuthCallback {

    void onComplete(SHARE_MEDIA platform, String userId, String userName, String profilePicture, String pushToken, boolean isLogin);

    void onError(int action, Throwable throwable);

    void onCancel(int action);
}
