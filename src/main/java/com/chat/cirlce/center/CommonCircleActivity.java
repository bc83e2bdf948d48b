/*
 * A paged list in which page is shared state. The refresh and load-more callbacks set it before
 * each request, and showCommonCircle reads it to choose between clearing and appending. initViews
 * wires the adapter to list and requests page 1. Each response ends both spinners, sets the
 * no-more-data flag, and switches between the list and the empty view. A tap on a card opens the
 * circle, its reward or its topic, depending on which callback fires.
 */
package com.chat.cirlce.center;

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
import com.chat.cirlce.interfacelistener.OnItemViewListener;
import com.chat.cirlce.mvp.Presenter.CommonCirclePresenter;
import com.chat.cirlce.mvp.View.CommonCircleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 共同圈子: the circles the signed-in user shares with another user, in pages of 10. The other
 * user's uid arrives as "key_id" (OtherUserInfoActivity).
 */
public class CommonCircleActivity extends BaseActivity<CommonCirclePresenter> implements CommonCircleView, OnItemViewListener {

    RecyclerView mRecycleV;
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The adapter's backing list. It is cleared and filled in place and never replaced, so the
     * adapter always sees the current rows.
     */
    private List<JSONObject> list;
    private CircleListAdapter adapter;
    private String uid;
    private int page = 1;

    @Override
    protected void initViews() {
        setTitleName("共同圈子");
        uid = getKeyId();
        mRecycleV = findViewById(R.id.main_recycle);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);

        list = new ArrayList<>();
        adapter = new CircleListAdapter(this, list);
        mRecycleV.setLayoutManager(new LinearLayoutManager(this));
        mRecycleV.setAdapter(adapter);
        adapter.setOnItemListener(this);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes showCommonCircle replace the list instead of appending.
                page = 1;
                t.getCommonCircle(uid, page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request, so showCommonCircle sees the new value and
                // appends.
                page++;
                t.getCommonCircle(uid, page);
            }
        });
        t.getCommonCircle(uid, page);
    }

    @Override
    protected int getRID() {
        return R.layout.activity_common_circle;
    }

    @Override
    protected CommonCirclePresenter getPresenter() {
        return new CommonCirclePresenter(this);
    }

    @Override
    public void showCommonCircle(List<JSONObject> mList) {
        // Both finish calls are made because the response does not say whether it answers a
        // refresh or a load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Example: after pages 1 and 2 (20 rows), a pull to refresh sets page to 1, so the reply
        // replaces all 20 rows.
        if (page == 1) {
            list.clear();
        }
        if (mList != null && mList.size() > 0) {
            list.addAll(mList);
        }
        // A page shorter than 10 is the last one.
        smartRefreshLayout.setNoMoreData(mList == null || mList.size() < 10);
        // The empty view shows only when nothing at all has loaded, not when a later page comes
        // back empty.
        if (list.size() > 0) {
            mRecycleV.setVisibility(View.VISIBLE);
            setNosourceVisible(false);
        } else {
            mRecycleV.setVisibility(View.GONE);
            setNosourceVisible(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position, View mitemView) {
        // position indexes list, the same data the adapter shows; the row's cirId opens that
        // circle's detail screen.
        setIntentToCircleDetail(CircleDetailActivity.class, list.get(position).getString("cirId"), 1);
    }

    /**
     * A tapped reward (type 1) or topic (type 2) of a circle card.
     */
    @Override
    public void onItemClick(int type, String topicId, String cirId) {
        // Any other type is ignored.
        if (type == 1) {
            setIntentWithValue(CircleRewardDetailActivity.class, topicId);
        } else if (type == 2) {
            setIntentToTopicDetail(CircleTopicDetailActivity.class, topicId, cirId, 2);
        }
    }
}
