/*
 * Shows reward topics in a paged ListView with pull-to-refresh. initViews creates a
 * ListRewardAdapter over list and asks the SquareTopicPresenter, with type 1, for page 1. It asks
 * again on refresh (page reset to 1) or load-more (page advanced), and responses arrive in
 * showRewardList. Tapping a row opens the reward detail screen with that row's rtId and cirId as
 * extras. The remaining interface callbacks are empty.
 */
package com.chat.cirlce.square;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.ListRewardAdapter;
import com.chat.cirlce.circle.CircleRewardDetailActivity;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.mvp.Presenter.SquareTopicPresenter;
import com.chat.cirlce.mvp.View.SquareTopicView;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SquareRewardActivity extends BaseActivity<SquareTopicPresenter> implements ListItemViewClickListener, SquareTopicView {

    SmartRefreshLayout smartRefreshLayout;
    ListView mlistview;
    private List<JSONObject> list;
    /**
     * The 1-based page is read by showRewardList to decide whether a response replaces or extends
     * list.
     */
    private int page = 1;
    private ListRewardAdapter rewardAdapter;

    @Override
    protected void initViews() {
        setTitleName("悬赏话题");
        list = new ArrayList<>();
        rewardAdapter = new ListRewardAdapter(this, list);
        mlistview.setAdapter(rewardAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                t.getFoucusReward(1, page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                t.getFoucusReward(1, page);
            }
        });
        t.getFoucusReward(1, page);
        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both ids come straight from the tapped row, and fastjson's getString gives null
                // when a key is missing. The detail screen receives them under key_id and
                // extra_id.
                String rtId = list.get(position).getString("rtId");
                String cirId = list.get(position).getString("cirId");
                Intent intent = new Intent(SquareRewardActivity.this, CircleRewardDetailActivity.class);
                intent.putExtra("key_id", rtId);
                intent.putExtra("extra_id", cirId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected SquareTopicPresenter getPresenter() {
        return new SquareTopicPresenter(this);
    }

    @Override
    public void showList(List<JSONObject> list) {

    }

    @Override
    public void showCirTypeList(List<JSONObject> list) {

    }

    @Override
    public void showRewardList(List<JSONObject> list) {
        // Both finish calls run so the indicator stops for either gesture.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Page 1 clears the rows and later pages append to them.
        if (page == 1) {
            this.list.clear();
        }
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
        // A null response or fewer than 10 items turns off load-more. For example, a refresh
        // returning 0 rows leaves list empty.
        if (list == null || list.size() < 10) {
            smartRefreshLayout.setNoMoreData(true);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }
        // When the merged list is empty, the ListView is hidden with GONE and the empty-state view
        // is shown instead.
        if (this.list.size() > 0) {
            mlistview.setVisibility(View.VISIBLE);
            setNosourceVisible(false);
        } else {
            mlistview.setVisibility(View.GONE);
            setNosourceVisible(true);
        }
        rewardAdapter.notifyDataSetChanged();
    }

    @Override
    public void joinRoomInCirOrTop(ChatRoom room) {

    }

    @Override
    protected int getRID() {
        return R.layout.activity_square_reward;
    }

    /**
     * Row taps go through the ListView listener set in initViews; this interface callback does
     * nothing.
     */
    @Override
    public void onItemClick(View v, int pos) {

    }
}
