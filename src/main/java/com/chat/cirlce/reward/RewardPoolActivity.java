/*
 * Shows the reward pool as a paged RecyclerView filtered by four state tabs. initViews requests
 * the tab counts and the first page. A tab click in setClick, a pull to refresh, or a load-more
 * each set page and rewState and call getRewardPool. Replies arrive in showRewardPoolList, which
 * clears the shared list on page 1 and appends otherwise. Deleting a row goes through a
 * confirmation dialog, stores the row in deleteRow and calls deleteReward, after which showResult
 * removes that row. The list, page and rewState are shared by all of these paths.
 */
package com.chat.cirlce.reward;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.RewardPoolAdapter;
import com.chat.cirlce.circle.CircleRewardDetailActivity;
import com.chat.cirlce.interfacelistener.DialogListener;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.interfacelistener.RecycleViewItemListener;
import com.chat.cirlce.mvp.Presenter.RewardPresenter;
import com.chat.cirlce.mvp.View.RewardView;
import com.chat.cirlce.util.DialogUtils;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RewardPoolActivity extends BaseActivity<RewardPresenter> implements RewardView{

    RecyclerView mRecycleView;
    TextView mALlState;
    View mAllLine;
    TextView mReceiveState;
    View mReceiveline;
    TextView mSuccessState;
    View mSuccessLine;
    TextView mFailState;
    View mFailLine;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * This is the same instance handed to the adapter. It is only changed in place and then
     * followed by notifyDataSetChanged, so the adapter keeps seeing it.
     */
    private List<JSONObject> list;
    private RewardPoolAdapter adapter;
    /**
     * Set only when a delete is confirmed, and read by showResult to find the row to remove.
     */
    private JSONObject deleteRow;
    /**
     * Page number starting at 1. Refresh and tab switches reset it to 1 and load-more increments
     * it. showRewardPoolList reads it to choose between replacing the list and appending to it.
     */
    private int page=1;
    private int rewState=0;//悬赏状态 0:全部 1:认领中 2:悬赏成功 3:悬赏失败
    public RewardPoolActivity() {
    }

    @Override
    protected int getRID() {
        return R.layout.activity_rewardpool;
    }

    @Override
    protected void initViews() {
        setTitleName("悬赏池");
        list=new ArrayList<>();
        adapter=new RewardPoolAdapter(this,list);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);
        // Counts are requested only here, and neither tab switches nor refreshes in this class ask
        // for them again.
        t.getRewardPoolNums();
        t.getRewardPool(rewState,page);
        // The item-view click (not the whole-row click below) opens a confirmation before
        // delisting the tapped reward.
        adapter.setOnItemViewClickListener((view, position) -> {
            // showResult removes the confirmed row itself, so a reload before the delete response
            // arrives cannot shift it to another row.
            JSONObject row=list.get(position);
            String rtId=list.get(position).getString("rtId");
            DialogUtils.showDialog(RewardPoolActivity.this, "取消", "确定", "确定下架这条悬赏吗？", new DialogListener() {
                @Override
                public void positiveClick() {
                    // deleteRow is set before the request so that showResult finds it when the
                    // reply arrives. A second confirmation made before that reply overwrites it.
                    deleteRow=row;
                    t.deleteReward(rtId);
                }

                @Override
                public void neageiveClick() {

                }

                @Override
                public void positiveClick(String reason) {

                }
            });
        });
        adapter.setOnItemClickListener(new RecycleViewItemListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the current list, and the row's rtId and cirId go to the detail
                // screen as key_id and extra_id.
                String rtId=list.get(position).getString("rtId");
                String cirId=list.get(position).getString("cirId");
                Intent intent = new Intent(RewardPoolActivity.this, CircleRewardDetailActivity.class);
                intent.putExtra("key_id", rtId);
                intent.putExtra("extra_id", cirId);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh keeps the current tab's rewState and reloads from page 1, so the reply
                // replaces the list.
                page=1;
                t.getRewardPool(rewState,page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the reply arrives. Because it is now above 1,
                // showRewardPoolList appends the new rows instead of clearing.
                page++;
                t.getRewardPool(rewState,page);
            }
        });
    }

    @Override
    protected RewardPresenter getPresenter() {
        return new RewardPresenter(this);
    }

    /**
     * Clears the highlight on all four tabs first and then marks only the clicked one, so exactly
     * one tab ends up marked. Each case resets page to 1 so the reply replaces the previous tab's
     * rows. An id outside the four cases leaves every tab unmarked and sends no request.
     */
    public void setClick(View view) {
        mALlState.setTextColor(getResources().getColor(R.color.color_ccc));
        mReceiveState.setTextColor(getResources().getColor(R.color.color_ccc));
        mSuccessState.setTextColor(getResources().getColor(R.color.color_ccc));
        mFailState.setTextColor(getResources().getColor(R.color.color_ccc));
        mAllLine.setVisibility(View.INVISIBLE);
        mReceiveline.setVisibility(View.INVISIBLE);
        mSuccessLine.setVisibility(View.INVISIBLE);
        mFailLine.setVisibility(View.INVISIBLE);
        switch (view.getId()){
            case R.id.all_state:
                mALlState.setTextColor(getResources().getColor(R.color.color_242424));
                mAllLine.setVisibility(View.VISIBLE);
                page=1;
                rewState=0;
                t.getRewardPool(rewState,page);
                break;
            case R.id.receive_state:
                mReceiveState.setTextColor(getResources().getColor(R.color.color_242424));
                mReceiveline.setVisibility(View.VISIBLE);
                page=1;
                rewState=1;
                t.getRewardPool(rewState,page);
                break;
            case R.id.success_state:
                mSuccessState.setTextColor(getResources().getColor(R.color.color_242424));
                mSuccessLine.setVisibility(View.VISIBLE);
                page=1;
                rewState=2;
                t.getRewardPool(rewState,page);
                break;
            case R.id.fail_state:
                mFailState.setTextColor(getResources().getColor(R.color.color_242424));
                mFailLine.setVisibility(View.VISIBLE);
                page=1;
                rewState=3;
                t.getRewardPool(rewState,page);
                break;
        }
    }

    /**
     * RewardView callbacks this screen does not use are left empty.
     */
    @Override
    public void getVoiceRoomInfo(ChatRoom chatRoom) {

    }

    @Override
    public void showResult() {
        // The confirmed row is removed wherever a reload since then has put it.
        list.remove(deleteRow);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTypeList(List<JSONObject> list) {

    }

    @Override
    public void showSquareRewardList(List<JSONObject> list) {

    }

    @Override
    public void showRewardPoolList(List<JSONObject> list) {
        // Both indicators are stopped whichever gesture started the request, since a reply cannot
        // tell refresh from load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Page 1 replaces the rows and later pages append. For example, after a tab switch page is
        // 1, so the old tab's rows are cleared before the new ones are added.
        if (page == 1) {
            this.list.clear();
        }
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
        // A reply shorter than 10 rows is taken as the last page. A reply of 7 rows or a null
        // reply turns load-more off, while exactly 10 rows leaves it on.
        if (list == null || list.size() < 10) {
            smartRefreshLayout.setNoMoreData(true);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }
        // The empty state depends on the accumulated list, not on this reply, so a load-more that
        // returns nothing still shows the rows already loaded.
        if (this.list != null && this.list.size() > 0) {
            mRecycleView.setVisibility(View.VISIBLE);
            setNosourceVisible(false);
        } else {
            mRecycleView.setVisibility(View.GONE);
            setNosourceVisible(true);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCounts(String allCount, String receiveCount, String successCount, String failCount) {
        // Each tab label shows its count in parentheses, e.g. an allCount of "12" gives 全部(12).
        // The strings are inserted exactly as received.
        mALlState.setText("全部("+allCount+")");
        mReceiveState.setText("认领中("+receiveCount+")");
        mSuccessState.setText("悬赏成功("+successCount+")");
        mFailState.setText("悬赏失败("+failCount+")");
    }

    @Override
    public void showBanner(List<JSONObject> banner) {

    }

    @Override
    public void showRewardList(List<JSONObject> list) {

    }
}
