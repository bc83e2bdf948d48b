/*
 * Mike requests arrive as two HandBean lists, and handling completes through an argument-less
 * callback.
 */
package com.chat.cirlce.mvp.View;

import com.chat.cirlce.bean.HandBean;

import java.util.List;

public interface SecondaryView extends IView {
    /**
     * Apply and invite entries are kept in separate lists.
     */
    void getMikeRequestList(List<HandBean> applyList, List<HandBean> inviteList);
    void handleMikeRequest();
}
