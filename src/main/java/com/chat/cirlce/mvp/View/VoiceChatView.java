/*
 * One callback receives the list of times together with the total number of people.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface VoiceChatView extends IView {
    void talkerList(List<JSONObject> times, int totalPeopleNum);
}
