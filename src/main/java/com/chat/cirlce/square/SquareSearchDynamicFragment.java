/*
 * Shows search results for dynamic posts in a RecyclerView inside a pull-to-refresh layout, and
 * applies like and step toggles to rows locally. initViews reads the query from the "content"
 * argument, takes a time from DateUtils.getCurrentTime, connects the row click handler and the
 * refresh and load-more listeners, then requests page 1. When the fragment is shown again,
 * onHiddenChanged reads the query from the host activity and starts again at page 1 with a new
 * time. showDynamic merges each returned page into the shared list. A like or step click records
 * the row and the kind before calling userstepOrFollow, and showStepFollowResult later reads those
 * two fields to update that row.
 */
package com.chat.cirlce.square;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseFragment;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.RecycleDynamicAdapter;
import com.chat.cirlce.circle.CircleDynamicDetailActivity;
import com.chat.cirlce.circle.CircleTopicDetailActivity;
import com.chat.cirlce.circle.OtherUserInfoActivity;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.mvp.Presenter.SquareSearchPresenter;
import com.chat.cirlce.mvp.View.SquareSearchView;
import com.chat.cirlce.util.DateUtils;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class SquareSearchDynamicFragment extends BaseFragment<SquareSearchPresenter> implements SquareSearchView {


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.list_recycle)
    RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter. showDynamic and showStepFollowResult change it in
     * place and then notify the adapter.
     */
    List<JSONObject> list;
    RecycleDynamicAdapter adapter;
    /**
     * Page of the latest request. It is reset to 1 on refresh and re-show, and raised by one
     * before each load-more.
     */
    private int page = 1;
    private String content;
    /**
     * Taken whenever paging restarts and reused by every load-more, so later pages are requested
     * with the same time as page 1.
     */
    private String time;
    /**
     * stepFollowPosition stays -1 until the first like or step click. stepFollowWhich is 1 for like, 2 for
     * step and 0 before either.
     */
    private int stepFollowPosition = -1;
    private int stepFollowWhich = 0;


    @Override
    protected void initViews(View view) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            content = bundle.getString("content");
        }

        list = new ArrayList<>();
        adapter = new RecycleDynamicAdapter(mContext, list);
        // A RecyclerView lays out no rows without a layout manager. This one gives a vertical
        // list.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        time = DateUtils.getCurrentTime();
        adapter.setItemViewListener(new ListItemViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes list directly. All four ids are read before the switch, and
                // fastjson's getString gives null for a missing key.
                JSONObject jsonObject = list.get(position);
                String data1 = jsonObject.getString("dyId");
                String data3 = jsonObject.getString("uid");
                String data5 = jsonObject.getString("cirId");
                String data6 = jsonObject.getString("rtId");
                // This is recorded only for like and step clicks, so showStepFollowResult updates
                // the row whose toggle was requested.
                switch (view.getId()) {
                    // head_cover opens the poster's profile by uid. item_linear opens post detail
                    // with dyId and cirId.
                    case R.id.head_cover:
                        startIntent(OtherUserInfoActivity.class, data3);
                        break;
                    case R.id.item_linear:
                        startIntent(CircleDynamicDetailActivity.class, data1, data5);
                        break;
                    case R.id.more_message:
                        // The topic id rtId fills both the id and the name arguments.
                        setIntentToTopicDetail(CircleTopicDetailActivity.class, data6, data6, 2);
                        break;
                    case R.id.step_linear:
                        stepFollowPosition = position;
                        stepFollowWhich = 2;
                        // The step request sends dyId, 1, uid and kind 2, and the like request
                        // below differs only in kind 1. Counts and state are changed only later,
                        // in showStepFollowResult.
                        t.userstepOrFollow(data1, 1, data3, 2);
                        break;
                    case R.id.fabulous_img_linear:
                        stepFollowPosition = position;
                        stepFollowWhich = 1;
                        t.userstepOrFollow(data1, 1, data3, 1);
                        break;
                }
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new
                                                                OnRefreshLoadMoreListener() {
                                                                    @Override
                                                                    public void onRefresh(RefreshLayout refreshlayout) {
                                                                        page = 1;
                                                                        // Refresh takes a new time, so the restarted listing
                                                                        // is asked for with the current time.
                                                                        time = DateUtils.getCurrentTime();
                                                                        t.squareSearchDynamic(content, time, page);
                                                                    }

                                                                    @Override
                                                                    public void onLoadMore(RefreshLayout refreshlayout) {
                                                                        // Load-more keeps time unchanged and only raises the
                                                                        // page.
                                                                        page = page + 1;
                                                                        t.squareSearchDynamic(content, time, page);
                                                                    }
                                                                });
        t.squareSearchDynamic(content, time, page);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            // The host activity must be a SquareSearchResultActivity, or the cast throws
            // ClassCastException. Its query replaces content for later refresh and load-more
            // requests.
            String searchContent = ((SquareSearchResultActivity)getActivity()).getSearchContent();
            content = searchContent;
            page = 1;
            time = DateUtils.getCurrentTime();
            t.squareSearchDynamic(content, time, page);
        }

    }

    @Override
    protected SquareSearchPresenter getPresenter() {
        return new SquareSearchPresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.fragment_square_search_dynamic;
    }

    @Override
    public void showData(List<JSONObject> list, List<JSONObject> list2, List<JSONObject> list3, List<JSONObject> list4, List<JSONObject> list5, List<JSONObject> list6) {

    }

    @Override
    public void showUser(List<JSONObject> list) {

    }

    @Override
    public void showCircle(List<JSONObject> list) {

    }

    @Override
    public void showDynamic(List<JSONObject> list) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Page 1 replaces the list and later pages append. For example, a refresh that returns 10
        // rows after 30 were shown leaves 10.
        if (page == 1) {
            this.list.clear();
        }
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }

        // a page holds 10 items; fewer means the last page was reached
        if (list == null || list.size() < 10) {
            smartRefreshLayout.setNoMoreData(true);
        }else {
            smartRefreshLayout.setNoMoreData(false);
        }

        // The empty state depends on the whole list, so an empty later page keeps earlier rows
        // visible.
        if(this.list.size()>0){
            setNosourceVisible(false);
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            setNosourceVisible(true);
            recyclerView.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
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

    // clickState: 0 = none, 1 = liked, 2 = stepped; number2 = likes, number3 = steps
    @Override
    public void showStepFollowResult() {
        // Call this only after a like or step click has set stepFollowPosition. While it is still -1,
        // list.get throws IndexOutOfBoundsException.
        JSONObject jsonObject = list.get(stepFollowPosition);
        // getIntValue gives 0 for a missing key, so a row without clickState counts as neither
        // liked nor stepped, and its missing counts start from 0.
        int clickState = jsonObject.getIntValue("clickState");
        int number3 = jsonObject.getIntValue("number3");
        int number2 = jsonObject.getIntValue("number2");
        // A like click unlikes a liked row and likes a neutral row. On a stepped row it moves one
        // count from number3 to number2: clickState 2, number2 4, number3 3 becomes clickState 1,
        // number2 5, number3 2.
        if (stepFollowWhich == 1) {
            if (clickState == 1) {
                number2 = number2 - 1;
                // Decrements are floored at 0, so an unlike with number2 at 0 leaves 0, not -1.
                if (number2 <= 0) {
                    number2 = 0;
                }
                jsonObject.put("clickState", 0);
                jsonObject.put("number2", number2);
            } else if (clickState == 2) {
                clickState = 1;
                jsonObject.put("clickState", clickState);
                number2 = number2 + 1;
                jsonObject.put("number2", number2);
                number3 = number3 - 1;
                if (number3 <= 0) {
                    number3 = 0;
                }
                jsonObject.put("number3", number3);
            } else {
                clickState = 1;
                jsonObject.put("clickState", clickState);
                number2 = number2 + 1;
                jsonObject.put("number2", number2);
            }
        } else if (stepFollowWhich == 2) {
            if (clickState == 2) {
                number3 = number3 - 1;
                if (number3 <= 0) {
                    number3 = 0;
                }
                jsonObject.put("number3", number3);
                jsonObject.put("clickState", 0);
            } else if (clickState == 1) {
                number2 = number2 - 1;
                if (number2 <= 0) {
                    number2 = 0;
                }
                clickState = 2;
                jsonObject.put("clickState", clickState);
                number3 = number3 + 1;
                jsonObject.put("number3", number3);
                jsonObject.put("number2", number2);
            } else {
                clickState = 2;
                jsonObject.put("clickState", clickState);
                number3 = number3 + 1;
                jsonObject.put("number3", number3);
            }
        }
        // jsonObject was already changed in place, so set stores the same reference again.
        // notifyDataSetChanged then redraws every row, not just the changed one.
        list.set(stepFollowPosition, jsonObject);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUserResult(int result, String momOrFollow) {

    }
}
