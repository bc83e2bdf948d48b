/*
 * Item click callbacks, either by position and view, or by position with a message id and action.
 */
package com.chat.cirlce.interfacelistener;

import android.view.View;

public interface OnItemViewListener {
    void onItemClick(int position, View view);

    void onItemClick(int position, String messageId, String action);
}
