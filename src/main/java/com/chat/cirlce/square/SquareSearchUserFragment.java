/*
 * Shows paged user search results and lets each row send a request, open a chat or follow.
 * initViews reads the query from the "content" argument and requests page 1 through
 * t.squareSearchUser. Pull-to-refresh resets page to 1, load-more advances it, and onHiddenChanged
 * reloads page 1 with the hosting activity's text. Every reply lands in showUser, which reads the
 * shared page field to decide between replacing and appending rows. Row buttons go through
 * onItemClick, and showUserResult reloads page 1 afterwards. The other SquareSearchView callbacks
 * do nothing here.
 */
package com.chat.cirlce.square;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseFragment;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.SquareSearchUserAdapter;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.msgs.MsgChatNActivity;
import com.chat.cirlce.mvp.Presenter.SquareSearchPresenter;
import com.chat.cirlce.mvp.View.SquareSearchView;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.util.UidHeadUtils;
import com.chat.cirlce.util.UidNameUtils;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SquareSearchUserFragment extends BaseFragment<SquareSearchPresenter> implements SquareSearchView, ListItemViewClickListener {
    @Override
    protected int getRID() {
        return R.layout.fragment_square_search_user;
    }

    /**
     * Package-private so the generated ViewBinder can assign them; they are null before binding
     * and after unbind.
     */
    SmartRefreshLayout smartRefreshLayout;
    ListView mlistview;
    private SquareSearchUserAdapter adapter;
    private List<JSONObject> list;
    /**
     * One-based number of the page last requested; showUser reads it when the reply arrives, so it
     * must be set before each request.
     */
    private int page = 1;
    private String content;

    @Override
    protected void initViews(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            content = bundle.getString("content");
        }
        list = new ArrayList<>();
        // The adapter is built over this same list instance, so showUser only mutates list and
        // then calls notifyDataSetChanged to redraw.
        adapter = new SquareSearchUserAdapter(mContext, list);
        mlistview.setAdapter(adapter);
        adapter.setViewItemListener(this);
        // The first request goes out before the refresh listener is attached, using the argument
        // text, which may be null if no bundle was passed.
        t.squareSearchUser(content, page);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                t.squareSearchUser(content, page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter advances before the request, e.g. from 2 to 3, so the reply is
                // appended rather than replacing the rows.
                page++;
                t.squareSearchUser(content, page);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            page = 1;
            // Reloads page 1 with the activity's current search text each time the tab is shown
            // again. The cast requires this fragment to be hosted by SquareSearchResultActivity.
            // The content field is updated too, so later refresh and load-more calls use the
            // same text.
            String searchContent = ((SquareSearchResultActivity) getActivity()).getSearchContent();
            content = searchContent;
            t.squareSearchUser(searchContent, page);
        }
    }

    @Override
    protected SquareSearchPresenter getPresenter() {
        return new SquareSearchPresenter(this);
    }

    @Override
    public void showUser(List<JSONObject> datas) {
        // Both finish calls run for every reply, so whichever gesture started the request, its
        // indicator stops.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // A page-1 reply replaces the rows, which covers the initial load, refresh, re-show and
        // post-follow reloads; later pages append.
        if (page == 1) {
            list.clear();
        }
        if (datas != null && datas.size() > 0) {
            list.addAll(datas);
        }
        // A reply that is null or shorter than 10 rows is treated as the last page and disables
        // load-more. For example, 7 rows turns it off, and exactly 10 keeps it on.
        if (datas == null || datas.size() < 10) {
            smartRefreshLayout.setNoMoreData(true);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }

        // The empty-state view and the list are toggled on the accumulated list, not on this reply
        // alone.
        if (list.size() > 0) {
            setNosourceVisible(false);
            mlistview.setVisibility(View.VISIBLE);
        } else {
            setNosourceVisible(true);
            mlistview.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTopic(List<JSONObject> datas) {

    }

    @Override
    public void showRoom(List<JSONObject> datas) {

    }

    @Override
    public void showCircle(List<JSONObject> datas) {

    }

    @Override
    public void showDynamic(List<JSONObject> datas) {

    }

    @Override
    public void joinRoomInCirOrTop(ChatRoom chatRoom) {

    }

    @Override
    public void showStepFollowResult() {

    }

    @Override
    public void showReward(List<JSONObject> datas) {

    }

    @Override
    public void onItemClick(View view, int position) {

        String uid = list.get(position).getString("uid");
        int i = view.getId();
        // A relation value of 0 sends t.setRenshi(uid). Any other value opens a one-to-one chat
        // with the uid as conversation id.
        if (i == R.id.make_friend) {
            if (list.get(position).getIntValue("relation") == 0) {
                t.setRenshi(uid);
            } else {
                Intent intent = new Intent(getActivity(), MsgChatNActivity.class);
                intent.putExtra("title", list.get(position).getString("nickname"));
                intent.putExtra("conversationId", uid);
                intent.putExtra("avatar", list.get(position).getString("headportrait"));
                intent.putExtra("isGroup", false);
                // The nickname and avatar are stored under the uid in the shared caches before the
                // chat starts.
                UidNameUtils.getInstance().put(uid, list.get(position).getString("nickname"));
                UidHeadUtils.getInstance().put(uid, list.get(position).getString("headportrait"));
                startActivity(intent);
            }
        } else if (i == R.id.user_fouces) {
            t.setUserFoucus(uid);
        }
    }

    @Override
    public void showData(List<JSONObject> circles, List<JSONObject> voicechatrooms, List<JSONObject> square_cir_topic_recommend, List<JSONObject> dynamics, List<JSONObject> user_myattention_passerby, List<JSONObject> bannners) {

    }

    @Override
    public void showUserResult(int returnType, String followResultToken) {

        // A returnType of 1 selects the first message. Any other value shows the follow-success
        // text.
        if (returnType == 1) {
            ToastUtil.showShortToast("\u8bf7\u6c42\u5df2\u53d1\u51fa\uff0c等待对方同意");
        } else {
            ToastUtil.showShortToast("关注成功");
        }
        // Re-requests results for the stored content from the first page after either outcome.
        page = 1;
        t.squareSearchUser(content, page);

    }

    @Override
    public void joinVoiceRoomFail() {

    }

    @Override
    public void joinVoiceRoomInList() {

    }
}
