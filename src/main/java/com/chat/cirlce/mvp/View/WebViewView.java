/*
 * One callback receives a URL as a string.
 */
package com.chat.cirlce.mvp.View;

public interface WebViewView extends IView {
    void showData(String url);
}
