/*
 * Shows the page of things the user follows: a horizontal strip of followed users with their
 * count, sections for followed circles, topics and rewards, and below them a paged feed of
 * dynamics, all inside a pull-to-refresh layout. initViews builds both adapters over lists this
 * class owns and asks the presenter t for the follow data and for page 1 of the feed. The
 * presenter answers through showList, showDynamic, the two visibility callbacks and
 * showStepFollowResult. The click handler records the tapped row before a like/step request or a
 * detail screen opens, and the later callback or onActivityResult writes back to that row.
 */
package com.chat.cirlce.square;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseFragment;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.RecycleDynamicAdapter;
import com.chat.cirlce.adapter.SquareFriendAdapter;
import com.chat.cirlce.circle.CircleDetailActivity;
import com.chat.cirlce.circle.CircleDynamicDetailActivity;
import com.chat.cirlce.circle.CircleRewardDetailActivity;
import com.chat.cirlce.circle.CircleTopicDetailActivity;
import com.chat.cirlce.circle.OtherUserInfoActivity;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.mvp.Presenter.SquareFocursPresenter;
import com.chat.cirlce.mvp.View.SquareFocursView;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The ButterKnife-bound fields below are assigned by the generated binder, so they must not be
 * private.
 */
public class SquareFocursFragment extends BaseFragment<SquareFocursPresenter> implements SquareFocursView{

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.user_grid)
    RecyclerView myGridView;
    @BindView(R.id.focus_count)
    TextView mFocusCount;
    @BindView(R.id.focus_contain_linear)
    LinearLayout mFoucusContain;
    @BindView(R.id.scrollView)
    LinearLayout mscrollview;
    @BindView(R.id.search_input)
    TextView mSearchInput;
    @BindView(R.id.recycle_view)
    RecyclerView mrecycle_view;
    @BindView(R.id.foucus_all_user)
    RelativeLayout mFoucusLinear;



    /**
     * The adapter keeps this same list instance, so showList refills it in place instead of
     * replacing it.
     */
    private SquareFriendAdapter adapter;
    private List<JSONObject> friendList;

    private RecycleDynamicAdapter dynamicAdapter;
    /**
     * Shared with dynamicAdapter. It is also indexed by stepFollowPosition when a result comes
     * back.
     */
    private List<JSONObject> dynamicList;

    /**
     * Set on a like, a step or a detail open, so both the like/step result and onActivityResult
     * write back to this row.
     */
    private int stepFollowPosition=-1;//点赞或者踩的position
    private int stepFollowWhich=0;// 0什么都没有点，1赞，2踩

    /**
     * The feed page last requested, starting at 1. showDynamic reads it to decide whether to
     * replace the feed or append to it.
     */
    private int page=1;

    /**
     * The latest visibility reported by the presenter for each part. The empty state is shown only
     * when both this and isdynamic are false.
     */
    boolean isinfo;
    boolean isdynamic;

    @Override
    protected void initViews(View view) {

        friendList=new ArrayList<>();
        adapter=new SquareFriendAdapter(getActivity(),friendList);
        myGridView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,  false));
        myGridView.setAdapter(adapter);
        adapter.setItemViewListener(new ListItemViewClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position indexes friendList, the list the adapter draws from.
                String uid=friendList.get(position).getString("uid");
                startIntent(OtherUserInfoActivity.class,uid);
            }
        });

        dynamicList=new ArrayList<>();
        dynamicAdapter=new RecycleDynamicAdapter(mContext,dynamicList);
        mrecycle_view.setLayoutManager(new LinearLayoutManager(mContext));
        mrecycle_view.setAdapter(dynamicAdapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request, so showDynamic sees a value above
                // 1 and appends.
                page+=1;
                t.getFoucusDynamic(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes showDynamic clear the old feed before adding the fresh
                // first page.
                page=1;
                t.getFocusData();
                t.getFoucusDynamic(page);
            }
        });

        setClick();
        // First load: the follow summary and page 1 of the feed, requested after all listeners are
        // set.
        t.getFocusData();
        t.getFoucusDynamic(page);
    }

    @Override
    protected int getRID() {
        return R.layout.fragment_square_focurs;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, only the follow summary is reloaded, not the feed.
        // The t null check skips this when no presenter exists yet.
        if (isVisibleToUser&&t!=null){
           t.getFocusData();
        }
    }

    public  void setClick(){
        mSearchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIntent(SquareSearchActivity.class);
            }
        });

        dynamicAdapter.setItemViewListener(new ListItemViewClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // All three ids are read for every tap. rtId is read only in the more_message
                // case.
                JSONObject object=dynamicList.get(position);
                String dyId=object.getString("dyId");
                String uid=object.getString("uid");
                String cirId=object.getString("cirId");
                switch (v.getId()){
                    case R.id.head_cover:
                        startIntent(OtherUserInfoActivity.class,uid);
                        break;
                    case R.id.step_linear:
                        // Row and action are stored before the async request, because
                        // showStepFollowResult gets no arguments and relies on them.
                        stepFollowPosition=position;
                        stepFollowWhich=2;
                        t.userstepOrFollow(dyId,1,uid,2);
                        break;
                    case R.id.comment_linear:
                    case R.id.item_linear:
                        // Only the row is recorded here, and the detail screen opens with request
                        // code 11. onActivityResult then replaces the row at this position with
                        // the object it returns.
                        stepFollowPosition=position;
                        Intent intent=new Intent(getContext(), CircleDynamicDetailActivity.class);
                        intent.putExtra("key_id",dyId);
                        startActivityForResult(intent,11);
                        break;
                    case R.id.fabulous_img_linear:
                        stepFollowPosition=position;
                        stepFollowWhich=1;
                        t.userstepOrFollow(dyId,1,uid,1);
                        break;
                    case R.id.circle_name:
                        setIntentToCircleDetail(CircleDetailActivity.class,cirId,1);
                        break;
                    case R.id.more_message:
                        String rtId=object.getString("rtId");
                        setIntentToTopicDetail(CircleTopicDetailActivity.class,rtId,cirId,2);
                        break;
                }
            }
        });

        mFoucusLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startIntent(SquareFoucusUserActivity.class);
            }
        });
    }

    @Override
    protected SquareFocursPresenter getPresenter() {
        return new SquareFocursPresenter(this);
    }

    @Override
    public void showList(int focusCount, List<JSONObject> friendList1, List<JSONObject> talksList, List<JSONObject> circleList, List<JSONObject> faithList) {
        // The empty state appears only when all four lists are non-null and empty. If any list is
        // null, the content stays visible.
        if (friendList1!=null&&friendList1.size()==0&&talksList!=null&&talksList.size()==0&&circleList!=null&&
                circleList.size()==0&&faithList!=null&&faithList.size()==0){
            mscrollview.setVisibility(View.GONE);
            setNosourceVisible(true);
        }else {
            mscrollview.setVisibility(View.VISIBLE);
            setNosourceVisible(false);
        }
        // The empty-state text is set on every call, whichever branch ran.
        setNoContent("独自一人,快去关注用户吧~");

        mFocusCount.setText("关注用户("+focusCount+")");
        friendList.clear();
        // addAll is called on friendList1 directly, so the presenter is expected to pass a
        // non-null list here.
        friendList.addAll(friendList1);
        adapter.notifyDataSetChanged();

        // Old sections are removed first, so repeated calls do not stack duplicates. The sections
        // are then added in this order: circles (3), topics (4), rewards (5).
        mFoucusContain.removeAllViews();
        addFocusType(circleList,3);
        addFocusType(talksList,4);
        addFocusType(faithList,5);
    }

    @Override
    public void showDynamic(List<JSONObject> dynamiclist) {
        // Page 1 replaces the feed. Any later page is appended.
        if(page==1){
            dynamicList.clear();
        }
        // A page with fewer than 10 items counts as the last one. For example, 7 items turn
        // load-more off. Exactly 10 leave it on, and if the next page then returns 0 items, it is
        // switched off.
        if (dynamiclist==null||dynamiclist.size()<10){
            smartRefreshLayout.setNoMoreData(true);
        }else {
            smartRefreshLayout.setNoMoreData(false);
        }

        if (dynamiclist!=null){
            dynamicList.addAll(dynamiclist);
        }
        dynamicAdapter.notifyDataSetChanged();

        // Both spinners are finished whichever gesture started the request; finishing an idle one
        // is harmless.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showStepFollowResult() {
        // The row's counters are updated locally instead of reloading the feed. clickState is 0
        // for none, 1 for liked and 2 for stepped; number2 counts likes and number3 counts steps.
        // Counts that are lowered are floored at 0.
        JSONObject object=dynamicList.get(stepFollowPosition);
        int type=object.getIntValue("clickState");
        int stepNum=object.getIntValue("number3");
        int followNum=object.getIntValue("number2");
        if (stepFollowWhich==1){//赞
            // Example: clickState 1 with number2=5, tapping like gives clickState 0 and number2=4.
            if (type==1){//已赞，则取消赞
                followNum=followNum-1;
                object.put("clickState",0);
                object.put("number2",followNum>0?followNum:0);
            }else if (type==2){//已被踩，取消踩，赞+1
                // Example: clickState 2 with number2=5 and number3=3 gives clickState 1, number2=6
                // and number3=2.
                object.put("clickState",1);
                object.put("number2",followNum+1);
                object.put("number3",stepNum-1>0?stepNum-1:0);
            }else {//未点赞、未被踩，赞+1
                object.put("clickState",1);
                object.put("number2",followNum+1);
            }
        }else if (stepFollowWhich==2){//踩
            if (type==2){//已踩，取消踩
                object.put("number3",stepNum-1>0?stepNum-1:0);
                object.put("clickState",0);

            }else if (type==1){//已赞 取消赞，踩+1
                // Example: clickState 1 with number2=1 and number3=0, tapping step gives
                // clickState 2, number2=0 and number3=1.
                followNum=followNum-1;
                object.put("clickState",2);
                object.put("number3",stepNum+1);
                object.put("number2",followNum>0?followNum:0);
            }else {//没赞，踩+1
                object.put("clickState",2);
                object.put("number3",stepNum+1);
            }
        }
        // The object was already changed in place. Setting it back and notifying one item redraws
        // just that row.
        dynamicList.set(stepFollowPosition,object);
        dynamicAdapter.notifyItemChanged(stepFollowPosition);
    }

    @Override
    public void showinfoVisible(boolean visible) {
        isinfo=visible;
        // The same rule is used in showdynamicVisible. When neither part has content, load-more is
        // also disabled.
        if (!isinfo&&!isdynamic){
            setNosourceVisible(true);
            smartRefreshLayout.setEnableLoadMore(false);
            mscrollview.setVisibility(View.GONE);
        }else {
            setNosourceVisible(false);
            smartRefreshLayout.setEnableLoadMore(true);
            mscrollview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showdynamicVisible(boolean visible) {
        isdynamic=visible;
        if (!isinfo&&!isdynamic){
            setNosourceVisible(true);
            smartRefreshLayout.setEnableLoadMore(false);
            mscrollview.setVisibility(View.GONE);
        }else {
            setNosourceVisible(false);
            smartRefreshLayout.setEnableLoadMore(true);
            mscrollview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one section, a colored title over one row per item, and appends it to mFoucusContain.
     * type 3 means circles, 4 topics and 5 rewards; the type picks the title, the line color, the
     * target screen and which JSON keys fill each row.
     */
    public void addFocusType(final List<JSONObject> list, final int type){
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_circle_circletype, null);
        TextView type_name=view.findViewById(R.id.circle_type_name);
        LinearLayout type_linear=view.findViewById(R.id.circle_type_linear);
        LinearLayout type_line=view.findViewById(R.id.type_line);
        type_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type==3){//圈子
                    Intent intent=new Intent(mContext, SquareFoucusCircleActivity.class);
                    startActivity(intent);
                }else if (type==4){
                    Intent intent=new Intent(mContext, SquareFoucusTopicActivity.class);
                    intent.putExtra("typeName","话题");
                    intent.putExtra("type",type);
                    startActivity(intent);
                }else if (type==5){
                    Intent intent=new Intent(mContext, SquareRewardActivity.class);
                    startActivity(intent);
                }
            }
        });
        // No title or color is set for any other type value.
        if (type==3){
            type_name.setText("圈子");
            type_line.setBackgroundColor(getResources().getColor(R.color.color_type_one));
        }else if (type==4){
            type_name.setText("话题");
            type_line.setBackgroundColor(getResources().getColor(R.color.color_type_two));
        }else if (type==5){
            type_name.setText("悬赏");
            type_line.setBackgroundColor(getResources().getColor(R.color.color_type_three));
        }
        // The colored underline is sized to the measured pixel width of the title text, so it
        // spans exactly the word. The cast requires type_line to sit in a RelativeLayout.
        int width= (int) type_name.getPaint().measureText(type_name.getText().toString());
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) type_line.getLayoutParams();
        layoutParams.width=width;
        type_line.setLayoutParams(layoutParams);
        LinearLayout item_linear=view.findViewById(R.id.circle_type_item_contain);
        item_linear.removeAllViews();
        for (int i=0;i<list.size();i++){
            JSONObject object=list.get(i);
            View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_item_circle_circletype, null);
            RoundImageView cover=view1.findViewById(R.id.item_cirlce_cover);
            TextView name=view1.findViewById(R.id.item_cirlce_name);
            TextView intro=view1.findViewById(R.id.item_cirlce_introduce);
            TextView tp=view1.findViewById(R.id.item_type_tp);
            ImageView icon=view1.findViewById(R.id.icon);
            TextView des=view1.findViewById(R.id.item_cirlce_des);
            // Defaults come first (icon shown, intro from cirName, name from the "tilte" key). The
            // circle branch then overrides all three.
            icon.setVisibility(View.VISIBLE);
            intro.setText(object.getString("cirName"));
            name.setText(object.getString("tilte"));
            if (type==3){
                GlideLoaderUtil.LoadImage(mContext,object.getString("cirCover"),cover);
                icon.setVisibility(View.GONE);
                name.setText(object.getString("cirName"));
                intro.setText(object.getString("cirIntro"));
            }else if (type==4){
                GlideLoaderUtil.LoadImage(mContext,object.getString("picture"),cover);
            }else if (type==5){
                GlideLoaderUtil.LoadImage(mContext,object.getString("picture"),cover);
                // A reward with no circle name shows the square tab icon and the square label
                // instead.
                if (object.getString("cirName")==null||object.getString("cirName").equals("")){
                    icon.setImageResource(R.mipmap.tabbar_square_sel);
                    intro.setText("广场");
                }
            }
            // The row's index is kept in the tag and its type in the view id. The listener reads
            // both back from the clicked view, and the id replaces whatever id the row's layout
            // gave it.
            view1.setTag(i);
            view1.setId(type);
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position= (int) v.getTag();
                    int type=v.getId();
                    if (type==3){
                        String cirId=list.get(position).getString("cirId");
                        setIntentToCircleDetail(CircleDetailActivity.class,cirId,1);
                    }else if(type==4){
                        String rtId=list.get(position).getString("rtId");
                        String cirId=list.get(position).getString("cirId");
                        setIntentToTopicDetail(CircleTopicDetailActivity.class,rtId,cirId,2);
                    }else if (type==5){
                        String rtId=list.get(position).getString("rtId");
                        startIntent(CircleRewardDetailActivity.class,rtId);
                    }
                }
            });
            item_linear.addView(view1);
        }
        // The section is added even when the list is empty, leaving just its title.
        mFoucusContain.addView(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 11. data is then expected to carry an
        // "object" extra holding the updated dynamic as JSON, which replaces the row recorded when
        // the detail screen was opened.
        if (requestCode==11&&resultCode==11){
            Bundle b=data.getExtras();
            JSONObject object=JSON.parseObject(b.getString("object"));
            dynamicList.set(stepFollowPosition,object);
            dynamicAdapter.notifyItemChanged(stepFollowPosition);
        }
    }
}
