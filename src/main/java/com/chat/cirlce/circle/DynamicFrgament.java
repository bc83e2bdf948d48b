/*
 * Shows a paged list of posts for one circle, which the presenter loads through getDynamic and
 * returns through showDynamicList. Row taps open the post detail. The adapter's per-item clicks
 * arrive in onItemClick, which navigates, confirms and sends a delete, or sends a like or step
 * request. The presenter replies through callbacks that take no arguments, so the fragment records
 * the target row in fields first. showResult and showClickResult then change that row locally. The
 * host activity must be PublishHistoryActivity, since showResult casts to it.
 */
package com.chat.cirlce.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseFragment;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.DynamicAdapter;
import com.chat.cirlce.interfacelistener.DialogListener;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.mvp.Presenter.DynamicPresenter;
import com.chat.cirlce.mvp.View.DynamicView;
import com.chat.cirlce.util.DialogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class DynamicFrgament extends BaseFragment<DynamicPresenter> implements DynamicView, ListItemViewClickListener {
    ListView dynamiclv;
    SmartRefreshLayout smartRefreshLayout;

    private DynamicAdapter adapter;
    private List<JSONObject> list;
    /**
     * Read from the arguments in initViews; if there are none it stays null and is passed as null
     * to getDynamic.
     */
    private String cirId;
    /**
     * Holds the 1-based page of the last request; refresh resets it to 1 and load-more increments
     * it before requesting.
     */
    private int page = 1;
    private JSONObject deleteRow;
    // userstepOrFollow 接口使用到的参数
    private int stepFollowPosition = -1;
    /**
     * Holds 1 for like or 2 for step, and is set together with stepFollowPosition just before the
     * request.
     */
    private int stepFollowWhich = 0;

    @Override
    protected DynamicPresenter getPresenter() {
        return new DynamicPresenter(this);
    }

    @Override
    protected void initViews(View view) {
        list = new ArrayList<>();
        adapter = new DynamicAdapter(getActivity(), list);
        dynamiclv.setAdapter(adapter);

        Bundle arguments = getArguments();
        if (arguments != null) {
            cirId = arguments.getString("cirId");
        }


        // Turns on the delete control for every row and routes the adapter's item-view clicks to
        // onItemClick.
        adapter.showDelete(true);
        adapter.setItemViewListener(this);

        dynamiclv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String dyId = list.get(i).getString("dyId");
                startIntent(CircleDynamicDetailActivity.class, dyId);
            }
        });

        //刷新回调
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                t.getDynamic(cirId, page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                t.getDynamic(cirId, page);
            }
        });
        t.getDynamic(cirId, page);
    }
    @Override
    protected int getRID() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void showDynamicList(List<JSONObject> mList) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

        // A first-page response replaces the list, and later pages append to it.
        if (page == 1) {
            list.clear();
        }

        if (null != mList && mList.size() > 0) {
            list.addAll(mList);
        }

        // A null page or one shorter than ten items stops load-more. For example, 7 items disable
        // it, while exactly 10 leave it enabled even if the next page turns out empty.
        if (mList == null || mList.size() < 10) {
            smartRefreshLayout.setNoMoreData(true);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }

        if (list.size() > 0) {
            dynamiclv.setVisibility(View.VISIBLE);
            setNosourceVisible(false);
        } else {
            dynamiclv.setVisibility(View.GONE);
            setNosourceVisible(true);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showResult() {
        // deleteRow is set only when a delete is confirmed, in positiveClick below.
        list.remove(deleteRow);
        if (list.size() > 0) {
            dynamiclv.setVisibility(View.VISIBLE);
            setNosourceVisible(false);
        } else {
            dynamiclv.setVisibility(View.GONE);
            setNosourceVisible(true);
        }
        adapter.notifyDataSetChanged();
        ((PublishHistoryActivity) getActivity()).t.getHistoryNum(cirId); // the tab counts follow the removal
    }

    @Override
    public void showClickResult() { //动态点赞，踩接口
        // Must follow a like or step click, because stepFollowPosition starts at -1 and only those
        // clicks set it.
        JSONObject jsonObject = list.get(stepFollowPosition);
        int clickState = jsonObject.getIntValue("clickState");
        int stepNum = jsonObject.getIntValue("number3");
        int fabulousNum = jsonObject.getIntValue("number2");
        // clickState 0 is neutral, 1 is liked and 2 is stepped; number2 counts likes and number3
        // counts steps. Liking from the liked state returns the post to neutral, and liking from
        // stepped moves the vote across. For example, state 2 with number2 = 5 and number3 = 3
        // becomes state 1 with 6 and 2.
        if (stepFollowWhich == 1) {//点赞
            if (clickState == 1) {
                int num = fabulousNum - 1;
                // Counts are floored at zero, so a decrement from 0 stays 0.
                num = num > 0 ? num : 0;
                jsonObject.put("clickState", 0);
                jsonObject.put("number2", num);
            } else if (clickState == 2){
                jsonObject.put("clickState", 1);
                jsonObject.put("number2", (fabulousNum + 1));
                int num = stepNum -1;
                jsonObject.put("number3", num > 0 ? num : 0);
            } else {
                jsonObject.put("clickState", 1);
                jsonObject.put("number2", (fabulousNum + 1));
            }
        }  else if (stepFollowWhich == 2){//踩
            if (clickState == 2) {
                int num = stepNum - 1;
                jsonObject.put("number3", num > 0 ? num : 0);
                jsonObject.put("clickState", 0);
            } else if (clickState == 1){
                int num = fabulousNum - 1;
                num = num > 0 ? num : 0;
                jsonObject.put("clickState", 2);
                jsonObject.put("number3", (stepNum + 1));
                jsonObject.put("number2", num);
            } else {
                jsonObject.put("clickState", 2);
                jsonObject.put("number3", (stepNum + 1));
            }
        }
        // The object was already changed in place; setting it back and notifying redraws the row.
        list.set(stepFollowPosition, jsonObject);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View v, int pos) {
        JSONObject jsonObject = list.get(pos);
        String id = jsonObject.getString("dyId");
        String uid = jsonObject.getString("uid");
        String cirId = jsonObject.getString("cirId");
        switch (v.getId()) {
            case R.id.head_cover:
                startIntent(OtherUserInfoActivity.class, uid);
                break;
            case R.id.circle_name:
                setIntentToCircleDetail(CircleDetailActivity.class, cirId, 1);
                break;
            case R.id.delete_linear:
                DialogUtils.showDialog(mContext, "取消", "确定", "确定删除动态?", new DialogListener() {
                    @Override
                    public void positiveClick() {
                        // The row is stored only on confirm, so cancelling leaves the previous
                        // one untouched.
                        deleteRow = list.get(pos);
                        String did = list.get(pos).getString("dyId");
                        t.deleteDynamic(did);
                    }

                    @Override
                    public void positiveClick(String diaName) {

                    }

                    @Override
                    public void neageiveClick() {

                    }
                });
                break;
            case R.id.item_linear:
                Intent intent = new Intent(getContext(), CircleDynamicDetailActivity.class);
                intent.putExtra("key_id", id);
                // Opens the post detail with request code 11, passing the post id as key_id.
                startActivityForResult(intent, 11);
                break;
            case R.id.fabulous_img_linear:
                // The row and kind are recorded before sending because showClickResult takes no
                // arguments. A second tap before the reply overwrites them, so the reply is
                // applied to the latest tapped row.
                stepFollowPosition = pos;
                stepFollowWhich = 1;
                t.userstepOrFollow(id,1,uid, stepFollowWhich);
                break;
            case R.id.step_linear:
                stepFollowPosition = pos;
                stepFollowWhich = 2;
                t.userstepOrFollow(id,1,uid, stepFollowWhich);
                break;

            case R.id.more_message:
                String rtId = jsonObject.getString("rtId");
                setIntentToTopicDetail(CircleTopicDetailActivity.class, rtId, rtId, 2);
                break;
        }
    }
}
