/*
 * Callbacks for a dialog with confirm and cancel buttons and a checkbox.
 */
package com.chat.cirlce.interfacelistener;

public interface DialogWithCheckListener {

    void positiveClick(); // 确定按钮的点击事件

    void neageiveClick(); // 不确定按钮的点击事件

    void boxCheck(boolean isCheck); // checkBox的点击事件
}
