/*
 * Callbacks for a bare SMS-code signal and a data string reply.
 */
package com.chat.cirlce.mvp.View;

public interface LoginView extends IView {
    void showSMSCode();
    void showData(String sSize);
}
