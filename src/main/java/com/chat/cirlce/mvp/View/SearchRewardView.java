/*
 * Reward search results arrive as a single list of JSONObjects.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface SearchRewardView extends IView {
    void getSearchReward(List<JSONObject> rewardList);
}
