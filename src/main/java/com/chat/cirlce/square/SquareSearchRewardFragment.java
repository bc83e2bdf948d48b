/*
 * Shows paged reward search results in a pull-to-refresh list and opens a reward's detail screen
 * when an item is tapped. Requests go through the presenter t as squareSearchReward(content,
 * page), and results come back through showReward, the only view callback here with a body. The
 * query comes from the fragment's arguments when the views are first built. It is re-read from the
 * host activity each time the fragment is shown again, which also restarts at page 1.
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
import com.chat.cirlce.adapter.RecycleRewardAdapter;
import com.chat.cirlce.circle.CircleRewardDetailActivity;
import com.chat.cirlce.interfacelistener.RecycleViewItemListener;
import com.chat.cirlce.mvp.Presenter.SquareSearchPresenter;
import com.chat.cirlce.mvp.View.SquareSearchView;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SquareSearchRewardFragment extends BaseFragment<SquareSearchPresenter> implements SquareSearchView {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.list_recycle)
    RecyclerView recyclerView;
    RecycleRewardAdapter adapter;
    /**
     * Backing list shared with the adapter. It is cleared and appended in place, never replaced,
     * so the adapter keeps seeing the same list.
     */
    List<JSONObject> list;
    /**
     * Page sent with each request. 1 means a fresh result set, and showReward uses it to decide
     * whether to clear the list.
     */
    int page = 1;
    String content;

    @Override
    protected int getRID() {
        return R.layout.fragment_square_search_reward;
    }

    @Override
    protected void initViews(View v) {
        Bundle arguments = getArguments();
        if (arguments!=null){
            content = arguments.getString("content");
        }
        list = new ArrayList<>();
        adapter = new RecycleRewardAdapter(mContext, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecycleViewItemListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped item's rtId and cirId go to the detail screen as key_id and extra_id.
                String id = list.get(position).getString("rtId");
                String cirId = list.get(position).getString("cirId");
                Intent intent = new Intent(mContext, CircleRewardDetailActivity.class);
                intent.putExtra("key_id", id);
                intent.putExtra("extra_id", cirId);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request, so showReward appends the results instead of
                // clearing the list.
                page++;
                t.squareSearchReward(content,page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                t.squareSearchReward(content,page);
            }
        });
        // The first page loads as soon as the views are built, using the query from the arguments.
        t.squareSearchReward(content,page);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This runs only when the fragment becomes visible. It resets the page and re-reads the
        // query by casting getActivity to SquareSearchResultActivity.
        if (!hidden) {
            page = 1;
            content = ((SquareSearchResultActivity) getActivity()).getSearchContent();
            t.squareSearchReward(content,page);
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
    public void showTopic(List<JSONObject> list) {
    }

    @Override
    public void showReward(List<JSONObject> list) {
        // Both finish calls run after any request, because the same callback serves both refresh
        // and load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (page==1){
            this.list.clear();
        }
        if (list != null&&list.size()>0){
            this.list.addAll(list);
        }
        // A page with fewer than 10 items is treated as the last one. For example, page 2
        // returning 7 items appends them and turns off load-more, while exactly 10 items leaves
        // load-more on.
        if (list == null || list.size()<10){
            smartRefreshLayout.setNoMoreData(true);
        }else {
            smartRefreshLayout.setNoMoreData(false);
        }

        // Visibility depends on the accumulated list, so an empty later page keeps earlier results
        // on screen.
        if (this.list.size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            setNosourceVisible(false);
        }else {
            recyclerView.setVisibility(View.GONE);
            setNosourceVisible(true);
        }
        adapter.notifyDataSetChanged();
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

    }

    @Override
    public void joinVoiceRoomFail() {

    }

    @Override
    public void joinVoiceRoomInList() {

    }
}
