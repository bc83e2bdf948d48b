/*
 * Reports a click on a view inside a list item, with the item index.
 */
package com.chat.cirlce.interfacelistener;

import android.view.View;

/**
 * @describe 列表Item点击事件
 */
public interface ListItemViewClickListener {
    void onItemClick(View v, int index);
}
