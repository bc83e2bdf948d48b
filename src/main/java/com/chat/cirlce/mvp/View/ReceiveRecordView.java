/*
 * Callbacks supply a reward list, group data as one JSONObject, and an argument-less completion
 * signal through showResult.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface ReceiveRecordView extends IView {
     void showRewardList(List<JSONObject> rewardList);
     void showGroupInfo(JSONObject groupData);
     void showResult();
}
