/*
 * Reports a clicked list item's bound index and its content string.
 */
package com.chat.cirlce.interfacelistener;

public interface ListViewOnItemListener {
    //绑定数据后的索引，点击条目的内容
    void onItemClick(int position,String currency);
}
