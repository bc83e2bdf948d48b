/*
 * Runs the detail screen of one circle: its header (cover, name, introduction, counts, follow and
 * join buttons), claim and member grids, a strip of recent topics and rewards, and a paged list of
 * posts, plus the dialogs and screens for sharing, publishing, settings, joining and voice rooms.
 * getPresenter hands this activity to a CircleDetailPresenter as its CircleDetailView, so requests
 * such as getCircleDetail and getCircleDynamic are answered through showDetailInfo,
 * showDynamicList, showFollowResult, showStepFollowResult, joinRoomInCirOrTop and complete. Click
 * handlers and those callbacks share state in fields: joinState and followState gate actions,
 * page, firstTime and dynamicType shape each list request, and stepFollowPosition names the post
 * row to patch. initViews creates the lists and adapters that the callbacks fill, and onResume
 * reloads the header each time the screen returns to the foreground.
 */
package com.chat.cirlce.circle;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.MainCircleFriendAdapter;
import com.chat.cirlce.adapter.MainClamAdapter;
import com.chat.cirlce.adapter.RecycleDynamicAdapter;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.dialog.action.SingleClick;
import com.chat.cirlce.interfacelistener.DialogListener;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.msgs.MsgChatNActivity;
import com.chat.cirlce.mvp.Presenter.CircleDetailPresenter;
import com.chat.cirlce.mvp.View.CircleDetailView;
import com.chat.cirlce.reward.RewardPublishActivity;
import com.chat.cirlce.util.BitmapUtils;
import com.chat.cirlce.util.DateUtils;
import com.chat.cirlce.util.DialogUtils;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.ShareDialog;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.util.UmengUtil;
import com.chat.cirlce.view.MyGridView;
import com.chat.cirlce.view.RoundImageView;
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

public class CircleDetailActivity extends BaseActivity<CircleDetailPresenter> implements CircleDetailView, ListItemViewClickListener {
    /**
     * The view fields carry no access modifier so CircleDetailActivity$$ViewBinder, in the same
     * package, can assign them on bind and null them on unbind; they are null before binding.
     */
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mMainLV;
    MyGridView mClaimGrid;
    MyGridView mCirlceFriendGrid;
    ImageView mShare;
    RoundImageView mCover;
    TextView mTitle;
    TextView mIntroduce;
    TextView mFollowCount;
    TextView mJoinCount;
    TextView mTopicCount;
    TextView mRewardCount;
    TextView mJoinState;
    TextView mFollowState;
    TextView mPublicInfo;
    ImageView mPublish;
    TextView mCircleMember;
    TextView mCircleTopicCount;
    LinearLayout mPublicInfoContain;
    LinearLayout mclaimLiner;
    LinearLayout mfreindLinear;
    LinearLayout mTopicLinear;
    LinearLayout dynamicTitle;
    FrameLayout dynamicframe;
    TextView mClaimNoContent;
    TextView mFriendNoContent;        // 圈友无内容
    HorizontalScrollView mCircleHSV;
    TextView mTopicNoContent;
    LinearLayout relationship;
    LinearLayout mVoiceRoomLinear;
    TextView inRooms;
    LinearLayout topicContain;
    LinearLayout topicContain2;
    NestedScrollView scrollView;
    TextView mHotText;
    View mHotLine;
    TextView mNewText;
    View mNewLine;
    TextView mMoreInfo;
    TextView mMaxMore;
    /**
     * list, clamList and friendList are handed to their adapters in initViews and afterwards only
     * cleared and refilled, never reassigned, so the adapters and this class work on the same list
     * objects.
     */
    private List<JSONObject> list;           // 动态列表
    private List<JSONObject> clamList;       // 认领资格列表
    private List<JSONObject> friendList;     // 圈友列表
    private MainClamAdapter clamAdapter;
    private MainCircleFriendAdapter circleFriendAdapter;
    RecycleDynamicAdapter dynamicAdapter;
    /**
     * firstTime is a timestamp taken when a listing starts at page 1 and sent unchanged with every
     * later page of it; refresh and tab switches take a new one. uid holds whatever showDetailInfo
     * last received.
     */
    private String cirId, uid, cirName, firstTime;        // 圈子id、用户id、圈子名称
    private String cost, remarks;                         // 入圈价格、申请说明
    /**
     * type comes from the launching intent: 2 makes the first window focus show the post-creation
     * setup dialog and is then changed to 1, and 3 makes leaving the screen open MainActivity
     * first.
     */
    private int type = 0;
    /**
     * joinState is 1 for a member, 0 for not joined and 2 for a pending application, as
     * showDetailInfo renders it; most member-only actions test joinState == 1. followState is 1
     * when followed.
     */
    private int followCount, followState, joinState;      // 关注数量、关注状态、入圈状态
    private int dynamicType = 1;                          // 1、最新 2、最热
    /**
     * page is reset to 1 by refresh and by switching tabs and raised by one per load-more;
     * showDynamicList clears the list only when page is 1, so the value must be set before the
     * request goes out.
     */
    private int page = 1;
    private String welcome, notify, notice, introduce, cirCover;       // 欢迎词、交流口令、公告、圈子简介、圈子头像
    /**
     * Created when the activity is constructed on the main thread, so tasks posted to it run on
     * the UI thread; used to open the voice room after a pause.
     */
    Handler handler = new Handler();

    /**
     * -1 until a post row is touched; showStepFollowResult and the request-11 result both index
     * list with it, so they rely on onItemClick having set it first.
     */
    private int stepFollowPosition = -1;     //点踩点赞点击的位置
    /**
     * 1 means the like button and 2 the dislike button, set in onItemClick right before the
     * request whose reply showStepFollowResult handles.
     */
    private int stepFollowWhich = 0;           //点赞点踩点的哪个按钮
    /**
     * Layout resource for this screen; every id the ViewBinder requires must exist in it or
     * binding throws.
     */
    @Override
    protected int getRID() {
        return R.layout.activity_circle_detail;
    }

    @Override
    protected void initViews() {
        // Launchers must pass extras holding key_id; getInt returns 0 when type is absent, which
        // selects none of the special behaviors tied to types 2 and 3.
        cirId = getIntent().getExtras().getString("key_id");
        type = getIntent().getExtras().getInt("type");
        firstTime = DateUtils.getCurrentTime();
        list = new ArrayList<>();
        clamList = new ArrayList<>();
        friendList = new ArrayList<>();
        // Each adapter is built on the list object that the callbacks later clear and refill, so
        // notifying the adapter is enough to show new data.
        clamAdapter = new MainClamAdapter(this, clamList);
        mClaimGrid.setAdapter(clamAdapter);
        circleFriendAdapter = new MainCircleFriendAdapter(this, friendList);
        mCirlceFriendGrid.setAdapter(circleFriendAdapter);
        dynamicAdapter = new RecycleDynamicAdapter(this, list);
        mMainLV.setLayoutManager(new LinearLayoutManager(this));
        mMainLV.setAdapter(dynamicAdapter);
        // Clicks on parts of a post row come back through onItemClick below, since this activity
        // implements ListItemViewClickListener.
        dynamicAdapter.setItemViewListener(this);
        //认领资格
        mClaimGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Claim tiles are only for members; anyone else gets a message dialog whose
                // callbacks are all empty, and no screen opens.
                if (joinState != 1) {
                    DialogUtils.showMessageDialog(CircleDetailActivity.this, "无认领资格，请先加入圈子", new DialogListener() {
                        @Override
                        public void positiveClick() {

                        }

                        @Override
                        public void positiveClick(String content) {

                        }

                        @Override
                        public void neageiveClick() {

                        }
                    });
                    return;
                }
                // position indexes clamList directly, which matches the grid because the grid's
                // adapter was built on this same list.
                String claimUid = clamList.get(position).getString("uid");
                setIntentWithValue(ClaimFriendActivity.class, cirId, claimUid);
            }
        });
        //圈友
        mCirlceFriendGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String friendUid = friendList.get(position).getString("uid");
                setIntentWithValue(OtherUserInfoActivity.class, friendUid);

            }
        });
        // Pull-to-refresh reloads both the header and page 1 under a new timestamp; load-more
        // keeps firstTime and the current dynamicType and asks only for the next page.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                firstTime = DateUtils.getCurrentTime();
                t.getCircleDetail(cirId);
                t.getCircleDynamic(cirId, dynamicType, firstTime, page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised before the request, so when showDynamicList runs it sees a page
                // above 1 and appends instead of replacing.
                page++;
                t.getCircleDynamic(cirId, dynamicType, firstTime, page);
            }
        });
        // Only the first page of posts is requested here; the header request is made in onResume.
        t.getCircleDynamic(cirId, dynamicType, firstTime, page);
    }

    /**
     * Runs on each focus change, but only type 2 shows the dialog, and type is set to 1 first so
     * later focus gains, such as returning from the settings screen, do not show it again. Waiting
     * for focus means mCover has been laid out to anchor the dialog.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && type == 2) { // 创建成功
            type = 1;
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_create_circle, null);
            TextView dialogText = (TextView) dialogView.findViewById(R.id.dialog_message);
            TextView mCancle = (TextView) dialogView.findViewById(R.id.dialog_cancle);
            TextView mSure = (TextView) dialogView.findViewById(R.id.dialog_sure);
            dialogText.setText("点击这里完善圈子资料、设置圈子权限");
            mCancle.setText("稍后设置");
            mSure.setText("立即设置");
            ShareDialog shareDialog = new ShareDialog(dialogView, 1);
            mSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens settings with the notice, notify, welcome and uid values stored by the
                    // most recent showDetailInfo; unlike the settings button it sends no joinstate
                    // extra.
                    Intent intent = new Intent(CircleDetailActivity.this, CircleDetailSettingActivity.class);
                    intent.putExtra("key_id", cirId);
                    intent.putExtra("notice", notice);
                    intent.putExtra("notify", notify);
                    intent.putExtra("welcome", welcome);
                    intent.putExtra("uid", uid);
                    startActivity(intent);
                    shareDialog.dismissDialog();
                }
            });
            mCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismissDialog();
                    // Putting setup off leads straight into the second guide step, the invite
                    // prompt.
                    showShareGuide();
                }
            });
            shareDialog.showDialog(mCover);
        }
    }

    /**
     * Second step of the post-creation guide, anchored to the share button; accepting opens the
     * full share sheet for this circle with its stored name, introduction and cover.
     */
    public void showShareGuide() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_create_circle_share, null);
        TextView dialogText = (TextView) dialogView.findViewById(R.id.dialog_share_message);
        TextView mCancle = (TextView) dialogView.findViewById(R.id.dialog_share_cancle);
        TextView mSure = (TextView) dialogView.findViewById(R.id.dialog_share_sure);
        dialogText.setText("点击这里邀请好友");
        mCancle.setText("稍后邀请");
        mSure.setText("立即邀请");
        ShareDialog shareDialog = new ShareDialog(dialogView, 1);
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This link carries only the circle id, whereas the share button's link also
                // appends the signed-in user's uid as Uid.
                String shareUrl = Constants.BASE_URL + "/index.html?method=1&value=" + cirId;
                showShareInfo(cirName, introduce, cirCover, shareUrl, cirId);
                shareDialog.dismissDialog();
            }
        });
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismissDialog();
            }
        });
        shareDialog.showDialog(mShare);
    }

    @Override
    protected void onResume() {
        // Runs on first show and on every return, so changes made in the settings, join or publish
        // screens reach the header; it also stamps lastClickTime with the resume time.
        super.onResume();
        t.getCircleDetail(cirId);
        lastClickTime = System.currentTimeMillis();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For type 3 the back key opens MainActivity, finishes and consumes the event, matching
        // the back image in setClick; other types fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (type == 3) {
                setIntent(MainActivity.class);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        Constants.INVATEUID = "";
        super.onDestroy();
    }

    /**
     * This activity is passed in as the view, which is how replies reach the show and complete
     * methods below.
     */
    @Override
    protected CircleDetailPresenter getPresenter() {
        return new CircleDetailPresenter(this);
    }

    /**
     * One handler for all fourteen views the ViewBinder wires, told apart by id; an id not listed
     * here falls through with no effect.
     */
    @SingleClick
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                if (type == 3) {
                    setIntent(MainActivity.class);
                }
                finish();
                break;
            case R.id.all_circle_friend: // 所有圈友
                setIntentWithValue(CircleFriendActivity.class, cirId);
                break;
            case R.id.circle_topic: // 全部话题
                setIntentWithValue(CircleTopicActivity.class, cirId);
                break;
            case R.id.voice_room_linear:
                // Members only. After the fast-click check, a room is requested only while
                // VoiceFloatingService.mServiceVoice is null, so tapping while a floating voice
                // service instance exists does nothing; the loading dialog opened here is closed
                // by joinRoomInCirOrTop or complete.
                if (joinState != 1) {
                    ToastUtil.showShortToast("您还不是圈成员！");
                    return;
                }
                if (isFastClick()) return;
                if (VoiceFloatingService.mServiceVoice == null) {
                    showDialog();
                    t.joinRoomInCirOrTop("3", cirId);
                }
                break;
            case R.id.circle_setting: // 圈子设置
                // Unlike the guide dialog, this path also sends joinState as joinstate;
                // non-members only see a toast.
                if (joinState == 1) {
                    Intent intent = new Intent(this, CircleDetailSettingActivity.class);
                    intent.putExtra("key_id", cirId);
                    intent.putExtra("notice", notice);
                    intent.putExtra("notify", notify);
                    intent.putExtra("welcome", welcome);
                    intent.putExtra("joinstate", joinState);
                    intent.putExtra("uid", uid);
                    startActivity(intent);
                } else
                    ToastUtil.showShortToast("您还不是圈成员！");
                break;
            case R.id.follow_state: // 关注
                // The same request serves follow and unfollow; showFollowResult flips the local
                // state when the reply arrives.
                t.circleFollow(cirId);
                break;
            case R.id.join_state: // 加入、申请中、已加入
                // Only joinState 0 opens the application screen; members and pending applicants
                // get no response. isFastClick runs first on every tap, before joinState is
                // tested.
                if (!isFastClick() && joinState == 0) {
                    Intent intent = new Intent(this, AplayJoinCircleActivity.class);
                    intent.putExtra("key_id", cirId);
                    intent.putExtra("extra", cost);
                    intent.putExtra("remarks", remarks);
                    startActivity(intent);
                }
                break;
            case R.id.share_info: // 圈子分享
                // Unlike the invite guide, the link here ends with the signed-in user's stored
                // uid.
                String shareUrl = Constants.BASE_URL + "/index.html?method=1&value=" + cirId + "&Uid=" + SharePUtils.getInstance().getString("uid");
                showShareInfo(cirName, introduce, cirCover, shareUrl, cirId);
                break;
            case R.id.detail_publish:
                showPubDialog();
                break;
            case R.id.relationship:
                Intent intent = new Intent(CircleDetailActivity.this, CircleRelationActivity.class);
                intent.putExtra("cirId",cirId);
                intent.putExtra("uid",uid);
                startActivity(intent);
                break;
            case R.id.hot_linear: // 热门动态
                // Switching tabs restarts paging under a fresh timestamp; the old rows stay until
                // showDynamicList receives page 1 and clears them. Text colors and the underline
                // mark the active tab.
                mNewLine.setVisibility(View.INVISIBLE);
                mHotLine.setVisibility(View.VISIBLE);
                mHotText.setTextColor(getResources().getColor(R.color.color_242424));
                mNewText.setTextColor(getResources().getColor(R.color.color_a1a2));
                page = 1;
                firstTime = DateUtils.getCurrentTime();
                dynamicType = 2;
                t.getCircleDynamic(cirId, dynamicType, firstTime, page);
                break;
            case R.id.new_linear: // 最新动态
                // Mirror of the hot tab, selecting dynamicType 1 and swapping the underline and
                // colors.
                mNewLine.setVisibility(View.VISIBLE);
                mHotLine.setVisibility(View.INVISIBLE);
                mHotText.setTextColor(getResources().getColor(R.color.color_a1a2));
                mNewText.setTextColor(getResources().getColor(R.color.color_242424));
                page = 1;
                firstTime = DateUtils.getCurrentTime();
                dynamicType = 1;
                t.getCircleDynamic(cirId, dynamicType, firstTime, page);
                break;
            case R.id.public_info_linear:
                // Opens the stored notice in the text dialog; before the first showDetailInfo the
                // notice is null.
                showMoreIntroduce("公告", notice);
                break;
            case R.id.circle_seemore:
                // Opens the info screen with the circle id and the uid from the last header reply;
                // showDetailInfo may already have made this view unclickable for non-members when
                // specialType is 2.
                Intent intent2 = new Intent(this, CircleDetailSettingInfoActivity.class);
                intent2.putExtra("key_id", cirId);
                intent2.putExtra("extra_id", uid);
                startActivity(intent2);
                break;
        }
    }

    /* 圈友、圈子分享
     * @param circleName 圈子名称
     * @param circleIntroduce 圈子介绍
     * @param cover 圈子封面
     * @param shareUrl 分享链接
     * @param cirId 圈子id
     */
    public void showShareInfo(String circleName, String circleIntroduce, String cover, String shareUrl, String cirId) {
        // Builds and shows the share sheet: a card with circle name, introduction and cover, the
        // signed-in user's name, avatar and uid, and a QR code of shareUrl, plus buttons that send
        // a snapshot of that card, save it, copy the link or pick friends to message.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.customdialog_share, null);
        TextView title = (TextView) dialogView.findViewById(R.id.dialog_circle_name);
        TextView introduce = (TextView) dialogView.findViewById(R.id.dialog_circle_introduce);
        ImageView cir_cover = (ImageView) dialogView.findViewById(R.id.dialog_picture);
        TextView nickName = (TextView) dialogView.findViewById(R.id.user_nicname);
        TextView invitateCode = (TextView) dialogView.findViewById(R.id.user_code);
        TextView mCid = (TextView) dialogView.findViewById(R.id.cid);
        ImageView mHead = (ImageView) dialogView.findViewById(R.id.user_avatar);
        ImageView qrCode = (ImageView) dialogView.findViewById(R.id.dialog_qr_code);
        ImageView friend = (ImageView) dialogView.findViewById(R.id.dialog_friend);
        ImageView wxChat = (ImageView) dialogView.findViewById(R.id.dialog_wx_chat);
        ImageView wxCircle = (ImageView) dialogView.findViewById(R.id.dialog_wx_circle);
        ImageView txFriend = (ImageView) dialogView.findViewById(R.id.dialog_tx_chat);
        ImageView txZone = (ImageView) dialogView.findViewById(R.id.dialog_tx_zone);
        ImageView saveImg = (ImageView) dialogView.findViewById(R.id.dialog_save_img);
        ImageView copy = (ImageView) dialogView.findViewById(R.id.dialog_copy);
        //分享图片部分
        LinearLayout mShareOutView = (LinearLayout) dialogView.findViewById(R.id.shape_out_view);
        cir_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CircleDetailActivity.this, BigImageActivity.class);
                // Opens the cover in the large image viewer, passing the cover string as imgData
                // at position 0.
                intent.putExtra("imgData", cover);
                intent.putExtra("position", 0);
                startActivity(intent);
            }
        });
        int qrSize = getResources().getDimensionPixelSize(R.dimen.qr_height);
        // The QR image is generated on the calling thread at the qr_height pixel size, before the
        // dialog is shown.
        Bitmap codeBitmap = CodeUtils.createQRCode(shareUrl, qrSize, null);
        qrCode.setImageBitmap(codeBitmap);
        //圈子信息
        title.setText("[圈子]" + circleName);
        introduce.setText(circleIntroduce);
        GlideLoaderUtil.LoadImage(this, cover, cir_cover);
        //用户基本信息
        String headportrait = SharePUtils.getInstance().getString("headportrait");
        String nickName1 = SharePUtils.getInstance().getString("nickname");
        // This local uid is the signed-in user's stored id and shadows the uid field set by
        // showDetailInfo; it is what the card shows as the invite code.
        String uid = SharePUtils.getInstance().getString("uid");
        nickName.setText(nickName1);
        invitateCode.setText("邀请码:" + uid);
        mCid.setVisibility(View.VISIBLE);
        mCid.setText(cirId);
        //头像
        GlideLoaderUtil.LoadCircleImage(this, headportrait, mHead);
        /****************************好友*********************************/
        String shareMsg = "探索新世界，我和我的朋友在" + circleName + "圈子，等你加入!";
        friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CircleDetailActivity.this, FriendActivity.class);
                // The result comes back in onActivityResult under request code 10, where a chat is
                // opened for each chosen friend.
                startActivityForResult(intent, 10);
            }
        });
        /****************************微信好友*********************************/
        wxChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card is captured at tap time, so the snapshot shows whatever the dialog
                // currently displays, including the QR code and any images loaded so far.
                Bitmap bitmap = BitmapUtils.getCacheBitmapFromView(mShareOutView);
                UmengUtil.shareImage(CircleDetailActivity.this, "邀请探索新世界", 1, shareMsg, shareUrl, bitmap);
            }
        });
        /****************************微信朋友圈*********************************/
        wxCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bitmap = BitmapUtils.getCacheBitmapFromView(mShareOutView);
                UmengUtil.shareImage(CircleDetailActivity.this, "邀请探索新世界", 2, shareMsg, shareUrl, bitmap);
            }
        });
        /****************************腾讯好友*********************************/
        txFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bitmap bitmap = BitmapUtils.getCacheBitmapFromView(mShareOutView);
                UmengUtil.shareImage(CircleDetailActivity.this, "邀请探索新世界", 3, shareMsg, shareUrl, bitmap);
            }
        });
        /****************************腾讯空间*********************************/
        txZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bitmap = BitmapUtils.getCacheBitmapFromView(mShareOutView);
                UmengUtil.shareImage(CircleDetailActivity.this, "邀请探索新世界", 4, shareMsg, shareUrl, bitmap);
            }
        });
        /****************************保存图片*********************************/
        saveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bitmap = BitmapUtils.getCacheBitmapFromView(mShareOutView);
                // Saves the same card snapshot under the name circle_share instead of sending it.
                BitmapUtils.saveBitmap(CircleDetailActivity.this, "circle_share", bitmap);
            }
        });
        /****************************复制*********************************/
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies only the link, not the card image.
                ClipData clip = ClipData.newPlainText("Label", shareUrl);
                clipboard.setPrimaryClip(clip);
                ToastUtil.showShortToast("复制成功");
            }
        });
        ShareDialog dialog = new ShareDialog(dialogView, 1);
        // Anchored to the share button whether the sheet was opened from it or from the invite
        // guide.
        dialog.showDialog(mShare);
        TextView mCancle = (TextView) dialogView.findViewById(R.id.share_cancle);
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
            }
        });

    }

    /**
     * Applies one full header reply and stores the values other handlers reuse: join and follow
     * state, name, introduction, cover, notice, notify, welcome, uid, cost and remarks. The header
     * is requested from onResume and from pull-to-refresh.
     */
    @Override
    public void showDetailInfo(String cirCover, String cirName, String introduce, int rewardCount, int topicCount, String joinCount, String followCount, String inRoomCount,
                               int followState, int joinState, int voiceRoomState, String notice,
                               List<JSONObject> claims, List<JSONObject> circles, List<JSONObject> topics, boolean hasClaim, boolean hasCircle, String notify, String welcome,
                               String uid, String cost, String remarks, int welcomeFlag, int noticeType, int claimType, int abulType, String specialType) {
        // Ends the refresh spinner, because pull-to-refresh also asks for this reply.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        this.followState = followState;
        this.joinState = joinState;
        this.cirName = cirName;
        this.introduce = introduce;
        this.cirCover = cirCover;
        GlideLoaderUtil.LoadImage(this, cirCover, mCover);
        mTitle.setText(cirName);
        mIntroduce.setText(introduce);
        mFollowCount.setText("" + followCount);
        mRewardCount.setText("" + rewardCount);
        mTopicCount.setText("" + topicCount);
        mJoinCount.setText("" + joinCount);
        mCircleMember.setText("" + joinCount);
        // followCount arrives as text but is kept as an int for the one-step updates in
        // showFollowResult; a non-numeric value makes parseInt throw NumberFormatException.
        this.followCount = Integer.parseInt(followCount);
        if (followState == 1) {
            mFollowState.setText("已关注");
            mFollowState.setBackgroundResource(R.drawable.shape_grey_radius);
            mFollowState.setTextColor(getResources().getColor(R.color.color_AAB7C2));
        } else {
            mFollowState.setText("关注");
            mFollowState.setBackgroundResource(R.drawable.shape_yellow_radius);
            mFollowState.setTextColor(getResources().getColor(R.color.color_242424));
        }
        // Values other than 0, 1 and 2 leave the join button's previous text and style.
        if (joinState == 1) {
            mJoinState.setText("已加入");
            mJoinState.setBackgroundResource(R.drawable.shape_circle_radius);
            mJoinState.setTextColor(getResources().getColor(R.color.color_242424));
        } else if (joinState == 0) {
            mJoinState.setText("+ 加入");
            mJoinState.setBackgroundResource(R.drawable.shape_circle_radius);
            mJoinState.setTextColor(getResources().getColor(R.color.color_242424));
        } else if (joinState == 2) {
            mJoinState.setText("申请中");
            mJoinState.setBackgroundResource(R.drawable.shape_circle_radius);
            mJoinState.setTextColor(getResources().getColor(R.color.color_242424));
        }
        // specialType must be non-null here. Once set, nothing in this class makes mMoreInfo
        // clickable again, even if joinState later becomes 1 on this screen.
        if (joinState!=1 && specialType.equals("2")){
            mMoreInfo.setClickable(false);
        }
        mPublicInfo.setText(notice);
        // The voice room entry is shown only when voiceRoomState is 1; inRoomCount is displayed as
        // given.
        if (voiceRoomState == 1) {
            mVoiceRoomLinear.setVisibility(View.VISIBLE);
        }else{
            mVoiceRoomLinear.setVisibility(View.GONE);
        }
        inRooms.setText(inRoomCount+"人正在讨论");
        // Cleared and refilled in place, because the grids' adapters were built on these same list
        // objects.
        clamList.clear();
        clamList.addAll(claims);
        friendList.clear();
        friendList.addAll(circles);
        clamAdapter.notifyDataSetChanged();
        circleFriendAdapter.notifyDataSetChanged();
        // An empty topic list hides the strip and shows the placeholder; addTopic still runs and
        // empties both containers.
        if (topics.size() == 0) {
            mCircleHSV.setVisibility(View.GONE);
            mTopicNoContent.setVisibility(View.VISIBLE);
        } else {
            mCircleHSV.setVisibility(View.VISIBLE);
            mTopicNoContent.setVisibility(View.GONE);
        }
        addTopic(topics);
        if (hasClaim) {
            mClaimGrid.setVisibility(View.VISIBLE);
            mClaimNoContent.setVisibility(View.GONE);
        } else {
            mClaimGrid.setVisibility(View.GONE);
            mClaimNoContent.setVisibility(View.VISIBLE);
        }
        if (hasCircle) {
            mCirlceFriendGrid.setVisibility(View.VISIBLE);
            mFriendNoContent.setVisibility(View.GONE);
        } else {
            mCirlceFriendGrid.setVisibility(View.GONE);
            mFriendNoContent.setVisibility(View.VISIBLE);
        }
        mCircleTopicCount.setText("" + (rewardCount + topicCount));     //悬赏和话题合计为话题数
        this.notify = notify;
        this.notice = notice;
        this.welcome = welcome;
        this.uid = uid;
        this.cost = cost;
        this.remarks = remarks;
        // Shown on every header reply that has welcomeFlag 1, which includes the ones triggered by
        // resume and refresh.
        if (welcomeFlag == 1) { // 弹出圈子欢迎词
            showMoreIntroduce("欢迎词", welcome);
        }
        // These member-only rules read this.joinState, which was already updated from this same
        // reply at the top of the method.
        if (noticeType == 2 && this.joinState != 1) { // 公告仅成员可见
            mPublicInfo.setVisibility(View.GONE);
        } else {
            mPublicInfo.setVisibility(View.VISIBLE);
        }
        if (claimType == 2 && this.joinState != 1) { // 认领资格和圈友仅成员可见
            mclaimLiner.setVisibility(View.GONE);
            mfreindLinear.setVisibility(View.GONE);
        } else {
            mclaimLiner.setVisibility(View.VISIBLE);
            mfreindLinear.setVisibility(View.VISIBLE);
        }
        if (abulType == 2 && this.joinState != 1) { // 话题仅成员可见
            mTopicLinear.setVisibility(View.GONE);
            dynamicframe.setVisibility(View.GONE);
            dynamicTitle.setVisibility(View.GONE);
        } else {
            mTopicLinear.setVisibility(View.VISIBLE);
            dynamicframe.setVisibility(View.VISIBLE);
            dynamicTitle.setVisibility(View.VISIBLE);
        }
        // The see-more controls appear only for an introduction longer than 15 characters: 16
        // characters shows both, while exactly 15 or an empty one hides both.
        if (TextUtils.isEmpty(introduce)){
            mMoreInfo.setVisibility(View.GONE);
            mMaxMore.setVisibility(View.GONE);
        }else{
            if(introduce.length()>15){
                mMaxMore.setVisibility(View.VISIBLE);
                mMoreInfo.setVisibility(View.VISIBLE);
            }else{
                mMaxMore.setVisibility(View.GONE);
                mMoreInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the post list from a page reply; the parameter shares the field's name, so this.list
     * is the stored rows and list is the new page.
     */
    @Override
    public void showDynamicList(List<JSONObject> list) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Page 1 replaces the rows, covering first load, refresh and tab switch; any later page
        // appends.
        if (page == 1) {
            this.list.clear();
        }
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
        // A page with fewer than 10 items is taken as the last one: 7 items turn load-more off,
        // while exactly 10 leave it on and the next load may return nothing. A null reply also
        // counts as the end.
        if (list == null || list.size() < 10) { // 刷新状态的设置
            smartRefreshLayout.setNoMoreData(true);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }
        // The empty state looks at the accumulated rows, so an empty later page keeps earlier rows
        // visible.
        if (this.list.size() > 0) {
            mMainLV.setVisibility(View.VISIBLE);
            setNosourceVisible(false);
        } else {
            mMainLV.setVisibility(View.GONE);
            setNosourceVisible(true);
        }
        dynamicAdapter.notifyDataSetChanged();
    }

    /**
     * The result text is not read; the reply only confirms the request, and the locally held
     * followState is flipped and followCount moved by one. Unfollowing at a count of 0 gives -1,
     * which is floored back to 0.
     */
    @Override
    public void showFollowResult(String result) {
        if (followState == 1) {
            followState = 0;
        } else {
            followState = 1;
        }
        if (followState == 1) {
            mFollowState.setText("已关注");
            mFollowState.setBackgroundResource(R.drawable.shape_grey_radius);
            mFollowState.setTextColor(getResources().getColor(R.color.color_AAB7C2));
            followCount++;
            mFollowCount.setText("" + followCount);
        } else {
            mFollowState.setText("关注");
            mFollowState.setBackgroundResource(R.drawable.shape_yellow_radius);
            mFollowState.setTextColor(getResources().getColor(R.color.color_242424));
            followCount--;
            if (followCount <= 0)
                followCount = 0;
            mFollowCount.setText("" + followCount);
        }
    }

    /**
     * Patches the row at stepFollowPosition in place from its clickState, number2 and number3
     * instead of reloading. With stepFollowWhich 1: state 1 becomes 0 with number2 minus one;
     * state 2 becomes 1 with number2 plus one and number3 minus one; any other state becomes 1
     * with number2 plus one. With stepFollowWhich 2 the same pattern runs with states 1 and 2 and
     * with number2 and number3 swapped. Decreased counts are floored at 0. Example: state 0,
     * number2 4, button 1 gives state 1, number2 5.
     */
    @Override
    public void showStepFollowResult() {
        JSONObject object = list.get(stepFollowPosition);
        int clickState = object.getIntValue("clickState");
        int likeCount = object.getIntValue("number3");
        int disLikeCount = object.getIntValue("number2");
        if (stepFollowWhich == 1) {
            //点赞，第一次点赞状态变为1 点赞数量加一，之前点杂的话，状态变为1，踩数量减一
            if (clickState == 1) {
                disLikeCount = disLikeCount - 1;
                if (disLikeCount <= 0)
                    disLikeCount = 0;
                object.put("clickState", 0);
                object.put("number2", disLikeCount);
            } else if (clickState == 2) {
                object.put("clickState", 1);
                object.put("number2", disLikeCount + 1);
                likeCount = likeCount - 1;
                if (likeCount <= 0)
                    likeCount = 0;
                object.put("number3", likeCount);
            } else {
                object.put("clickState", 1);
                object.put("number2", disLikeCount + 1);
            }

        } else if (stepFollowWhich == 2) {//点踩
            if (clickState == 2) {
                likeCount = likeCount - 1;
                if (likeCount <= 0)
                    likeCount = 0;
                object.put("number3", likeCount);
                object.put("clickState", 0);
            } else if (clickState == 1) {
                disLikeCount = disLikeCount - 1;
                if (disLikeCount <= 0)
                    disLikeCount = 0;
                object.put("clickState", 2);
                object.put("number3", likeCount + 1);
                object.put("number2", disLikeCount);
            } else {
                object.put("clickState", 2);
                object.put("number3", likeCount + 1);
            }
        }
        // Redraws every row, not only the patched one.
        list.set(stepFollowPosition, object);
        dynamicAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps the loading dialog up for 1500 ms after the room arrives, then closes it and opens
     * ChatActivity for that room as a communication-type room. The posted task holds the activity
     * until it runs.
     */
    @Override
    public void joinRoomInCirOrTop(ChatRoom chatRoom) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopDialog();
                Intent intent = new ChatActivity.Builder(CircleDetailActivity.this)
                        .setChatRoomEntity(chatRoom)
                        .setPassword("123456")
                        .setRoomType(RoomType.COMMUNICATION.getId())
                        .build();
                startActivity(intent);
            }
        }, 1500);
    }

    /**
     * Closes the loading dialog opened by showDialog, such as the one shown for the voice room
     * request.
     */
    @Override
    public void complete() {
        stopDialog();
    }

    /**
     * Shows the publish menu anchored to the publish button; the topic and reward entries open
     * their publish screens only for members and then close the menu, while non-members get a
     * toast and the menu stays open.
     */
    public void showPubDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_publish, null);
        ShareDialog dialog = new ShareDialog(dialogView, 3);
        dialog.setIsDismiss(1);
        ImageView mDelete = (ImageView) dialogView.findViewById(R.id.publish_delete);
        LinearLayout topieLinear = (LinearLayout) dialogView.findViewById(R.id.dialog_topic);
        LinearLayout rewardLinear = (LinearLayout) dialogView.findViewById(R.id.reward_linear);
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismissDialog();
            }
        });
        topieLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (joinState == 1) {
                    setIntentWithValue(TopicPublishActivity.class, cirId);
                    dialog.dismissDialog();
                } else {
                    ToastUtil.showShortToast("不是该圈成员，不能发布话题");
                }
            }
        });
        rewardLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (joinState == 1) {
                    setIntentWithValue(RewardPublishActivity.class, cirId);
                    dialog.dismissDialog();
                } else {
                    ToastUtil.showShortToast("不是该圈成员，不能发布悬赏");
                }
            }
        });
        dialog.showDialog(mPublish);
    }

    /**
     * Rebuilds the topic strip from scratch; the first two items go to topicContain and the rest
     * to topicContain2, so 5 topics are split 2 and 3. The parameter list shadows the post list
     * field, and the local type shadows the field type.
     */
    public void addTopic(List<JSONObject> list) {
        topicContain.removeAllViews();
        topicContain2.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            JSONObject object = list.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_circle_topic, null);
            LinearLayout horizontalTitleLayout = (LinearLayout) view.findViewById(R.id.item_topic_linear);
            TextView topicName = view.findViewById(R.id.type);
            TextView title = view.findViewById(R.id.title);
            TextView money = view.findViewById(R.id.money);
            // rtType 1 is shown as a reward with its amount and rtType 2 as a topic; any other
            // value keeps the item layout's defaults. The title is read from the key tilte.
            int type = object.getIntValue("rtType");
            String titles = object.getString("tilte");
            title.setText(titles);
            if (type == 1) {   //悬赏
                money.setVisibility(View.VISIBLE);
                topicName.setText("#悬赏#");
                topicName.setTextColor(Color.parseColor("#FC6661"));
                horizontalTitleLayout.setBackgroundResource(R.drawable.shape_text_back_react);
                String mney = object.getString("rewMoney");
                money.setText(mney + "圈币");
            } else if (type == 2) {  //话题
                money.setVisibility(View.GONE);
                topicName.setText("#话题#");
                topicName.setTextColor(Color.parseColor("#64CCE0"));
                horizontalTitleLayout.setBackgroundResource(R.drawable.shape_text_back_react2);
            }
            // The index is stored as the tag and read back on click to look up rtId and cirId in
            // this same list; rtType comes from the captured object, which is that same element.
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (Integer) v.getTag();
                    String rtId = list.get(position).getString("rtId");
                    String cirId = list.get(position).getString("cirId");
                    int rtType = object.getIntValue("rtType");
                    if (rtType == 1) {
                        Intent intent = new Intent(CircleDetailActivity.this, CircleRewardDetailActivity.class);
                        intent.putExtra("key_id", rtId);
                        intent.putExtra("extra_id", cirId);
                        startActivity(intent);
                    } else if (rtType == 2) {
                        // Topics open through setIntentToTopicDetail with 1, while the post list's
                        // more button passes 2.
                        setIntentToTopicDetail(CircleTopicDetailActivity.class, rtId, cirId, 1);
                    }
                }
            });
            if (i < 2) {
                topicContain.addView(view);
            } else {
                topicContain2.addView(view);
            }
        }
    }

    /**
     * stepFollowPosition is set for a like, a dislike or an opened post. A later like/dislike
     * result or request-11 result then updates this same row.
     */
    @Override
    public void onItemClick(View view, int position) {
        //0:整个item，1：评论   2:点赞，3点踩 4.头像 5话题内容中的“更多信息”按钮
        JSONObject object = list.get(position);
        // All three ids are read up front for every click; rtId is used only by the more-message
        // case, which pairs it with the activity's cirId rather than the row's.
        String dyId = object.getString("dyId");
        String userUid = object.getString("uid");
        String rtId = object.getString("rtId");
        switch (view.getId()) {
            case R.id.item_linear:  //0
                // Both the row and its comment area open the post detail under request code 11 and
                // record the row, so the updated post returned there can replace it.
                stepFollowPosition = position;
                Intent intent = new Intent(this, CircleDynamicDetailActivity.class);
                intent.putExtra("key_id", dyId);
                startActivityForResult(intent, 11);
                break;
            case R.id.comment_linear: //1
                stepFollowPosition = position;
                Intent intent1 = new Intent(this, CircleDynamicDetailActivity.class);
                intent1.putExtra("key_id", dyId);
                startActivityForResult(intent1, 11);
                break;
            case R.id.fabulous_img_linear://点赞 2
                // The row and button are recorded before the request so showStepFollowResult knows
                // which post to patch and how; a second tap before the reply overwrites both.
                stepFollowPosition = position;
                stepFollowWhich = 1;
                t.userstepOrFollow(dyId, 1, userUid, 1);
                break;
            case R.id.step_linear://点踩 3
                stepFollowPosition = position;
                stepFollowWhich = 2;
                t.userstepOrFollow(dyId, 1, userUid, 2);
                break;
            case R.id.head_cover:  //4
                setIntentWithValue(OtherUserInfoActivity.class, userUid);
                break;
            case R.id.more_message: //5
                setIntentToTopicDetail(CircleTopicDetailActivity.class, rtId, cirId, 2);
                break;
        }
    }

    //弹窗展示标题和内容
    public void showMoreIntroduce(String title, String content) {
        // Shared by the notice row and the welcome popup; the dialog is anchored to the
        // introduction text.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_text, null);
        ShareDialog dialog = new ShareDialog(dialogView, 3);
        ImageView mDelete = (ImageView) dialogView.findViewById(R.id.introduce_delete);
        TextView introduce = (TextView) dialogView.findViewById(R.id.introduce_message);
        TextView dialogTitle = (TextView) dialogView.findViewById(R.id.title);
        dialogTitle.setText(title);
        introduce.setText(content);
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismissDialog();
            }
        });
        dialog.showDialog(mIntroduce);
    }

    @Override 
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI first so the Umeng share SDK can finish its own
        // callbacks, whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // The friend picker returns ids and names as comma-separated strings aligned by index: ids
        // "a,b" with names "A,B" start two chats, a titled A and b titled B. The names string must
        // have at least as many parts as the ids.
        if (requestCode == 10 && resultCode == 10) {// 好友传递
            String shareUserIds = data.getExtras().getString("user_uid");
            String shareUserNames = data.getExtras().getString("user_name");
            if (!TextUtils.isEmpty(shareUserIds)) {
                String shareId[] = shareUserIds.split(",");
                String sharName[] = shareUserNames.split(",");
                for (int i = 0; i < shareId.length; i++) {
                    String userId = shareId[i];
                    String userName = sharName[i];
                    Intent intent1 = new Intent(CircleDetailActivity.this, MsgChatNActivity.class);
                    intent1.putExtra("SEND_SHARE", true);
                    intent1.putExtra("shareType", 1);
                    intent1.putExtra("shareName", cirName);
                    intent1.putExtra("shareId", cirId);
                    intent1.putExtra("shareImg", cirCover);
                    intent1.putExtra("title", userName);
                    intent1.putExtra("isGroup", false);
                    intent1.putExtra("conversationId", userId);
                    startActivity(intent1);
                }
                ToastUtil.showShortToast("分享成功");
            }
        } else if (requestCode == 11 && resultCode==11){
            String content = data.getExtras().getString("object");
            JSONObject object = JSON.parseObject(content);
            list.set(stepFollowPosition,object);
            dynamicAdapter.notifyItemChanged(stepFollowPosition);
        }
    }

}
