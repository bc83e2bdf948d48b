/*
 * Shows paged topic search results in a list with pull-to-refresh and load-more, and opens a topic
 * or joins its voice room on tap. setData stores the query and requests page 1 from t. The refresh
 * listener requests page 1 or the next page. getSearchTopic then replaces or extends the shared
 * list, depending on the page counter. The adapter holds that same list, so the list is only
 * changed in place and then notified.
 */
package com.chat.cirlce.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseFragment;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.TopicAdapter;
import com.chat.cirlce.circle.CircleTopicDetailActivity;
import com.chat.cirlce.interfacelistener.RecycleViewItemListener;
import com.chat.cirlce.mvp.Presenter.SearchTopicPresenter;
import com.chat.cirlce.mvp.View.SearchTopicView;
import com.chat.cirlce.voice.ChatActivity;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.chat.cirlce.voice.entities.RoomType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchTopicFragment extends BaseFragment<SearchTopicPresenter> implements SearchTopicView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private TopicAdapter adapter;
    /**
     * Size of the list before the newest page is appended; it becomes the insert position
     * announced to the adapter.
     */
    private int preEndIndex;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.text)
    TextView text;

    /**
     * Backing list handed to TopicAdapter; reassigning it would leave the adapter showing the old
     * one.
     */
    private List<JSONObject> list = new ArrayList<>();
    /**
     * Current page, starting at 1; getSearchTopic reads it to choose between replacing and
     * appending.
     */
    private int number = 1;
    private String content = "";

    public static SearchTopicFragment newInstance() {
        return new SearchTopicFragment();
    }

    @Override
    protected void initViews(View view) {
        initRecyclerView();
    }

    OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            // Load-more asks for the following page of ten, e.g. page 3 after pages 1 and 2 have
            // been shown.
            number = number + 1;
            t.getRewardTopic(content, number + "", "10");
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            number = 1;
            t.getRewardTopic(content, number + "", "10");
        }
    };

    private void initRecyclerView() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        adapter = new TopicAdapter(mContext, list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecycleViewItemListener() {
            @Override
            public void onItemClick(int pos) {
                // pos indexes the shared list, which is the same list the adapter draws rows from.
                String cirId = list.get(pos).getString("cirId");
                String rtId = list.get(pos).getString("rtId");
                setIntentToTopicDetail(CircleTopicDetailActivity.class, rtId, cirId, 2);
            }

            @Override
            public boolean onItemLongClick(int pos) {
                return false;
            }
        });
        adapter.setOnItemClickVoiceListener(new TopicAdapter.ItemClickVoiceListener() {
            @Override
            public void onVoiceClick(View view, int position) {
                // The topic's rtId is sent along with "2"; the resulting room arrives through
                // joinRoomInCirOrTop(ChatRoom).
                t.joinRoomInCirOrTop("2", list.get(position).getString("rtId"));
            }
        });
    }

    @Override
    protected SearchTopicPresenter getPresenter() {
        return new SearchTopicPresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.fragment_search_circle;
    }

    @Override
    public void getSearchTopic(List<JSONObject> list) {
        // Page 1 replaces earlier results; later pages append.
        if (number == 1) {
            this.list.clear();
        }
        preEndIndex = this.list.size();
        this.list.addAll(list);
        if (number == 1) {
            adapter.notifyDataSetChanged();
        } else {
            // E.g. with 10 rows held and 7 arriving on page 2, preEndIndex is 10 and rows 10 to 16
            // are announced as inserted.
            adapter.notifyItemRangeInserted(preEndIndex, list.size());
        }

        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // This checks the size of the page just received, not the total. Fewer than ten items
        // means the last page was reached, so load-more is turned off.
        if (list.size() < 10) {
            smartRefreshLayout.setNoMoreData(true);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }
        // With no results, the list is hidden and the image and text are shown instead.
        if (this.list != null && this.list.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
            text.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            text.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void joinRoomInCirOrTop(ChatRoom chatRoom) {
        startActivity(new ChatActivity.Builder(getActivity())
                .setChatRoomEntity(chatRoom)
                .setPassword("123456")
                .setRoomType(RoomType.COMMUNICATION.getId()).build());
    }


    @Override
    public void setData(Object data) {
        super.setData(data);
        // data must be a String, or the cast throws. A new query always restarts at page 1.
        content = (String) data;
        number = 1;
        getPresenter().getRewardTopic(content, number + "", "10");
    }
}
