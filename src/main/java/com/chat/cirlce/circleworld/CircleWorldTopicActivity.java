/*
 * Topic screen with a horizontal tab strip above a pull-to-refresh topic list. Each tab row holds
 * four filter values (rtType, orderType, topType, uid). Clicking a tab copies them into fields and
 * reloads page 1, and refresh or load-more reuse those fields with the current page. showTypeList
 * rebuilds the tabs as four fixed entries plus one per dictionary entry. showList merges each page
 * of results into the shared list. initViews must create both lists and adapters before any
 * callback touches them.
 */
package com.chat.cirlce.circleworld;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.TopTabAdapter;
import com.chat.cirlce.adapter.TopicAdapter;
import com.chat.cirlce.circle.CircleTopicDetailActivity;
import com.chat.cirlce.interfacelistener.ListViewOnItemListener;
import com.chat.cirlce.interfacelistener.RecycleViewItemListener;
import com.chat.cirlce.mvp.Presenter.CircleWorldTopicPresenter;
import com.chat.cirlce.mvp.View.CircleWorldTopicView;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.voice.ChatActivity;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.chat.cirlce.voice.entities.RoomType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class CircleWorldTopicActivity extends BaseActivity<CircleWorldTopicPresenter> implements CircleWorldTopicView {
    /**
     * The page number is 1-based. Refresh and tab clicks reset it to 1 and load-more increments
     * it; showList reads it to choose between replacing and appending.
     */
    private int page=1;
    @BindView(R.id.tab_recycle)
    RecyclerView tabRecycle;
    @BindView(R.id.list_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private List<JSONObject> list;
    private TopicAdapter adapter;
    /**
     * These four fields are the filter sent with every list request; initViews sets them to the
     * first fixed tab's values.
     */
    private int rtType=0;
    private int orderType=0;
    private String topType="";//话题类型值
    private String uid="";//用户id
    /**
     * tablist is shared with topTabAdapter, so it is always changed in place and never reassigned.
     */
    private List<JSONObject> tablist;
    private TopTabAdapter topTabAdapter;
    @Override
    public void showTypeList(List<JSONObject> mlist) {
        // Clearing first means repeated calls rebuild the tabs instead of appending duplicates.
        tablist.clear();
        List mlist1=new ArrayList();
        // The first fixed tab uses the same values initViews sets, so the first list loaded
        // matches tab 0.
        JSONObject node=new JSONObject();
        node.put("rtType",2);
        node.put("orderType",7);
        node.put("topType","");
        node.put("uid","");
        node.put("dicName","推荐");
        mlist1.add(node);
        JSONObject node1=new JSONObject();
        node1.put("rtType",2);
        node1.put("orderType",1);
        node1.put("topType","");
        node1.put("uid","");
        node1.put("dicName","最新");
        mlist1.add(node1);
        JSONObject node2=new JSONObject();
        node2.put("rtType",2);
        node2.put("orderType",2);
        node2.put("topType","");
        // Only this fixed tab sends the stored uid, which limits its list to the current user.
        node2.put("uid", SharePUtils.getInstance().getString("uid"));
        node2.put("dicName","我的");
        mlist1.add(node2);
        JSONObject node3=new JSONObject();
        node3.put("rtType",0);
        node3.put("orderType",0);
        node3.put("topType","");//话题类型值
        node3.put("dicName","好友聊");
        node3.put("uid","");
        mlist1.add(node3);
        // Each dictionary entry becomes a tab with rtType 2, orderType 1 and its dicId as topType.
        // It has no uid key, so a click reads uid as null. For example, three entries give seven
        // tabs, and index 4 is the first dictionary type.
        if (mlist!=null&&mlist.size()>0){
            for (int i = 0; i <mlist.size() ; i++) {
                JSONObject node1s=new JSONObject();
                node1s.put("rtType",2);
                node1s.put("orderType",1);
                node1s.put("topType",mlist.get(i).getString("dicId"));
                node1s.put("dicName",mlist.get(i).getString("dicName"));
                mlist1.add(node1s);
            }
        }
        tablist.addAll(mlist1);
        topTabAdapter.notifyDataSetChanged();

    }

    @Override
    public void showList(List<JSONObject> mlist) {
        // Both indicators are stopped because this callback serves refresh and load-more alike.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Page 1 replaces the old rows; later pages are appended after them.
        if (page==1){
            list.clear();
        }
        if (mlist!=null&&mlist.size()>0){
            list.addAll(mlist);
        }
        // A page with fewer than 10 rows counts as the last one. For example, if page 3 returns 6
        // rows, load-more is disabled. If it returns exactly 10, load-more stays enabled, and the
        // next page may come back empty.
        if (mlist==null||mlist.size()<10){
            smartRefreshLayout.setNoMoreData(true);
        }else {
            smartRefreshLayout.setNoMoreData(false);
        }
        // The empty view depends on the whole accumulated list, so an empty later page keeps
        // earlier rows visible.
        if (list!=null&&list.size()>0){
            setNosourceVisible(false);
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            setNosourceVisible(true);
            recyclerView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getRID() {
        return R.layout.activity_square_topic;
    }

    @Override
    protected void initViews() {
        setTitleName("话题");
        tablist=new ArrayList<>();
        topTabAdapter=new TopTabAdapter(this,tablist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabRecycle.setLayoutManager(linearLayoutManager);
        tabRecycle.setAdapter(topTabAdapter);
        list=new ArrayList<>();
        adapter = new TopicAdapter(this,list);
        adapter.setOnItemClickVoiceListener(new TopicAdapter.ItemClickVoiceListener() {
            @Override
            public void onVoiceClick(View view, int position) {
                // position indexes list, so the topic's rtId is read from the row that was tapped.
                t.joinRoomInCirOrTop("2",list.get(position).getString("rtId"));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);//设置适配器
        // setClick needs topTabAdapter, which was created above.
        setClick();
        rtType=2;
        orderType=7;
        topType="";
        uid="";
       t.getDictionary();//获取话题类型列表
        t.getCircleWordTopicList(rtType,orderType,topType,uid,page);//获取列表
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh keeps the current tab filter and only rewinds the page.
                page=1;
                t.getCircleWordTopicList(rtType,orderType,topType,uid,page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request, so the request asks for the next
                // page.
                page++;
                t.getCircleWordTopicList(rtType,orderType,topType,uid,page);
            }
        });
        adapter.setOnItemClickListener(new RecycleViewItemListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the topic detail with the row's rtId and cirId.
                String topiId=list.get(position).getString("rtId");
                String cirId=list.get(position).getString("cirId");
                setIntentToTopicDetail(CircleTopicDetailActivity.class, topiId,cirId,2);
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });
    }

    public void setClick() {
        //帖子分类点击事件
        topTabAdapter.setOnItemListener(new ListViewOnItemListener() {
            @Override
            public void onItemClick(int pos, String msg) {
                // The selected tab is marked and redrawn before the list reloads.
                topTabAdapter.setSelect(pos);
                topTabAdapter.notifyDataSetChanged();
                rtType=tablist.get(pos).getIntValue("rtType");
                orderType=tablist.get(pos).getIntValue("orderType");
                topType=tablist.get(pos).getString("topType");
                uid=tablist.get(pos).getString("uid");
                // Resetting to page 1 makes showList replace the old tab's rows instead of
                // appending to them.
                page=1;
                t.getCircleWordTopicList(rtType,orderType,topType,uid,page);//获取列表
            }
        });
    }

    @Override
    public void joinRoomInCirOrTop(ChatRoom mlist) {
        // Starts ChatActivity for the given room with the COMMUNICATION room type.
        startActivity(new ChatActivity.Builder(this)
                .setChatRoomEntity(mlist)
                .setPassword("123456")
                .setRoomType(RoomType.COMMUNICATION.getId())
                .build());
    }

    @Override
    protected CircleWorldTopicPresenter getPresenter() {
        // The presenter gets this activity as its view.
        return new CircleWorldTopicPresenter(this);
    }
}
