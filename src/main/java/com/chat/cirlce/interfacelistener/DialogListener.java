package com.chat.cirlce.interfacelistener;

/**
 * @describe 对话框是否按钮的监听回调
 */
public interface DialogListener {
    void positiveClick(); // 第二个按钮的点击事件

    void neageiveClick(); // 第一个按钮的点击事件

    /**
     * Overload for dialogs whose confirm button returns a chosen time string.
     */
    void positiveClick(String time); // 第二个按钮的点击事件
}
