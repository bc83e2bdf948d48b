/*
 * Callbacks for a message-code reply and for a data string named getToken.
 */
package com.chat.cirlce.mvp.View;

public interface ChangePhoneView extends IView {
    void showMsgCode(String v);

    void showData(String getToken);
}
