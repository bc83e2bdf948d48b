/*
 * Shows the "all" tab of a square search: one query returns users, circles, topics, rewards and
 * dynamics, and each appears in its own section. initViews reads the search text from the
 * arguments, gives each list an adapter, asks presenter t for squareSearchAll and then sets the
 * click listeners. The presenter answers through showData, which refills the lists and shows or
 * hides each section and a no-source view. A like or step click on a dynamic stores the row and
 * the action, sends a request, and showStepFollowResult then changes that row's counts in place.
 * The "go" buttons and onHiddenChanged both rely on the host SquareSearchResultActivity, which
 * switches tabs or supplies fresh search text.
 */
package com.chat.cirlce.square;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseFragment;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.PullRewardAdapter;
import com.chat.cirlce.adapter.RecycleDynamicAdapter;
import com.chat.cirlce.adapter.SearchUserAdapter;
import com.chat.cirlce.adapter.SquareSearchCircleAdapter;
import com.chat.cirlce.circle.CircleDetailActivity;
import com.chat.cirlce.circle.CircleDynamicDetailActivity;
import com.chat.cirlce.circle.CircleRewardDetailActivity;
import com.chat.cirlce.circle.CircleTopicDetailActivity;
import com.chat.cirlce.circle.OtherUserInfoActivity;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.mvp.Presenter.SquareSearchPresenter;
import com.chat.cirlce.mvp.View.SquareSearchView;
import com.chat.cirlce.view.MyGridView;
import com.chat.cirlce.voice.ChatActivity;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.chat.cirlce.voice.entities.RoomType;

import java.util.ArrayList;
import java.util.List;

public class SquareSearchAllFragment extends BaseFragment<SquareSearchPresenter> implements SquareSearchView {

    @BindView(R.id.search_user_grid)
    MyGridView mUserGrid;
    @BindView(R.id.user_no_content)
    TextView mUserNoContent;
    /**
     * Each backing list, this one and circleList, rewardList and dynamicList, is created once and
     * handed to its adapter. showData clears and refills it in place so the adapter keeps the same
     * reference.
     */
    private List<JSONObject> userList;
    private SearchUserAdapter userAdapter;

    @BindView(R.id.search_circle_grid)
    MyGridView mCircleGrid;
    @BindView(R.id.circle_no_content)
    TextView mCircleNoContent;
    private List<JSONObject> circleList;
    private SquareSearchCircleAdapter circleAdapter;


    @BindView(R.id.search_topic_contain)
    LinearLayout mTopicContain;
    @BindView(R.id.topic_no_content)
    TextView mTopicNoContent;

    @BindView(R.id.search_reard_recycle)
    RecyclerView mRewardRecycle;
    private List<JSONObject> rewardList;
    private PullRewardAdapter reardAdapter;

    @BindView(R.id.search_dynamic_recycle)
    RecyclerView mDynamicRecycle;
    @BindView(R.id.reward_no_content)
    TextView mRewardNoContent;
    private RecycleDynamicAdapter dynamicAdapter;
    private List<JSONObject> dynamicList;

    /**
     * Search text from the "content" argument. It is used only by the first query; later queries
     * take the activity's current text.
     */
    private String content;



    @BindView(R.id.search_user_linear)
    LinearLayout searchUserLinear;
    @BindView(R.id.search_circle_linear)
    LinearLayout searchCircleLinear;
    @BindView(R.id.search_topic_linear)
    LinearLayout searchTopicLinear;
    @BindView(R.id.all_reward_linear)
    LinearLayout searchReardLinear;
    @BindView(R.id.search_dynamic_linear)
    LinearLayout searchDynamicLinear;

    /**
     * Stays -1 until a like or step click sets it, and showStepFollowResult uses it to index
     * dynamicList.
     */
    private int stepFollowPosition = -1;  //记录点赞的哪一项

    private int stepFollowWhich = 0; //1：点赞，2：踩

    @Override
    protected int getRID() {
        return R.layout.fragment_squaresearch_all;
    }

    private ChatRoom chatRoom;
    private int voicePosition = 0 ;
    @Override
    protected void initViews(View view) {
        // With no arguments, content stays null and is passed to squareSearchAll as it is.
        Bundle bundle = getArguments();
        if (null != bundle){
            content = bundle.getString("content");
        }
        userList = new ArrayList<>();
        userAdapter = new SearchUserAdapter(mContext,userList);
        mUserGrid.setAdapter(userAdapter);

        circleList = new ArrayList<>();
        circleAdapter = new SquareSearchCircleAdapter(mContext,circleList,1);
        mCircleGrid.setAdapter(circleAdapter);

        rewardList = new ArrayList<>();
        reardAdapter = new PullRewardAdapter(mContext,rewardList);
        // Rewards are laid out as a two-column vertical staggered grid.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL);

        reardAdapter.showReceive(true);
        mRewardRecycle.setLayoutManager(staggeredGridLayoutManager);
        mRewardRecycle.setAdapter(reardAdapter);

        dynamicList = new ArrayList<>();
        dynamicAdapter = new RecycleDynamicAdapter(mContext,dynamicList);
        mDynamicRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        mDynamicRecycle.setAdapter(dynamicAdapter);
        // The query is sent only after every adapter exists, so showData always has lists and
        // adapters to fill.
        t.squareSearchAll(content);
        setClick();
    }

    @Override
    protected SquareSearchPresenter getPresenter() {
        return new SquareSearchPresenter(this);
    }

    public void setClick(){

        mUserGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item position indexes userList directly because that list is what the
                // adapter displays.
                String touid = userList.get(position).getString("uid");
                startIntent(OtherUserInfoActivity.class,touid);
            }
        });

        mCircleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position maps straight into circleList. Only cirId is passed to the detail
                // screen, with mode 1.
                int cirType = circleList.get(position).getIntValue("cirType");
                String topicId = circleList.get(position).getString("rtId");
                String circleId = circleList.get(position).getString("cirId");
                setIntentToCircleDetail(CircleDetailActivity.class,circleId,1);
            }
        });

        reardAdapter.setListItemViewClickListener(new ListItemViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String circleId = rewardList.get(position).getString("cirId");
                String rewardId = rewardList.get(position).getString("rtId");
                // A tap on the receive button and a tap on the whole item both open reward detail,
                // with rtId as key_id and cirId as extra_id. Taps on other views do nothing.
                switch (view.getId()){
                    case R.id.item_receive:
                    case R.id.reward_item:
                        Intent intent = new Intent(mContext,CircleRewardDetailActivity.class);
                        intent.putExtra("key_id",rewardId);
                        intent.putExtra("extra_id",circleId);
                        startActivity(intent);
                        break;
                }
            }
        });
        dynamicAdapter.setItemViewListener(new ListItemViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                JSONObject dynamicObj = dynamicList.get(position);

                String dyId = dynamicObj.getString("dyId");
                String touid = dynamicObj.getString("uid");
                String cirId = dynamicObj.getString("cirId");
                String rtId = dynamicObj.getString("rtId");

                // Recorded only on like or step, so showStepFollowResult knows
                // which row the server reply belongs to.
                switch (view.getId()){
                    // A like sends kind 1 and a step sends kind 2 for the same dynamic. The
                    // position and kind are stored first so the reply can be applied to the right
                    // row.
                    case R.id.fabulous_img_linear:
                        stepFollowPosition = position;
                        stepFollowWhich = 1;
                        t.userstepOrFollow(dyId,1,touid,1);
                        break;
                    case R.id.step_linear:
                        stepFollowPosition = position;
                        stepFollowWhich = 2;
                        t.userstepOrFollow(dyId,1,touid,2);
                        break;
                    case R.id.comment_linear:
                    case R.id.item_linear:
                        // The comment area and the item body both open dynamic detail with dyId
                        // and cirId.
                        startIntent(CircleDynamicDetailActivity.class,dyId,cirId);
                        break;
                    case R.id.more_message:
                        // rtId is passed as both ids, with mode 2, unlike topic rows, which pass
                        // cirId and mode 1.
                        setIntentToTopicDetail(CircleTopicDetailActivity.class,rtId,rtId,2);
                        break;
                    case R.id.head_cover:
                        startIntent(OtherUserInfoActivity.class,touid);
                        break;
                }
            }
        });
    }

    /**
     * Each button sends the host activity to tab 1 to 5. The cast means the host must be a
     * SquareSearchResultActivity.
     */
    @OnClick({R.id.go,R.id.go2,R.id.go3,R.id.go4,R.id.go5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go:
                ((SquareSearchResultActivity)getActivity()).setChioceItem(1);
                break;
            case R.id.go2:
                ((SquareSearchResultActivity)getActivity()).setChioceItem(2);
                break;
            case R.id.go3:
                ((SquareSearchResultActivity)getActivity()).setChioceItem(3);
                break;
            case R.id.go4:
                ((SquareSearchResultActivity)getActivity()).setChioceItem(4);
                break;
            case R.id.go5:
                ((SquareSearchResultActivity)getActivity()).setChioceItem(5);
                break;
        }
    }

    public void addTopic(final List<JSONObject> list){
        // Old rows are removed first so a repeated search does not stack topic rows.
        mTopicContain.removeAllViews();
        for (int i = 0;i<list.size();i++){
            final JSONObject object = list.get(i);

            // Inflating with a null parent drops the item root's layout params, and addView below
            // applies the container's defaults instead.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_circle_topic,null);


            LinearLayout linearLayout = view.findViewById(R.id.item_topic_linear);
            TextView type = view.findViewById(R.id.type);
            TextView title = view.findViewById(R.id.title);
            TextView money = view.findViewById(R.id.money);

            title.setText(object.getString("tilte"));
            money.setVisibility(View.GONE);
            type.setText("#话题#");
            type.setTextColor(Color.parseColor("#64CCE0"));
            linearLayout.setBackgroundResource(R.drawable.shape_squaretopic_react);

            // The row index goes into the tag, and the click reads it back to index list. For
            // example, the third row has tag 2 and reads list.get(2).
            view.setTag(i);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    String topicId = list.get(position).getString("rtId");
                    String recommendId = list.get(position).getString("cirId");
                    final int rtType = object.getIntValue("rtType");
                    setIntentToTopicDetail(CircleTopicDetailActivity.class,topicId,recommendId,1);
                }
            });
            mTopicContain.addView(view);
        }
    }

    @Override
    public void showData(List<JSONObject> userlist, List<JSONObject> circles, List<JSONObject> topics, List<JSONObject> rewards, List<JSONObject> rooms, List<JSONObject> dynamics) {
        // Each section follows the same pattern. With items, its header, list and content show and
        // its no-content text hides. Empty, the whole section hides and its is* flag becomes true.
        userList.clear();
        userList.addAll(userlist);
        if (null != userList && userList.size()>0){
            searchUserLinear.setVisibility(View.VISIBLE);
            mUserNoContent.setVisibility(View.GONE);
            mUserGrid.setVisibility(View.VISIBLE);
            isUser = false;
        }else {
            mUserNoContent.setVisibility(View.VISIBLE);
            mUserGrid.setVisibility(View.GONE);
            searchUserLinear.setVisibility(View.GONE);
            isUser = true;
        }

        userAdapter.notifyDataSetChanged();

        circleList.clear();
        circleList.addAll(circles);
        if (null != circleList && circleList.size()>0){
            searchCircleLinear.setVisibility(View.VISIBLE);
            mCircleGrid.setVisibility(View.VISIBLE);
            mCircleNoContent.setVisibility(View.GONE);
            isCircle = false;
        }else {
            mCircleGrid.setVisibility(View.GONE);
            mCircleNoContent.setVisibility(View.VISIBLE);
            searchCircleLinear.setVisibility(View.GONE);
            isCircle = true;
        }
        circleAdapter.notifyDataSetChanged();


        rewardList.clear();
        rewardList.addAll(rewards);
        if (rewardList.size()>0){
            mRewardRecycle.setVisibility(View.VISIBLE);
            mRewardNoContent.setVisibility(View.GONE);
            searchReardLinear.setVisibility(View.VISIBLE);
            isReward = false;
        }else {
            mRewardRecycle.setVisibility(View.GONE);
            mRewardNoContent.setVisibility(View.VISIBLE);
            searchReardLinear.setVisibility(View.GONE);
            isReward = true;
        }
        reardAdapter.notifyDataSetChanged();

        // Topics are not kept in a field; addTopic rebuilds them as views. Only this input is
        // checked for null before use.
        if (null != topics && topics.size()>0){
            addTopic(topics);
            mTopicContain.setVisibility(View.VISIBLE);
            mTopicNoContent.setVisibility(View.GONE);
            searchTopicLinear.setVisibility(View.VISIBLE);
            isTopic = false;
        }else {
            mTopicContain.setVisibility(View.GONE);
            mTopicNoContent.setVisibility(View.VISIBLE);
            searchTopicLinear.setVisibility(View.GONE);
            isTopic = true;
        }

        dynamicList.clear();
        dynamicList.addAll(dynamics);
        // The dynamic section has no no-content text of its own; it toggles the shared no-source
        // view, and the final check below overrides that.
        if (dynamicList.size()>0){
            searchDynamicLinear.setVisibility(View.VISIBLE);
            mDynamicRecycle.setVisibility(View.VISIBLE);
            setNosourceVisible(false);
            isDynamic = false;
        }else {
            setNosourceVisible(true);
            mDynamicRecycle.setVisibility(View.GONE);
            searchDynamicLinear.setVisibility(View.GONE);
            isDynamic = true;
        }
        dynamicAdapter.notifyDataSetChanged();

        if (isUser && isTopic && isDynamic && isReward && isCircle){
            setNosourceVisible(true);
            searchUserLinear.setVisibility(View.GONE);
            searchCircleLinear.setVisibility(View.GONE);
            searchTopicLinear.setVisibility(View.GONE);
            searchReardLinear.setVisibility(View.GONE);
            searchDynamicLinear.setVisibility(View.GONE);
        }else {
            setNosourceVisible(false);
        }
    }
    /**
     * Set by showData, each flag true when its category came back empty; they are read together at
     * the end of showData.
     */
    boolean isDynamic,isUser,isCircle,isTopic,isReward;

    @Override
    public void showUser(List<JSONObject> list) {

    }

    @Override
    public void showDynamic(List<JSONObject> list) {

    }

    @Override
    public void showTopic(List<JSONObject> list) {

    }

    @Override
    public void showRoom(List<JSONObject> list) {

    }
    @Override
    public void showCircle(List<JSONObject> list) {

    }

    @Override
    public void showReward(List<JSONObject> list) {

    }

    @Override
    public void joinRoomInCirOrTop(ChatRoom room) {

    }

    @Override
    public void showUserResult(int code, String msg) {

    }

    @Override
    public void showStepFollowResult() {
        // clickState 1 means liked, 2 means stepped, anything else means neither; number2 is the
        // like count and number3 the step count. A like on a liked row undoes it; a like on a
        // stepped row switches to liked. Example: clickState 2, number2 5, number3 3 becomes
        // clickState 1, number2 6, number3 2.
        JSONObject dynamicObj = dynamicList.get(stepFollowPosition);
        int followState = dynamicObj.getIntValue("clickState");
        int step = dynamicObj.getIntValue("number3");
        int follow = dynamicObj.getIntValue("number2");
        if (stepFollowWhich == 1){
            if (followState == 1){
                int dirFollow = follow - 1;
                // Decrements are floored at 0, so a count of 0 stays 0 rather than going negative.
                if (dirFollow<0){
                    dirFollow = 0;
                }
                dynamicObj.put("clickState",0);
                dynamicObj.put("number2",dirFollow);
            }else if (followState == 2){
                dynamicObj.put("clickState",1);
                int dirFollow = follow + 1;
                dynamicObj.put("number2",dirFollow);
                int dirStep = step - 1;
                if (dirStep<0){
                    dirStep = 0;
                }
                dynamicObj.put("number3",dirStep);

            }else {
                dynamicObj.put("clickState",1);
                int dirFollow = follow + 1;
                dynamicObj.put("number2",dirFollow);
            }
        }else if (stepFollowWhich ==2){
            if (followState == 2){
                int dirStep = step - 1;
                if (dirStep<0){
                    dirStep = 0;
                }
                dynamicObj.put("number3",dirStep);
                dynamicObj.put("clickState",0);
            }else if (followState == 1){
                int dirFollow = follow - 1;
                if (dirFollow<0){
                    dirFollow = 0;
                }
                dynamicObj.put("clickState",2);
                dynamicObj.put("number3",step+1);
                dynamicObj.put("number2",dirFollow);
            }else {
                dynamicObj.put("clickState",2);
                dynamicObj.put("number3",step+1);
            }
        }
        // dynamicObj is the same object already in the list, and notifyDataSetChanged redraws
        // every row so the new counts appear.
        dynamicList.set(stepFollowPosition,dynamicObj);
        dynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void joinVoiceRoomFail() {

    }

    @Override
    public void joinVoiceRoomInList() {
        // Opens ChatActivity for the chatRoom field as a communication-type room.
        startActivity(new ChatActivity.Builder(getActivity())
                .setChatRoomEntity(chatRoom)
                .setPassword("123456")
                .setRoomType(RoomType.COMMUNICATION.getId())
                .build());


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // When the tab is shown again, the search reruns with the activity's current text, so
        // edits made while it was hidden take effect.
        if (!hidden){
            String sear = ((SquareSearchResultActivity)getActivity()).getSearchContent();
            t.squareSearchAll(sear);
        }

    }

}
