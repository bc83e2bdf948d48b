/*
 * Declares three no-argument callbacks, so each one signals only that its event happened; any
 * details must be read from elsewhere.
 */
package com.chat.cirlce.mvp.View;

public interface ChatView extends IView {
    /**
     * 房主分配主持=====================================
     */
    public void changeRoomOwner();

    /**
     * 申请上麦============================================
     */
    public void applyForMike();

    /**
     * 处理上麦申请============================================
     */
    public void handleMikeRequest();
}
