/*
 * Callback for a click on a control inside a list item.
 */
package com.chat.cirlce.interfacelistener;

import android.view.View;

/**
 * @describe 条目中控件点击事件
 */
public interface ViewClickListener {
    void onItemClick(View v);
}
