/*
 * Callbacks for a circle detail screen: the full detail fields, a dynamics list, follow results,
 * joining a ChatRoom and a complete signal.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;

public interface CircleDetailView extends IView {
    /**
     * All detail values arrive in one positional call, so callers must match this order exactly.
     * Several neighbouring parameters share a type, such as level, score, level1 and status, and a
     * swap between them would still compile.
     */
    void showDetailInfo(String name, String icon, String cover, int type, int privacy, String creatorId,
                        String creatorName, String createTime, int membersCount, int topicCount, int dynamicCount,
                        String description, List<JSONObject> adminList, List<JSONObject> memberList, List<JSONObject> TopicList,
                        boolean isFollow, boolean isCreaterOrAdmin, String region, String category, String tag1, String tag2,
                        String tag3, int level, int score, int level1, int status, String finishTime);

    void showDynamicList(List<JSONObject> list);

    void showStepFollowResult();

    void showFollowResult(String v);

    void joinRoomInCirOrTop(ChatRoom chatRoom);

    void complete();
}
