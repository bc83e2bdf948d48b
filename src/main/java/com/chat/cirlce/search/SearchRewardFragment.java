/*
 * Shows paged reward search results in a two-column staggered grid. setData stores the query and
 * asks for page 1, refresh goes back to page 1, and load-more moves to the next page, always with
 * a page size of 10. Each response goes through getSearchReward, which replaces or appends rows in
 * the shared list, notifies the adapter, stops both animations, and switches between the grid and
 * the empty-state image and text.
 */
package com.chat.cirlce.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseFragment;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.ComprehensiveAdapter;
import com.chat.cirlce.mvp.Presenter.SearchRewardPresenter;
import com.chat.cirlce.mvp.View.SearchRewardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索悬赏
 */
public class SearchRewardFragment extends BaseFragment<SearchRewardPresenter> implements SearchRewardView{

    RecyclerView mRecyclerView;
    SmartRefreshLayout smartRefreshLayout;
    ImageView image;
    TextView text;
    private ComprehensiveAdapter adapter;
    private List<JSONObject>list=new ArrayList<>();
    private int number = 1;
    private int preEndIndex;
    private String content="";

    public static SearchRewardFragment newInstance(){
        return new SearchRewardFragment();
    }

    @Override
    protected void initViews(View rootView) {
        initRecyclerView();
    }

    private void initRecyclerView() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        adapter=new ComprehensiveAdapter(mContext,list);
        // Two columns laid out vertically, with item heights allowed to differ.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

    }
    OnRefreshLoadMoreListener onRefreshLoadMoreListener=new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page number goes up before the request, so the first load-more after page 1 asks
            // for page 2.
            number++;
            t.getRewardTopic(content,number+"","10");

        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            number=1;
            t.getRewardTopic(content,number+"","10");

        }
    };
    @Override
    protected SearchRewardPresenter getPresenter() {
        return new SearchRewardPresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.fragment_search_reward;
    }

    @Override
    public void getSearchReward(List<JSONObject> mlist) {
        // Page 1 replaces the earlier results.
        if (number==1){
            list.clear();
        }

        // Start of the new rows. For example, with 10 rows shown and 7 arriving, the call is
        // notifyItemRangeInserted(10, 7).
        preEndIndex = list.size();
        list.addAll(mlist);
        if (number==1){
            adapter.notifyDataSetChanged();
        }else {
            adapter.notifyItemRangeInserted(preEndIndex,mlist.size());
        }
        // Stops both animations for every response.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // A page with fewer than 10 rows, such as the 7 above, marks the end, and load-more is
        // turned off.
        if (mlist.size()<10){
            smartRefreshLayout.setNoMoreData(true);
        }else {
            smartRefreshLayout.setNoMoreData(false);
        }

        // If there are no rows, the grid is hidden and the empty-state image and text are shown.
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
        // data must be a String, or this cast throws. number is reset so the response replaces the
        // list.
        content=(String)data;
        number=1;
        getPresenter().getRewardTopic(content,number+"","10");
    }
}
