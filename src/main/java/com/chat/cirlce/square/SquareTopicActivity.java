/*
 * Lists the topics of one category in a vertical RecyclerView. The category comes from the
 * "typeName" and "type" extras. initViews sets the title from typeName and wires row clicks to
 * open CircleTopicDetailActivity and voice clicks to t.joinRoomInCirOrTop. It then calls
 * t.getAllTopic(2, type). Results return through showList, and a joined room returns through
 * joinRoomInCirOrTop, which opens ChatActivity. The other SquareTopicView callbacks are empty.
 */
package com.chat.cirlce.square;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.TopicAdapter;
import com.chat.cirlce.circle.CircleTopicDetailActivity;
import com.chat.cirlce.interfacelistener.RecycleViewItemListener;
import com.chat.cirlce.mvp.Presenter.SquareTopicPresenter;
import com.chat.cirlce.mvp.View.SquareTopicView;
import com.chat.cirlce.voice.ChatActivity;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.chat.cirlce.voice.entities.RoomType;

import java.util.ArrayList;
import java.util.List;

public class SquareTopicActivity extends BaseActivity<SquareTopicPresenter> implements SquareTopicView {
    @Override
    protected int getRID() {
        return R.layout.activity_squre_alltopic;
    }

    RecyclerView mRecycleV;
    private TopicAdapter adapter;
    private List<JSONObject> list;
    private String typeName;
    private int type;

    @Override
    protected void initViews() {
        // The launching intent must carry extras, because getExtras() returns null otherwise and
        // this call throws. A missing "type" reads as 0.
        typeName = getIntent().getExtras().getString("typeName");
        type = getIntent().getExtras().getInt("type");
        setTitleName(typeName);
        list = new ArrayList<>();
        adapter = new TopicAdapter(this, list);
        adapter.setOnItemClickListener(new RecycleViewItemListener() {
            @Override
            public void onItemClick(int position) {
                // Both ids come from the clicked row's JSON and are passed with the constant 2 to
                // open the topic detail screen.
                String rtId = list.get(position).getString("rtId");
                String cirId = list.get(position).getString("cirId");
                setIntentToTopicDetail(CircleTopicDetailActivity.class, rtId, cirId, 2);
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });
        adapter.setOnItemClickVoiceListener(new TopicAdapter.ItemClickVoiceListener() {
            @Override
            public void onVoiceClick(View view, int position) {
                // Only the row's rtId is sent, together with the string "2". The result comes back
                // through joinRoomInCirOrTop below.
                t.joinRoomInCirOrTop("2", list.get(position).getString("rtId"));
            }
        });
        // The layout manager is set before the adapter, and the adapter is built on the list that
        // showList later fills.
        mRecycleV.setLayoutManager(new LinearLayoutManager(this));
        mRecycleV.setAdapter(adapter);
        t.getAllTopic(2, type);
    }

    @Override
    protected SquareTopicPresenter getPresenter() {
        return new SquareTopicPresenter(this);
    }

    @Override
    public void showList(List<JSONObject> datas) {
        // Rows are appended to the existing list. A null or empty reply leaves both the list and
        // the view unchanged.
        if (datas != null && datas.size() > 0) {
            list.addAll(datas);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCirTypeList(List<JSONObject> datas) {

    }

    @Override
    public void joinRoomInCirOrTop(ChatRoom chatRoom) {
        // The returned room is handed to ChatActivity's builder with a fixed password and the
        // COMMUNICATION room type id, and the built intent is started.
        startActivity(new ChatActivity.Builder(this)
                .setChatRoomEntity(chatRoom)
                .setPassword("123456")
                .setRoomType(RoomType.COMMUNICATION.getId())
                .build());
    }

    @Override
    public void showRewardList(List<JSONObject> list) {

    }
}
