/*
 * Share outcome callbacks for a SHARE_MEDIA target: success, failure with its throwable, or
 * cancellation.
 */
package com.chat.cirlce.interfacelistener;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 功能描述:分享回调
 */
public interface ShareCallback {
    void onResult(SHARE_MEDIA share_media);

    void onError(SHARE_MEDIA share_media, Throwable throwable);

    void onCancel(SHARE_MEDIA share_media);
}
