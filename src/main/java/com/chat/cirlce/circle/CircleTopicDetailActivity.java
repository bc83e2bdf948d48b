/*
 * Shows one topic, with a header (title, introduction, counts, follow state, cover and a friend
 * rank grid) and a paged list of posts, and handles following, liking and disliking, sharing and
 * joining the topic's voice room. Requests go out through t, and results come back through the
 * CircleTopicDetailView methods showInfo, showDynamicList, showFocurseResult, showStepFollowResult
 * and joinRoomInCirOrTop. The paging state (page, firstTime, listType and aboutMe) is shared by
 * refresh, load more, the tab and filter buttons and onResume, and every list request sends all
 * four. Like, dislike and opened-post results are written to whichever row stepFollowPosition
 * holds when they arrive.
 */
package com.chat.cirlce.circle;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.CircleFriendRankAdapter;
import com.chat.cirlce.adapter.RecycleDynamicAdapter;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.circleworld.CircleTopicManagActivity;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.msgs.MsgChatNActivity;
import com.chat.cirlce.mvp.Presenter.CircleTopicDetailPresenter;
import com.chat.cirlce.util.BitmapUtils;
import com.chat.cirlce.util.DateUtils;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.ShareDialog;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.util.UmengUtil;
import com.chat.cirlce.view.CircleTopicDetailView;
import com.chat.cirlce.view.MyGridView;
import com.chat.cirlce.voice.ChatActivity;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.chat.cirlce.voice.entities.RoomType;
import com.chat.cirlce.voice.service.VoiceFloatingService;
import com.king.zxing.util.CodeUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class CircleTopicDetailActivity extends BaseActivity<CircleTopicDetailPresenter> implements CircleTopicDetailView, ListItemViewClickListener{
    /**
     * These view fields are package-private because CircleTopicDetailActivity$$ViewBinder in the
     * same package assigns them directly and nulls them again on unbind.
     */
    SmartRefreshLayout smartRefreshLayout;
    ImageView mMainTop;
    RecyclerView mDynamicLv;
    MyGridView rankGrid;
    TextView mRankNoContent;
    TextView mTitle;
    TextView mIntroduce;
    TextView mJoinCount;
    TextView mDynamicCount;
    TextView mFollowCount;
    TextView mFoucusState;
    TextView mHotText;
    View mHotLine;
    TextView mNewText;
    View mNewLine;
    TextView mAboutMe;
    TextView mRoomsPerson;
    ImageView mShare;
    /**
     * dynamicList is the adapter's backing list; showDynamicList and the row handlers change it in
     * place and then notify, so it must stay the same instance the adapter was built with.
     */
    private RecycleDynamicAdapter dynamicAdapter;
    private List<JSONObject> dynamicList;
    /**
     * isAboutMe is the toggle state of the relive_me filter, and aboutMe is the value sent with
     * requests: 1 while the filter is on, 0 while it is off.
     */
    boolean isAboutMe;
    int aboutMe = 0;

    /**
     * The page number is 1-based. It is reset to 1 by refresh, onResume, tab and filter changes,
     * and it is rolled back by showDynamicList when a page comes back empty.
     */
    private int page = 1;

    /**
     * List kind of the selected tab: 1 for the new tab, 2 for the hot tab.
     */
    private int listType = 1;

    private String rtId;
    /**
     * Timestamp passed with every page request. Only pull-to-refresh and onResume take a new one, so
     * load-more pages are requested with the same time as their first page.
     */
    private String firstTime;
    /**
     * Entry mode from the intent. With 3, both back paths open MainActivity; 1 and 2 select what
     * more_circle does.
     */
    private int type;
    /**
     * Set by showInfo, so it stays null until the first header result; a publish tap before that
     * passes null as cirId.
     */
    private String cirId;
    private List<JSONObject> freidnRankList;
    private CircleFriendRankAdapter friendRankAdapter;
    /**
     * Header values kept from showInfo for the share card and the full-introduction dialog.
     */
    private String topicName,introduce,cover;
    /**
     * followstate is 1 when the topic is followed. followCount mirrors the shown count so
     * showFocurseResult can update it without a new request.
     */
    private int followstate,followCount;
    /**
     * uid of the topic's owner from showInfo, compared with the signed-in uid by topic_setting; it
     * stays null until the header loads.
     */
    private String userId;
    /**
     * Created with the looper of the thread that constructs the activity; it is used to delay
     * opening the voice room.
     */
    Handler handler=new Handler();
    @Override
    protected int getRID() {
        return R.layout.activity_circletopic_detail;
    }
    @Override
    protected void initViews() {
        // rtId is read from the key_id extra and sent with every request this screen makes.
        rtId = getIntent().getExtras().getString("key_id");
        type = getIntent().getExtras().getInt("type");
        // Both lists are created before their adapters, which keep and render these exact
        // instances.
        freidnRankList = new ArrayList<>();
        friendRankAdapter = new CircleFriendRankAdapter(this, freidnRankList);
        rankGrid.setAdapter(friendRankAdapter);
        dynamicList = new ArrayList<>();
        dynamicAdapter = new RecycleDynamicAdapter(this,dynamicList);
        mDynamicLv.setLayoutManager(new LinearLayoutManager(this));
        mDynamicLv.setAdapter(dynamicAdapter);

        // This needs dynamicAdapter, so it must come after the adapter is created above.
        setClickLisenter();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reloads the header as well as page 1. Both refresh and load-more pass
                // the list kind of the selected tab.
                page = 1;
                firstTime = DateUtils.getCurrentTime();
                t.getTopicDetail(rtId);
                t.getTopicDynamic(rtId, firstTime, listType, aboutMe, page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load more only advances the page; if the page comes back empty, showDynamicList
                // moves it back.
                page += 1;
                t.getTopicDynamic(rtId, firstTime, listType, aboutMe, page);
            }
        });
        rankGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes freidnRankList directly, which showInfo keeps in step with the
                // grid's adapter.
                JSONObject jsonObject = freidnRankList.get(position);
                String uid = jsonObject.getString("uid");
                setIntentWithValue(OtherUserInfoActivity.class,uid);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the header and first page are reloaded after
        // publishing or viewing a post, with a new time so that posts made since then are listed.
        firstTime = DateUtils.getCurrentTime();
        page = 1;
        t.getTopicDetail(rtId);
        t.getTopicDynamic(rtId, firstTime, listType, aboutMe, page);
        lastClickTime = System.currentTimeMillis();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With type 3 the back key opens MainActivity and consumes the event, matching the
        // back_img branch of setClick.
        if(keyCode==KeyEvent.KEYCODE_BACK&&type==3){
            setIntent(MainActivity.class);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected CircleTopicDetailPresenter getPresenter() {
        return new CircleTopicDetailPresenter(this);
    }

    public void setClickLisenter(){
        dynamicAdapter.setItemViewListener(this);
    }
    /**
     * Receives every click bound in CircleTopicDetailActivity$$ViewBinder and branches on the view
     * id; ids not listed are ignored.
     */
    public void setClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                if (type == 3) {
                    setIntent(MainActivity.class);
                }
                finish();
                break;
            case R.id.foucus_state:
                // The same request is sent whether or not the topic is followed; showFocurseResult
                // flips the local state when it returns.
                t.setFocusTopic(rtId, 2);
                break;
            case R.id.more_introduce:
                showMoreIntroduce(introduce);
                break;
            case R.id.hot_linear:
                // Switching tab keeps firstTime and aboutMe and resets to page 1, so
                // showDynamicList replaces the list rather than appending.
                mNewLine.setVisibility(View.INVISIBLE);
                mHotLine.setVisibility(View.VISIBLE);
                mHotText.setTextColor(getResources().getColor(R.color.color_242424));
                mNewText.setTextColor(getResources().getColor(R.color.color_a1a2));
                page=1;
                listType = 2;
                t.getTopicDynamic(rtId, firstTime, listType, aboutMe, page);
                break;
            case R.id.new_linear:
                mNewLine.setVisibility(View.VISIBLE);
                mHotLine.setVisibility(View.INVISIBLE);
                mHotText.setTextColor(getResources().getColor(R.color.color_a1a2));
                mNewText.setTextColor(getResources().getColor(R.color.color_242424));
                page=1;
                listType = 1;
                t.getTopicDynamic(rtId, firstTime, listType, aboutMe, page);
                break;
            case R.id.publis_dynamic:
                String title = mTitle.getText().toString().trim();
                Intent intent = new Intent(this,DynamicPublishActivity.class);
                intent.putExtra("title",title);
                intent.putExtra("cirId",cirId);
                intent.putExtra("rtId",rtId);
                startActivity(intent);
                break;
            case R.id.relive_me:
                // Each tap toggles the filter, repaints the button, and reloads page 1 of the
                // current tab with the new aboutMe value.
                isAboutMe = !isAboutMe;
                if (isAboutMe) {
                    mAboutMe.setBackgroundResource(R.drawable.shape_grey_react_select);
                    mAboutMe.setTextColor(getResources().getColor(R.color.color_242424));
                    aboutMe = 1;
                } else {
                    mAboutMe.setBackgroundResource(R.drawable.shape_grey_react);
                    mAboutMe.setTextColor(getResources().getColor(R.color.color_8E9DB0));
                    aboutMe = 0;
                }
                page=1;
                t.getTopicDynamic(rtId, firstTime, listType, aboutMe, page);
                break;
            case R.id.more_circle:
                // Type 1 simply closes this screen, type 2 opens CircleDetailActivity for cirId,
                // and any other type does nothing.
                if (type == 1) {
                    finish();
                } else if (type == 2) {
                    setIntentToCircleDetail(CircleDetailActivity.class, cirId, 1);
                }
                break;
            case R.id.topic_setting:
                //自己的话题进入管理,他人的话题进入举报
                String uid = SharePUtils.getInstance().getString("uid");
                // Before showInfo has run there is no owner to compare with, so the tap is
                // ignored.
                if (userId == null) {
                    break;
                }
                if (userId.equals(uid)) {
                    setIntentWithValue(CircleTopicManagActivity.class, rtId);
                } else {
                    setIntentWithValue(TopicAccusationActivity.class,rtId,userId);
                }
                break;
            case R.id.share_info:
                // The same URL is encoded in the share card's QR code and put on the clipboard by
                // the copy button.
                String shareurl = Constants.BASE_URL+"/index.html?method=2&value="+rtId;
                showShareInfo(topicName,introduce,cover,shareurl,shareurl);
                break;
            case R.id.voice_room_linear:
               // The tap is ignored when isFastClick reports a fast repeat or when
               // VoiceFloatingService.mServiceVoice is already set; otherwise a progress dialog is
               // shown until joinRoomInCirOrTop closes it.
               if(isFastClick()){
                   return;
               }else {
                   if(VoiceFloatingService.mServiceVoice==null){
                       showDialog();
                       t.joinRoomInCirOrTop("2",rtId);
                   }
               }
                break;

        }

    }


    /**
     * Fills the header from one detail result and keeps the values the click handlers and share
     * card need later.
     */
    @Override
    public void showInfo(String uid, String cirId, String topicName, String introduce, String topicPeople, String topicDiscuss, String followCount, String militoryPeople, int followstate, List<JSONObject> mFriendRankUserVoList, String cover) {
        // Both indicators are finished, because a pull-to-refresh also requests the header and
        // either result can end it.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        mTitle.setText(topicName);
        mIntroduce.setText(introduce);
        mJoinCount.setText(topicPeople);
        mDynamicCount.setText(topicDiscuss);
        mFollowCount.setText(followCount);
        mRoomsPerson.setText(militoryPeople+"人正在讨论");
        // The list is cleared first so that a null rank list empties the grid instead of leaving
        // the previous entries.
        freidnRankList.clear();
        if (mFriendRankUserVoList != null) {
            freidnRankList.addAll(mFriendRankUserVoList);
        }
        if(mFriendRankUserVoList!=null&&mFriendRankUserVoList.size()>0){
            mRankNoContent.setVisibility(View.GONE);
            rankGrid.setVisibility(View.VISIBLE);
        }else {
            mRankNoContent.setVisibility(View.VISIBLE);
            rankGrid.setVisibility(View.GONE);
        }
        friendRankAdapter.notifyDataSetChanged();
        this.followstate=followstate;
        // followCount must be an integer string; anything else makes parseInt throw
        // NumberFormatException.
        this.followCount=Integer.parseInt(followCount);
        this.cirId=cirId;
        this.userId=uid;
        if(followstate==1){
            mFoucusState.setText("已关注");
            mFoucusState.setBackgroundResource(R.drawable.shape_grey_radius);
            mFoucusState.setTextColor(getResources().getColor(R.color.color_AAB7C2));
        }else {
            mFoucusState.setText("关注");
            mFoucusState.setBackgroundResource(R.drawable.shape_yellow_radius);
            mFoucusState.setTextColor(getResources().getColor(R.color.color_242424));
        }
        this.topicName=topicName;
        this.introduce=introduce;
        this.cover=cover;
        GlideLoaderUtil.LoadImage(this,cover,mMainTop);

    }

    /**
     * Merges one page into dynamicList. A page with fewer than 10 items is treated as the last
     * one, for example 4 items on page 3 are appended, "已经到底了" is shown and load more is turned
     * off. An empty page 3 moves page back to 2, so the next load more asks for 3 again, and an
     * empty page 1 becomes 0 and is clamped back to 1.
     */
    @Override
    public void showDynamicList(List<JSONObject> mlist) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (page == 1) {
            dynamicList.clear();
        } else {
            if (mlist == null || mlist.size() < 10) {
                ToastUtil.showShortToast("已经到底了");
            }
        }
        if (mlist != null && mlist.size() > 0) {
            dynamicList.addAll(mlist);
        } else {
            page--;
            if (page <= 1) {
                page = 1;
            }
        }
        if (mlist == null || mlist.size() < 10) {
            smartRefreshLayout.setNoMoreData(true);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }
        // An empty list hides the RecyclerView and shows the no-content view instead.
        if(dynamicList.size()>0){
            mDynamicLv.setVisibility(View.VISIBLE);
            setNosourceVisible(false);
        }else {
            mDynamicLv.setVisibility(View.GONE);
            setNosourceVisible(true);
        }
        dynamicAdapter.notifyDataSetChanged();

    }

    /**
     * Which button started the pending like request: 1 for like, 2 for dislike, set in
     * onItemClick.
     */
    int stepFollowWhich=0;
    @Override
    public void showFocurseResult() {
        // The local state is flipped on success, so it must already match the server before the
        // request; showInfo sets it from each header result.
        if(followstate==1){
            followstate=0;
        }else {
            followstate=1;
        }
        if(followstate==1){
            mFoucusState.setText("已关注");
            mFoucusState.setBackgroundResource(R.drawable.shape_grey_radius);
            mFoucusState.setTextColor(getResources().getColor(R.color.color_AAB7C2));
            followCount=followCount+1;
            mFollowCount.setText(followCount+"");
        }else {
            mFoucusState.setText("关注");
            mFoucusState.setBackgroundResource(R.drawable.shape_yellow_radius);
            mFoucusState.setTextColor(getResources().getColor(R.color.color_242424));
            // The count is clamped at 0 so a stale count cannot go negative.
            followCount=followCount-1;
            if(followCount<=0){
                followCount=0;
            }
            mFollowCount.setText(followCount+"");
        }
    }

    /**
     * Applies a like or dislike result to the row at stepFollowPosition, with number2 as the like
     * count and number3 as the dislike count. For example, clickState 2 with number2 5 and number3
     * 3, followed by a like, becomes clickState 1, number2 6 and number3 2; decrements are clamped
     * at 0.
     */
    @Override
    public void showStepFollowResult() {
        JSONObject jsonObject = dynamicList.get(stepFollowPosition);
        int clickState = jsonObject.getIntValue("clickState");//点赞状态:1点赞  2踩 0为未点
        int number3 = jsonObject.getIntValue("number3");
        int number2 = jsonObject.getIntValue("number2");
        if(stepFollowWhich==1){//点赞
            if(clickState==1){//已点赞,取消未点赞
                number2=number2-1;
                if(number2<=0){
                    number2=0;
                }
                jsonObject.put("clickState",0);
                jsonObject.put("number2",number2);
            }else if(clickState==2){//已踩,点赞
                jsonObject.put("clickState",1);
                jsonObject.put("number2",number2+1);

                number3=number3-1;
                if(number3<=0){
                    number3=0;
                }
                jsonObject.put("number3",number3);
            }else {//未点
                jsonObject.put("clickState",1);
                jsonObject.put("number2",number2+1);

            }
        }else if(stepFollowWhich==2){
            if(clickState==2){//已踩,取消未点
                number3=number3-1;
                if(number3<=0){
                    number3=0;
                }
                jsonObject.put("number3",number3);
                jsonObject.put("clickState",0);
            }else if(clickState==1){//已点赞，点踩
                number2=number2-1;
                if(number2<=0){
                    number2=0;
                }
                jsonObject.put("clickState",2);
                jsonObject.put("number3",number3+1);
                jsonObject.put("number2",number2);
            }else {//未点
                jsonObject.put("clickState",2);
                jsonObject.put("number3",number3+1);
            }
        }
        // The JSONObject was already edited in place, and notifyItemChanged redraws only that row.
        dynamicList.set(stepFollowPosition,jsonObject);
        dynamicAdapter.notifyItemChanged(stepFollowPosition);
    }
    @Override
    public void joinRoomInCirOrTop(ChatRoom entity) {
        // The room opens 1500 ms after the join result; the progress dialog from setClick stays up
        // until then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopDialog();
                Intent intent = new ChatActivity.Builder(CircleTopicDetailActivity.this)
                        .setChatRoomEntity(entity)
                        .setPassword("123456")
                        .setRoomType(RoomType.COMMUNICATION.getId())
                        .build();
                startActivity(intent);
            }
        },1500);

    }




    /**
     * Row of the last liked, disliked or opened item. Both the like and dislike result and the
     * returned post from request 11 are written to this row.
     */
    int stepFollowPosition=0;
    /**
     * position indexes dynamicList, and the row is saved before a request or detail screen starts,
     * so its result later updates the same row.
     */
    @Override
    public void onItemClick(View view, int position) {
        JSONObject jsonObject = dynamicList.get(position);
        String dyId = jsonObject.getString("dyId");
        String uid=jsonObject.getString("uid");
        switch (view.getId()){
            case R.id.fabulous_img_linear:
                stepFollowPosition=position;
                stepFollowWhich=1;
                t.userstepOrFollow(dyId,1,uid,1);
                break;
            case R.id.step_linear:
                stepFollowPosition=position;
                stepFollowWhich=2;
                t.userstepOrFollow(dyId,1,uid,2);
                break;
            case R.id.item_linear:
                stepFollowPosition=position;
                //进入动态详情
                Intent intent = new Intent(CircleTopicDetailActivity.this, CircleDynamicDetailActivity.class);
                intent.putExtra("key_id", dyId);
                // Request code 11 makes onActivityResult replace this row with the post returned
                // by the detail screen.
                startActivityForResult(intent,11);

                break;
            case R.id.head_cover:
                setIntentWithValue(OtherUserInfoActivity.class,uid);
                break;
        }


    }


    /**
     * Builds the share card dialog for this topic. The card view mShareOutView is turned into a
     * bitmap each time a share or save button is pressed, so it holds whatever the QR code, cover
     * and avatar loads have drawn by then.
     */
    public void showShareInfo(String topicName,String introduce,String cover,String shareurl,String copyurl) {
        View view= LayoutInflater.from(this).inflate(R.layout.customdialog_share,null);
        TextView dialog_circle_name = view.findViewById(R.id.dialog_circle_name);
        TextView dialog_circle_introduce = view.findViewById(R.id.dialog_circle_introduce);
        ImageView dialog_picture = view.findViewById(R.id.dialog_picture);
        TextView user_nicname = view.findViewById(R.id.user_nicname);
        TextView user_code = view.findViewById(R.id.user_code);
        ImageView user_avatar = view.findViewById(R.id.user_avatar);
        ImageView dialog_qr_code = view.findViewById(R.id.dialog_qr_code);
        ImageView dialog_friend = view.findViewById(R.id.dialog_friend);
        ImageView dialog_wx_chat = view.findViewById(R.id.dialog_wx_chat);
        ImageView dialog_wx_circle = view.findViewById(R.id.dialog_wx_circle);
        ImageView dialog_tx_chat = view.findViewById(R.id.dialog_tx_chat);
        ImageView dialog_save_img = view.findViewById(R.id.dialog_save_img);
        ImageView dialog_copy = view.findViewById(R.id.dialog_copy);
        ImageView dialog_tx_zone = view.findViewById(R.id.dialog_tx_zone);
        ImageView icon = view.findViewById(R.id.icon);
        LinearLayout  mShareOutView = (LinearLayout)view.findViewById(R.id.shape_out_view);
        // The QR code encodes shareurl at the qr_height dimension in pixels.
        Bitmap qrCode = CodeUtils.createQRCode(shareurl, getResources().getDimensionPixelSize(R.dimen.qr_height),null);
        dialog_qr_code.setImageBitmap(qrCode);
        icon.setImageResource(R.mipmap.icon_fb_ht);
        dialog_circle_name.setText("[话题]"+topicName);
        dialog_circle_introduce.setText(introduce);
        GlideLoaderUtil.LoadImage(this,cover,dialog_picture);

        String headimage = SharePUtils.getInstance().getString("headportrait");
        String nickname = SharePUtils.getInstance().getString("nickname");
        String uid = SharePUtils.getInstance().getString("uid");
        user_nicname.setText(nickname);
        user_code.setText("邀请码:"+uid);
        GlideLoaderUtil.LoadCircleImage(this,headimage,user_avatar);

        // msg is captured by the four platform listeners below, which pass it to
        // UmengUtil.shareImage together with the card bitmap.
        String msg="我发现了一个超有梗的话题#【"+topicName+"】，等你来皮！";


        dialog_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CircleTopicDetailActivity.this, FriendActivity.class);
                // Request code 10 brings the chosen friends back to onActivityResult, which opens
                // one share chat per friend.
                startActivityForResult(intent,10);

            }
        });

        dialog_wx_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap cacheBitmapFromView = BitmapUtils.getCacheBitmapFromView(mShareOutView);
                UmengUtil.shareImage(CircleTopicDetailActivity.this,"话题分享", 1, msg,shareurl, cacheBitmapFromView);

            }
        });
        dialog_wx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap cacheBitmapFromView = BitmapUtils.getCacheBitmapFromView(mShareOutView);
                UmengUtil.shareImage(CircleTopicDetailActivity.this,"话题分享", 2, msg,shareurl, cacheBitmapFromView);

            }
        });
        dialog_tx_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap cacheBitmapFromView = BitmapUtils.getCacheBitmapFromView(mShareOutView);
                UmengUtil.shareImage(CircleTopicDetailActivity.this,"话题分享", 3, msg,shareurl, cacheBitmapFromView);
            }
        });
        dialog_tx_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap cacheBitmapFromView = BitmapUtils.getCacheBitmapFromView(mShareOutView);
                UmengUtil.shareImage(CircleTopicDetailActivity.this,"话题分享", 4, msg,shareurl, cacheBitmapFromView);
            }
        });
        dialog_save_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap cacheBitmapFromView = BitmapUtils.getCacheBitmapFromView(mShareOutView);
                BitmapUtils.saveBitmap(CircleTopicDetailActivity.this,"circle_share",cacheBitmapFromView);
            }
        });

        dialog_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", copyurl);
                clipboard.setPrimaryClip(clip);
                ToastUtil.showShortToast("复制成功");
            }
        });

        // Cancel is wired after the dialog exists because its listener needs that dialog to
        // dismiss it.
        ShareDialog shareDialog = new ShareDialog(view,1);
        shareDialog.showDialog(mShare);
        TextView share_cancle = view.findViewById(R.id.share_cancle);
        share_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismissDialog();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI before this screen's own request codes are
        // checked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if(requestCode==10&&resultCode==10){
            String user_uid = data.getExtras().getString("user_uid");
            String user_name = data.getExtras().getString("user_name");

            //uid,uid
            if(!TextUtils.isEmpty(user_uid)){
                // uids and names arrive comma-joined and are paired by index, so "a,b" with
                // "Ann,Bob" opens a chat with a titled Ann, then one with b titled Bob. names
                // needs at least as many entries as uids, or the loop throws
                // ArrayIndexOutOfBoundsException.
                String[] uids = user_uid.split(",");
                String[] names = user_name.split(",");
                for(int i=0;i<uids.length;i++){
                    String conversationId=uids[i];
                    String title=names[i];
                    Intent intent = new Intent(this, MsgChatNActivity.class);
                    intent.putExtra("SEND_SHARE", true);
                    intent.putExtra("shareType", 2);
                    intent.putExtra("shareName", topicName);
                    intent.putExtra("shareId", rtId);
                    intent.putExtra("shareImg", cover);
                    intent.putExtra("title", title);
                    intent.putExtra("isGroup", false);
                    intent.putExtra("conversationId", conversationId);
                    startActivity(intent);
                }
                ToastUtil.showShortToast("分享成功");
            }
        }else if(requestCode==11&&resultCode==11){//动态
            // The returned post replaces the row saved by the item_linear click in onItemClick.
            String object = data.getExtras().getString("object");
            JSONObject jsonObject = JSON.parseObject(object);
            dynamicList.set(stepFollowPosition,jsonObject);
            dynamicAdapter.notifyItemChanged(stepFollowPosition);

        }
    }

    /**
     * Shows the full introduction text in a dialog that the introduce_delete image closes.
     */
    public void showMoreIntroduce(String ititlestr) {
        View out = LayoutInflater.from(this).inflate(R.layout.dialog_text, null);
        final ShareDialog shareDialog = new ShareDialog(out,3);
        ImageView delete = out.findViewById(R.id.introduce_delete);
        TextView message = out.findViewById(R.id.introduce_message);
        message.setText(ititlestr);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismissDialog();
            }
        });
        shareDialog.showDialog(mIntroduce);

    }
}
