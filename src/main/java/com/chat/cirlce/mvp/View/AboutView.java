/*
 * Callbacks for update results: a raw update string and a dialog message.
 */
package com.chat.cirlce.mvp.View;

public interface AboutView extends IView {
    void showUpdate(String v);

    void showUpdateDialog(String msg);
}
