/*
 * Two string callbacks deliver data and a message code.
 */
package com.chat.cirlce.mvp.View;

public interface SetDealPassView extends IView {
    void showData(String s);
    void showMsgCode(String msg);
}
