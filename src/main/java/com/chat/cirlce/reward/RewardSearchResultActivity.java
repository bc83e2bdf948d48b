/*
 * Searches rewards by keyword and shows the hits in a two-column staggered grid with
 * pull-to-refresh and load-more. The first search uses the content extra. The keyboard search
 * action replaces content and restarts at page 1, refresh also restarts at page 1, and load-more
 * advances page; all three go through squareSearchReward. Results come back in showReward, which
 * merges them according to page and decides whether more pages may exist. Every view callback
 * except showReward is empty here.
 */
package com.chat.cirlce.reward;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.PullRewardAdapter;
import com.chat.cirlce.circle.CircleRewardDetailActivity;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.mvp.Presenter.SquareSearchPresenter;
import com.chat.cirlce.mvp.View.SquareSearchView;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RewardSearchResultActivity extends BaseActivity<SquareSearchPresenter> implements SquareSearchView {
    /**
     * This is the keyword used for paging; the search action overwrites it so later refresh and
     * load-more repeat the latest search.
     */
    String content;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    EditText et_search_content;
    PullRewardAdapter adapter;
    List<JSONObject> list;

    /**
     * Holds the page of the latest request; showReward reads it to choose between replacing and
     * appending.
     */
    int page = 1;
    @Override
    protected void initViews() {
        setTitleName("搜索");
        content = getIntent().getExtras().getString("content");
        list = new ArrayList<>();
        adapter = new PullRewardAdapter(this,list);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);//防止item位置移动
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.showReceive(true);
        adapter.setListItemViewClickListener(new ListItemViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // cirId and rtId are read before the switch because both branches pass them on,
                // while uid is needed only to apply.
                String cirId = list.get(position).getString("cirId");
                String rtId = list.get(position).getString("rtId");
                switch (view.getId()){
                    case R.id.item_receive://申请悬赏
                        String uid = list.get(position).getString("uid");
                        Intent intent = new Intent(RewardSearchResultActivity.this, ReceiveRewardActivity.class);
                        intent.putExtra("uid",uid);
                        intent.putExtra("cirId",cirId);
                        intent.putExtra("rtId",rtId);
                        startActivity(intent);
                        break;
                    case R.id.reward_item://跳转到悬赏详情
                        intent = new Intent(RewardSearchResultActivity.this,CircleRewardDetailActivity.class);
                        // The detail screen receives the reward id under key_id and the circle id
                        // under extra_id.
                        intent.putExtra("key_id",rtId);
                        intent.putExtra("extra_id",cirId);
                        startActivity(intent);
                        break;
                }
            }
        });
        et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId==EditorInfo.IME_ACTION_SEARCH) {
                    String key = et_search_content.getText().toString();
                    content = key;
                    // Resetting to page 1 makes showReward replace the old results instead of
                    // appending to them.
                    page = 1;
                    t.squareSearchReward(key,page);
                    return true;
                }
                // Other editor actions return false so their default handling still runs.
                return false;
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incrementing first makes the request ask for the next page, and showReward then
                // appends because page is above 1.
                page++;
                t.squareSearchReward(content,page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                t.squareSearchReward(content,page);
            }
        });
        t.squareSearchReward(content,page);
    }
    @Override
    protected SquareSearchPresenter getPresenter() {
        return new SquareSearchPresenter(this);
    }

    @Override
    public void showData(List<JSONObject> dynamic, List<JSONObject> circle, List<JSONObject> topic, List<JSONObject> status, List<JSONObject> record, List<JSONObject> accusation) {

    }

    @Override
    public void showUser(List<JSONObject> list) {

    }

    @Override
    public void showRoom(List<JSONObject> list) {

    }

    @Override
    public void joinVoiceRoomInList() {

    }

    @Override
    public void joinVoiceRoomFail() {

    }

    @Override
    public void showTopic(List<JSONObject> list) {

    }

    @Override
    public void showDynamic(List<JSONObject> dynamic) {

    }

    @Override
    public void showCircle(List<JSONObject> circle) {

    }

    @Override
    public void showReward(List<JSONObject> reward) {
        // Both indicators are finished on every result, since a response may answer either a
        // refresh or a load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if(page==1)
            list.clear();
        if (reward != null && reward.size() > 0)
            list.addAll(reward);
        // A result with fewer than 10 items counts as the last page. For example, 7 items turn
        // load-more off, exactly 10 keep it on, and a later empty page then turns it off.
        if(reward == null || reward.size()<10){
            smartRefreshLayout.setNoMoreData(true);
        }else{
            smartRefreshLayout.setNoMoreData(false);
        }
        // Visibility follows the whole merged list, not just this page, so an empty later page
        // keeps earlier results on screen.
        if(list.size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            setNosourceVisible(false);
        }else{
            recyclerView.setVisibility(View.GONE);
            setNosourceVisible(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showStepFollowResult() {

    }

    @Override
    public void showUserResult(int code, String msg) {

    }

    @Override
    protected int getRID() {
        return R.layout.activity_reward_searchresult;
    }

    @Override
    public void joinRoomInCirOrTop(ChatRoom chatRoom) {

    }

}
