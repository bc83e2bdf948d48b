/*
 * RecyclerView item click and long-click callbacks; the long-click one returns a boolean.
 */
package com.chat.cirlce.interfacelistener;

/**
 * @describe RecyclerView条目点击事件
 */
public interface RecycleViewItemListener {
    void onItemClick(int position);

    boolean onItemLongClick(int position);
}
