/*
 * Callbacks for a user's profile fields, with birthday and gold passed as ints, and an apply-done
 * signal.
 */
package com.chat.cirlce.mvp.View;

public interface ClaimFriendView extends IView {
    void showUserInfo(String avator,String nick,String uid,String gender,String region,String sign,int birthday,int gold);
    void showApplyResult();
}
