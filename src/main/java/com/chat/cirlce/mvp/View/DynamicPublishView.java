/*
 * Callbacks for a publish-done signal, a failure message and an image result string.
 */
package com.chat.cirlce.mvp.View;

public interface DynamicPublishView extends IView {
    void showPublishResult();

    void showFail(String v);

    void showImgResult(String imag);
}
