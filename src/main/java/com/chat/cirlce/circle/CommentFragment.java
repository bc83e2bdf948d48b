/*
 * Shows a paged list of comment history for one circle, with pull-to-refresh, load-more and
 * deletion. page is the shared cursor: refreshing or showing the fragment again resets it to 1,
 * and load-more increments it. showCommentList reads page to decide whether to replace or append
 * the rows it receives. Deletion goes through a confirm dialog and then the presenter's
 * deleteComment. On success, showResult drops the saved row and asks the host activity to recount.
 */
package com.chat.cirlce.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseFragment;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.CommentHistoryAdapter;
import com.chat.cirlce.interfacelistener.DialogListener;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.mvp.Presenter.CommentHistoryPresenter;
import com.chat.cirlce.mvp.View.CommentHistoryView;
import com.chat.cirlce.util.DialogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends BaseFragment<CommentHistoryPresenter> implements CommentHistoryView, ListItemViewClickListener {
    SmartRefreshLayout smartRefreshLayout;
    ListView commentlv;


    /**
     * The adapter holds this same instance, so it is cleared and refilled in place, never
     * reassigned.
     */
    List<JSONObject> list;
    private CommentHistoryAdapter adapter;
    private String cirId;
    /**
     * Pages are counted from 1, and page 1 means the next response replaces the list instead of
     * adding to it.
     */
    private int page = 1;
    /**
     * Set in the dialog's positive action and read in showResult.
     */
    private JSONObject deleteRow;


    @Override
    protected void initViews(View view) {
        list = new ArrayList<>();
        adapter = new CommentHistoryAdapter(getActivity(), list);
        commentlv.setAdapter(adapter);
        Bundle bundle = getArguments();
        // Without arguments cirId stays null and is still passed to the presenter.
        if (bundle != null) {
            cirId = bundle.getString("cirId");
        }

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                t.getHistoryComment(cirId, page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; for example, after two load-mores the next
                // request asks for page 3.
                page++;
                t.getHistoryComment(cirId, page);
            }
        });
        adapter.setItemViewListener(this);
        t.getHistoryComment(cirId, page);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only showing the fragment reloads it; hiding it does nothing. The reload starts again at
        // page 1, so the list is replaced rather than appended.
        if (!hidden) {
            //刷新页面。
            page = 1;
            t.getHistoryComment(cirId, page);
        }
    }

    @Override
    protected int getRID() {
        return R.layout.fragment_comment;
    }

    @Override
    protected CommentHistoryPresenter getPresenter() {
        return new CommentHistoryPresenter(this);
    }

    @Override
    public void showCommentList(List<JSONObject> list) {
        // Both are ended on every response, whichever kind of request it answers.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Checks the fragment's page, not the response, so a page-1 reply clears the old rows even
        // when it brings none.
        if (page == 1) {
            this.list.clear();
        }
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }

        // A page of fewer than 10 rows counts as the last one: 10 rows keep load-more on, while 7
        // rows or null turn it off.
        if (list == null || list.size() < 10) {
            smartRefreshLayout.setNoMoreData(true);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }

        // Visibility follows the whole accumulated list, not the latest page, so an empty
        // load-more page leaves earlier rows on screen.
        if (this.list.size() > 0) {
            commentlv.setVisibility(View.VISIBLE);
            setNosourceVisible(false);
        } else {
            setNosourceVisible(true);
            commentlv.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();

    }

    @Override
    public void showResult() {//删除评论成功
        // Removes the row saved when the delete was confirmed, wherever a reload has put it.
        list.remove(deleteRow);
        adapter.notifyDataSetChanged();
        ((PublishHistoryActivity) getActivity()).t.getHistoryNum(cirId); // the tab counts follow the removal
    }

    @Override
    public void onItemClick(View view, final int index) {
        // Only the row's delete area starts a deletion; other views reported to this listener are
        // ignored.
        if (view.getId() == R.id.delete_linear) {
            DialogUtils.showDialog(mContext, "取消", "确定", "确定删除该评论?", new DialogListener() {
                @Override
                public void neageiveClick() {
                }

                @Override
                public void positiveClick() {
                    // The row is saved before the request so showResult knows which row to drop.
                    deleteRow = list.get(index);
                    // The comment ID sent to the presenter comes from the same row that was just
                    // saved in deleteRow.
                    String comId = list.get(index).getString("comId");
                    t.deleteComment(comId);
                }

                @Override
                public void positiveClick(String content) {

                }
            });
        }
    }


}
