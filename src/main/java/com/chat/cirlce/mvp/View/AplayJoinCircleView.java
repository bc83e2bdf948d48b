/*
 * Callbacks for a join application: failure text, a status with its reply, and an image string.
 */
package com.chat.cirlce.mvp.View;

public interface AplayJoinCircleView extends IView {
    void showFail(String msg);

    void showApllyResult(int status, String v);

    void showImgResult(String img);
}
