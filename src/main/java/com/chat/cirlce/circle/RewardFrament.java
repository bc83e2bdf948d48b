/*
 * Shows a circle's rewards in a two-column staggered grid with pull-to-refresh and paging, and
 * lets the user take a reward down after confirming. initViews wires the adapter to the shared
 * list, reads cirId from the arguments and requests page 1. The refresh listener resets or
 * advances page before each getReward call, and showRewardList merges the answer into list based
 * on that page. Deleting stores the tapped index in postition and calls deleteReward with that
 * row's rtId; showResult later removes that same index.
 */
package com.chat.cirlce.circle;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseFragment;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.ComprehensiveAdapter;
import com.chat.cirlce.interfacelistener.DialogListener;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.mvp.Presenter.RewardPresenter;
import com.chat.cirlce.mvp.View.RewardView;
import com.chat.cirlce.util.DialogUtils;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RewardFrament extends BaseFragment<RewardPresenter> implements RewardView,ListItemViewClickListener{
      /**
       * Page of the latest getReward request; 1 means the list is rebuilt from scratch.
       */
      private  int          page = 1;
      private ComprehensiveAdapter adapter;
      private List<JSONObject> list;
      private  String                   cirId;
      /**
       * Index confirmed in the delete dialog, kept until showResult removes that row.
       */
      private  int                      postition;

      SmartRefreshLayout smartRefreshLayout;
      RecyclerView mGrid;

      @Override
      protected int getRID() {
            return R.layout.fragment_reward;
      }

      @Override
      protected void initViews(View view) {
            list = new ArrayList<>();
            adapter = new ComprehensiveAdapter(getActivity(),list);
            // Two spans; the orientation argument 1 is StaggeredGridLayoutManager.VERTICAL.
            StaggeredGridLayoutManager stagg = new StaggeredGridLayoutManager(2, 1);
            mGrid.setLayoutManager(stagg);
            mGrid.setAdapter(adapter);
            // cirId is read before the first getReward call below; without arguments it stays null
            // and getReward receives null.
            Bundle bundle = getArguments();
            if(bundle!=null){
                  cirId = bundle.getString("cirId");
            }
            adapter.setListItemViewClickListener(this);
            //下拉刷新与加载更多
            smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                  @Override
                  public void onRefresh(RefreshLayout refreshLayout) {
                        page = 1;
                        t.getReward(cirId,page);
                  }

                  @Override
                  public void onLoadMore(RefreshLayout refreshLayout) {
                        page++;
                        t.getReward(cirId,page);
                  }
            });
            t.getReward(cirId,page);
      }

      @Override
      protected RewardPresenter getPresenter() {
            return new RewardPresenter(this);
      }

      @Override
      public void getVoiceRoomInfo(ChatRoom chatRoom) {

      }

      @Override
      public void showBanner(List<JSONObject> result) {

      }

      @Override
      public void showCounts(String dailyred, String vip, String anchor, String normal) {

      }

      @Override
      public void showSquareRewardList(List<JSONObject> result) {

      }

      @Override
      public void showRewardList(List<JSONObject> result) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // page was set by the listener before the request, so page 1 replaces the rows while
            // later pages append; e.g. a refresh with 10 results replaces the list, then load more
            // on page 2 adds to it.
            if(page==1){
                  list.clear();
            }
            if(result!=null&&result.size()>0){
                  list.addAll(result);
            }
            // A page shorter than 10 is taken as the last: e.g. 4 results on page 2 are appended
            // and load-more stops; null or empty does the same.
            if (result==null||result.size()<10){
                  smartRefreshLayout.setNoMoreData(true);
            }else{
                  smartRefreshLayout.setNoMoreData(false);
            }
            // The grid and the empty-state view swap depending on whether any rows are held after
            // the merge.
            if(list.size()>0){
                  mGrid.setVisibility(View.VISIBLE);
                  setNosourceVisible(false);
            }else {
                  mGrid.setVisibility(View.GONE);
                  setNosourceVisible(true);
            }
            adapter.notifyDataSetChanged();
      }

      @Override
      public void showTypeList(List<JSONObject> result) {

      }

      @Override
      public void showResult() {
            // Relies on postition still pointing at the row confirmed in onItemClick; the host
            // must be a PublishHistoryActivity or the cast below throws.
            list.remove(postition);
            adapter.notifyDataSetChanged();
            ((PublishHistoryActivity) getActivity()).t.getHistoryNum(cirId); // the tab counts follow the removal
      }

      @Override
      public void showRewardPoolList(List<JSONObject> result) {

      }

      @Override
      public void onItemClick(View view, final int position) {

            DialogUtils.showDialog(mContext, "取消", "确定", "确定下架该悬赏?", new DialogListener() {
                  @Override
                  public void positiveClick() {
                        // Stored only on confirm, so showResult removes the row whose rtId was
                        // sent.
                        postition = position;
                        String rtId = list.get(position).getString("rtId");
                        t.deleteReward(rtId);
                  }

                  @Override
                  public void neageiveClick() {

                  }

                  @Override
                  public void positiveClick(String pwd) {

                  }

            });
      }
}
