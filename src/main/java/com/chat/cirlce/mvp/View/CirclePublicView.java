/*
 * Two overloads of showPublishResult: one is a bare signal, the other carries the reply string.
 */
package com.chat.cirlce.mvp.View;

public interface CirclePublicView extends IView {
    void showPublishResult();

    void showPublishResult(String v);
}
