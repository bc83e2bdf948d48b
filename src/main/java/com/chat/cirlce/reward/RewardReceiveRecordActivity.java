/*
 * Shows the applications for one reward, loaded by rtId, and lets the viewer act on an entry
 * according to its state. Tapping a state 1 entry asks the presenter to start contact by rlId. Its
 * showResult callback then loads the group chat for the remembered entry, and showGroupInfo opens
 * the chat screen with that group's id and name. Tapping a state 2 entry goes straight to loading
 * the group chat.
 */
package com.chat.cirlce.reward;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.ReceiveRecordAdapter;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.msgs.MsgChatNActivity;
import com.chat.cirlce.mvp.Presenter.ReceiveRecordPresenter;
import com.chat.cirlce.mvp.View.ReceiveRecordView;

import java.util.ArrayList;
import java.util.List;

public class RewardReceiveRecordActivity extends BaseActivity<ReceiveRecordPresenter> implements ReceiveRecordView,ListItemViewClickListener {
    RecyclerView mRecycle;
    /**
     * Holds the last tapped entry so showResult can read its groupId after startContact finishes.
     */
    private JSONObject itemJson;
    private ReceiveRecordAdapter adapter;
    private List<JSONObject> list;
    private String rtId;
    /**
     * Nothing in this class changes page, so it stays 1 and every result replaces the list.
     */
    private int page = 1;
    @Override
    protected void initViews() {
        setTitleName("申请列表");
        rtId = getIntent().getExtras().getString("rtId");
        list = new ArrayList<>();
        adapter = new ReceiveRecordAdapter(this,list);
        adapter.setOnItemViewClickListener(this);
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        mRecycle.setAdapter(adapter);
        t.getReceiveRecord(rtId,page);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected ReceiveRecordPresenter getPresenter() {
        return new ReceiveRecordPresenter(this);
    }

    @Override
    public void showRewardList(List<JSONObject> jsonObjects) {
        // On page 1 old entries are dropped. A null or empty result leaves the list empty but
        // still refreshes the adapter.
        if(page==1)
            list.clear();
        if(jsonObjects!=null&&jsonObjects.size()>0)
            list.addAll(jsonObjects);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showResult() {
        t.getGroupChatInfo(itemJson.getString("groupId"));
    }

    @Override
    public void showGroupInfo(JSONObject jsonObject) {
        String conversationId = jsonObject.getString("groupId");
        String giTitle = jsonObject.getString("groupName");

        Intent intent = new Intent(this, MsgChatNActivity.class);
        intent.putExtra("title", giTitle);
        intent.putExtra("conversationId", conversationId);
        // isGroup true tells the chat screen that conversationId is a group id.
        intent.putExtra("isGroup", true);
        startActivity(intent);
    }

    @Override
    public void onItemClick(View view, int position) {
        int state = list.get(position).getIntValue("state");
        String rlId = list.get(position).getString("rlId");
        itemJson = list.get(position);
        // Entries in any other state do nothing when tapped.
        if(state==1){
            t.startContact(rlId);
        }else if(state==2){
            t.getGroupChatInfo(list.get(position).getString("groupId"));
        }
    }

    @Override
    protected int getRID() {
        return R.layout.activity_reward_record;
    }
}
