/*
 * Shows the circles the user follows as a paged list with pull-to-refresh. initViews builds a
 * CircleListAdapter over the shared list and registers this activity for row and inner-view
 * clicks. It then asks the SquareTopicPresenter for page 1, and the refresh and load-more
 * callbacks reset or advance page before asking again. Results return through showCirTypeList,
 * which merges them into list according to the current page. Click handlers read ids from list to
 * open detail screens, and the other view callbacks are left empty.
 */
package com.chat.cirlce.square;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.CircleListAdapter;
import com.chat.cirlce.circle.CircleDetailActivity;
import com.chat.cirlce.circle.CircleRewardDetailActivity;
import com.chat.cirlce.circle.CircleTopicDetailActivity;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.interfacelistener.OnItemViewListener;
import com.chat.cirlce.mvp.Presenter.SquareTopicPresenter;
import com.chat.cirlce.mvp.View.SquareTopicView;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SquareFoucusCircleActivity extends BaseActivity<SquareTopicPresenter> implements SquareTopicView, OnItemViewListener, ListItemViewClickListener {

    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mRecycleV;
    /**
     * The 1-based page is shared by the request callbacks and showCirTypeList, which reads it to
     * decide between replacing and appending.
     */
    private int page = 1;
    private CircleListAdapter adapter;
    /**
     * The adapter wraps this same list object, so the list is changed in place and the adapter
     * notified rather than the list being replaced.
     */
    private List<JSONObject> list;

    @Override
    protected void initViews() {
        setTitleName("关注圈子");
        list = new ArrayList<>();
        adapter = new CircleListAdapter(this, list);
        mRecycleV.setLayoutManager(new LinearLayoutManager(this));
        mRecycleV.setAdapter(adapter);
        adapter.setOnItemListener(this);
        adapter.setOnViewClickListener(this);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                t.getFoucusCircle(page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                t.getFoucusCircle(page);
            }
        });
        t.getFoucusCircle(page);
    }

    @Override
    protected SquareTopicPresenter getPresenter() {
        return new SquareTopicPresenter(this);
    }

    @Override
    public void showList(List<JSONObject> list) {

    }

    @Override
    public void showCirTypeList(List<JSONObject> beans) {
        // Both finish calls run so the indicator stops whichever gesture started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Page 1 replaces the list and later pages append to it.
        if (page == 1) {
            this.list.clear();
        }
        if (beans != null && beans.size() > 0) {
            this.list.addAll(beans);
        }
        // A null page or one shorter than 10 items marks the end of the data. For example, page 1
        // with 10 items and page 2 with 7 give 17 rows and turn load-more off, while exactly 10
        // keeps it on.
        if (beans == null || beans.size() < 10) {
            smartRefreshLayout.setNoMoreData(true);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }
        // The empty-state view depends on the merged list, not on this response, so an empty later
        // page still shows the earlier rows.
        if (this.list.size() > 0) {
            setNosourceVisible(false);
        } else {
            setNosourceVisible(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRewardList(List<JSONObject> list) {

    }

    @Override
    public void joinRoomInCirOrTop(ChatRoom room) {

    }

    @Override
    public void onItemClick(View v, int pos) {
        // pos indexes list directly. The row's cirId is passed with the value 1 to the circle
        // detail screen.
        setIntentToCircleDetail(CircleDetailActivity.class, list.get(pos).getString("cirId"), 1);
    }

    @Override
    public void onItemClick(int pos, View v) {

    }

    /**
     * Type 1 opens the reward detail with id, and type 2 opens the topic detail with both id and
     * cirId. Any other type does nothing.
     */
    @Override
    public void onItemClick(int type, String id, String cirId) {
        Log.e("onItemClick", id);
        if (type == 1) {
            setIntentWithValue(CircleRewardDetailActivity.class, id);
        } else if (type == 2) {
            setIntentToTopicDetail(CircleTopicDetailActivity.class, id, cirId, 2);
        }
    }

    @Override
    protected int getRID() {
        return R.layout.activity_square_circle;
    }
}
