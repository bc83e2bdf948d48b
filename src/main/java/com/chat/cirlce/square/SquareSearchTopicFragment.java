/*
 * Shows paged topic search results in a pull-to-refresh list. Tapping a topic opens its detail
 * screen, and its voice button joins the topic's voice room. Requests go through the presenter t:
 * squareSearchTopic fetches the list and joinRoomInCirOrTop asks for the room. Results return
 * through showTopic and through the joinRoomInCirOrTop view callback. The query comes from the
 * arguments when the views are first built, and from the host activity whenever the fragment is
 * shown again.
 */
package com.chat.cirlce.square;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseFragment;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.TopicAdapter;
import com.chat.cirlce.circle.CircleTopicDetailActivity;
import com.chat.cirlce.interfacelistener.RecycleViewItemListener;
import com.chat.cirlce.mvp.Presenter.SquareSearchPresenter;
import com.chat.cirlce.mvp.View.SquareSearchView;
import com.chat.cirlce.voice.ChatActivity;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.chat.cirlce.voice.entities.RoomType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SquareSearchTopicFragment extends BaseFragment<SquareSearchPresenter> implements SquareSearchView {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.list_recycle)
    RecyclerView listRecycle;
    TopicAdapter topicAdapter;
    /**
     * Shared with topicAdapter and changed only in place. In showTopic, a parameter with the same
     * name holds the incoming page, so this list is reached there as this.topicList.
     */
    List<JSONObject> topicList;
    /**
     * 1 marks a fresh search; showTopic clears the list only on page 1.
     */
    int page = 1;
    String content;
    @Override
    protected int getRID() {
        return R.layout.fragment_square_search_topic;
    }

    @Override
    protected void initViews(View v) {
        Bundle arguments = getArguments();
        if (arguments != null){
            content = arguments.getString("content");
        }
        topicList = new ArrayList<>();
        topicAdapter = new TopicAdapter(mContext, topicList);
        listRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        listRecycle.setAdapter(topicAdapter);
        topicAdapter.setOnItemClickListener(new RecycleViewItemListener() {
            @Override
            public void onItemClick(int position) {
                String id = topicList.get(position).getString("rtId");
                String cirId = topicList.get(position).getString("cirId");
                // The tapped topic's rtId and cirId are handed to setIntentToTopicDetail along
                // with the detail activity class.
                setIntentToTopicDetail(CircleTopicDetailActivity.class,id, cirId, 2);
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });
        topicAdapter.setOnItemClickVoiceListener(new TopicAdapter.ItemClickVoiceListener() {
            @Override
            public void onVoiceClick(View view, int position) {
                String id = topicList.get(position).getString("rtId");
                // The type string and the topic id go to the presenter. The resulting room arrives
                // later in the joinRoomInCirOrTop view callback below.
                String type = "2";
                t.joinRoomInCirOrTop(type, id);
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                t.squareSearchTopic(content,page);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incrementing first makes showTopic append rather than clear.
                page++;
                t.squareSearchTopic(content,page);
            }
        });
        // The first page is requested as soon as the views exist.
        t.squareSearchTopic(content,page);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the tab is shown again, the search restarts at page 1 with the activity's current
        // query. The query is also stored in content, so later refresh and load-more requests use
        // it.
        if (!hidden) {
            page = 1;
            String searchContent = ((SquareSearchResultActivity) getActivity()).getSearchContent();
            content = searchContent;
            t.squareSearchTopic(searchContent,page);
        }
    }

    @Override
    protected SquareSearchPresenter getPresenter() {
        return new SquareSearchPresenter(this);
    }

    @Override
    public void showData(List<JSONObject> list, List<JSONObject> userList, List<JSONObject> circleList, List<JSONObject> topicList, List<JSONObject> rewardList, List<JSONObject> dynamicList) {

    }

    @Override
    public void showUser(List<JSONObject> list) {

    }

    @Override
    public void showUserResult(int isFollow, String id) {

    }

    @Override
    public void showCircle(List<JSONObject> list) {

    }

    @Override
    public void showTopic(List<JSONObject> topicList) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // The list is cleared only for page 1; load-more results are appended after the existing
        // items.
        if (page == 1) {
            this.topicList.clear();
        }
        if (topicList != null&&topicList.size()>0) {
            this.topicList.addAll(topicList);
        }
        // Fewer than 10 items ends paging. For example, a first page of 4 topics shows them and
        // disables load-more, while a full 10 keeps it enabled.
        if (topicList == null || topicList.size() < 10) {
            smartRefreshLayout.setNoMoreData(true);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }
        // The empty view follows the combined list, not just the latest page.
        if (this.topicList.size() > 0) {
            setNosourceVisible(false);
            listRecycle.setVisibility(View.VISIBLE);
        } else {
            listRecycle.setVisibility(View.GONE);
            setNosourceVisible(true);
        }
        topicAdapter.notifyDataSetChanged();
    }

    @Override
    public void showReward(List<JSONObject> list) {

    }

    @Override
    public void showRoom(List<JSONObject> list) {

    }

    @Override
    public void showDynamic(List<JSONObject> list) {

    }

    @Override
    public void showStepFollowResult() {

    }

    @Override
    public void joinRoomInCirOrTop(ChatRoom chatRoom) {
        // Builds the chat screen intent from the room the presenter returned, setting the room
        // entity, a password and the COMMUNICATION room type on the builder.
        Intent intent = new ChatActivity.Builder(getActivity())
                .setChatRoomEntity(chatRoom)
                .setPassword("123456")
                .setRoomType(RoomType.COMMUNICATION.getId()).build();
        startActivity(intent);
    }

    @Override
    public void joinVoiceRoomFail() {

    }

    @Override
    public void joinVoiceRoomInList() {

    }
}
