/*
 * Shows the signed-in user's profile page: header counts and balances, the user's circles, a list
 * of the user's topics, rewards and dynamics, and the user's labels drifting across a danmaku view
 * with avatars. Each resume or pull-to-refresh resets page to 1 and requests user info, labels and
 * the first page of posts through t; the MyView callbacks then fill the header, dataList and
 * labels and stop the refresh animation. Row actions such as deleting, taking down, liking or
 * stepping record the affected row first, and showDelete or showClickResult apply the result
 * later. Label danmaku are built on a background thread, one per label, with a random pause
 * between them.
 */
package com.chat.cirlce.home;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chat.cirlce.BaseFragment;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.TopicRewardDynamicDownAdapter;
import com.chat.cirlce.bean.ProvinceBean;
import com.chat.cirlce.center.InvateRegistActivity;
import com.chat.cirlce.center.MyBalaceActivity;
import com.chat.cirlce.center.MyInfoActivity;
import com.chat.cirlce.center.MyLabelListActivity;
import com.chat.cirlce.center.MyPointActivity;
import com.chat.cirlce.center.MyQAListActivity;
import com.chat.cirlce.center.SetActivity;
import com.chat.cirlce.circle.BigImageActivity;
import com.chat.cirlce.circle.CircleDetailActivity;
import com.chat.cirlce.circle.CircleDynamicDetailActivity;
import com.chat.cirlce.circle.CircleRewardDetailActivity;
import com.chat.cirlce.circle.CircleTopicDetailActivity;
import com.chat.cirlce.circle.MyCircleActivity;
import com.chat.cirlce.circle.OtherUserInfoActivity;
import com.chat.cirlce.dialog.BaseDialog;
import com.chat.cirlce.dialog.MenuDialog;
import com.chat.cirlce.interfacelistener.DialogListener;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.msgs.MyFirendListActivity;
import com.chat.cirlce.mvp.Presenter.MyPresenter;
import com.chat.cirlce.mvp.View.MyView;
import com.chat.cirlce.util.BitmapUtils;
import com.chat.cirlce.util.DialogUtils;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.JsonUtils;
import com.chat.cirlce.util.MyCacheStuffer;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.ToastUtil;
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

public class FriendFragment extends BaseFragment<MyPresenter> implements MyView {

    /**
     * Assigned by FriendFragment$$ViewBinder when the layout is bound and set back to null on
     * unbind; package-visible so the binder can write them.
     */
    RecyclerView mLvList1;
    SmartRefreshLayout smartRefreshLayout;
    RoundImageView mIvHeadImg;
    TextView mTvState;
    TextView mTvUserGrade;
    TextView mTvNickName;
    ImageView mIvuserSex;
    TextView mTvUserAccount;
    TextView mTvCountLabel;
    TextView mTvCountAnswer;
    TextView mTvCountFollow;
    TextView mTvCountFriend;
    TextView mTvTodayPoint;
    TextView mTvMyMoney;
    LinearLayout mLyoutCirciles;

    public FriendFragment() {
    }

    /**
     * head and nickName hold the last showUserInfo values and are passed on when opening the image
     * preview and the label list; they stay null until that reply arrives.
     */
    private String head;
    private String nickName;

    private TopicRewardDynamicDownAdapter adapter; //adapter

    /**
     * Background colours for label danmaku; addImageDanmu picks one at random for each danmaku and
     * puts it in the tag map.
     */
    private String[] mContentColorBg = {"#AAECFC", "#F9FF9A", "#f46c77"};

    private DanmakuContext mDanmakuContext;
    private DanmakuView mDanmakuView;

    private List<JSONObject> dataList = new ArrayList<>();

    /**
     * Which action stepFollowItem is waiting on: 1 for a like from fabulous_img_linear, 2 for a
     * step from step_linear; showClickResult branches on it.
     */
    private int stepFollowWhich = 0;
    /**
     * The row whose like or step is awaiting the server's reply; showClickResult looks it up in
     * dataList.
     */
    private JSONObject stepFollowItem;
    /**
     * One-based page of the posts list: reset to 1 on resume and refresh, incremented on
     * load-more; showRelease clears dataList only while it is 1.
     */
    private int page = 1;
    /**
     * Row indexes captured when a delete or take-down dialog is confirmed; showDelete removes the
     * row at the matching index.
     */
    private int dynamicPosition;
    private int topicPosition;
    private int rewardPosition;
    private int signState;
    private int signnumber;
    private int cyclotomy;
    private int circleCoin;

    /**
     * Empty parser: the danmaku view starts with no items, and every danmaku is added later
     * through addImageDanmu.
     */
    private BaseDanmakuParser parser = new BaseDanmakuParser() {
        @Override
        protected IDanmakus parse() {
            return new Danmakus();
        }
    };

    /**
     * Paired with MyCacheStuffer in initDanmuKu; releaseResource drops the tag map so the avatar
     * bitmap it holds can be collected once the danmaku is gone.
     */
    private BaseCacheStuffer.Proxy mBackgroundCacheStuffer = new BaseCacheStuffer.Proxy() {

        @Override
        public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            // 速度优化
            danmaku.tag = null;
        }
    };

    @Override
    protected int getRID() {
        return R.layout.fragment_person_center;
    }


    /**
     * Order matters: the adapter must exist before setListClick registers its item listener, and
     * the danmaku context must exist before any label reply reaches addImageDanmu.
     */
    @Override
    protected void initViews(View view) {
        initDanmuKu(view);
        initAdapterInfo();
        initSpringView();
        setListClick();
    }

    /**
     * Finds the danmaku view in the inflated layout, creates the one DanmakuContext that
     * addImageDanmu also uses, and starts drawing only from the prepared callback, once the view
     * reports it is ready.
     */
    private void initDanmuKu(View view) {
        mDanmakuView = (DanmakuView) view.findViewById(R.id.danmaku_view);
        mDanmakuView.enableDanmakuDrawingCache(true);
        // 创建弹幕管理类
        mDanmakuContext = DanmakuContext.create();
        // 绑定DanmakuView和管理类
        mDanmakuView.prepare(parser, mDanmakuContext);
        // 设置多少行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(1, 3);
        // 设置重叠的行是否允许
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);
        mDanmakuContext.setDanmakuStyle(2, 3)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)        //缩放因子
                .setDuplicateMergingEnabled(false)//是否以合并重复弹幕
                .setCacheStuffer(new MyCacheStuffer(getActivity()), mBackgroundCacheStuffer)
                .preventOverlapping(overlappingEnablePair)
                .setMaximumLines(maxLinesPair);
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
    }

    /**
     * 创建图文混排的弹幕
     */
    public void addImageDanmu(String text, Bitmap imgUrl, int position) {
        // The view is copied to a local so the null check and the later calls see the same
        // reference; a view released by onDestroy while the label thread is still running makes
        // this return without adding anything.
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(1);
        DanmakuView danmakuView = mDanmakuView;
        if (danmaku == null || danmakuView == null) {
            return;
        }
        Bitmap bitmap = BitmapUtils.getShowPicture(imgUrl);
        Map<String, Object> dataMap = new HashMap<>(16);
        dataMap.put("content", text);
        dataMap.put("bitmap", bitmap);

        Random random = new Random();
        // Picks one of the three colours uniformly; for example nextInt(3) returning 2 selects
        // "#f46c77".
        int number = random.nextInt(mContentColorBg.length);

        dataMap.put("color", mContentColorBg[number]);
        danmaku.tag = dataMap;

        // Text is left empty with size 0; the visible content, avatar and colour travel in the tag
        // map instead.
        danmaku.textSize = 0;
        danmaku.padding = 10;
        danmaku.text = "";
        danmaku.priority = 0;
        danmaku.isLive = false;
        // Staggers danmaku by list position: position 3 is scheduled 1500 ms after the view's
        // current time, on top of the random pause between additions.
        danmaku.setTime(danmakuView.getCurrentTime() + position * 500);
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = 0;
        danmakuView.addDanmaku(danmaku);
    }

    /**
     * Latest label list from showAllLabels; null until the first reply.
     */
    private List<JSONObject> labels = null;

    /**
     * Incremented by each generateSomeDanmaku call; volatile so running label threads see the
     * newer value and stop.
     */
    private volatile int danmakuPass;

    /**
     * Runs on a worker thread because the Glide get() below blocks until the avatar loads. Each
     * call (each resume or refresh) starts another pass over the whole list and ends any earlier
     * pass.
     */
    private void generateSomeDanmaku() {
        // Captures the current list and pass number before the thread starts, so a later
        // showAllLabels replacing labels does not change the list this thread walks.
        final List<JSONObject> labelList = labels;
        final int pass = ++danmakuPass;
        final Resources resources = getResources();
        new Thread(() -> {
            // The pass is checked only at the loop head, so a superseded thread may still add the
            // one danmaku it is building before it stops.
            for (int position = 0; position < labelList.size() && pass == danmakuPass; position++) {
                //获取标签数据
                JSONObject jsonObject = labelList.get(position);
                //随机
                Random random = new Random();
                // Pause of 0 to 999 ms after each danmaku, so ten labels take up to about ten
                // seconds plus avatar load time.
                int time2 = random.nextInt(1000);
                String labelText;
                int clickNumber = jsonObject.getIntValue("clickNumber");
                // Appends the click count only when positive; for example content "music" with
                // clickNumber 5 shows "music ✿ 5", and with 0 just "music".
                if (clickNumber > 0) {
                    labelText = jsonObject.getString("content") + " ✿ " + clickNumber;
                } else {
                    labelText = jsonObject.getString("content");
                }
                //创建用户头像
                Bitmap bitmap = null;
                JSONObject userInfo = jsonObject.getJSONObject("userData");
                if (userInfo != null) {
                    try {
                        // Blocks this thread until Glide delivers a 100 by 100 bitmap; any
                        // failure, including a missing headportrait, is swallowed and leaves
                        // bitmap null for the default icon below.
                        Bitmap btmp = Glide.with(FriendFragment.this).asBitmap().load(userInfo.getString("headportrait")).submit(100, 100).get();
                        bitmap = Bitmap.createBitmap(btmp, 0, 0, btmp.getWidth(), btmp.getHeight());
                    } catch (Exception e) {
                    }
                }
                //没有头像图片显示默认图片
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_share_friends);
                }
                addImageDanmu(labelText, bitmap, position);
                try {
                    Thread.sleep(time2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        // Resetting page before the requests makes showRelease and showUserInfo treat the replies
        // as a fresh first page; the labels reply also starts a new danmaku pass.
        super.onResume();
        //刷新数据 首先获取用户信息
        page = 1;
        t.getMyUserInfo(SharePUtils.getInstance().getString("uid"));
        //获取标签数据
        t.getAllLabel(SharePUtils.getInstance().getString("uid"));
        //获取动态数据
        t.getRelease(SharePUtils.getInstance().getString("uid"), page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the danmaku view and nulls the field, so a later addImageDanmu call from a
        // running label thread returns early.
        if (mDanmakuView != null) {
            // dont forget release!
            mDanmakuView.release();
            mDanmakuView = null;
        }
    }

    public static BaseDanmakuParser getDefaultDanmakuParser() {
        return new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
    }

    //获取信息 适配器设置
    private void initAdapterInfo() {
        // The adapter shares dataList by reference, so showRelease, showClickResult and showDelete
        // edit the list directly and then notify the adapter.
        adapter = new TopicRewardDynamicDownAdapter(mContext, dataList);
        mLvList1.setLayoutManager(new LinearLayoutManager(mContext));
        mLvList1.setAdapter(adapter);
    }

    //下拉
    private void initSpringView() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks only for the next page of posts; showRelease appends it because
                // page is no longer 1. Pull-to-refresh repeats the onResume requests.
                page++;
                t.getRelease(SharePUtils.getInstance().getString("uid"), page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                t.getMyUserInfo(SharePUtils.getInstance().getString("uid"));
                //获取标签数据
                t.getAllLabel(SharePUtils.getInstance().getString("uid"));
                //获取动态数据
                t.getRelease(SharePUtils.getInstance().getString("uid"), page);
            }
        });
    }

    public void setListClick() {
        //动态列表 项动作
        adapter.setOnItemViewClickListener(new ListItemViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes dataList directly, so it must still match the adapter's row;
                // the delete and take-down branches read it again only once the dialog is
                // confirmed.
                int type = dataList.get(position).getIntValue("datatype");
                JSONObject jo = dataList.get(position);
                String dyId = jo.getString("dyId");
                String uid = jo.getString("uid");
                String cirId = jo.getString("cirId");
                switch (view.getId()) {
                    case R.id.delete_linear: //删除
                        DialogUtils.showDialog(mContext, "取消", "确定", "确定删除动态?", new DialogListener() {
                            @Override
                            public void positiveClick() {
                                // Stored for showDelete, which removes dynamicPosition when it is
                                // called with 3.
                                dynamicPosition = position;
                                String dyId = dataList.get(position).getString("dyId");
                                t.deleteDynamic(dyId);
                            }

                            @Override
                            public void neageiveClick() {
                            }

                            @Override
                            public void positiveClick(String inputString) {
                            }
                        });
                        break;
                    case R.id.item_linear: //点击item
                        //进入动态详情
                        startIntent(CircleDynamicDetailActivity.class, dyId);
                        break;
                    case R.id.itemview: //item
                        // datatype was set by showRelease: 1 opens topic detail, 2 reward detail;
                        // dynamics, tagged 3, have no action on this view.
                        if (type == 1) {
                            //进入话题详情
                            String rtId = dataList.get(position).getString("rtId");
                            setIntentToTopicDetail(CircleTopicDetailActivity.class, rtId, cirId, 2);
                        } else if (type == 2) {
                            //进入悬赏详情
                            String rtId = dataList.get(position).getString("rtId");
                            Intent intent = new Intent(mContext, CircleRewardDetailActivity.class);
                            intent.putExtra("key_id", rtId);
                            intent.putExtra("extra_id", cirId);
                            startActivity(intent);
                        }
                        break;
                    case R.id.step_linear:
                        // Records the action and the row before the request, since showClickResult
                        // takes no arguments and reads both fields.
                        stepFollowWhich = 2;
                        stepFollowItem = jo;
                        t.userstepOrFollow(dyId, 1, uid, 2);
                        break;
                    case R.id.head_cover: //点击头像
                        startIntent(OtherUserInfoActivity.class, uid);
                        break;
                    case R.id.fabulous_img_linear: //点赞
                        stepFollowWhich = 1;
                        stepFollowItem = jo;
                        t.userstepOrFollow(dyId, 1, uid, 1);
                        break;
                    case R.id.down_topic: //下架
                        if (type == 1) {
                            DialogUtils.showDialog(mContext, "取消", "确定", "确定下架该话题?", new DialogListener() {
                                @Override
                                public void positiveClick() {
                                    topicPosition = position;
                                    String rtId = dataList.get(position).getString("rtId");
                                    t.deleteTopic(rtId);
                                }

                                @Override
                                public void neageiveClick() {
                                }

                                @Override
                                public void positiveClick(String inputString) {
                                }
                            });
                        } else if (type == 2) {
                            DialogUtils.showDialog(mContext, "取消", "确定", "确定下架该悬赏?", new DialogListener() {
                                @Override
                                public void positiveClick() {
                                    rewardPosition = position;
                                    String rtId = dataList.get(position).getString("rtId");
                                    t.deleteReward(rtId);
                                }

                                @Override
                                public void neageiveClick() {
                                }

                                @Override
                                public void positiveClick(String inputString) {
                                }
                            });
                        }
                        break;
                    case R.id.circle_name:
                        //圈子详情
                        setIntentToCircleDetail(CircleDetailActivity.class, cirId, 1);
                        break;
                    case R.id.more_message:
                        // For this row the more-messages link opens the topic by its rtId, reusing
                        // the dyId variable.
                        dyId = jo.getString("rtId");
                        //进入话题详情
                        setIntentToTopicDetail(CircleTopicDetailActivity.class, dyId, cirId, 2);
                        break;
                }
            }
        });
    }

    /**
     * Shared click handler for every view bound in FriendFragment$$ViewBinder, told apart by id;
     * ids without a case are ignored.
     */
    public void setClick(View v) {
        switch (v.getId()) {
            case R.id.tv_point_detail:
                Intent intent = new Intent(getActivity(), MyPointActivity.class);
                intent.putExtra("key_id", 2);
                startActivity(intent);
                break;
            case R.id.tv_point_strategy:
                intent = new Intent(getActivity(), MyPointActivity.class);
                intent.putExtra("key_id", 0);
                startActivity(intent);
                break;
            case R.id.tv_recharge:
                startIntent(MyBalaceActivity.class);
                break;
            case R.id.tv_withdraw:
                ToastUtil.showShortToast("敬请期待");
                break;
            case R.id.iv_edit:
                startIntent(MyInfoActivity.class);
                break;
            case R.id.iv_head_img:
                //点击头像预览图片
                Intent intentaaa = new Intent(getContext(), BigImageActivity.class);
                intentaaa.putExtra("imgData", head);
                intentaaa.putExtra("position", 0);
                startActivity(intentaaa);
                break;
            // Switches MainActivity to its tab 2 instead of opening a new screen; the casts
            // require the fragment to be hosted by MainActivity.
            case R.id.v_my_follow: //关注
                ((MainActivity) getActivity()).setTabSelect(2);
                ((MainActivity) getActivity()).setChioceItem(2);
                ((MainActivity) getActivity()).selectSqureFrg(2);
                break;
            case R.id.v_my_firend: //好友
                startIntent(MyFirendListActivity.class);
                break;
            case R.id.v_my_label: //标签
                Intent intent1 = new Intent(getActivity(), MyLabelListActivity.class);
                intent1.putExtra("uid", SharePUtils.getInstance().getString("uid"));
                intent1.putExtra("nickName", nickName);
                intent1.putExtra("head", head);
                // Passes the label count as the text currently shown, which is whatever the last
                // showUserInfo set.
                intent1.putExtra("number", mTvCountLabel.getText().toString());
                startActivity(intent1);
                break;
            case R.id.v_my_qa: //问答
                startIntent(MyQAListActivity.class);
                break;
            case R.id.tv_status: //状态
                // Status options are fetched only while the list is empty: the first tap requests
                // them with getRechargeInfo and showRechargeType fills statusList and opens the
                // picker; later taps open the picker straight away.
                if (statusList.size() > 0) {
                    //显示选择框
                    initStatusPicker();
                } else {
                    //获取状态选择
                    t.getRechargeInfo("smd7");
                }
                break;
            case R.id.iv_user_info: //邀请码
                startIntent(InvateRegistActivity.class);
                break;
            case R.id.titlebar_rl_right: //设置
                startIntent(SetActivity.class);
                break;
            case R.id.more: //我的圈子
                startIntent(MyCircleActivity.class);
                break;
        }
    }

    @Override
    protected MyPresenter getPresenter() {
        return new MyPresenter(this);
    }

    //展示个人信息
    @Override
    public void showUserInfo(JSONObject jsonObject) {
        // Every value is read from the userinfo object except the four counts, number1 to number4,
        // and circle, which sit at the top level of the reply.
        nickName = jsonObject.getJSONObject("userinfo").getString("nickname");
        head = jsonObject.getJSONObject("userinfo").getString("headportrait");
        // Any sex value other than 男 selects the other icon.
        if (jsonObject.getJSONObject("userinfo").getString("sex").equals("男")) {
            mIvuserSex.setImageResource(R.mipmap.icon_xb_nan);
        } else
            mIvuserSex.setImageResource(R.mipmap.icon_xb_nv);

        // Stores the invite code in SharePUtils under the key invCode.
        SharePUtils.getInstance().put("invCode", jsonObject.getJSONObject("userinfo").getString("invCode"));
        //头像
        GlideLoaderUtil.LoadCircleImage(getContext(), jsonObject.getJSONObject("userinfo").getString("headportrait"), mIvHeadImg);
        //等级
        mTvUserGrade.setText(jsonObject.getJSONObject("userinfo").getString("grade"));
        //昵称
        mTvNickName.setText(jsonObject.getJSONObject("userinfo").getString("nickname"));
        //账号
        mTvUserAccount.setText(jsonObject.getJSONObject("userinfo").getString("userid"));
        //标签数量
        mTvCountLabel.setText(jsonObject.getString("number1"));
        //回答数量
        mTvCountAnswer.setText(jsonObject.getString("number2"));
        //关注数量
        mTvCountFollow.setText(jsonObject.getString("number3"));
        //好友数量
        mTvCountFriend.setText(jsonObject.getString("number4"));
        //状态
        mTvState.setText(jsonObject.getJSONObject("userinfo").getString("status"));
        //今日积分
        mTvTodayPoint.setText(jsonObject.getJSONObject("userinfo").getString("cyclotomy"));
        //账户余额
        mTvMyMoney.setText(jsonObject.getJSONObject("userinfo").getString("circleCoin"));

        signnumber = jsonObject.getJSONObject("userinfo").getIntValue("signnumber");
        signState = jsonObject.getJSONObject("userinfo").getIntValue("signstate");
        cyclotomy = jsonObject.getJSONObject("userinfo").getIntValue("cyclotomy");
        circleCoin = jsonObject.getJSONObject("userinfo").getIntValue("circleCoin");
        //展示用户所在圈子


        Log.e("datainfo", jsonObject.getString("circle"));
        // The circles row is rebuilt in full on every reply, whatever the page.
        if (page == 1) {
            mLyoutCirciles.removeAllViews();
        }
        // Each circle gets an inflated item whose tag carries its cirId, so the click listener
        // reads the id back from the clicked view rather than from the loop variable.
        List<JSONObject> myCircles = JsonUtils.getListFromFastJson(jsonObject, "circle");
        mLyoutCirciles.removeAllViews();
        for (JSONObject jo : myCircles) {
            View view = View.inflate(getContext(), R.layout.item_circle_mycircle_center, null);
            RoundImageView ivHead = view.findViewById(R.id.iv_circle_head);
            TextView tvCircleName = view.findViewById(R.id.tv_cicle_name);
            GlideLoaderUtil.LoadImage(getContext(), jo.getString("cirCover"), ivHead);
            tvCircleName.setText(jo.getString("cirName"));
            mLyoutCirciles.addView(view);
            view.setTag(jo.getString("cirId"));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String cirId = (String) v.getTag();
                    setIntentToCircleDetail(CircleDetailActivity.class, cirId, 1);
                }
            });
        }
        // Each of the three replies stops both the refresh and the load-more indicator, so
        // whichever arrives first ends the animation.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    //展示标签
    @Override
    public void showAllLabels(List<JSONObject> labels) {
        // Replacing labels and starting a pass ends any label thread still running from an earlier
        // reply.
        this.labels = labels;
        generateSomeDanmaku();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showImgResult(String result) {

    }

    //动态数据
    @Override
    public void showRelease(JSONObject jsonObject) {
        // Rows are appended grouped by kind, all topics then rewards then dynamics, and tagged
        // with datatype 1, 2 or 3 for the click handler; for example a page with 2 topics and 1
        // dynamic adds rows tagged 1, 1, 3.
        if (page == 1) {
            dataList.clear();
        }
        List<JSONObject> topics = JsonUtils.getListFromFastJson(jsonObject, "topic");
        List<JSONObject> rewards = JsonUtils.getListFromFastJson(jsonObject, "reward");
        List<JSONObject> dynamics = JsonUtils.getListFromFastJson(jsonObject, "dynamic");

        for (int i = 0; i < topics.size(); i++) {
            JSONObject jo = topics.get(i);
            jo.put("datatype", 1);
            dataList.add(jo);
        }
        for (int i = 0; i < rewards.size(); i++) {
            JSONObject jo = rewards.get(i);
            jo.put("datatype", 2);
            dataList.add(jo);
        }
        for (int i = 0; i < dynamics.size(); i++) {
            JSONObject jo = dynamics.get(i);
            jo.put("datatype", 3);
            dataList.add(jo);
        }

        adapter.notifyDataSetChanged();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showCancelAccount(String info) {

    }

    //更新信息
    @Override
    public void showUpdateInfo() {
        // Shows the status last chosen in the picker; status stays null until a choice is made.
        mTvState.setText(status);
    }

    private String status;
    /**
     * Options for the status picker, filled by showRechargeType from each entry's dicName.
     */
    private ArrayList<String> statusList = new ArrayList<>();

    //获取可选类型
    @Override
    public void showRechargeType(List<JSONObject> lists) {
        for (JSONObject jo : lists) {
            ProvinceBean provinceBean = new ProvinceBean(jo.getString("dicName"), jo.getString("dicName"), "", "");
            statusList.add(provinceBean.getPickerViewText());
        }

        //显示选择框
        initStatusPicker();
    }

    //进入房间
    @Override
    public void joinRoomInCirOrTop(ChatRoom room) {
        // Opens the chat screen for the given room with a fixed password and the communication
        // room type.
        startActivity(new ChatActivity.Builder(getActivity())
                .setChatRoomEntity(room)
                .setPassword("123456")
                .setRoomType(RoomType.COMMUNICATION.getId())
                .build());
    }

    //点赞结果刷新
    @Override
    public void showClickResult() {
        // Looks the row up again instead of trusting a stored index, so rows shifted since the tap
        // are still found; a row no longer in dataList is left alone.
        int index = dataList.indexOf(stepFollowItem);
        if (index < 0) {
            return;
        }
        JSONObject jsonObject = dataList.get(index);
        int i = jsonObject.getIntValue("clickState");
        int number3 = jsonObject.getIntValue("number3");
        int number2 = jsonObject.getIntValue("number2");
        // clickState is set to 1 by a like, 2 by a step and 0 by undoing either; number2 counts
        // likes and number3 steps, floored at 0 when lowered. For example a like on a stepped row
        // with number2 4 and number3 1 gives clickState 1, number2 5, number3 0, and liking again
        // gives clickState 0, number2 4.
        if (stepFollowWhich == 1) {
            if (i == 1) {
                int num = number2 - 1 > 0 ? number2 - 1 : 0;
                jsonObject.put("clickState", 0);
                jsonObject.put("number2", num);
            } else if (i == 2) {
                jsonObject.put("clickState", 1);
                jsonObject.put("number2", number2 + 1);
                jsonObject.put("number3", number3 - 1 > 0 ? number3 - 1 : 0);
            } else {
                jsonObject.put("clickState", 1);
                jsonObject.put("number2", number2 + 1);
            }
        } else if (stepFollowWhich == 2) {
            // A step mirrors the like: stepping a stepped row undoes it, and stepping a liked row
            // moves one count from number2 to number3.
            if (i == 2) {
                jsonObject.put("number3", number3 - 1 > 0 ? number3 - 1 : 0);
                jsonObject.put("clickState", 0);
            } else if (i == 1) {
                int num = number2 - 1 > 0 ? number2 - 1 : 0;
                jsonObject.put("clickState", 2);
                jsonObject.put("number3", number3 + 1);
                jsonObject.put("number2", num);
            } else {
                jsonObject.put("clickState", 2);
                jsonObject.put("number3", number3 + 1);
            }
        }
        dataList.set(index, jsonObject);
        // Redraws only this row instead of the whole list.
        adapter.notifyItemChanged(index);
    }

    @Override
    public void showDelete(int which) {
        // Removes the row whose index the confirmed dialog stored; which selects the field, 1
        // topic, 2 reward, 3 dynamic, and any other value changes nothing.
        if (which == 1) {
            dataList.remove(topicPosition);
            adapter.notifyDataSetChanged();
        } else if (which == 2) {
            dataList.remove(rewardPosition);
            adapter.notifyDataSetChanged();
        } else if (which == 3) {
            dataList.remove(dynamicPosition);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void stopDialog() {

    }

    //状态
    private void initStatusPicker() {
        //让其在底部显示
        new MenuDialog.Builder(getContext()).setGravity(Gravity.BOTTOM).setList(statusList).setListener(new MenuDialog.OnListener<String>() {
            @Override
            public void onSelected(BaseDialog dialog, int position, String info) {
                // Remembered so showUpdateInfo can display it; the picker lists statusList, so
                // position indexes the same entries.
                status = statusList.get(position);
                t.updateUserInfo(status);
            }

            @Override
            public void onCancel(BaseDialog dialog) {

            }
        }).show();
    }
}
