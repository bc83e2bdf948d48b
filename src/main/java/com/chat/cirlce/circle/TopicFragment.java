/*
 * Shows the topics published in one circle as a paged list and lets the user open, delete or
 * voice-join each of them. The fragment asks the presenter `t` for a page of topics, and the reply
 * comes back through `showTopic`, which replaces or extends the list depending on `page`. A delete
 * is confirmed in a dialog, sent through `deleteTopic`, and finished in `showDeleteResult`. That
 * step relies on `deleteRow`, which is set just before the request. The voice icon goes through
 * `joinRoomInCirOrTop`, and its reply opens the chat room.
 */
package com.chat.cirlce.circle;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseFragment;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.TopicDownAdapter;
import com.chat.cirlce.interfacelistener.DialogListener;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.interfacelistener.RecycleViewItemListener;
import com.chat.cirlce.mvp.Presenter.TopicPresenter;
import com.chat.cirlce.mvp.View.TopicView;
import com.chat.cirlce.util.DialogUtils;
import com.chat.cirlce.voice.ChatActivity;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.chat.cirlce.voice.entities.RoomType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of the topics published in the circle in cirId (tab 0 of PublishHistoryActivity).
 * A topic can be opened, removed after a confirmation, or its voice room joined.
 */
public class TopicFragment extends BaseFragment<TopicPresenter> implements TopicView, ListItemViewClickListener {
    RecyclerView mRecycle;
    SmartRefreshLayout smartRefreshLayout;

    private TopicDownAdapter adapter;
    /**
     * The adapter holds this same list, so every change to it is followed by
     * `notifyDataSetChanged`.
     */
    private List<JSONObject> list;
    private String cirId;
    /**
     * One-based number of the page last requested; `showTopic` reads it to decide between
     * replacing and appending.
     */
    private int page = 1;
    /**
     * The row whose delete request is in flight; `showDeleteResult` removes it from `list` with
     * `List.remove(Object)`.
     */
    private JSONObject deleteRow;

    @Override
    protected TopicPresenter getPresenter() {
        return new TopicPresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.fragment_topic;
    }

    @Override
    protected void initViews(View view) {
        mRecycle = view.findViewById(R.id.topic_recycle);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        list = new ArrayList<>();
        adapter = new TopicDownAdapter(getActivity(), list);
        mRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycle.setAdapter(adapter);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // With no arguments, `cirId` stays null and is passed to `getTopic` as it is.
            cirId = arguments.getString("cirId");
        }

        adapter.setOnItemClickListener(new RecycleViewItemListener() {
            @Override
            public void onItemClick(int pos) {
                String rtId = list.get(pos).getString("rtId");
                // The row's own `cirId` goes to the detail screen, not this fragment's.
                setIntentToTopicDetail(CircleTopicDetailActivity.class, rtId, list.get(pos).getString("cirId"), 2);
            }

            @Override
            public boolean onItemLongClick(int pos) {
                return false;
            }
        });
        // The row's delete area is routed to this fragment's `onItemClick`, below.
        adapter.setOnItemViewClickListener(this);
        adapter.setOnItemClickVoiceListener(new TopicDownAdapter.ItemClickVoiceListener() {
            @Override
            public void onVoiceClick(View view, int posi) {
                // Source "2" is a topic; the reply comes back through joinRoomInCirOrTop.
                t.joinRoomInCirOrTop("2", list.get(posi).getString("rtId"));
            }
        });

        //刷新回调
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes showTopic replace the list instead of appending.
                page = 1;
                t.getTopic(cirId, page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so the reply is appended rather than
                // replacing the list.
                page++;
                t.getTopic(cirId, page);
            }
        });
        // First load, at page 1.
        t.getTopic(cirId, page);
    }

    @Override
    public void showTopic(List<JSONObject> topicList) {
        // Both calls are made because the reply does not say whether a refresh or a load-more
        // started it.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // For example, after two load-mores `page` is 3, so the new rows are appended to the
        // existing ones.
        if (page == 1) {
            list.clear();
        }
        if (topicList != null && topicList.size() > 0) {
            list.addAll(topicList);
        }
        // A page shorter than 10 is the last one.
        smartRefreshLayout.setNoMoreData(topicList == null || topicList.size() < 10);
        // Runs after `list` is updated, so the empty view matches the final row count.
        showEmpty();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDeleteResult() {
        // deleteRow is set when the delete is confirmed, in positiveClick below.
        list.remove(deleteRow);
        showEmpty();
        adapter.notifyDataSetChanged();
        ((PublishHistoryActivity) getActivity()).t.getHistoryNum(cirId); // the tab counts follow the removal
    }

    @Override
    public void joinRoomInCirOrTop(ChatRoom room) {
        // Opens `ChatActivity` for the returned room as a communication room.
        startActivity(new ChatActivity.Builder(getActivity())
                .setChatRoomEntity(room)
                .setPassword("123456")
                .setRoomType(RoomType.COMMUNICATION.getId()).build());
    }

    /**
     * The down_topic area of a row: remove the topic.
     */
    @Override
    public void onItemClick(View v, final int index) {
        DialogUtils.showDialog(mContext, "取消", "确定", "确定删除该话题?", new DialogListener() {
            @Override
            public void positiveClick() {
                // The row is saved before the request, so the reply knows which row to drop.
                deleteRow = list.get(index);
                t.deleteTopic(list.get(index).getString("rtId"));
            }

            @Override
            public void positiveClick(String s) {

            }

            @Override
            public void neageiveClick() {

            }
        });
    }

    /**
     * Swaps the list for the no-content view when `list` is empty, and back again otherwise.
     */
    private void showEmpty() {
        if (list.size() > 0) {
            mRecycle.setVisibility(View.VISIBLE);
            setNosourceVisible(false);
        } else {
            mRecycle.setVisibility(View.GONE);
            setNosourceVisible(true);
        }
    }
}
