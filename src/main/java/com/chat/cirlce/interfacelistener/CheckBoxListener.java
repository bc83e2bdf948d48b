package com.chat.cirlce.interfacelistener;

/**
 * Per-row checkbox callback that carries the row index and the new checked state.
 */
public interface CheckBoxListener {

    /**
     * @param position  点击的条目索引
     * @param isChecked Checkbox是否选中
     */
    void onItemChecked(int position, boolean isChecked);


}
