/*
 * A single callback that receives all user friends as one raw string.
 */
package com.chat.cirlce.mvp.View;

public interface CircleRelationshipView extends IView {
    void getAllUserFriends(String getallfriends);
}
