/*
 * Shows the current user's questions and answers in three lists, each with a label that appears
 * only when its list has rows. initViews wires three adapters over list1 to list3 and asks the
 * presenter t for the user's data by uid, and showPageList refills all three lists from one
 * result. Tapping a row or the add button opens MyQAAddActivity with request code 99. When that
 * screen returns result code 99, or after a delete, the same request is sent again so the lists
 * reload.
 */
package com.chat.cirlce.center;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.MyQAAdapter;
import com.chat.cirlce.mvp.Presenter.AnswerPresenter;
import com.chat.cirlce.mvp.View.AnswerView;
import com.chat.cirlce.util.JsonUtils;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的问题回答
 */
public class MyQAListActivity extends BaseActivity<AnswerPresenter> implements AnswerView {

    MyListView mLvList1;
    MyListView mLvList2;
    MyListView mLvList3;
    TextView mTvLabel1;
    TextView mTvLabel2;
    TextView mTvLabel3;

    private MyQAAdapter adapter1;
    private MyQAAdapter adapter2;
    private MyQAAdapter adapter3;
    /**
     * These lists are shared with the adapters, so they must be changed in place and never
     * replaced.
     */
    private List<JSONObject> list1 = new ArrayList<>();
    private List<JSONObject> list2 = new ArrayList<>();
    private List<JSONObject> list3 = new ArrayList<>();

    @Override
    protected int getRID() {
        return R.layout.activity_my_qa_list;
    }

    @Override
    protected void initViews() {
        setTitleName("我的问答");
        initAdapter();
        t.getUserAnswer(SharePUtils.getInstance().getString("uid"));
    }

    private void initAdapter() {
        adapter1 = new MyQAAdapter(this, list1);
        adapter2 = new MyQAAdapter(this, list2);
        adapter3 = new MyQAAdapter(this, list3);

        mLvList1.setAdapter(adapter1);
        mLvList2.setAdapter(adapter2);
        mLvList3.setAdapter(adapter3);

        //跳转回答问题
        mLvList1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JSONObject jsonObject = list1.get(position);
                // The whole row is serialized to JSON for MyQAAddActivity. A tapped row sends type
                // 1, while the add button sends type 2.
                String data = JSON.toJSONString(jsonObject);
                Intent intent = new Intent(MyQAListActivity.this, MyQAAddActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 99);
            }
        });
        mLvList2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JSONObject jsonObject = list2.get(position);
                String data = JSON.toJSONString(jsonObject);
                Intent intent = new Intent(MyQAListActivity.this, MyQAAddActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 99);
            }
        });
        mLvList3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JSONObject jsonObject = list3.get(position);
                String data = JSON.toJSONString(jsonObject);
                Intent intent = new Intent(MyQAListActivity.this, MyQAAddActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 99);
            }
        });
    }

    @Override
    protected AnswerPresenter getPresenter() {
        return new AnswerPresenter(this);
    }

    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                Intent intent = new Intent(this, MyQAAddActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 99);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 99 for request code 99 starts a reload. Any other result leaves the
        // lists as they are.
        if (requestCode == 99 && resultCode == 99) {
            //刷新数据
            t.getUserAnswer(SharePUtils.getInstance().getString("uid"));
        }
    }

    @Override
    public void showInfoBase(List<JSONObject> list) {
    }

    @Override
    public void showPageList(JSONObject result) {
        // All three lists come from the same result, under the keys list1 to list3.
        List<JSONObject> list1 = JsonUtils.getListFromFastJson(result, "list1");
        List<JSONObject> list2 = JsonUtils.getListFromFastJson(result, "list2");
        List<JSONObject> list3 = JsonUtils.getListFromFastJson(result, "list3");
        // The lists are cleared and refilled rather than reassigned because each adapter holds
        // these list objects. For example, a result with 2, 0 and 5 rows shows labels 1 and 3 and
        // hides label 2.
        this.list1.clear();
        this.list2.clear();
        this.list3.clear();
        this.list1.addAll(list1);
        this.list2.addAll(list2);
        this.list3.addAll(list3);

        //标签
        if (this.list1 != null && this.list1.size() > 0) {
            mTvLabel1.setVisibility(View.VISIBLE);
        } else {
            mTvLabel1.setVisibility(View.GONE);
        }
        if (this.list2 != null && this.list2.size() > 0) {
            mTvLabel2.setVisibility(View.VISIBLE);
        } else {
            mTvLabel2.setVisibility(View.GONE);
        }
        if (this.list3 != null && this.list3.size() > 0) {
            mTvLabel3.setVisibility(View.VISIBLE);
        } else {
            mTvLabel3.setVisibility(View.GONE);
        }

        // Each adapter must be told to redraw because its backing list changed in place.
        adapter1.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
        adapter3.notifyDataSetChanged();
    }

    @Override
    public void showInsertResult(String result) {

    }

    @Override
    public void showDeleteResult(String result) {
        ToastUtil.showShortToast("删除成功");
        //刷新数据
        t.getUserAnswer(SharePUtils.getInstance().getString("uid"));
    }

    @Override
    public void showInsertAnswerList(String data) {
    }

}
