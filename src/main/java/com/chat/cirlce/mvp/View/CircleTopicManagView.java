/*
 * Callbacks for topic management: an update URL, image handling, and topic info fields in fixed
 * order.
 */
package com.chat.cirlce.mvp.View;

public interface CircleTopicManagView  extends IView {
    void showUpdate(String url);
    void handImg();
    void showInfo(String name,String desc,String icon,String background,String category);
}
