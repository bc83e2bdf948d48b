/*
 * Lists the circles of one category. initViews reads the category name and number from the intent,
 * attaches a CircleListAdapter to a shared list and asks the presenter for that category.
 * showCirTypeList appends the results and refreshes the adapter. Item clicks from the adapter open
 * a circle's detail page or, through the second onItemClick, a reward or topic detail page.
 */
package com.chat.cirlce.circle;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.CircleListAdapter;
import com.chat.cirlce.interfacelistener.OnItemViewListener;
import com.chat.cirlce.mvp.Presenter.CircleTypePresenter;
import com.chat.cirlce.mvp.View.CircleTypeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈社交
 */
public class CircleTypeActivity extends BaseActivity<CircleTypePresenter> implements CircleTypeView, OnItemViewListener {

    private  String typeName;
    private int type;
    /**
     * The same list instance is shared with the adapter, so it is filled in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<JSONObject> list;
    private CircleListAdapter adapter;

    RecyclerView mRecycleV;
    TextView mTypeName;

    @Override
    protected void initViews() {
        // The title is left blank; the category name is shown in mTypeName instead.
        setTitleName("");
        typeName=getIntent().getExtras().getString("typeName");
        type=getIntent().getExtras().getInt("type");
        mTypeName.setText(typeName);
        list = new ArrayList<>();
        adapter = new CircleListAdapter(this, list);
        mRecycleV.setLayoutManager(new LinearLayoutManager(this));
        mRecycleV.setAdapter(adapter);
        adapter.setOnItemListener(this);
        // Runs after the adapter is set, so results that arrive through showCirTypeList have a
        // list to go into.
        t.getCirType(type);

    }

    @Override
    protected int getRID() {
        return R.layout.activity_circle_type;
    }

    @Override
    protected CircleTypePresenter getPresenter() {
        return new CircleTypePresenter(this);
    }

    @Override
    public void showCirTypeList(List<JSONObject> list) {
        // Null or empty results leave the list untouched; other results are appended, so a
        // repeated call adds to what is already shown.
        if(list!=null&&list.size()>0){
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(int position, View mitemView) {
        // The position indexes the shared list, whose rows carry the circle ID under "cirId".
        setIntentToCircleDetail(CircleDetailActivity.class, list.get(position).getString("cirId"), 1);
    }

    /**
     * 悬赏与杂谈列表
     *
     * @param type
     * @param topicId
     * @param cirId
     */
    @Override
    public void onItemClick(int type, String topicId, String cirId) {
        Log.e("onItemClick", topicId);
        // Type 1 opens the reward detail with the topic ID only, and type 2 opens the topic detail
        // with the topic and circle IDs; any other type does nothing.
        if (type == 1) {
            setIntentWithValue(CircleRewardDetailActivity.class, topicId);
        } else if (type == 2) {
            setIntentToTopicDetail(CircleTopicDetailActivity.class, topicId, cirId, 2);
        }
    }

}
