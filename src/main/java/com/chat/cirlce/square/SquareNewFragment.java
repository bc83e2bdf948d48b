/*
 * Shows a mixed square feed of topics, reward topics and dynamics in one RecyclerView, with
 * pull-to-refresh and paging. Loads go through the presenter's getNewData(time, page). showData
 * tags each incoming item with a datatype of 1, 2 or 3, then replaces or appends to dataList
 * depending on page. Row clicks open detail screens or send like and step requests. Each click
 * first saves the row in stepFollowPosition, so showStepFollowResult and onActivityResult later
 * update that same row in place.
 */
package com.chat.cirlce.square;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseFragment;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.TopicRewardDynamicAdapter;
import com.chat.cirlce.circle.CircleDetailActivity;
import com.chat.cirlce.circle.CircleDynamicDetailActivity;
import com.chat.cirlce.circle.CircleRewardDetailActivity;
import com.chat.cirlce.circle.CircleTopicDetailActivity;
import com.chat.cirlce.circle.OtherUserInfoActivity;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.mvp.Presenter.SquareNewPresenter;
import com.chat.cirlce.mvp.View.SquareNewView;
import com.chat.cirlce.util.DateUtils;
import com.chat.cirlce.voice.ChatActivity;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.chat.cirlce.voice.entities.RoomType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SquareNewFragment extends BaseFragment<SquareNewPresenter> implements SquareNewView {

    /**
     * Package-visible so the view binder can assign them; initViews dereferences them, so binding
     * must happen first.
     */
    RecyclerView topic_lv;
    RecyclerView reward_lv;
    RecyclerView dynamic_lv;
    TextView mInput;
    private TopicRewardDynamicAdapter adapter;
    private List<JSONObject> dataList;
    /**
     * Row awaiting a like or step result, or returning from the dynamic detail screen. It stays -1
     * until a row is clicked, so both result callbacks rely on an earlier click.
     */
    private int stepFollowPosition = -1;
    /**
     * 1 for like, 2 for step; with 0, showStepFollowResult changes no counts but still redraws the
     * row.
     */
    private int stepFollowWhich = 0;
    /**
     * Time anchor sent with every page. Only initViews and pull-to-refresh take a new one, so
     * load-more pages share the anchor of the first page.
     */
    private String time;
    private int page = 1;

    SmartRefreshLayout smartRefreshLayout;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the presenter exists, hence the null check. The reload starts
        // again from page 1 so the list is replaced.
        if (isVisibleToUser && null != t) {
            page = 1;
            // Reuses the stored time rather than taking a fresh one as onRefresh does.
            t.getNewData(time, page);
        }
    }

    @Override
    protected int getRID() {
        return R.layout.fragment_square_new;
    }

    @Override
    protected void initViews(View view) {
        dataList = new ArrayList<JSONObject>();
        adapter = new TopicRewardDynamicAdapter(mContext, dataList);
        topic_lv.setLayoutManager(new LinearLayoutManager(mContext));
        topic_lv.setAdapter(adapter);
        time = DateUtils.getCurrentTime();
        setClick();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request, so showData sees a page above 1 and appends.
                page++;
                t.getNewData(time, page);
            }

            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                time = DateUtils.getCurrentTime();
                t.getNewData(time, page);
            }
        });
        t.getNewData(time, page);
    }

    public void setClick() {
        mInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIntent(SquareSearchActivity.class);
            }
        });
        adapter.setOnItemViewClickListener(new ListItemViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tag written by showData; fastjson returns 0 if it is absent.
                int datatype = dataList.get(position).getIntValue("datatype");
                JSONObject jsonObject = dataList.get(position);
                String dyId = jsonObject.getString("dyId");
                String uid = jsonObject.getString("uid");
                String cirId = jsonObject.getString("cirId");
                switch (view.getId()) {
                    case R.id.fabulous_img_linear:
                        // Saved together with the kind of action so showStepFollowResult can
                        // adjust this row's counts once the presenter reports back.
                        stepFollowPosition = position;
                        stepFollowWhich = 1;
                        t.userstepOrFollow(dyId, 1, uid, 1);
                        break;
                    case R.id.step_linear:
                        stepFollowPosition = position;
                        stepFollowWhich = 2;
                        t.userstepOrFollow(dyId, 1, uid, 2);
                        break;
                    case R.id.head_cover:
                        startIntent(OtherUserInfoActivity.class, uid);
                        break;
                    case R.id.circle_name:
                        setIntentToCircleDetail(CircleDetailActivity.class, cirId, 1);
                        break;
                    case R.id.itemview:
                        // Topics (1) and reward topics (2) open their detail screens; dynamics (3)
                        // ignore a whole-row click here.
                        if (datatype == 1) {
                            String tId = dataList.get(position).getString("rtId");
                            setIntentToTopicDetail(CircleTopicDetailActivity.class, tId, cirId, 2);
                        } else if (datatype == 2) {
                            // 悬赏话题
                            String tId = dataList.get(position).getString("rtId");
                            Intent intent = new Intent(mContext, CircleRewardDetailActivity.class);
                            intent.putExtra("key_id", tId);
                            intent.putExtra("extra_id", cirId);
                            startActivity(intent);
                        }
                        break;
                    case R.id.more_message:
                        String tId = jsonObject.getString("rtId");
                        setIntentToTopicDetail(CircleTopicDetailActivity.class, tId, cirId, 2);
                        break;
                    case R.id.item_linear:
                        // Saved so onActivityResult can swap in the object the detail screen
                        // returns; request code 11 matches the check there.
                        stepFollowPosition = position;
                        // 跳转到动态详情
                        Intent intent = new Intent(getContext(), CircleDynamicDetailActivity.class);
                        intent.putExtra("key_id", dyId);
                        startActivityForResult(intent, 11);
                        break;
                }
            }
        });
    }

    @Override
    protected SquareNewPresenter getPresenter() {
        return new SquareNewPresenter(this);
    }

    @Override
    public void showData(List<JSONObject> list, List<JSONObject> list1, List<JSONObject> list2) {
        // Both indicators are stopped, whichever gesture started the load.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

        // Page 1 replaces the list and later pages append. Within one response all topics come
        // first, then rewards, then dynamics. For example, 2 topics, 1 reward and 3 dynamics fill
        // positions 0-1 with datatype 1, position 2 with datatype 2 and positions 3-5 with
        // datatype 3.
        if (page == 1) {
            dataList.clear();
        }

        int i;
        for (i = 0; i < list.size(); i++) {
            JSONObject jsonObject = list.get(i);
            // The tag is written into the received object itself, which is what the click handler
            // later reads.
            jsonObject.put("datatype", 1);
            dataList.add(jsonObject);
        }
        for (i = 0; i < list1.size(); i++) {
            JSONObject jsonObject = list1.get(i);
            jsonObject.put("datatype", 2);
            dataList.add(jsonObject);
        }
        for (i = 0; i < list2.size(); i++) {
            JSONObject jsonObject = list2.get(i);
            jsonObject.put("datatype", 3);
            dataList.add(jsonObject);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showStepFollowResult() {
        // clickState 0 means nothing chosen, 1 liked and 2 stepped, with number2 the like count
        // and number3 the step count. Each tap moves the state locally without reloading. For
        // example, with clickState 2, number2 5 and number3 3, a like gives clickState 1, number2
        // 6 and number3 2. Every decrement stops at 0.
        JSONObject jsonObject = dataList.get(stepFollowPosition);
        int clickstate = jsonObject.getIntValue("clickState");
        int number3 = jsonObject.getIntValue("number3");
        int number2 = jsonObject.getIntValue("number2");
        if (stepFollowWhich == 1) {
            if (clickstate == 1) {
                // 已经点赞
                number2 = number2 - 1 > 0 ? number2 - 1 : 0;
                jsonObject.put("clickState", 0);
                jsonObject.put("number2", number2);
            } else if (clickstate == 2) {
                // 已经踩
                jsonObject.put("clickState", 1);
                jsonObject.put("number2", number2 + 1);
                jsonObject.put("number3", number3 - 1 > 0 ? number3 - 1 : 0);
            } else {
                // 啥都没点过
                jsonObject.put("clickState", 1);
                jsonObject.put("number2", number2 + 1);
            }
        } else if (stepFollowWhich == 2) {
            if (clickstate == 2) {
                // 已经踩了，取消踩
                jsonObject.put("number3", number3 - 1 > 0 ? number3 - 1 : 0);
                jsonObject.put("clickState", 0);
            } else if (clickstate == 1) {
                // 已经点赞
                number2 = number2 - 1 > 0 ? number2 - 1 : 0;
                jsonObject.put("clickState", 2);
                jsonObject.put("number3", number3 + 1);
                jsonObject.put("number2", number2);
            } else {
                // 啥都没做过
                jsonObject.put("clickState", 2);
                jsonObject.put("number3", number3 + 1);
            }
        }
        dataList.set(stepFollowPosition, jsonObject);
        // Only the changed row is redrawn rather than the whole list.
        adapter.notifyItemChanged(stepFollowPosition);
    }

    @Override
    public void joinRoomInCirOrTop(ChatRoom chat) {
        // Opens the voice chat screen for the given room as a communication-type room.
        startActivity(new ChatActivity.Builder(getActivity())
                .setChatRoomEntity(chat)
                .setPassword("123456")
                .setRoomType(RoomType.COMMUNICATION.getId())
                .build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            // Only result code 11 is handled. Its 'object' extra is a JSON string that replaces
            // the row saved in stepFollowPosition.
            if (resultCode == 11) {
                JSONObject jsonObject = JSON.parseObject(data.getExtras().getString("object"));
                dataList.set(stepFollowPosition, jsonObject);
                adapter.notifyItemChanged(stepFollowPosition);
            }
        }
    }
}
