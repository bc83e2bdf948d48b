/*
 * Shows a horizontal strip of circle-category tabs above a paged list of circles, with
 * pull-to-refresh and load-more. initViews builds both adapters over the shared tablist and
 * circleList, then asks the presenter t for the category types and for the first page of all
 * circles. The presenter answers through showType and showResultList. page, typeID and tabPosi
 * hold the current query: tab 0 lists all circles, tab 1 lists friend circles, and later tabs
 * filter by a category's dicId.
 */
package com.chat.cirlce.circle;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.CircleListViewAdapter;
import com.chat.cirlce.adapter.TopTabAdapter;
import com.chat.cirlce.interfacelistener.ListViewOnItemListener;
import com.chat.cirlce.interfacelistener.OnItemViewListener;
import com.chat.cirlce.mvp.Presenter.SelectCirclePresenter;
import com.chat.cirlce.mvp.View.SelectCircleView;
import com.chat.cirlce.search.SearchActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCircleActivity extends BaseActivity<SelectCirclePresenter> implements SelectCircleView {

    RecyclerView tabRecycle;
    ListView listRecycle;
    EditText mInput;
    SmartRefreshLayout smartRefreshLayout;

    List<JSONObject> tablist;
    TopTabAdapter topTabAdapter;
    CircleListViewAdapter circleAdapter;
    List<JSONObject> circleList;

    /**
     * A 1-based page number for the last request; showResultList replaces the list when it is 1
     * and appends to it otherwise.
     */
    private int page = 1;
    /**
     * Category id sent with getSelectCircle. Tab 0 sets it to empty and tabs from index 2 set it
     * to their dicId, while tab 1 leaves it unchanged.
     */
    private String typeID;
    /**
     * Index of the selected tab; the value 1 routes refresh and load-more to the friend-circle
     * query instead of the category query.
     */
    private int tabPosi = 0;

    @Override
    protected void initViews() {
        setTitleName("加入圈子");
        tablist = new ArrayList<>();
        circleList = new ArrayList<>();
        topTabAdapter = new TopTabAdapter(SelectCircleActivity.this, tablist);
        circleAdapter = new CircleListViewAdapter(SelectCircleActivity.this, circleList);
        initTabRecycle();
        initListRecycle();
        t.getType();
        // The first list request uses an empty type id, which matches what tab 0 sends.
        t.getSelectCircle("", page);
        // The search field does not filter this list; a tap opens SearchActivity.
        mInput.setOnClickListener(v -> setIntent(SearchActivity.class));

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, so the response replaces the list instead of
                // adding to it.
                page = 1;
                if (tabPosi == 1) {
                    t.getFriendCircle(page);
                } else {
                    t.getSelectCircle(typeID, page);
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised before the request, for example from 1 to 2, so that
                // showResultList appends the response.
                page++;
                if (tabPosi == 1) {
                    t.getFriendCircle(page);
                } else {
                    t.getSelectCircle(typeID, page);
                }
            }
        });
    }

    @Override
    protected SelectCirclePresenter getPresenter() {
        return new SelectCirclePresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.activity_allcircle;
    }


    public void initTabRecycle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置线性布局
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabRecycle.setLayoutManager(linearLayoutManager);
        tabRecycle.setAdapter(topTabAdapter);
        topTabAdapter.setOnItemListener(new ListViewOnItemListener() {
            @Override
            public void onItemClick(int top, String name) {
                topTabAdapter.setSelect(top);
                topTabAdapter.notifyDataSetChanged();
                // Each tab tap restarts paging, so the new query's first page replaces the old
                // list.
                page = 1;
                tabPosi = top;
                if (top == 0) {
                    typeID = "";
                    t.getSelectCircle(typeID, page);
                } else if (top == 1) {
                    t.getFriendCircle(page);
                } else {
                    // showType inserts two fixed tabs at positions 0 and 1, so a position of 2 or
                    // more is a server category; for example, top 3 is the second category the
                    // server returned.
                    typeID = tablist.get(top).getString("dicId");
                    t.getSelectCircle(typeID, page);
                }

            }
        });
    }

    public void initListRecycle() {
        listRecycle.setAdapter(circleAdapter);
        circleAdapter.setOnItemListener(new OnItemViewListener() {
            @Override
            public void onItemClick(int posi, View view) {
                // posi indexes circleList, the same list the adapter displays.
                String id = circleList.get(posi).getString("cirId");
                setIntentToCircleDetail(CircleDetailActivity.class, id, 1);

            }

            @Override
            public void onItemClick(int got, String id, String cirID) {
                Log.e("onItemClick", id);
                // got picks the destination: 1 opens the reward detail and 2 opens the topic
                // detail with its circle id; any other value does nothing.
                if (got == 1) {
                    setIntentWithValue(CircleRewardDetailActivity.class, id);
                } else if (got == 2) {
                    setIntentToTopicDetail(CircleTopicDetailActivity.class, id, cirID, 2);
                }

            }
        });
    }

    @Override
    public void showType(List<JSONObject> list) {
        // Each fixed tab is made by turning the map into a JSON string and parsing it back, so a
        // and b are separate objects even though the map is reused. Neither of them has a dicId.
        Map map = new HashMap<String, String>();
        map.put("dicName", "全部");
        JSONObject a = JSON.parseObject(JSON.toJSONString(map));
        map.put("dicName", "好友圈");
        JSONObject b = JSON.parseObject(JSON.toJSONString(map));
        // The presenter's list is changed in place before it is copied into tablist.
        list.add(0, a);
        list.add(1, b);
        tablist.clear();
        tablist.addAll(list);
        topTabAdapter.notifyDataSetChanged();
    }

    @Override
    public void showResultList(List<JSONObject> list) {
        // Both finishers are called because either a refresh or a load-more may have produced this
        // response.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (page == 1) {
            circleList.clear();
        }
        if (list != null && list.size() > 0) {
            circleList.addAll(list);
        }
        // A null page or one with fewer than 10 items is treated as the last page and turns off
        // load-more. For example, 7 results end paging, while 10 results leave it on.
        if (list == null || list.size() < 10) {
            smartRefreshLayout.setNoMoreData(true);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }
        // The empty view depends on the accumulated list, not on this page alone, so an empty
        // later page keeps the earlier results visible.
        if (circleList != null && circleList.size() > 0) {
            listRecycle.setVisibility(View.VISIBLE);
            setNosourceVisible(false);
        } else {
            listRecycle.setVisibility(View.GONE);
            setNosourceVisible(true);
        }
        circleAdapter.notifyDataSetChanged();
    }
}
