/*
 * Shows paged circle search results for the current query in a vertical list. The list is backed
 * by the shared list field. setData stores the query and asks for page 1, pull-to-refresh goes
 * back to page 1, and load-more moves to the next page, all with a page size of 10. Each page
 * comes back through getSearchCircle, which replaces or appends rows, notifies the adapter, sets
 * the no-more-data flag, and switches between the list and the empty-state image and text. The
 * views must be bound before initViews runs, because it attaches the listener and the adapter to
 * them.
 */
package com.chat.cirlce.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseFragment;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.CircleListAdapter;
import com.chat.cirlce.circle.CircleDetailActivity;
import com.chat.cirlce.interfacelistener.OnItemViewListener;
import com.chat.cirlce.mvp.Presenter.SearchCirclePresenter;
import com.chat.cirlce.mvp.View.SearchCircleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索 圈子
 */
public class SearchCircleFragment extends BaseFragment<SearchCirclePresenter> implements SearchCircleView{

    RecyclerView mRecyclerView;
    SmartRefreshLayout smartRefreshLayout;
    ImageView image;
    TextView text;

    private CircleListAdapter adapter;
    /**
     * The adapter is built over this same list object, so changes made here appear only after a
     * notify call on the adapter.
     */
    private List<JSONObject>list=new ArrayList<>();
    /**
     * Current page, starting at 1. getSearchCircle checks number == 1 to choose between replacing
     * and appending.
     */
    private int number = 1;
    private int preEndIndex;
    private String content="";

    public static SearchCircleFragment newInstance(){
        return new SearchCircleFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initViews(View rootView) {
        initRecyclerView();
    }
    private void initRecyclerView() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        adapter=new CircleListAdapter(mContext,list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemListener(new OnItemViewListener() {

            @Override
            public void onItemClick(int position, String type, String id) {
                // Opens the circle detail screen for the tapped item's id, passing type 1.
                startActivity(new Intent(getContext(), CircleDetailActivity.class)
                        .putExtra("key_id", id)
                        .putExtra("type", 1)
                );
            }

            @Override
            public void onItemClick(int i, View view) {

            }
        });

    }
    OnRefreshLoadMoreListener onRefreshLoadMoreListener=new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page number goes up before the request, so the first load-more after page 1 asks
            // for page 2.
            number++;
            t.getSearchCircle(content,number+"","10");

        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            number=1;
            t.getSearchCircle(content,number+"","10");

        }
    };
    @Override
    protected SearchCirclePresenter getPresenter() {
        return new SearchCirclePresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.fragment_search_circle;
    }

    @Override
    public void getSearchCircle(List<JSONObject> mlist) {
        // Page 1 replaces the earlier results instead of adding to them.
        if (number==1){
            list.clear();
        }

        // Marks where the new rows start. For example, with 10 rows shown and 10 more arriving,
        // the call is notifyItemRangeInserted(10, 10).
        preEndIndex = list.size();
        list.addAll(mlist);
        if (number==1){
            adapter.notifyDataSetChanged();
        }else {
            adapter.notifyItemRangeInserted(preEndIndex,mlist.size());
        }
        // A page with fewer than 10 rows counts as the last one, and load-more is turned off.
        if (mlist.size()<10){
            smartRefreshLayout.setNoMoreData(true);
        }else {
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

        // If the list is still empty after this page, the list is hidden and the empty-state image
        // and text are shown.
        if (list!=null&&list.size()>0){
            mRecyclerView.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
            text.setVisibility(View.GONE);
        }else {
            mRecyclerView.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            text.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        // data must be a String, or this cast throws ClassCastException. The page number is reset
        // so the response replaces the old rows.
        content=(String)data;
        number=1;
        getPresenter().getSearchCircle(content,number+"","10");

    }
}
