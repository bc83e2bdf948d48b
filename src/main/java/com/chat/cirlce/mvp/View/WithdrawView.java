/*
 * A failure carries an int type and a message, and each success callback gets a single string.
 */
package com.chat.cirlce.mvp.View;

public interface WithdrawView extends IView {
    void showFail(int type, String retMsg);
    void showWxSuccess(String object);
    void showAliSuccess(String userName);
}
