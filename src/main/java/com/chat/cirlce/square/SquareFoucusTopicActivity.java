/*
 * Lists the topics the user follows as a paged list with pull-to-refresh. A row can open its topic
 * detail or join the topic's voice room. initViews wires a TopicAdapter over list and asks the
 * presenter, with type 2, for page 1. It asks again on refresh (page reset) or load-more (page
 * advanced), and showList merges each response. The voice button asks the presenter to join a
 * room, and the presenter delivers that room to joinRoomInCirOrTop, which starts ChatActivity.
 */
package com.chat.cirlce.square;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.TopicAdapter;
import com.chat.cirlce.circle.CircleTopicDetailActivity;
import com.chat.cirlce.interfacelistener.RecycleViewItemListener;
import com.chat.cirlce.mvp.Presenter.SquareTopicPresenter;
import com.chat.cirlce.mvp.View.SquareTopicView;
import com.chat.cirlce.voice.ChatActivity;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.chat.cirlce.voice.entities.RoomType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SquareFoucusTopicActivity extends BaseActivity<SquareTopicPresenter> implements SquareTopicView, RecycleViewItemListener {

    RecyclerView mRecycleV;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The 1-based page is shared by the refresh callbacks and showList, which uses it to choose
     * between replacing and appending.
     */
    private int page = 1;
    private TopicAdapter adapter;
    private List<JSONObject> list;

    @Override
    protected void initViews() {
        setTitleName("关注话题");
        list = new ArrayList<>();
        adapter = new TopicAdapter(this, list);
        adapter.setOnItemClickVoiceListener(new TopicAdapter.ItemClickVoiceListener() {
            @Override
            public void onVoiceClick(View v, int pos) {
                // The room is requested with "2" and the tapped row's rtId. The resulting room
                // comes back through joinRoomInCirOrTop, not from this call.
                t.joinRoomInCirOrTop("2", list.get(pos).getString("rtId"));
            }
        });
        mRecycleV.setLayoutManager(new LinearLayoutManager(this));
        mRecycleV.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                t.getFoucusTopic(2, page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                t.getFoucusTopic(2, page);
            }
        });
        t.getFoucusTopic(2, page);
        // The row listener is set after the first request is sent. onItemClick resolves positions
        // against list, which stays empty until showList fills it.
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected SquareTopicPresenter getPresenter() {
        return new SquareTopicPresenter(this);
    }

    @Override
    public void showList(List<JSONObject> list) {
        // Both finish calls run so whichever indicator started the request stops.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Page 1 replaces the rows and later pages append to them.
        if (page == 1) {
            this.list.clear();
        }
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
        // A null response or fewer than 10 items ends load-more. For example, pages of 10 and 4
        // items give 14 rows and no more data.
        if (list == null || list.size() < 10) {
            smartRefreshLayout.setNoMoreData(true);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }
        // Only the empty-state view changes with the merged list size; the RecyclerView is set
        // visible in both branches.
        if (this.list.size() > 0) {
            setNosourceVisible(false);
            mRecycleV.setVisibility(View.VISIBLE);
        } else {
            setNosourceVisible(true);
            mRecycleV.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCirTypeList(List<JSONObject> list) {

    }

    @Override
    public void showRewardList(List<JSONObject> list) {

    }

    @Override
    public void joinRoomInCirOrTop(ChatRoom room) {
        // The chat screen is built from the delivered room with a fixed password and the
        // COMMUNICATION room type id.
        startActivity(new ChatActivity.Builder(this)
                .setChatRoomEntity(room)
                .setPassword("123456")
                .setRoomType(RoomType.COMMUNICATION.getId())
                .build());
    }

    @Override
    protected int getRID() {
        return R.layout.activity_squre_alltopic;
    }

    @Override
    public void onItemClick(int pos) {
        // Both rtId and cirId come from the tapped row, with 2 passed as the last argument to the
        // topic detail screen.
        setIntentToTopicDetail(CircleTopicDetailActivity.class, list.get(pos).getString("rtId"), list.get(pos).getString("cirId"), 2);
    }

    @Override
    public boolean onItemLongClick(int pos) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
