/*
 * Shows a paged list of coin records: acquisitions for type 1 or consumptions for type 2, chosen
 * by the launching intent's "type" extra. initViews sets the title, sets up pull-to-refresh and
 * load-more, and asks for page 1. Both gestures ask again using the shared page counter, and
 * showListView merges each response into the adapter's list.
 */
package com.chat.cirlce.center;

import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.PointRecorddetailAdapter;
import com.chat.cirlce.mvp.Presenter.PointPresenter;
import com.chat.cirlce.mvp.View.PointView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的功能描述：明细
 */
public class MyBalaceDetailActivity extends BaseActivity<PointPresenter> implements PointView {

    SmartRefreshLayout smartRefreshLayout;
    ListView mLvMain;
    private List<JSONObject> list = new ArrayList<>();
    private PointRecorddetailAdapter adapter;
    /**
     * One-based page to request. Refresh resets it to 1, load-more advances it before the response
     * arrives, and showListView reads it to decide whether to replace or append.
     */
    private int page = 1;
    private int sortType = 0;
    @Override
    protected int getRID() {
        return R.layout.activity_balance_inout;
    }

    @Override
    protected void initViews() {
        setTitleName("明细");
        initSpringView();
        adapter = new PointRecorddetailAdapter(this,list);
        mLvMain.setAdapter(adapter);
        // The launching intent must carry extras, or this line throws. Values other than 1 or 2
        // keep the title 明细.
        sortType = getIntent().getExtras().getInt("type");
        if(sortType==1){
            setTitleName("获取明细");
        }else if(sortType==2){
            setTitleName("消耗明细");
        }
        // The first argument is always "2", and sortType is sent as a string.
        t.getPointRecord("2", Integer.toString(sortType), page);
    }

    @Override
    protected PointPresenter getPresenter() {
        return new PointPresenter(this);
    }

    private void initSpringView() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                t.getPointRecord("2",Integer.toString(sortType), page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                t.getPointRecord("2", Integer.toString(sortType), page);
            }
        });
    }


    @Override
    public void showUserInfo(JSONObject user) {
    }

    @Override
    public void showExChangeResult() {

    }

    @Override
    public void showSignResult(int code, String msg, int point) {
    }

    @Override
    public void showListView(List<JSONObject> list) {
        // Both indicators are stopped, because a response can answer either gesture.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (page == 1) {
            this.list.clear();
        }
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
        // Fewer than 10 rows counts as the last page. On page 3, a 7-row reply is appended and
        // load-more is turned off, while 10 rows keep it on.
        if (list == null || list.size() < 10) {
            smartRefreshLayout.setNoMoreData(true);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }
        adapter.notifyDataSetChanged();
    }
}
