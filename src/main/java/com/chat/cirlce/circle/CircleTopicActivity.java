/*
 * Shows a circle's topics in a paged, refreshable list with hot and new ordering and an about-me
 * filter, and opens a topic's detail or voice room on tap. initViews reads the circle id from the
 * intent extras, sets up the adapter over a shared list and asks for page 1. Every later request
 * passes the current cirId, orderType, aboutMe and page. Results come back through showList, which
 * replaces the list on page 1 and appends on later pages, so page must be set to 1 before any
 * request that should start over.
 */
package com.chat.cirlce.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.TopicAdapter;
import com.chat.cirlce.interfacelistener.RecycleViewItemListener;
import com.chat.cirlce.mvp.Presenter.CircleTopicPresenter;
import com.chat.cirlce.mvp.View.CircleTopicView;
import com.chat.cirlce.voice.ChatActivity;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.chat.cirlce.voice.entities.RoomType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class CircleTopicActivity extends BaseActivity<CircleTopicPresenter>  implements CircleTopicView, RecycleViewItemListener {

    @BindView(R.id.main_recycle)
    RecyclerView mRecycleV;
    @BindView(R.id.hot_textt)
    TextView mHotText;
    @BindView(R.id.hot_line)
    View mHotLine;
    @BindView(R.id.new_text)
    TextView mNewText;
    @BindView(R.id.new_line)
    View mNewLine;
    @BindView(R.id.about_me)
    TextView mAboutMe;
    @BindView(R.id.top_type_linear)
    LinearLayout mTopType;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * isAboutMe is the toggle state, and aboutMe mirrors it as 1 or 0 for requests. orderType is 1
     * for the hot tab and 2 for the new tab, and page counts from 1.
     */
    boolean isAboutMe;
    private String cirId;
    int aboutMe = 0;
    int orderType = 1;
    private int page = 1;
    /**
     * This same list object is handed to the adapter, so it must be changed in place, never
     * replaced, for notifyDataSetChanged to show new data.
     */
    private List<JSONObject> list;
    private TopicAdapter adapter;

    @Override
    protected int getRID() {
        return R.layout.activity_squre_alltopic;
    }

    @Override
    protected void initViews() {
        setTitleName("圈活动");
        mTopType.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        cirId = bundle.getString("key_id");
        list = new ArrayList<>();
        adapter = new TopicAdapter(this, list);
        adapter.setOnItemClickVoiceListener(new TopicAdapter.ItemClickVoiceListener() {
            @Override
            public void onVoiceClick(View view, int position) {
                // The voice button joins the room of the tapped item, identified by its rtId.
                t.joinRoomInCirOrTop("2", list.get(position).getString("rtId"));
            }
        });
        mRecycleV.setLayoutManager(new LinearLayoutManager(this));
        mRecycleV.setAdapter(adapter);
        // The first load uses hot order, no about-me filter and page 1.
        t.getRewardTopic(cirId, orderType, aboutMe, page);
        adapter.setOnItemClickListener(this);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again at page 1 so showList clears the old items. For example,
                // after two load-mores page is 3, and a refresh sets it back to 1.
                page = 1;
                t.getRewardTopic(cirId, orderType, aboutMe, page);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more moves page forward so the response is appended to the items already
                // shown.
                page++;
                t.getRewardTopic(cirId, orderType, aboutMe, page);
            }
        });
    }

    @Override
    protected CircleTopicPresenter getPresenter() {
        return new CircleTopicPresenter(this);
    }

    /**
     * Every branch sets page back to 1 before requesting, because a new filter or order makes the
     * loaded pages stale. Tapping about_me toggles the filter and keeps the order. Picking a tab
     * clears the filter, restyles both tab labels and underlines, and sets orderType.
     */
    @OnClick({R.id.hot_linear, R.id.new_linear, R.id.about_me})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.about_me:
                isAboutMe = !isAboutMe;
                if (isAboutMe) {
                    mAboutMe.setBackgroundResource(R.drawable.shape_grey_react_select);
                    mAboutMe.setTextColor(getResources().getColor(R.color.color_242424));
                    aboutMe = 1;
                } else {
                    mAboutMe.setBackgroundResource(R.drawable.shape_grey_react);
                    mAboutMe.setTextColor(getResources().getColor(R.color.color_8E9DB0));
                    aboutMe = 0;
                }
                page = 1;
                t.getRewardTopic(cirId, orderType, aboutMe, page);
                break;
            case R.id.hot_linear:
                isAboutMe = false;
                aboutMe = 0;
                mAboutMe.setBackgroundResource(R.drawable.shape_grey_react);
                mAboutMe.setTextColor(getResources().getColor(R.color.color_8E9DB0));
                mNewLine.setVisibility(View.INVISIBLE);
                mHotLine.setVisibility(View.VISIBLE);
                mHotText.setTextColor(getResources().getColor(R.color.color_242424));
                mNewText.setTextColor(getResources().getColor(R.color.color_a1a2));
                page = 1;
                orderType = 1;
                t.getRewardTopic(cirId, orderType, aboutMe, page);
                break;
            case R.id.new_linear:
                isAboutMe = false;
                aboutMe = 0;
                mAboutMe.setBackgroundResource(R.drawable.shape_grey_react);
                mAboutMe.setTextColor(getResources().getColor(R.color.color_8E9DB0));
                mNewLine.setVisibility(View.VISIBLE);
                mHotLine.setVisibility(View.INVISIBLE);
                mHotText.setTextColor(getResources().getColor(R.color.color_a1a2));
                mNewText.setTextColor(getResources().getColor(R.color.color_242424));
                page = 1;
                orderType = 2;
                t.getRewardTopic(cirId, orderType, aboutMe, page);
                break;
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @Override
    public void joinRoomInCirOrTop(ChatRoom data) {
        // Opens the chat screen for the room returned by the join request, as a COMMUNICATION room
        // type.
        startActivity(new ChatActivity.Builder(this)
                .setChatRoomEntity(data)
                .setPassword("123456")
                .setRoomType(RoomType.COMMUNICATION.getId())
                .build());
    }

    @Override
    public void showList(List<JSONObject> list) {
        // Both finish calls run on every response because this one callback serves refresh and
        // load-more alike.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // page still holds the number just requested, so page 1 replaces the items and later pages
        // append to them.
        if (page == 1)
            this.list.clear();
        // A null page or one shorter than 10 items counts as the last page and turns off
        // load-more, while 10 or more turns it back on. For example, 7 items on page 2 stops
        // further loading.
        if (list == null || list.size() < 10) {
            smartRefreshLayout.setNoMoreData(true);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onItemClick(int position) {
        // rtType chooses the screen: 1 opens the reward detail with the topic and circle ids, 2
        // opens the topic detail, and any other value does nothing.
        String rtId = list.get(position).getString("rtId");
        int rtType =list.get(position).getIntValue("rtType");
        if (rtType == 1) {
            Intent intent = new Intent(this, CircleRewardDetailActivity.class);
            intent.putExtra("key_id", rtId);
            intent.putExtra("extra_id", cirId);
            startActivity(intent);
        } else if (rtType == 2) {
            setIntentToTopicDetail(CircleTopicDetailActivity.class, rtId, cirId, 2);
        }
    }
}
