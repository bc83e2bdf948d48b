/*
 * A single callback that receives an int sendId and a message after a delete.
 */
package com.chat.cirlce.mvp.View;

public interface MsgChatSeView extends IView{
    void showDeleteResult(int sendId, String msg);
}
