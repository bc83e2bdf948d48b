/*
 * Shows voice-room search results in a grid. initViews reads the query from the "content" argument
 * and calls t.squareSearchVoiceRoom for page 1. onHiddenChanged repeats the page-1 request with
 * the hosting activity's current search text. Replies arrive in showRoom, which fills the list the
 * VoiceRoomAdapter was built on. The other SquareSearchView callbacks are empty here.
 */
package com.chat.cirlce.square;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseFragment;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.VoiceRoomAdapter;
import com.chat.cirlce.mvp.Presenter.SquareSearchPresenter;
import com.chat.cirlce.mvp.View.SquareSearchView;
import com.chat.cirlce.view.MyGridView;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.ArrayList;
import java.util.List;

public class SquareSearchVoiceRoomFragment extends BaseFragment<SquareSearchPresenter> implements SquareSearchView {
    @Override
    protected int getRID() {
        return R.layout.fragment_square_search_voiceroom;
    }

    MyGridView mRoomGrid;
    VoiceRoomAdapter adapter;
    List<JSONObject> list;
    /**
     * This class only ever sets page to 1, so every showRoom reply replaces the grid contents.
     */
    private int page = 1;
    private String content;

    @Override
    protected void initViews(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            content = bundle.getString("content");
        }
        list = new ArrayList<>();
        // The adapter shares this list instance, so showRoom mutates the list and then notifies
        // the adapter.
        adapter = new VoiceRoomAdapter(mContext, list);
        mRoomGrid.setAdapter(adapter);
        t.squareSearchVoiceRoom(content, page);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            page = 1;
            // The cast requires hosting by SquareSearchResultActivity. The fetched text is passed
            // straight to the request and is not stored in content.
            String searchContent = ((SquareSearchResultActivity) getActivity()).getSearchContent();
            t.squareSearchVoiceRoom(searchContent, page);
        }
    }

    @Override
    protected SquareSearchPresenter getPresenter() {
        return new SquareSearchPresenter(this);
    }

    @Override
    public void showTopic(List<JSONObject> datas) {

    }

    @Override
    public void showRoom(List<JSONObject> datas) {
        // The list is cleared first, so a null or empty reply leaves the grid empty.
        if (page == 1) {
            list.clear();
        }
        if (datas != null && datas.size() > 0) {
            list.addAll(datas);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCircle(List<JSONObject> datas) {

    }

    @Override
    public void showDynamic(List<JSONObject> datas) {

    }

    @Override
    public void joinRoomInCirOrTop(ChatRoom chatRoom) {

    }

    @Override
    public void showStepFollowResult() {

    }

    @Override
    public void showUserResult(int returnType, String followResultToken) {

    }

    @Override
    public void showUser(List<JSONObject> datas) {

    }

    @Override
    public void showReward(List<JSONObject> datas) {

    }

    @Override
    public void showData(List<JSONObject> circles, List<JSONObject> voicechatrooms, List<JSONObject> square_cir_topic_recommend, List<JSONObject> dynamics, List<JSONObject> user_myattention_passerby, List<JSONObject> bannners) {

    }

    @Override
    public void joinVoiceRoomFail() {

    }

    @Override
    public void joinVoiceRoomInList() {

    }
}
