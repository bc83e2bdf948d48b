/*
 * Declares the callbacks, all extending IView, through which a user-profile screen receives
 * profile fields, labels, circle data, three publish lists, remark updates, room joins and payment
 * outcomes. The interface holds no state and fixes no call order among these methods.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;

public interface OtherUserInfoView extends IView {
    /**
     * Profile fields arrive as separate values: sex and age are ints, and everything else, dates
     * included, is a string.
     */
    void showUserInfo(String memberId, String nickName, String imgUrl, String remark, String createDate, String birthday, int sex, int age, String introduce);
    void showLabels(List<JSONObject> labels);
    void showCircleData(String circleId, String circleName, String headImg, String circleNum, List<JSONObject> circleList);
    void showPublishList(List<JSONObject> creatRewardList, List<JSONObject> publishList, List<JSONObject> replyList);
    void showUpdateRemarks(String remark);
    void showClickResult();
    void joinRoomInCirOrTop(ChatRoom room);
    void showPayResult(int code, String message);
    /**
     * Unlike showPayResult, which gets a numeric code and a message, this outcome arrives as a
     * Constants.HTTPSTATUS value.
     */
    void showHandResult(Constants.HTTPSTATUS status);
}
