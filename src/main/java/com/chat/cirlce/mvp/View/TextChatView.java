/*
 * Callbacks deliver the gift product list, a gift-giving signal, and a pay result made of an int
 * type and a string.
 */
package com.chat.cirlce.mvp.View;

import com.chat.cirlce.bean.ProductListBean;

import java.util.List;

public interface TextChatView extends IView {
    void getGiftList(List<ProductListBean> productLists);
    void giftGiving();
    void showPayResult(int type, String info);
}
