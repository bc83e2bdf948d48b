/*
 * Shows one user's profile page, identified by the key_id extra, and lets the viewer follow,
 * message, tag, set a remark for or report that user. initViews reads that id and sets up the
 * label danmaku view, the list adapter over dataList and pull-to-refresh; onResume then asks the
 * presenter t for profile info, page 1 of published items and labels. The presenter answers
 * through the show callbacks: showUserInfo decides which buttons are visible, showPublishList
 * merges three item lists into dataList, and showLabels starts a background thread that turns each
 * label into a scrolling danmaku. Clicks record pending state that the matching result callback
 * later reads to update the screen.
 */
package com.chat.cirlce.circle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.TopicRewardDynamicAdapter;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.center.CommonCircleActivity;
import com.chat.cirlce.center.MyBalaceActivity;
import com.chat.cirlce.center.MyLabelListActivity;
import com.chat.cirlce.center.MyPointActivity;
import com.chat.cirlce.center.OtherQAAddActivity;
import com.chat.cirlce.center.OtherQAListActivity;
import com.chat.cirlce.interfacelistener.DialogListener;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.msgs.AccusationUserActivity;
import com.chat.cirlce.msgs.CommonFirendsActivity;
import com.chat.cirlce.msgs.MsgChatNActivity;
import com.chat.cirlce.mvp.Presenter.OtherUserInfoPresenter;
import com.chat.cirlce.mvp.View.OtherUserInfoView;
import com.chat.cirlce.util.BitmapUtils;
import com.chat.cirlce.util.DialogUtils;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.MyCacheStuffer;
import com.chat.cirlce.util.ShareDialog;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.util.UidHeadUtils;
import com.chat.cirlce.util.UidNameUtils;
import com.chat.cirlce.view.RoundImageView;
import com.chat.cirlce.voice.ChatActivity;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.chat.cirlce.voice.entities.RoomType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Describe : 他人、个人主页 界面
 */
public class OtherUserInfoActivity extends BaseActivity<OtherUserInfoPresenter> implements OtherUserInfoView {

    /**
     * These fields are assigned by OtherUserInfoActivity$$ViewBinder from these ids and set back
     * to null by its unbind.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_head_img)
    RoundImageView mAvator;//头像
    @BindView(R.id.user_level)
    TextView mLevel;//等级
    @BindView(R.id.user_name)
    TextView mName;//名字
    @BindView(R.id.user_sex)
    ImageView mSex;
    @BindView(R.id.user_id)
    TextView mUserId;//蜗牛号
    @BindView(R.id.user_id_img)
    ImageView mUserImg;
    @BindView(R.id.user_nickname)
    TextView mNickName;//昵称
    @BindView(R.id.user_nickimg)
    ImageView mNickImg;
    @BindView(R.id.circle_title)
    TextView mCircleTitle;//我这圈子
    @BindView(R.id.publish_title)
    TextView mPublishTitle;//我的发布
    @BindView(R.id.user_state)
    TextView mUserState;//个性签名
    /**
     * Visible only while relation is 0 and the ranId check in showUserInfo does not hide it.
     */
    @BindView(R.id.user_rs)
    TextView mRenshi;//认识一下
    @BindView(R.id.send_msg)
    TextView mSendMsg;//发消息
    @BindView(R.id.user_focus)
    TextView mFocus;//关注
    @BindView(R.id.common_circle_count)
    TextView mCommonCount;//个人主页中的共有圈子数
    @BindView(R.id.relation_count)
    TextView mRelationCount;
    @BindView(R.id.tag_count)
    TextView mTagCount;
    @BindView(R.id.anser_count)
    TextView mAnserCount;
    @BindView(R.id.circle_contain)
    LinearLayout mCiecleContain;
    @BindView(R.id.user_set_bz)
    View mSetRemark;
    @BindView(R.id.tv_set_nick_name)
    TextView  mTvSetNickName;  //设置备注
    @BindView(R.id.topic_listvew)
    RecyclerView topic_lv;//动态的listview
    @BindView(R.id.v_wwt)
    ImageView mQuesOther;
    @BindView(R.id.v_tbq)
    ImageView mSetTag;//设置标签
    @BindView(R.id.more)
    ImageView more;//举报
    /**
     * Written by showUserInfo and flipped by showHandResult after a follow reply. Values other
     * than 0 and 1 leave the follow button as it was.
     */
    private int fllowstate;// 1,关注,0,没有关注

    /**
     * One-based page of the publish list. onRefresh and onResume reset it to 1, onLoadMore
     * increments it, and showPublishList clears dataList only when it is 1.
     */
    private int page = 1;
    TopicRewardDynamicAdapter adapter;
    private String uid;
    private String nickName;
    private String head;
    /**
     * The same list instance the adapter was given in initViews, so it is changed in place and the
     * adapter notified, never replaced.
     */
    List<JSONObject> dataList;
    /**
     * Row index and kind (1 like, 2 dislike) of the last vote tap. Both are set before
     * userstepOrFollow so that showClickResult knows which row and which rule to apply when the
     * reply arrives.
     */
    private int stepFollowPosition = -1;
    private int stepFollowWhich = 0; //1表示赞，2表示踩

    /**
     * Routes every bound click by view id, and the ids listed here must match the listeners the
     * view binder attaches. Follow, get-to-know and remark only send a request; the screen changes
     * later in the matching show callback.
     */
    @OnClick({R.id.v_common_circle, R.id.v_common_relation, R.id.v_qa, R.id.v_wwt, R.id.more, R.id.user_rs, R.id.tv_set_nick_name,
        R.id.v_labels, R.id.send_msg, R.id.v_tbq, R.id.user_focus})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.send_msg:  //发消息
                Intent intent = new Intent(OtherUserInfoActivity.this, MsgChatNActivity.class);
                intent.putExtra("title", mName.getText().toString());
                intent.putExtra("isGroup", false);
                intent.putExtra("avatar", head);
                intent.putExtra("conversationId", uid);
                // Caches the shown name and the head under uid before the chat screen opens.
                UidNameUtils.getInstance().put(uid, mName.getText().toString());
                UidHeadUtils.getInstance().put(uid, head);
                startActivity(intent);
                break;
            case R.id.more:
                setIntentWithValue(AccusationUserActivity.class, uid);
                break;
            case R.id.user_focus: //关注、取关
                t.setUserFoucus(uid);
                break;
            case R.id.user_rs: //认识、解除认识
                t.setRenshi(uid);
                break;
            case R.id.v_common_circle: //共有圈子
                setIntentWithValue(CommonCircleActivity.class, uid);
                break;
            case R.id.v_common_relation: //人脉
                Intent intent1 = new Intent(OtherUserInfoActivity.this, CommonFirendsActivity.class);
                intent1.putExtra("uid", uid);
                startActivity(intent1);
                break;
            case R.id.v_wwt: //TA的问与答
                setIntentWithValue(OtherQAAddActivity.class, uid);
                break;
            case R.id.v_tbq://贴标签
                showInputTag();
                break;
            case R.id.v_labels://印象标签
                Intent intent2 = new Intent(OtherUserInfoActivity.this, MyLabelListActivity.class);
                intent2.putExtra("uid", uid);
                intent2.putExtra("nickName", nickName);
                intent2.putExtra("head", head);
                intent2.putExtra("number", mTagCount.getText().toString());
                startActivity(intent2);
                break;
            case R.id.v_qa://问答列表
                setIntentWithValue(OtherQAListActivity.class, uid);
                break;
            case R.id.tv_set_nick_name: //设置备注
                // remark is stored before the request because showUpdateRemarks receives only a
                // code and writes this saved text into mName.
                DialogUtils.showEditNickNameDialog(OtherUserInfoActivity.this, "取消", "确定",
                    new DialogListener() {
                        @Override
                        public void neageiveClick() {
                        }

                        @Override
                        public void positiveClick(String content) {
                            remark = content;
                            t.updateRemarks(uid, content);
                        }

                        @Override
                        public void positiveClick() {

                        }
                    });
                break;
        }
    }

    /**
     * Replaced on each showInputTag call. showHandResult dismisses whichever dialog it holds when
     * a label is saved.
     */
    private ShareDialog shareDialog;

    //标签---------------------------------------------------------------------------
    public void showInputTag() {
        View dialogView =
            LayoutInflater.from(OtherUserInfoActivity.this).inflate(R.layout.dialog_input_tag, null);
        EditText mInputContent = dialogView.findViewById(R.id.dialog_input_content);
        ImageView mInputClose = dialogView.findViewById(R.id.dialog_input_close);
        TextView mInputMs = dialogView.findViewById(R.id.dialog_input_makesure);
        shareDialog = new ShareDialog(dialogView, 1);
        mInputClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismissDialog();
            }
        });
        mInputMs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mInputContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShortToast("请输入标签内容");
                    return;
                } else {
                    t.insertImpreLabel(uid, content);
                }
            }
        });
        shareDialog.showDialog(mSetTag);
    }

    /**
     * Fills the header and picks which actions show. Relation 0 shows the nickname as the name and
     * only the get-to-know button; any other relation shows the name plus the message, remark and
     * tag controls. The stored login uid is then compared with uid to choose own or other wording,
     * and last with ranId to hide social buttons; that check runs after the others, so it
     * overrides them.
     */
    @Override

    public void showUserInfo(String head, String nickName, String sex, String userState,
        String ranId, String name, int relation, int fllowstate, String level) {
        GlideLoaderUtil.LoadCircleImage(this, head, mAvator);
        mNickName.setText(nickName);
        this.nickName = nickName;
        this.head = head;
        // Any value other than 男 selects the icon_xb_nv image.
        if (sex.equals("男")) {
            mSex.setImageResource(R.mipmap.icon_xb_nan);
        } else {
            mSex.setImageResource(R.mipmap.icon_xb_nv);
        }
        mUserState.setText(userState);
        mUserId.setText(ranId);
        if (relation == 0) {
            mName.setText(nickName);
            mRenshi.setVisibility(View.VISIBLE);

            mSendMsg.setVisibility(View.GONE);
            mTvSetNickName.setVisibility(View.GONE);
            mSetTag.setVisibility(View.GONE);
            mSetRemark.setVisibility(View.GONE);
        } else {
            mName.setText(name);
            mRenshi.setVisibility(View.GONE);

            mSendMsg.setVisibility(View.VISIBLE);
            mTvSetNickName.setVisibility(View.VISIBLE);
            mSetTag.setVisibility(View.VISIBLE);
            mSetRemark.setVisibility(View.VISIBLE);
        }

        // Treated as the viewer's own profile when the opened uid equals the uid saved in
        // SharePUtils. The titles switch to 我的, and the report button and question entry are
        // hidden.
        if (uid.equals(SharePUtils.getInstance().getString("uid"))) {
            mNickName.setVisibility(View.GONE);
            mNickImg.setVisibility(View.GONE);
            mQuesOther.setVisibility(View.GONE);

            mUserId.setVisibility(View.VISIBLE);
            mUserImg.setVisibility(View.VISIBLE);
            mCircleTitle.setText("我的圈子");
            mPublishTitle.setText("我的发布");
            more.setVisibility(View.GONE);
        } else {
            mNickName.setVisibility(View.VISIBLE);
            mNickImg.setVisibility(View.VISIBLE);
            mQuesOther.setVisibility(View.VISIBLE);

            mCircleTitle.setText("TA的圈子");
            mPublishTitle.setText("TA的发布");
            more.setVisibility(View.VISIBLE);

        }
        // Saved so the next follow reply toggles from the right state.
        this.fllowstate = fllowstate;
        if (fllowstate == 1) {
            mFocus.setText("取消关注");
            mFocus.setBackgroundResource(R.drawable.shape_grey_radius);
            mFocus.setTextColor(getResources().getColor(R.color.color_AAB7C2));
        } else if (fllowstate == 0) {
            mFocus.setText("关注");
            mFocus.setBackgroundResource(R.drawable.shape_yellow_radius);
            mFocus.setTextColor(getResources().getColor(R.color.color_242424));
        }
        // Compares against ranId, the displayed id, not uid. When it matches, the follow and
        // message buttons are hidden too, even if the earlier branches showed them.
        if (SharePUtils.getInstance().getString("uid").equals(ranId)) {
            mRenshi.setVisibility(View.GONE);

            mSendMsg.setVisibility(View.GONE);
            mSetRemark.setVisibility(View.GONE);
            mFocus.setVisibility(View.GONE);
        }
        mLevel.setText(level);
    }

    /**
     * Writes the four counters as given and rebuilds the circle row from myCircleBean through
     * addMyCircel.
     */
    @Override
    public void showCircleData(String publicCount, String connectCount, String impreLableCount,
        String quesCount, List<JSONObject> myCircleBean) {
        mCommonCount.setText(publicCount);
        mRelationCount.setText(connectCount);
        mTagCount.setText(impreLableCount);
        mAnserCount.setText(quesCount);
        addMyCircel(myCircleBean);
    }

    /**
     * Stops both the refresh and the load-more indicators, since either may have started the
     * request. Items from the first, second and third lists get datatype 1, 2 and 3 and are
     * appended in that order. For example, page 2 with two items in the first list and one in the
     * second appends three rows after the existing ones.
     */
    @Override
    public void showPublishList(List<JSONObject> imgDynamicList, List<JSONObject> rewardDynicList,
        List<JSONObject> noticeDynicList) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (page == 1) {
            dataList.clear();
        }
        for (int i = 0; i < imgDynamicList.size(); i++) {
            JSONObject jsonObject = imgDynamicList.get(i);
            jsonObject.put("datatype", 1);
            dataList.add(jsonObject);
        }
        for (int j = 0; j < rewardDynicList.size(); j++) {
            JSONObject jsonObject = rewardDynicList.get(j);
            jsonObject.put("datatype", 2);
            dataList.add(jsonObject);
        }
        for (int k = 0; k < noticeDynicList.size(); k++) {
            JSONObject jsonObject = noticeDynicList.get(k);
            jsonObject.put("datatype", 3);
            dataList.add(jsonObject);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles replies to actions started in setClick and showInputTag. The follow reply flips
     * fllowstate and restyles mFocus without refetching. The label reply closes the dialog, if one
     * exists, and reloads the profile.
     */
    @Override
    public void showHandResult(Constants.HTTPSTATUS status) {
        switch (status) {
            case THRIDAYGETHTTP://提交认识请求
                ToastUtil.showShortToast("提交认识成功");
                break;
            case FOURTHGETHTTP://关注，取消关注
                if (fllowstate == 0) {
                    mFocus.setText("已关注");
                    mFocus.setBackgroundResource(R.drawable.shape_grey_radius);
                    mFocus.setTextColor(getResources().getColor(R.color.color_AAB7C2));
                    fllowstate = 1;
                } else if (fllowstate == 1) {
                    mFocus.setText("关注");
                    mFocus.setBackgroundResource(R.drawable.shape_yellow_radius);
                    mFocus.setTextColor(getResources().getColor(R.color.color_242424));
                    fllowstate = 0;
                }
                break;
            case SEVENGETHTTP:
                // shareDialog exists only once showInputTag has run. Without that, a label result
                // skips the dismiss.
                if (shareDialog != null) {
                    shareDialog.dismissDialog();
                }
                ToastUtil.showShortToast("成功贴标签");
                t.getUserInfo(uid);
                break;
        }

    }

    /**
     * Must run before any presenter reply: dataList and the adapter are created here, and
     * initDanmuKu creates the mDanmakuContext that addImageDanmu reads. uid comes from the key_id
     * extra and is passed to every request.
     */
    @Override
    protected void initViews() {
        uid = getIntent().getExtras().getString("key_id");
        initDanmuKu();
        dataList = new ArrayList<>();
        adapter = new TopicRewardDynamicAdapter(this, dataList);
        topic_lv.setLayoutManager(new LinearLayoutManager(this));
        topic_lv.setAdapter(adapter);
        // Refresh reloads page 1 plus the profile and labels. Load more only advances page and
        // fetches the next page of items, which showPublishList appends.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                t.getPublish(uid, page);
                t.getUserInfo(uid);
                t.getUserLabels(uid);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                t.getPublish(uid, page);
            }
        });
        // datatype decides the itemview target: 1 opens the topic detail, 2 opens the reward
        // detail, and 3 does nothing.
        adapter.setOnItemViewClickListener(new ListItemViewClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes dataList directly. The position is stored for a like or dislike,
                // whose reply uses it.
                int type = dataList.get(position).getIntValue("datatype");
                JSONObject object = dataList.get(position);
                String dyId = object.getString("dyId");
                String userId = object.getString("uid");
                String cirId = object.getString("cirId");
                switch (v.getId()) {
                    case R.id.item_linear:
                        setIntentWithValue(CircleDynamicDetailActivity.class, dyId);
                        break;
                    case R.id.head_cover:
                        setIntentWithValue(OtherUserInfoActivity.class, userId);
                        break;
                    // The last argument is 2 for a dislike and 1 for a like, matching
                    // stepFollowWhich.
                    case R.id.step_linear: //踩
                        stepFollowPosition = position;
                        stepFollowWhich = 2;
                        t.userstepOrFollow(dyId, 1, userId, 2);
                        break;
                    case R.id.fabulous_img_linear: //赞
                        stepFollowPosition = position;
                        stepFollowWhich = 1;
                        t.userstepOrFollow(dyId, 1, userId, 1);
                        break;
                    case R.id.itemview:
                        if (type == 1) {
                            String topicId = dataList.get(position).getString("rtId");
                            setIntentToTopicDetail(CircleTopicDetailActivity.class, topicId, cirId, 2);
                        } else if (type == 2) {
                            String rewardId = dataList.get(position).getString("rtId");
                            Intent intent2 = new Intent(OtherUserInfoActivity.this, CircleRewardDetailActivity.class);
                            intent2.putExtra("key_id", rewardId);
                            intent2.putExtra("extra_id", cirId);
                            startActivity(intent2);
                        }
                        break;
                    case R.id.more_message:
                        String topicId = object.getString("rtId");
                        setIntentToTopicDetail(CircleTopicDetailActivity.class, topicId, cirId, 2);
                        break;
                    case R.id.circle_name:
                        setIntentToCircleDetail(CircleDetailActivity.class, cirId, 1);
                        break;
                }
            }
        });

    }

    /**
     * Reloads the profile, the first page and the labels each time the screen returns to the
     * foreground. page is reset, so the next showPublishList clears the list before filling it.
     */
    @Override
    protected void onResume() {
        super.onResume();

        page = 1;
        t.getUserInfo(uid);
        t.getPublish(uid, page);
        t.getUserLabels(uid);
    }

    @Override
    protected OtherUserInfoPresenter getPresenter() {
        return new OtherUserInfoPresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.other_user_center;
    }

    /**
     * Last list received by showLabels. generateSomeDanmaku takes a snapshot of it.
     */
    private List<JSONObject> labels = null;

    /**
     * Pass counter shared with the label threads. Each generateSomeDanmaku call increments it, and
     * a running thread stops once the value differs from the one it started with. volatile makes
     * the increment visible to those threads.
     */
    private volatile int danmakuPass;

    /**
     * 颜色库，用来获取随机颜色
     */
    private String[] mContentColorBg = {"#AAECFC", "#F9FF9A", "#f46c77"};

    /**
     * 弹幕属性设置
     */
    private BaseCacheStuffer.Proxy mBackgroundCacheStuffer = new BaseCacheStuffer.Proxy() {
        @Override
        public void releaseResource(BaseDanmaku danmaku) {

            danmaku.tag = null;
        }

        @Override
        public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
        }
    };
    /**
     * 弹幕第一次开启标识
     */
    private boolean isFirst = false;
    private DanmakuView mDanmakuView;
    private DanmakuContext mDanmakuContext;

    /**
     * Text from the remark dialog, held until showUpdateRemarks shows it. It stays empty until a
     * remark is submitted.
     */
    private String remark = "";

    /**
     * Configures the danmaku context: right-to-left scrolling items use at most 3 lines, overlap
     * is prevented for scrolling and top-fixed items, and duplicate merging is off. The view is
     * prepared with an empty parser and starts itself in the prepared callback. If the layout has
     * no danmaku_view, the context is still created, but addImageDanmu returns early.
     */
    private void initDanmuKu() {
        mDanmakuView = findViewById(R.id.danmaku_view);
        //最大行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>(16);


        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 3);
        //设置是否禁止重叠
        //弹幕重叠的参数，true表示不允许，false表示允许重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>(16);
        //设置是否禁止重叠
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        mDanmakuContext = DanmakuContext.create();

        mDanmakuContext
            //设置重复合并
            .setDuplicateMergingEnabled(false)
            //弹幕的运行速度，值越大越快，反之就越慢。
            .setScrollSpeedFactor(1.2f)
            //调整弹幕文字尺寸
            .setScaleTextSize(1.2f)
            //设置弹幕样式。
            .setCacheStuffer(new MyCacheStuffer(this), mBackgroundCacheStuffer)
            //设置弹幕显示最大行数
            .setMaximumLines(maxLinesPair)
            //设置不重叠样式
            .preventOverlapping(overlappingEnablePair);
        if (mDanmakuView != null) {
            BaseDanmakuParser parser = getDefaultDanmakuParser();
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void prepared() {
                    mDanmakuView.start();
                }
            });
            mDanmakuView.prepare(parser, mDanmakuContext);
            mDanmakuView.enableDanmakuDrawingCache(true);
        }
    }

    // 插入带图片以及自定义样式的弹幕，根据 addImageDanmu(String content, Bitmap bitmap) 方法所填入的文本、图片自动添加
    public void addImageDanmu(String content, Bitmap bitmap) {
        // Returns without adding when the factory gives no item or the view field is null, so
        // calls made after onDestroy are dropped.
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);//弹幕为滚动的类型
        DanmakuView danmakuView = mDanmakuView;
        if (danmaku == null || danmakuView == null) {
            return;
        }
        //进行图片压缩
        bitmap = BitmapUtils.getShowPicture(bitmap);
        Map<String, Object> map = new HashMap<>(16);
        //弹幕内容
        map.put("content", content);
        //弹幕头像
        map.put("bitmap", bitmap);
        Random random = new Random();
        // nextInt over the array length gives 0, 1 or 2, one index per color entry.
        int index = random.nextInt(mContentColorBg.length);
        //弹幕背景颜色
        map.put("color", mContentColorBg[index]);
        // All content goes into the tag map. The danmaku's own text is left empty with size 0, so
        // what appears depends on the cache stuffer set in initDanmuKu.
        danmaku.tag = map;
        danmaku.textSize = 0;
        danmaku.padding = 10;
        danmaku.text = "";
        danmaku.priority = 0;
        danmaku.isLive = false;
        // Stamped with the view's current time so the item starts showing right away.
        danmaku.setTime(danmakuView.getCurrentTime());
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.TRANSPARENT;
        danmakuView.addDanmaku(danmaku);
    }

    /**
     * Runs on a new thread because Glide's submit().get() blocks until the image loads. Each label
     * adds one danmaku, then the thread waits 0 to 1999 ms at random. A new call ends any earlier
     * pass.
     */
    private void generateSomeDanmaku() {
        // Snapshot, so a later showLabels that replaces labels does not change the list this
        // thread walks.
        final List<JSONObject> labelList = labels;
        // Example: two quick showLabels calls give the first thread pass 1 and the second pass 2.
        // The first thread then exits at its next loop check, after it finishes its current sleep.
        final int pass = ++danmakuPass;
        new Thread(() -> {

            for (int i = 0; i < labelList.size() && pass == danmakuPass; i++) {
                Random random = new Random();
                int time = random.nextInt(2000);
                JSONObject object = labelList.get(i);
                int clickNumber = object.getIntValue("clickNumber");
                String content = "";
                // A label with content x and clickNumber 3 becomes x ✿ 3. A clickNumber of 0 or
                // less shows the content alone.
                if (clickNumber > 0) {
                    content = object.getString("content") + " ✿ " + clickNumber;
                } else {
                    content = object.getString("content");
                }
                JSONObject userInfo = object.getJSONObject("userData");
                Bitmap bitmap = null;
                if (userInfo != null) {
                    try {
                        // Blocks this thread until Glide loads the head image at 100 by 100. Any
                        // failure leaves bitmap null.
                        Bitmap bitmapTemp =
                            Glide.with(this).asBitmap().load(userInfo.getString("headportrait")).submit(100, 100).get();
                        bitmap =
                            Bitmap.createBitmap(bitmapTemp, 0, 0, bitmapTemp.getWidth(), bitmapTemp.getHeight());
                    } catch (Exception e) {

                    }
                }
                // Falls back to icon_share_friends when the label has no userData or the image
                // load failed.
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_share_friends);
                }
                addImageDanmu(content, bitmap);
                try {
                    Thread.sleep(time);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 空的弹幕解析器
     */
    public static BaseDanmakuParser getDefaultDanmakuParser() {
        return new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
    }

    /**
     * Applies the vote reply to the row at stepFollowPosition. clickState 0, 1 and 2 mean none,
     * like and dislike; number2 counts likes and number3 dislikes, and neither goes below 0. A
     * like on a liked row undoes it, and a like on a disliked row switches it; a dislike mirrors
     * this. Example: clickState 2, number2 5, number3 3, then a like gives clickState 1, number2
     * 6, number3 2.
     */
    @Override
    public void showClickResult() {
        JSONObject object = dataList.get(stepFollowPosition);
        int step = object.getIntValue("clickState");
        int dis = object.getIntValue("number3");
        int xianghuan = object.getIntValue("number2");
        if (stepFollowWhich == 1) {
            if (step == 1) {
                xianghuan = xianghuan - 1;
                if (xianghuan <= 0) {
                    xianghuan = 0;
                }
                object.put("clickState", 0);
                object.put("number2", xianghuan);
            } else if (step == 2) {
                object.put("clickState", 1);
                object.put("number2", xianghuan + 1);
                dis = dis - 1;
                if (dis <= 0) {
                    dis = 0;
                }
                object.put("number3", dis);
            } else {
                object.put("clickState", 1);
                object.put("number2", xianghuan + 1);
            }
        } else if (stepFollowWhich == 2) {
            if (step == 2) {
                dis = dis - 1;
                if (dis <= 0) {
                    dis = 0;
                }
                object.put("number3", dis);
                object.put("clickState", 0);
            } else if (step == 1) {
                xianghuan = xianghuan - 1;
                if (xianghuan <= 0) {
                    xianghuan = 0;
                }
                object.put("clickState", 2);
                object.put("number3", dis + 1);
                object.put("number2", xianghuan);
            } else {
                object.put("clickState", 2);
                object.put("number3", dis + 1);

            }
        }
        // The object was changed in place. set and notifyItemChanged redraw just that row.
        dataList.set(stepFollowPosition, object);
        adapter.notifyItemChanged(stepFollowPosition);
    }

    /**
     * Shows a top-up dialog. On confirm, code 410 opens the balance screen, 420 opens the points
     * screen, and any other code does nothing.
     */
    @Override
    public void showPayResult(int code, String msg) {
        DialogUtils.showDialog(OtherUserInfoActivity.this, "取消", "立即充值", msg, new DialogListener() {
            @Override
            public void neageiveClick() {
            }

            @Override
            public void positiveClick(String content) {
            }

            @Override
            public void positiveClick() {
                if (code == 410) {
                    startActivity(new Intent(OtherUserInfoActivity.this, MyBalaceActivity.class));
                } else if (code == 420) {
                    startActivity(new Intent(OtherUserInfoActivity.this, MyPointActivity.class));
                }
            }
        });
    }

    /**
     * Clears the row first so repeated showCircleData calls do not stack entries; a null or empty
     * list leaves the row empty. Each entry carries its cirId as the view tag, which is read back
     * on click to open that circle.
     */
    public void addMyCircel(List<JSONObject> lists) {
        mCiecleContain.removeAllViews();

        if (lists != null && lists.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                JSONObject circleBean = lists.get(i);
                View dialogView =
                    LayoutInflater.from(OtherUserInfoActivity.this).inflate(R.layout.item_circle_mycircle, null);
                RoundImageView rv = dialogView.findViewById(R.id.circle_cover);
                TextView tv = dialogView.findViewById(R.id.circle_name);
                GlideLoaderUtil.LoadImage(this, circleBean.getString("cirCover"), rv);
                tv.setText(circleBean.getString("cirName"));
                String id = circleBean.getString("cirId");
                mCiecleContain.addView(dialogView);
                dialogView.setTag(id);
                dialogView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String id = (String) v.getTag();
                        setIntentToCircleDetail(CircleDetailActivity.class, id, 1);
                    }
                });
            }
        }
    }

    /**
     * Each call starts a new label pass, which ends any earlier pass through danmakuPass.
     */
    @Override
    public void showLabels(List<JSONObject> lists) {
        this.labels = lists;
        generateSomeDanmaku();
    }

    /**
     * The code is not read; the shown name becomes the saved remark.
     */
    @Override
    public void showUpdateRemarks(String code) {
        ToastUtil.showShortToast("修改成功");
        mName.setText(remark);
    }

    /**
     * Opens ChatActivity for the given room as a COMMUNICATION-type room.
     */
    @Override
    public void joinRoomInCirOrTop(ChatRoom roomEntity) {
        startActivity(new ChatActivity.Builder(OtherUserInfoActivity.this).setChatRoomEntity(roomEntity)
            .setPassword("123456").setRoomType(RoomType.COMMUNICATION.getId()).build());
    }

    /**
     * Releases the danmaku view and nulls the field. A label thread that is still running then
     * finds the field null in addImageDanmu, and its items are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDanmakuView != null) {
            // dont forget release!
            mDanmakuView.release();
            mDanmakuView = null;
        }
    }
}
