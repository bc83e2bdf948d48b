/*
 * Shows paged search results for posts in a vertical list, with the same refresh, load-more and
 * empty-state handling as the circle tab. Every request also sends lasttime, which initViews sets
 * once to the current time, so all pages fetched in that view's life share one time value. setData
 * starts a new query at page 1. Results arrive in getDynamic, which replaces or appends rows and
 * then stops the refresh and load-more animations.
 */
package com.chat.cirlce.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseFragment;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.RecycleDynamicAdapter;
import com.chat.cirlce.mvp.Presenter.SearchDynamicPresenter;
import com.chat.cirlce.mvp.View.SearchDynamicView;
import com.chat.cirlce.util.DateUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索 动态
 */
public class SearchDynamicFragment extends BaseFragment<SearchDynamicPresenter> implements SearchDynamicView{

    RecyclerView mRecyclerView;
    SmartRefreshLayout smartRefreshLayout;
    ImageView image;
    TextView text;

    private RecycleDynamicAdapter adapter;
    private List<JSONObject>list=new ArrayList<>();
    private int number = 1;
    private int preEndIndex;
    private String content="";
    /**
     * Stays empty until initViews sets it, so a setData call made before initViews sends an empty
     * time value.
     */
    private String lasttime="";

    public static SearchDynamicFragment newInstance(){
        return new SearchDynamicFragment();
    }

    @Override
    protected void initViews(View rootView) {
        lasttime= DateUtils.getCurrentTime();
        initRecyclerView();
    }

    private void initRecyclerView() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        adapter=new RecycleDynamicAdapter(mContext,list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
    }
    OnRefreshLoadMoreListener onRefreshLoadMoreListener=new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Each load-more asks for the next page with the same query and lasttime. Refresh goes
            // back to page 1 but keeps lasttime.
            number++;
            t.getDynamic(content,lasttime,number+"","10");

        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            number=1;
            t.getDynamic(content,lasttime,number+"","10");

        }
    };
    @Override
    protected SearchDynamicPresenter getPresenter() {
        return new SearchDynamicPresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.fragment_search_circle;
    }

    @Override
    public void getDynamic(List<JSONObject> mlist) {
        // Page 1 clears the earlier rows, and later pages append.
        if (number==1){
            list.clear();
        }

        // Start of the appended rows. For example, with 20 rows shown and 10 new ones, the call is
        // notifyItemRangeInserted(20, 10).
        preEndIndex = list.size();
        list.addAll(mlist);
        if (number==1){
            adapter.notifyDataSetChanged();
        }else {
            adapter.notifyItemRangeInserted(preEndIndex,mlist.size());
        }
        // Both animations are stopped on every response, before the no-more-data flag is set from
        // the page size.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // A page with fewer than 10 rows is treated as the last one.
        if (mlist.size()<10){
            smartRefreshLayout.setNoMoreData(true);
        }else {
            smartRefreshLayout.setNoMoreData(false);
        }

        // An empty list shows the empty-state image and text in place of the list.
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
        // data must be a String, or this cast throws. The page number is reset so the response
        // replaces the list.
        content=(String)data;
        number=1;
        getPresenter().getDynamic(content,lasttime,number+"","10");
    }
}
