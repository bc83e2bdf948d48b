/*
 * Shows one reward post: its author, content, picture, circle, follow and receive state, a paged
 * list of comments, and a dialog for replies to a single comment. initViews reads the "key_id" and
 * "type" extras, sets up both lists and the reply dialog view, and asks t for page 1 of comments.
 * onResume asks t for the post detail every time the screen is shown. The RewardDetailView methods
 * fill the views and store uid, cirId, title, picture, receive count and state and follow state,
 * which setClick later reads; so the buttons act on whatever detail arrived last. Sharing builds a
 * card with a QR code for a URL made from Constants.BASE_URL and rtId.
 */
package com.chat.cirlce.circle;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.RecycleCommentAdapter;
import com.chat.cirlce.adapter.SecondCommentAdapter;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.interfacelistener.OnItemViewListener;
import com.chat.cirlce.msgs.MsgChatNActivity;
import com.chat.cirlce.mvp.Presenter.RewardDetailpresenter;
import com.chat.cirlce.mvp.View.RewardDetailView;
import com.chat.cirlce.reward.ReceiveRewardActivity;
import com.chat.cirlce.reward.RewardReceiveRecordActivity;
import com.chat.cirlce.reward.RewardSettingActivity;
import com.chat.cirlce.util.BitmapUtils;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.ShareDialog;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.util.UmengUtil;
import com.chat.cirlce.view.RoundImageView;
import com.king.zxing.util.CodeUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * Click handling for the layout views is wired by the companion ViewBinder into setClick;
 * title-bar clicks come through onClick.
 */
public class CircleRewardDetailActivity extends BaseActivity<RewardDetailpresenter> implements RewardDetailView {
    /**
     * These views are assigned by the ViewBinder and are null before binding and after unbinding.
     */
    RoundImageView mHeadCover;
    TextView mName;
    TextView mRewardTime;
    TextView Title;
    TextView mContent;
    RoundImageView mPictrue;
    TextView mCirCleNmae;
    TextView mCity;
    TextView mCommentCount;
    EditText mCommentInput;
    LinearLayout mLinear;
    RecyclerView myListView;
    TextView mFoucusState;
    LinearLayout mUserUserLinear;
    RelativeLayout mUserMainRela;
    TextView mCommonFriend;
    TextView mReceiveCount;
    TextView mReceiveState;
    ImageView mShareInfo;
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Belongs to the reply dialog's own layout, not the activity layout, so initViews looks it up
     * in dialogView by hand.
     */
    SmartRefreshLayout smartRefreshLayout2;


    /**
     * Read from the "key_id" extra and passed as the post id to every request and to the screens
     * started from here; it stays null if the extras are missing.
     */
    private String rtId;
    private RecycleCommentAdapter adapter;
    /**
     * The same list instance is held by the adapter, so it is only ever cleared or appended to and
     * then followed by notifyDataSetChanged.
     */
    private List<JSONObject> commentList;
    private View dialogView;
    /**
     * mReplayCount, mdialogInput and titlecount are assigned the first time setDialog runs. After
     * that they are used by showSecondComment, showSecondCommentResult and the reply item
     * listener.
     */
    TextView mReplayCount;
    EditText mdialogInput;
    private ListView mDialogComentLV;
    private List<JSONObject> secondList;
    private SecondCommentAdapter secondAdapter;
    /**
     * The post author's uid and circle id. They come from showRewardDetail, so they are null until
     * the detail has been shown.
     */
    private String uid;
    /**
     * comId of the comment whose replies the dialog shows. Reply paging and reply sending both
     * reuse it.
     */
    private String commentId;
    /**
     * uid of the reply the user tapped to answer. It is reset to "" after a reply is sent or the
     * dialog is closed.
     */
    private String replayUid;
    private String cirId;
    TextView titlecount;
    /**
     * The most recent reply dialog. It is replaced on every setDialog call and dismissed in
     * onDestroy.
     */
    private ShareDialog dialog = null;
    private String rewardTitle;
    private String introduce;
    private String picture;
    /**
     * receiveState mirrors receiveValue from the detail; only 0 lets the receive button open
     * ReceiveRewardActivity. receiveCount gates the receiver list.
     */
    private int receiveState;
    private int receiveCount;
    /**
     * 1 means the post is shown as followed; showFocusResult flips it between 1 and 0.
     */
    private int followstate;
    /**
     * Both page counters start at 1. A value of 1 makes the matching show method clear its list
     * before appending.
     */
    private int page = 1;
    private int secondPage = 1;
    private int rewState;
    /**
     * When type is 3, the back key and the title back button go to MainActivity instead of simply
     * leaving.
     */
    private int type = 0;


    @Override
    protected int getRID() {
        return R.layout.circle_reward_detail;
    }

    @Override
    protected void initViews() {
        setTitleName("详情");
        // getExtras can return null; the catch keeps initViews going, and rtId then stays null.
        try {
            rtId = getIntent().getExtras().getString("key_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // getInt returns 0 for an absent key, and the empty catch keeps the default 0 when the
            // extras are null.
            type = getIntent().getExtras().getInt("type");
        } catch (Exception e) {

        }
        Log.e("typedata",type+"======");
        commentList = new ArrayList<>();
        adapter = new RecycleCommentAdapter(this, commentList);
        myListView.setLayoutManager(new LinearLayoutManager(this));
        myListView.setAdapter(adapter);

        // Inflated once and reused for every reply dialog, so its adapter and refresh listener are
        // set up here only once; setDialog refills its header each time.
        dialogView = LayoutInflater.from(CircleRewardDetailActivity.this).inflate(R.layout.dialog_replay_comment, null);
        mDialogComentLV = dialogView.findViewById(R.id.dialog_replay_lv);
        secondList = new ArrayList<>();
        secondAdapter = new SecondCommentAdapter(this, secondList);
        mDialogComentLV.setAdapter(secondAdapter);
        smartRefreshLayout2 = dialogView.findViewById(R.id.smartRefreshLayout);


        adapter.setOnItemViewListener(new OnItemViewListener() {
            @Override
            public void onItemClick(int _data, View view) {
                // _data indexes commentList, and "userData" holds a JSON string that is parsed on
                // every tap.
                JSONObject itemData = commentList.get(_data);
                JSONObject userInfo = JSON.parseObject(itemData.getString("userData"));
                switch (view.getId()) {
                    case R.id.head_cover:
                        String otheruid = userInfo.getString("uid");
                        setIntentWithValue(OtherUserInfoActivity.class, otheruid);
                        break;
                    case R.id.replay_count:
                        String headUrl = userInfo.getString("headportrait");
                        String userName = userInfo.getString("nickname");
                        String content = itemData.getString("content");
                        String time = itemData.getString("comTime");
                        String replay = itemData.getString("replyNumber");
                        commentId = itemData.getString("comId");
                        // The old replies are cleared and secondPage is reset before the request,
                        // so a different comment's replies never show under this one. The request
                        // is sent before the dialog opens.
                        secondList.clear();
                        secondPage = 1;
                        t.getSecondComment(rtId, 1, commentId, 2, secondPage);
                        setDialog(dialogView, view, headUrl, userName, content, time, replay, commentId);


                        break;
                }
            }

            @Override
            public void onItemClick(int _data, String uid, String name) {

            }
        });
        secondAdapter.setOnItemViewListener(new OnItemViewListener() {
            @Override
            public void onItemClick(int _data, View view) {
                // Tapping a reply makes its author the reply target and fills the input with "回复:"
                // plus the nickname, with the cursor at the end. That prefix stays part of the
                // text the send button submits.
                JSONObject itemData = secondList.get(_data);
                JSONObject userInfo = JSON.parseObject(itemData.getString("userData"));
                String name = userInfo.getString("nickname");
                String otherUid = itemData.getString("uid");
                replayUid = otherUid;
                mdialogInput.setText("回复:" + name + "");
                mdialogInput.setSelection(mdialogInput.getText().toString().length());
            }

            @Override
            public void onItemClick(int position, String uid, String name) {

            }
        });


        // Only comments are requested here; the post detail is requested in onResume.
        t.getComment(rtId, 1, 1, page);

        mCommentInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        // Refresh sets page back to 1, which makes showCommentList replace the list. Load more
        // increments page; for example, after two load-mores the request is for page 3 and the
        // results are appended.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                t.getComment(rtId, 1, 1, page);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                t.getComment(rtId, 1, 1, page);
            }
        });
        // Paging for replies works the same way on secondPage, always for the commentId of the
        // most recently opened dialog.
        smartRefreshLayout2.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                secondPage = 1;
                t.getSecondComment(rtId, 1, commentId, 2, secondPage);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                secondPage++;
                t.getSecondComment(rtId, 1, commentId, 2, secondPage);

            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and again on every return to this screen, so the detail is
        // re-read after RewardSettingActivity or ReceiveRewardActivity closes.
        t.getRewardDetail(rtId);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is torn down.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected RewardDetailpresenter getPresenter() {
        return new RewardDetailpresenter(this);
    }

    /**
     * Fills the shared dialog view's header, replaces the send and close listeners with ones for
     * this comment, then creates a new ShareDialog in mode 3 anchored at clickview. The commentid
     * parameter is captured by the send listener, so sending always targets the comment the dialog
     * was opened for.
     */
    public void setDialog(View view, View clickview, String headUrl, String userName, String content, String time,
                          String replayCount, String commentid) {
        ImageView deleteBut = view.findViewById(R.id.dialog_delete);
        titlecount = view.findViewById(R.id.dialog_title_count);
        RoundImageView mHeadCover = view.findViewById(R.id.dialog_head_cover);
        TextView mName = view.findViewById(R.id.dialog_user_name);
        TextView mContent = view.findViewById(R.id.dialog_content);
        TextView mTime = view.findViewById(R.id.dialog_time);
        mReplayCount = view.findViewById(R.id.dialog_replay_count);
        TextView mSend = view.findViewById(R.id.dialog_send);
        mdialogInput = view.findViewById(R.id.dialog_input);
        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent exactly as typed, including any "回复:" prefix added by tapping a
                // reply; an empty input only shows a toast.
                String content = mdialogInput.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShortToast("说点什么");
                    return;
                }
                t.handSecondComment(content, replayUid, rtId, 1, uid, commentid, 2,cirId);

            }
        });
        // These counts come from the comment's replyNumber until showSecondComment replaces them
        // with the count it receives.
        titlecount.setText("回复(" + replayCount + ")");

        GlideLoaderUtil.LoadImage(this, headUrl, mHeadCover);
        mName.setText(userName);
        mContent.setText(content);
        mTime.setText(time);
        mReplayCount.setText(replayCount + "回复");
        mContent.setText(content);
        deleteBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing also clears the typed text and the reply target, so the next dialog
                // starts as a reply to the comment itself.
                dialog.dismissDialog();
                mdialogInput.setText("");
                replayUid = "";
            }
        });
        dialog = new ShareDialog(view, 3);
        dialog.showDialog(clickview);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For type 3 the back key opens MainActivity, finishes this screen and consumes the event;
        // for any other type the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && type == 3){
            setIntent(MainActivity.class);
            finish();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId())
        {
            case R.id.title_back:
            {
                // The title back button follows the same type 3 rule as the back key. For other
                // types nothing is added here beyond super.onClick.
                if (type == 3){
                    setIntent(MainActivity.class);
                    finish();
                }
                break;
            }
        }
    }

    /**
     * The single click handler for every view the ViewBinder wires up, chosen by view id. Most
     * branches use uid, cirId, picture, rewardTitle or the counts stored by showRewardDetail, so
     * they act on the last detail received.
     */
    public void setClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.head_cover:
                setIntentWithValue(OtherUserInfoActivity.class, uid);
                break;
            case R.id.circle_name:
                setIntentToCircleDetail(CircleDetailActivity.class, cirId, 1);
                break;
            case R.id.setFouces:
                t.setFocusTopic(rtId, 1);
                break;
            case R.id.share_info:
                // For example, rtId "42" gives BASE_URL + "/index.html?method=3&value=42". The
                // same string is encoded in the QR code and copied by the copy button.
                String shareUrl=Constants.BASE_URL+"/index.html?method=3&value="+rtId;
                showShareInfo(rewardTitle, introduce, picture, shareUrl,shareUrl);
                break;
            case R.id.user_main:
                // With no receivers yet only a toast appears; otherwise
                // RewardReceiveRecordActivity opens for this post.
                if (receiveCount == 0) {
                    ToastUtil.showLongToast("暂无领取人查看");
                } else {
                    intent = new Intent(CircleRewardDetailActivity.this, RewardReceiveRecordActivity.class);
                    intent.putExtra("rtId", rtId);
                    startActivity(intent);
                }
                break;
            case R.id.comment_send:
                String comment = mCommentInput.getText().toString();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtil.showShortToast("请说点什么");
                    return;
                }
                // After a successful send, showCommentResult clears the input and reloads comments
                // from page 1.
                t.handComment(rtId, 1, uid, 1, comment,cirId);
                break;
            case R.id.receive_reward:
                // Only receiveState 0 starts the receive flow; the states 1, 2 and 3 make the tap
                // do nothing.
                if (receiveState != 0) {
                    return;
                }
                intent = new Intent(CircleRewardDetailActivity.this, ReceiveRewardActivity.class);
                intent.putExtra("uid", uid);
                intent.putExtra("cirId", cirId);
                intent.putExtra("rtId", rtId);
                startActivity(intent);
                break;
            case R.id.see_common_friend:
                setIntentWithValue(CommonFriendActivity.class, uid);
                break;

            case R.id.picture:
                intent = new Intent(this,BigImageActivity.class);
                intent.putExtra("imgData",picture);
                intent.putExtra("position",0);
                startActivity(intent);
                break;
            case R.id.reward_setting:
                // rewState is the status value from the last showRewardDetail call.
                startActivity(new Intent(CircleRewardDetailActivity.this,RewardSettingActivity.class)
                        .putExtra("key_id",rtId).putExtra("uid",uid).putExtra("rewState",rewState));

                break;
        }
    }

    @Override
    public void showRewardDetail(String headUrl,
                                 String userName,
                                 String cirlceName,
                                 String yTime,
                                 int anid,
                                 String title,
                                 String introduce,
                                 String image,
                                 String label,
                                 String location,
                                 String uid,
                                 String color,
                                 String cirId,
                                 String receiveCount,
                                 String commonfriend,
                                 String commentCount,
                                 int receiveValue,int status) {
        // Besides filling the views, this stores the values that setClick, sharing and
        // onActivityResult read later.
        GlideLoaderUtil.LoadImage(this, headUrl, mHeadCover);
        mName.setText(userName);
        mRewardTime.setText(yTime);
        Title.setText(title);
        mContent.setText(introduce);
        GlideLoaderUtil.LoadImage(this, image, mPictrue);
        mCirCleNmae.setText(cirlceName);
        mCity.setText(location);
        this.uid = uid;
        this.cirId = cirId;
        rewardTitle = title;
        picture = image;
        this.introduce = introduce;
        this.rewState = status;

        this.followstate = anid;
        // Only anid 1 is styled as followed; any other value gets the unfollowed text and colours.
        if (anid == 1) {
            mFoucusState.setText("已关注");
            mFoucusState.setBackgroundResource(R.drawable.shape_grey_radius);
            mFoucusState.setTextColor(getResources().getColor(R.color.color_AAB7C2));
        } else {
            mFoucusState.setText("关注");
            mFoucusState.setBackgroundResource(R.drawable.shape_yellow_radius);
            mFoucusState.setTextColor(getResources().getColor(R.color.color_242424));
        }
        // receiveCount must be a decimal integer string, because parseInt throws otherwise. For
        // example, "3" gives 3 and makes user_main open the receiver list.
        this.receiveCount = Integer.parseInt(receiveCount);
        mReceiveCount.setText(receiveCount + "人接取悬赏");
        mCommonFriend.setText(commonfriend + "个共同好友");
        mCommentCount.setText("全部评论(" + commentCount + ")");
        String cacheUid = SharePUtils.getInstance().getString("uid");
        //是自己
        if (checkUserIdentity(uid, cacheUid)) {
            mUserMainRela.setVisibility(View.VISIBLE);
            mUserUserLinear.setVisibility(View.GONE);
        } else {
            mUserMainRela.setVisibility(View.GONE);
            mUserUserLinear.setVisibility(View.VISIBLE);
        }
        // 0 shows the receive button in yellow, and 1, 2 and 3 show it in grey. Only 3 disables
        // it, and any other value leaves the previous text and background in place.
        receiveState = receiveValue;
        if (receiveValue == 1) {
            mReceiveState.setText("等待联系");
            mReceiveState.setBackgroundResource(R.drawable.shape_grey_radius);
        } else if (receiveValue == 0) {
            mReceiveState.setText("接取悬赏");
            mReceiveState.setBackgroundResource(R.drawable.shape_yellow_radius);
        } else if (receiveValue == 2) {
            mReceiveState.setText("沟通中");
            mReceiveState.setBackgroundResource(R.drawable.shape_grey_radius);
        } else if (receiveValue == 3) {
            mReceiveState.setText("已结束");
            mReceiveState.setBackgroundResource(R.drawable.shape_grey_radius);
            mReceiveState.setEnabled(false);
        }

    }


    @Override
    public void showCommentList(List<JSONObject> list, int count) {
        // Page 1 replaces the list and later pages append. A page with fewer than 10 items marks
        // that there is no more data; for example, 7 items stops load-more, while 10 keeps it
        // enabled.
        if (page == 1) {
            commentList.clear();
        }
        if (list.size() < 10) {
            smartRefreshLayout.setNoMoreData(true);

        } else {
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
        commentList.addAll(list);
        adapter.notifyDataSetChanged();
        // The header shows the count argument, replacing the text set from the detail's
        // commentCount.
        mCommentCount.setText("全部评论（" + count + ")");
    }

    @Override
    public void showCommentResult() {
        // Runs after a comment is sent: it clears the input and reloads from page 1 so the new
        // comment appears.
        mCommentInput.setText("");
        page = 1;
        t.getComment(rtId, 1, 1, page);
    }

    @Override
    public void showSecondComment(List<JSONObject> list, int count) {
        // Replies follow the same rules as comments: secondPage 1 replaces, and fewer than 10
        // items ends paging.
        if (secondPage == 1) {
            secondList.clear();
        }
        if (list.size() < 10) {
            smartRefreshLayout2.setNoMoreData(true);

        } else {
            smartRefreshLayout2.setNoMoreData(false);
            smartRefreshLayout2.finishRefresh();
            smartRefreshLayout2.finishLoadMore();
        }
        secondList.addAll(list);
        secondAdapter.notifyDataSetChanged();
        // Both counts show the server's count argument, replacing the replyNumber set in setDialog.
        mReplayCount.setText(count + " 回复");
        titlecount.setText("回复（" + count + ")");
    }

    @Override
    public void showSecondCommentResult() {
        // Clears the reply target and the input before reloading, so the next reply goes to the
        // comment itself.
        replayUid = "";
        mdialogInput.setText("");
        // Reloads replies from page 1 after sending one.
        secondPage = 1;
        t.getSecondComment(rtId, 1, commentId, 2, secondPage);
    }

    @Override
    public void showFocusResult() {
        // Flips the local follow state instead of fetching it again; for example, 1 becomes 0 and
        // the button shows "关注" in yellow.
        if (followstate == 1) {
            followstate = 0;
        } else {
            followstate = 1;
        }
        if (followstate == 1) {
            mFoucusState.setText("已关注");
            mFoucusState.setBackgroundResource(R.drawable.shape_grey_radius);
            mFoucusState.setTextColor(getResources().getColor(R.color.color_AAB7C2));
        } else {
            mFoucusState.setText("关注");
            mFoucusState.setBackgroundResource(R.drawable.shape_yellow_radius);
            mFoucusState.setTextColor(getResources().getColor(R.color.color_242424));
        }
    }

    /**
     * 根据键盘是否弹出适当的调整边距，使输入框跟随键盘高度
     */
    public void showInput(final View view) {
        // Each call adds another global layout listener to the decor view.
        View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, view));
    }

    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The offset is the screen height minus the bottom of the visible window area. For
                // example, a 2000px display with the visible frame ending at 1300 gives a 700px
                // bottom margin, and a fully visible window gives 0.
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int statusBarHeight = 0;
                int displayHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                int heightoffset = displayHeight - rect.bottom;
                // statusBarHeight is always 0, so this really tests whether the offset is
                // non-zero. contentView's layout params must be RelativeLayout.LayoutParams, or
                // the cast throws.
                if (heightoffset != statusBarHeight) {
                    if (contentView.getPaddingBottom() != heightoffset) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
                        params.bottomMargin = heightoffset;
                        contentView.setLayoutParams(params);
                    }
                } else {
                    // With no offset, both padding and bottom margin are reset to 0.
                    contentView.setPadding(0, 0, 0, 0);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
                    params.bottomMargin = heightoffset;
                    contentView.setLayoutParams(params);
                }
            }
        };
    }

    /**
     * Builds a fresh share card with the post title, introduction, picture, a QR code for content
     * and the current user's cached nickname, uid and avatar. It then shows it in a new
     * ShareDialog in mode 1, anchored at mShareInfo.
     */
    public void showShareInfo(String title, String introduce, String picture, String content,String copyurl) {
        View view = LayoutInflater.from(CircleRewardDetailActivity.this).inflate(R.layout.customdialog_share, null);
        TextView mTitle = view.findViewById(R.id.dialog_circle_name);
        TextView mIntroduce = view.findViewById(R.id.dialog_circle_introduce);
        ImageView mPicture = view.findViewById(R.id.dialog_picture);
        TextView userName = view.findViewById(R.id.user_nicname);
        TextView userCode = view.findViewById(R.id.user_code);
        ImageView userAvatar = view.findViewById(R.id.user_avatar);
        ImageView mQrCodeImg = view.findViewById(R.id.dialog_qr_code);
        ImageView friend = view.findViewById(R.id.dialog_friend);
        ImageView wxChat = view.findViewById(R.id.dialog_wx_chat);
        ImageView wxCircle = view.findViewById(R.id.dialog_wx_circle);
        ImageView txChat = view.findViewById(R.id.dialog_tx_chat);
        ImageView saveImg = view.findViewById(R.id.dialog_save_img);
        ImageView copy = view.findViewById(R.id.dialog_copy);
        ImageView txZone = view.findViewById(R.id.dialog_tx_zone);
        ImageView icon = view.findViewById(R.id.icon);
        LinearLayout mShareOutView = view.findViewById(R.id.shape_out_view);
        icon.setImageResource(R.mipmap.icon_purse);
        // The QR image is square, with its side set to the qr_height dimension in pixels.
        Bitmap qrCode = CodeUtils.createQRCode(content, getResources().getDimensionPixelSize(R.dimen.qr_height), null);
        mQrCodeImg.setImageBitmap(qrCode);
        mTitle.setText(title);
        mIntroduce.setText(introduce);
        GlideLoaderUtil.LoadImage(CircleRewardDetailActivity.this, picture, mPicture);
        //设置头像，昵称 uid等
        String userHeadPortrait = SharePUtils.getInstance().getString("headportrait");
        String userNameStr = SharePUtils.getInstance().getString("nickname");
        String userIdStr = SharePUtils.getInstance().getString("uid");
        userName.setText(userNameStr);
        userCode.setText("邀请码:" + userIdStr);
        GlideLoaderUtil.LoadCircleImage(CircleRewardDetailActivity.this, userHeadPortrait, userAvatar);
        friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CircleRewardDetailActivity.this, FriendActivity.class);
                // Request code 10 is matched in onActivityResult, which opens one chat per friend
                // picked.
                startActivityForResult(intent, 10);
            }
        });
        wxChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share button snapshots the card view into a bitmap at tap time. The four
                // buttons pass 1, 2, 3 and 4 to UmengUtil.shareImage, along with the same title,
                // text and URL.
                Bitmap bitmap = BitmapUtils.getCacheBitmapFromView(mShareOutView);
                UmengUtil.shareImage(CircleRewardDetailActivity.this, "悬赏分享", 1, "我在布孤岛上发现了为你量身定做的悬赏！快来参与吧！", content, bitmap);
            }
        });
        wxCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = BitmapUtils.getCacheBitmapFromView(mShareOutView);
                UmengUtil.shareImage(CircleRewardDetailActivity.this, "悬赏分享", 2, "我在布孤岛上发现了为你量身定做的悬赏！快来参与吧！", content, bitmap);
            }
        });
        txChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = BitmapUtils.getCacheBitmapFromView(mShareOutView);
                UmengUtil.shareImage(CircleRewardDetailActivity.this, "悬赏分享", 3, "我在布孤岛上发现了为你量身定做的悬赏！快来参与吧！", content, bitmap);
            }
        });
        txZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = BitmapUtils.getCacheBitmapFromView(mShareOutView);
                UmengUtil.shareImage(CircleRewardDetailActivity.this, "悬赏分享", 4, "我在布孤岛上发现了为你量身定做的悬赏！快来参与吧！", content, bitmap);
            }
        });
        saveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = BitmapUtils.getCacheBitmapFromView(mShareOutView);
                // Saves the same card snapshot under the name "circle_share".
                BitmapUtils.saveBitmap(CircleRewardDetailActivity.this, "circle_share", bitmap);
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", copyurl);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtil.showShortToast("复制成功");
            }
        });
        ShareDialog plupload = new ShareDialog(view, 1);
        plupload.showDialog(mShareInfo);
        TextView shareCancle = view.findViewById(R.id.share_cancle);
        shareCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // plupload is local to this call, so only this cancel button can dismiss it.
                plupload.dismissDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result is passed to UMShareAPI before the friend-picker check so the sharing library
        // also receives it.
        UMShareAPI.get(CircleRewardDetailActivity.this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == 10) {
            // user_uid and user_name are comma-separated lists in matching order. For example,
            // "a,b" with "A,B" starts a chat with a titled A and then one with b titled B, each
            // carrying this post's title, id and picture.
            String uids = data.getExtras().getString("user_uid");
            String name = data.getExtras().getString("user_name");
            if (!TextUtils.isEmpty(uids)) {
                String[] uidList = uids.split(",");
                String[] nameList = name.split(",");
                for (int i = 0; i < uidList.length; i++) {
                    String con_uid = uidList[i];
                    String con_name = nameList[i];
                    Intent intent = new Intent(CircleRewardDetailActivity.this, MsgChatNActivity.class);
                    intent.putExtra("SEND_SHARE", true);//发送分享标识
                    intent.putExtra("shareType", 3);
                    intent.putExtra("shareName", rewardTitle);
                    intent.putExtra("shareId", rtId);
                    intent.putExtra("shareImg", picture);
                    intent.putExtra("title", con_name);
                    intent.putExtra("isGroup", false);
                    intent.putExtra("conversationId", con_uid);
                    startActivity(intent);
                }
                ToastUtil.showShortToast("分享成功");
            }

        }
    }

}
