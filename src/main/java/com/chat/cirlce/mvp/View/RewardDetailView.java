/*
 * Callbacks for a reward detail screen deliver the reward fields, top-level and second-level
 * comment pages, and argument-less signals for focus and comment actions.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface RewardDetailView extends IView {
     /**
      * Price, counts, times and coordinates all arrive as strings; rewardStatus, fl and goodNum
      * are the only ints.
      */
     void showRewardDetail(String rewardId, String rewardTitle, String rewardPrice, String rewardContent, int rewardStatus, String createId, String imgUrl,
                          String userName, String createTime, String rewardCount, String receiveCount, String endTime, String phone,
                          String contacts, String latitude, String longitude, int fl, int goodNum);
     /**
      * Each comment callback gets its total apart from the list, so the list size need not equal
      * the total.
      */
     void showCommentList(List<JSONObject> commentList, int total);
     void showFocusResult();
     void showCommentResult();
     void showSecondCommentResult();
     void showSecondComment(List<JSONObject> commentList, int total);
}
