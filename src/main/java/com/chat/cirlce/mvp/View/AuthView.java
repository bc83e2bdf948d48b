/*
 * Callbacks that pass either an update reply or a failure message as a string.
 */
package com.chat.cirlce.mvp.View;

public interface AuthView extends IView {
    void showUpdate(String v);

    void showFail(String v);
}
