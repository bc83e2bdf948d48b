/*
 * Callbacks for four unread counts delivered in one call and a bare result signal.
 */
package com.chat.cirlce.mvp.View;

public interface MessagView  extends IView {
    void showNotify(int commentsAndLikes, int unreadComments, int unreadLikes, int unreadAttention);
    void showHndResult();
}
