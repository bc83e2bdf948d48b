/*
 * Shows circle search results in a paged ListView inside a pull-to-refresh layout. initViews reads
 * the query from the "content" argument, connects the adapter and the refresh and load-more
 * listeners, then requests page 1. When the fragment is shown again, onHiddenChanged reads the
 * query from the host activity and starts again at page 1. Results arrive in showCircle, which
 * replaces the rows on page 1 and appends them on later pages, sets the no-more-data flag and
 * switches between the list and the empty state. The listeners and showCircle share the page
 * field, so when a result arrives page must still hold the page of the latest request.
 */
package com.chat.cirlce.square;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseFragment;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.CircleListViewAdapter;
import com.chat.cirlce.circle.CircleDetailActivity;
import com.chat.cirlce.circle.CircleRewardDetailActivity;
import com.chat.cirlce.circle.CircleTopicDetailActivity;
import com.chat.cirlce.interfacelistener.OnItemViewListener;
import com.chat.cirlce.mvp.Presenter.SquareSearchPresenter;
import com.chat.cirlce.mvp.View.SquareSearchView;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class SquareSearchCircleFragment extends BaseFragment<SquareSearchPresenter> implements
        SquareSearchView, OnItemViewListener {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.list_recycle)
    ListView listRecycle;
    CircleListViewAdapter circleAdapter;
    /**
     * Backing list handed to the adapter in initViews. showCircle changes it in place and then
     * notifies the adapter, so it is never replaced.
     */
    List<JSONObject> circleList;
    /**
     * Page of the latest request: 1 after initViews, refresh or re-show, and raised by one before
     * each load-more.
     */
    int page = 1;
    /**
     * The search query. It stays null if there are no arguments or no "content" key, and it is
     * replaced from the host activity each time the fragment is shown.
     */
    String content;

    @Override
    protected void initViews(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            content = bundle.getString("content");
        }

        circleList = new ArrayList<>();
        circleAdapter = new CircleListViewAdapter(mContext, circleList);
        listRecycle.setAdapter(circleAdapter);
        circleAdapter.setOnItemListener(this);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new
                                                                OnRefreshLoadMoreListener() {
                                                                    @Override
                                                                    public void onRefresh(RefreshLayout refreshlayout) {
                                                                        page = 1;
                                                                        t.squareSearchCircle(content, page);
                                                                    }

                                                                    @Override
                                                                    public void onLoadMore(RefreshLayout refreshlayout) {
                                                                        // The page is raised before the request is sent, so
                                                                        // after pages 1 and 2 have loaded, load-more asks
                                                                        // for page 3.
                                                                        page = page + 1;
                                                                        t.squareSearchCircle(content, page);
                                                                    }
                                                                });

        t.squareSearchCircle(content, page);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            page = 1;
            // The host activity must be a SquareSearchResultActivity, or the cast throws
            // ClassCastException. Its query also replaces content, so later refresh and load-more
            // requests search for the same text.
            String searchContent = ((SquareSearchResultActivity)getActivity()).getSearchContent();
            content = searchContent;
            t.squareSearchCircle(searchContent, page);
        }

    }

    @Override
    protected SquareSearchPresenter getPresenter() {
        return new SquareSearchPresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.fragment_square_search_circle;
    }

    @Override
    public void showData(List<JSONObject> list, List<JSONObject> list2, List<JSONObject> list3, List<JSONObject> list4, List<JSONObject> list5, List<JSONObject> list6) {

    }

    @Override
    public void showUser(List<JSONObject> list) {

    }



    @Override
    public void showCircle(List<JSONObject> list) {
        // Both finish calls run on every result, because the fragment does not record whether a
        // refresh or a load-more asked for it.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Page 1 replaces earlier rows and later pages append. For example, page 2 with 10 items
        // grows 10 rows to 20.
        if (page == 1) {
            circleList.clear();
        }
        if (list != null && list.size() > 0) {
            circleList.addAll(list);
        }
        // a page holds 10 items; fewer means the last page was reached
        if (list == null || list.size() < 10) {
            smartRefreshLayout.setNoMoreData(true);
        }else {
            smartRefreshLayout.setNoMoreData(false);
        }

        // The empty state depends on the whole list, not on the latest page, so an empty later
        // page keeps earlier rows visible.
        if(circleList.size()>0){
            listRecycle.setVisibility(View.VISIBLE);
            setNosourceVisible(false);
        }else {
            listRecycle.setVisibility(View.GONE);
            setNosourceVisible(true);
        }

        circleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDynamic(List<JSONObject> list) {

    }

    @Override
    public void showTopic(List<JSONObject> list) {

    }

    @Override
    public void showReward(List<JSONObject> list) {

    }

    @Override
    public void showRoom(List<JSONObject> list) {

    }

    @Override
    public void joinRoomInCirOrTop(ChatRoom entity) {

    }

    @Override
    public void joinVoiceRoomInList() {

    }

    @Override
    public void joinVoiceRoomFail() {

    }

    @Override
    public void showStepFollowResult() {

    }

    @Override
    public void showUserResult(int result, String momOrFollow) {

    }

    @Override
    public void onItemClick(int position, View view) {
        // position indexes circleList directly, so it must match the adapter's rows. The clicked
        // row's cirId is passed with 1 as the last argument.
        setIntentToCircleDetail(CircleDetailActivity.class, circleList.get(position).getString("cirId"), 1);
    }

    @Override
    public void onItemClick(int type, String Id, String Name) {
        // Type 1 opens reward detail with the id alone, and type 2 opens topic detail with the id
        // and name. Any other type does nothing.
        if(type==1){
            startIntent(CircleRewardDetailActivity.class, Id);
        }else if (type ==2){
            setIntentToTopicDetail(CircleTopicDetailActivity.class, Id, Name, 2);
        }
    }
}
