/*
 * Callbacks for a reward screen deliver the banners, four counts as strings, types, reward lists,
 * a voice room and the reward pool.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;

public interface RewardView extends IView {
    void showBanner(List<JSONObject> bannerList);
    void showCounts(String publishNum, String rewardNum, String replyNum, String topicNum);
    void showTypeList(List<JSONObject> typeList);
    void showRewardList(List<JSONObject> rewardList);
    void showResult();
    /**
     * Here the voice room arrives as a typed ChatRoom, whereas every other payload in this
     * interface is a JSONObject list or a string.
     */
    void getVoiceRoomInfo(ChatRoom voiceRoom);
    void showRewardPoolList(List<JSONObject> rewardPoolList);
    void showSquareRewardList(List<JSONObject> rewardList);
}
