package com.chat.cirlce.view;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.mvp.View.IView;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;

/**
 * View of CircleTopicDetailPresenter (the topic detail screen): the topic's header, its posts,
 * the results of follow and step/follow requests, and the voice room to join.
 */
public interface CircleTopicDetailView extends IView {

    void showInfo(String uid, String cirId, String topicName, String introduce, String topicPeople,
                  String topicDiscuss, String followCount, String militoryPeople, int followstate,
                  List<JSONObject> mFriendRankUserVoList, String cover);

    void showDynamicList(List<JSONObject> mlist);

    void showFocurseResult();

    void showStepFollowResult();

    void joinRoomInCirOrTop(ChatRoom entity);

    /** Closes the loading dialog after a failed request. */
    void stopDialog();
}
