/*
 * Builds a feed screen made of a banner, four topic-category sections, a horizontal reward list
 * and a feed of dynamics split across two RecyclerViews. Loads start through t, and results come
 * back through the SqureRecommentView callbacks. show replaces everything, showDynamic appends a
 * further page to the second list, and pull-to-refresh and load-more move the page counter between
 * them. Like and dislike clicks store the row and the action in stepFollowPosition and
 * stepFollowWhich. showClickResult, showClickResult2 and onActivityResult read those fields back
 * to patch that single row. Every list field is held by an adapter, so lists change in place and
 * are never reassigned.
 */
package com.chat.cirlce.square;

import android.content.Intent;
import android.text.TextUtils;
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
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.ComprehensiveAdapter2;
import com.chat.cirlce.adapter.RecycleDynamicAdapter;
import com.chat.cirlce.adapter.VoiceRoomAdapter;
import com.chat.cirlce.center.FeedBackActivity;
import com.chat.cirlce.center.InvateRegistActivity;
import com.chat.cirlce.circle.CircleDetailActivity;
import com.chat.cirlce.circle.CircleDynamicDetailActivity;
import com.chat.cirlce.circle.CircleRewardDetailActivity;
import com.chat.cirlce.circle.CircleTopicDetailActivity;
import com.chat.cirlce.circle.OtherUserInfoActivity;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.login.WebViewActivity;
import com.chat.cirlce.mvp.Presenter.SqureRecommentPresenter;
import com.chat.cirlce.mvp.View.SqureRecommentView;
import com.chat.cirlce.util.GlideImageLoader;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.RoundImageView;
import com.chat.cirlce.voice.ChatActivity;
import com.chat.cirlce.voice.VoiceRoomActivity;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.chat.cirlce.voice.entities.RoomType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing OnBannerListener lets setBanner register the fragment itself, so banner taps arrive
 * in OnBannerClick.
 */
public class SqureRecommentFragment extends BaseFragment<SqureRecommentPresenter> implements SqureRecommentView, OnBannerListener {

    Banner mBanner;

    LinearLayout mTypeContain;

    RecyclerView mDynamicLv;

    RecyclerView mDynamicLv2;

    TextView mSearchInput;

    RelativeLayout mRewardRelative;

    private RecycleDynamicAdapter dynamicAdapter;

    private RecycleDynamicAdapter dynamicAdapter2;

    /**
     * Gets only the first three dynamics from each full load in show.
     */
    private List<JSONObject> dynamicList;

    /**
     * Gets every dynamic after the third from a full load, plus each page that showDynamic
     * appends.
     */
    private List<JSONObject> dynamicList2;

    /**
     * show takes a parameter with the same name, which is why it writes through this.rewardList.
     */
    private List<JSONObject> rewardList;

    /**
     * Stores the banner objects in the same order as the images, so OnBannerClick can map a tapped
     * position back to its object.
     */
    private List<JSONObject> bannerlist;

    @BindView(R.id.treward_grid)
    RecyclerView staggeredGridView;

    private ComprehensiveAdapter2 rewardAdapter;

    private List<JSONObject> voiceRoomList = new ArrayList<>();

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Index of the last dynamic row that was acted on; both lists share it, so it points into
     * whichever list was clicked last, and it stays -1 until the first click.
     */
    private int stepFollowPosition = -1;

    /**
     * 1 means a like was tapped and 2 a dislike; showClickResult and showClickResult2 branch on
     * it, and 0 leaves the row as it is.
     */
    private int stepFollowWhich = 0;

    /**
     * Index that joinVoiceRoomFail removes from voiceRoomList.
     */
    private int voicePosition = 0;

    /**
     * Page counter for load-more; refresh and a visible tab reset it to 1, so the first load-more
     * after them asks for page 2.
     */
    private int page = 1;

    private VoiceRoomAdapter voiceRoomAdapter;

    private ChatRoom chatRoom;

    @Override
    protected SqureRecommentPresenter getPresenter() {
        return new SqureRecommentPresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.fragment_square_recomment;
    }

    /**
     * The order matters here: addHeader must assign the header fields before mBanner and the
     * RecyclerViews are used, and the lists must exist before the adapters take them. Adapters
     * must exist before setClickListener attaches listeners to them.
     */
    @Override
    protected void initViews(View view) {

        // Created before any banner data can arrive, because setBanner clears and refills this
        // list.
        bannerlist = new ArrayList<>();

        addHeader(view);

        mBanner.setFocusable(true);
        mBanner.setFocusableInTouchMode(true);
        mBanner.requestFocus();

        rewardList = new ArrayList<>();
        dynamicList = new ArrayList<>();
        dynamicList2 = new ArrayList<>();
        rewardAdapter = new ComprehensiveAdapter2(getActivity(), rewardList);
        dynamicAdapter = new RecycleDynamicAdapter(mContext, dynamicList);
        dynamicAdapter2 = new RecycleDynamicAdapter(mContext, dynamicList2);

        mDynamicLv.setLayoutManager(new LinearLayoutManager(mContext));
        mDynamicLv2.setLayoutManager(new LinearLayoutManager(mContext));
        mDynamicLv.setAdapter(dynamicAdapter);
        mDynamicLv2.setAdapter(dynamicAdapter2);

        // The reward list scrolls sideways with a linear layout manager, not a grid.
        staggeredGridView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        rewardAdapter.showReceive(true);

        staggeredGridView.setAdapter(rewardAdapter);

        // The first full load uses the page value 1 that the field starts with.
        t.getRecommentData();

        setClickListener();

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so after a refresh the first load-more
                // asks for page 2, the next for page 3, and so on.
                page = page + 1;
                t.getDynamic("1", page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging so that a later load-more starts again from page 2.
                page = 1;
                t.getRecommentData();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This may be called before the presenter exists, hence the null check. Each time the tab
        // becomes visible, the data is reloaded from page 1.
        if (isVisibleToUser && t != null) {
            page = 1;
            t.getRecommentData();
        }
    }

    /**
     * Finds the header views inside the fragment's inflated root and wires two navigation clicks;
     * it must run before anything reads the header fields.
     */
    public void addHeader(View view) {
        mBanner = view.findViewById(R.id.banner);
        mTypeContain = view.findViewById(R.id.type_contain);
        mDynamicLv = view.findViewById(R.id.dynamic_listview);
        mDynamicLv2 = view.findViewById(R.id.dynamic_listview2);
        mSearchInput = view.findViewById(R.id.search_input);
        mRewardRelative = view.findViewById(R.id.reward_rela);

        RelativeLayout voiceRoomLinear = view.findViewById(R.id.voice_room_linear);
        voiceRoomLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIntent(VoiceRoomActivity.class);
            }
        });

        // Casts the host activity to MainActivity, so the fragment must be hosted there or this
        // tap throws ClassCastException.
        mRewardRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).setChioceItem(1);
                ((MainActivity) getActivity()).setTabSelect(1);
            }
        });
    }

    /**
     * Needs mSearchInput and all three adapters to exist, so initViews calls it after creating
     * them.
     */
    public void setClickListener() {
        mSearchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIntent(SquareSearchActivity.class);
            }
        });

        dynamicAdapter.setItemViewListener(new ListItemViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position indexes dynamicList directly, which holds as long as the
                // adapter draws that list in order.
                JSONObject object = dynamicList.get(position);
                String dyId = object.getString("dyId");
                String uid = object.getString("uid");
                String cirId = object.getString("cirId");

                switch (view.getId()) {
                    case R.id.item_linear:
                        // Stores the row before the detail screen opens with request code 11, so
                        // onActivityResult knows which row of the first list to replace.
                        stepFollowPosition = position;
                        Intent intent = new Intent(getContext(), CircleDynamicDetailActivity.class);
                        intent.putExtra("key_id", dyId);
                        startActivityForResult(intent, 11);
                        break;
                    case R.id.head_cover:
                        startIntent(OtherUserInfoActivity.class, uid);
                        break;
                    case R.id.fabulous_img_linear:
                        // Stores the row and marks the action as a like (1), which showClickResult
                        // reads back to patch this row; the last argument repeats that action
                        // code.
                        stepFollowPosition = position;
                        stepFollowWhich = 1;
                        t.userstepOrFollow(dyId, 1, uid, 1);
                        break;
                    case R.id.step_linear:
                        // Same as the like branch, with 2 marking a dislike.
                        stepFollowPosition = position;
                        stepFollowWhich = 2;
                        t.userstepOrFollow(dyId, 1, uid, 2);
                        break;
                    case R.id.circle_name:
                        setIntentToCircleDetail(CircleDetailActivity.class, cirId, 1);
                        break;
                    case R.id.more_message:
                        // The topic id is passed twice to setIntentToTopicDetail.
                        String rtId = object.getString("rtId");
                        setIntentToTopicDetail(CircleTopicDetailActivity.class, rtId, rtId, 2);
                        break;
                }
            }
        });

        // Works like the first list's handler, but request code 12 and userstepOrFollow2 point
        // results at dynamicList2 and showClickResult2.
        dynamicAdapter2.setItemViewListener(new ListItemViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                JSONObject object = dynamicList2.get(position);
                String dyId = object.getString("dyId");
                String uid = object.getString("uid");
                String cirId = object.getString("cirId");

                switch (view.getId()) {
                    case R.id.item_linear:
                        stepFollowPosition = position;
                        Intent intent = new Intent(getContext(), CircleDynamicDetailActivity.class);
                        intent.putExtra("key_id", dyId);
                        startActivityForResult(intent, 12);
                        break;
                    case R.id.head_cover:
                        startIntent(OtherUserInfoActivity.class, uid);
                        break;
                    case R.id.fabulous_img_linear:
                        stepFollowPosition = position;
                        stepFollowWhich = 1;
                        t.userstepOrFollow2(dyId, 1, uid, 1);
                        break;
                    case R.id.step_linear:
                        stepFollowPosition = position;
                        stepFollowWhich = 2;
                        t.userstepOrFollow2(dyId, 1, uid, 2);
                        break;
                    case R.id.circle_name:
                        setIntentToCircleDetail(CircleDetailActivity.class, cirId, 1);
                        break;
                    case R.id.more_message:
                        String rtId = object.getString("rtId");
                        setIntentToTopicDetail(CircleTopicDetailActivity.class, rtId, rtId, 2);
                        break;
                }
            }
        });

        // Each reward item opens its reward detail screen, keyed by that item's rtId.
        rewardAdapter.setListItemViewClickListener(new ListItemViewClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                String uid = rewardList.get(pos).getString("uid");
                String cirId = rewardList.get(pos).getString("cirId");
                String rtId = rewardList.get(pos).getString("rtId");
                Intent intent = new Intent(mContext, CircleRewardDetailActivity.class);
                intent.putExtra("key_id", rtId);
                startActivity(intent);
            }
        });
    }

    /**
     * Keeps the banner objects and builds the image URL list in the same order. For banners [A, B]
     * the images are [A.purl, B.purl], so a tap on position 1 resolves to B in OnBannerClick.
     */
    public void setBanner(List<JSONObject> banners) {
        bannerlist.clear();
        bannerlist.addAll(banners);

        List purls = new ArrayList<>();

        for (int i=0; i<banners.size(); i++) {
            purls.add(banners.get(i).getString("purl"));
        }
        //设置banner样式
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mBanner.setImages(purls);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        //设置点击事件
        mBanner.setOnBannerListener(this);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();

    }

    /**
     * Inflates one titled topic section per call and appends it to mTypeContain, so the container
     * must be cleared first, as show does. type 3 to 6 selects the label, the underline colour and
     * the type extra. Any other value keeps the layout's default title and sends a null typeName.
     */
    public void addCircleType(List<JSONObject> list, int type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_circle_circletype, null);
        TextView titleView = (TextView)view.findViewById(R.id.circle_type_name);
        LinearLayout typeLinear = view.findViewById(R.id.circle_type_linear);
        LinearLayout typeLine = (LinearLayout) view.findViewById(R.id.type_line);

        typeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is worked out again at click time from the captured type, matching the
                // title set below.
                String typeName = null;
                if (type == 3) {
                    typeName = "最新话题";
                } else if (type == 4) {
                    typeName = "超热话题";
                } else if (type == 5) {
                    typeName = "暖圈话题";
                } else if (type == 6) {
                    typeName = "硬核话题";
                }
                Intent intent = new Intent(mContext, SquareTopicActivity.class);
                intent.putExtra("typeName",typeName);
                intent.putExtra("type",type);
                startActivity(intent);
            }
        });

        if (type == 3) {
            titleView.setText("最新话题");
            typeLine.setBackgroundColor(getResources().getColor(R.color.color_type_two));
        } else if (type == 4) {
            titleView.setText("超热话题");
            typeLine.setBackgroundColor(getResources().getColor(R.color.color_type_three));
        } else if (type == 5) {
            titleView.setText("暖圈话题");
            typeLine.setBackgroundColor(getResources().getColor(R.color.color_type_four));
        } else if (type == 6) {
            titleView.setText("硬核话题");
            typeLine.setBackgroundColor(getResources().getColor(R.color.color_type_one));
        }

        // The underline is sized to the label's measured width in pixels, so it spans the text
        // exactly. This must run after setText so the new label is what gets measured.
        int len = (int)titleView.getPaint().measureText(titleView.getText().toString());
        // The cast requires the parent of type_line in this layout to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) typeLine.getLayoutParams();
        params.width = len;
        typeLine.setLayoutParams(params);

        LinearLayout linearItem = (LinearLayout) view.findViewById(R.id.circle_type_item_contain);
        linearItem.removeAllViews();

        // Adds one row per entry, in list order; an empty list gives a section with a title and no
        // rows.
        for (int i=0; i<list.size(); i++) {
            JSONObject object = list.get(i);
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_item_circle_circletype, null);
            RoundImageView coverView = itemView.findViewById(R.id.item_cirlce_cover);
            TextView nameView = itemView.findViewById(R.id.item_cirlce_name);
            TextView introduceView = itemView.findViewById(R.id.item_cirlce_introduce);
            TextView typeTpView = itemView.findViewById(R.id.item_type_tp);
            ImageView userLogo = itemView.findViewById(R.id.icon);
            userLogo.setVisibility(View.VISIBLE);

            GlideLoaderUtil.LoadImage(mContext, object.getString("picture"), coverView);
            nameView.setText(object.getString("tilte"));
            introduceView.setText(object.getString("cirName"));
            linearItem.addView(itemView);

            String rtId = object.getString("rtId");

            // The row index goes in the tag, and the click handler reads it back: the third row
            // carries tag 2, so a tap opens list.get(2).
            itemView.setTag(i);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    String rtId = list.get(position).getString("rtId");
                    String cirId = list.get(position).getString("cirId");
                    startIntent(CircleTopicDetailActivity.class, rtId, cirId);
                }
            });

        }

        mTypeContain.addView(view);
    }

    /**
     * Dispatches on the banner's banType, from 1 to 6, using the object at the same index as the
     * tapped image. For example, banType 1 with empty content does nothing, and banType 4 asks t
     * for the voice room whose id is in content. Other banType values are ignored.
     */
    @Override
    public void OnBannerClick(int position) {
        int banType = bannerlist.get(position).getIntValue("banType");
        String content = bannerlist.get(position).getString("content");

        if (banType == 1) {
            if (!TextUtils.isEmpty(content)) {
                Intent intent;
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("type", 7);
                intent.putExtra("data", content);
                getActivity().startActivity(intent);
            }
        } else if (banType == 2) {
            startIntent(CircleRewardDetailActivity.class, content);
        } else if (banType == 3) {
            setIntentToTopicDetail(CircleTopicDetailActivity.class, content, "", 2);
        } else if (banType == 4) {
            t.getVoiceRoomInfo(content);
        } else if (banType == 5) {
            startIntent(FeedBackActivity.class);
        } else if (banType == 6) {
            startIntent(InvateRegistActivity.class);
        }
    }

    @Override
    public void showBanner(List<JSONObject> list) {
        setBanner(list);
    }

    /**
     * Rebuilds the whole screen from one full load. The topic sections are added in the order 6,
     * 3, 4, 5. The dynamics are split so that indices 0 to 2 go to dynamicList and the rest to
     * dynamicList2: 12 items give 3 and 9.
     */
    @Override
    public void show(List<JSONObject> typehihtList, List<JSONObject> typeList, List<JSONObject> typeList1, List<JSONObject> typeList2, List<JSONObject> rewardList, List<JSONObject> dyList) {
        smartRefreshLayout.finishRefresh();
        // Clearing first stops each refresh from stacking another set of sections under the old
        // ones.
        mTypeContain.removeAllViews();
        // 硬核
        addCircleType(typehihtList, 6);
        // 最新
        addCircleType(typeList, 3);
        // 超热
        addCircleType(typeList1, 4);
        // 暖圈
        addCircleType(typeList2, 5);
        dynamicList.clear();
        dynamicList2.clear();
        for (int i = 0; i < dyList.size(); i++) {
            if (i < 3) {
                dynamicList.add(dyList.get(i));
            } else {
                dynamicList2.add(dyList.get(i));
            }
        }

        // A response of fewer than 10 dynamics is taken as the end. With 8 items load-more is
        // switched off; with 10 or more it stays on.
        if (dyList.size() < 10) {
            smartRefreshLayout.setNoMoreData(true);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }

        // The reward adapter holds this same list, so it is refilled in place and not replaced.
        this.rewardList.clear();
        this.rewardList.addAll(rewardList);
        rewardAdapter.notifyDataSetChanged();
        dynamicAdapter.notifyDataSetChanged();
        dynamicAdapter2.notifyDataSetChanged();
    }

    /**
     * Applies the like or dislike toggle locally to dynamicList at stepFollowPosition, with each
     * decrement kept at 0 or above. For example, with clickState 2, number2 5 and number3 3, a
     * like gives clickState 1, number2 6 and number3 2.
     */
    @Override
    public void showClickResult() {
        Integer clickState = 0;
        Integer number1 = 0;
        Integer number2 = 0;

        JSONObject object = dynamicList.get(stepFollowPosition);
        clickState = object.getIntValue("clickState");
        // number1 holds the row's number3 field and number2 its number2 field; the existing
        // comments treat these as the dislike count and the like count.
        number1 = object.getIntValue("number3");
        number2 = object.getIntValue("number2");
        if (stepFollowWhich == 1) {
            // 点赞 如果点了赞 取消点赞 原数-1
            if (clickState ==1) {
                clickState =0;
                int num  = number2-1;
                // Keeps the count from going below zero: removing a like from a count of 0 leaves
                // 0.
                num = num > 0 ? num : 0;
                object.put("clickState",clickState);
                object.put("number2", num);
            } else if (clickState ==2){  //踩了 改成点赞 原踩数-1 点赞数+1
                clickState =1;
                object.put("clickState",clickState);
                object.put("number2", number2+1);
                int num  = number1-1;
                object.put("number3", num>0?num:0);
            }else {
                clickState =1;
                object.put("clickState",clickState);
                object.put("number2", number2+1);
            }

        } else if (stepFollowWhich == 2) {
            // 取消踩
            if (clickState ==2) {
                clickState =0;
                int num  = number1-1;
                num = num>0?num:0;
                object.put("number3", num);
                object.put("clickState",clickState);
            }else if (clickState ==1){  //点了赞 改成踩 原赞数-1 踩数+1
                clickState =2;
                int num  = number2-1;
                num = num>0?num:0;
                object.put("clickState",clickState);
                object.put("number3", number1+1);
                object.put("number2", num);
            } else {
                clickState =2;
                object.put("clickState",clickState);
                object.put("number3", number1+1);
            }
        }



        // The object was already changed in place; notifyItemChanged redraws only that row and not
        // the whole list.
        dynamicList.set(stepFollowPosition, object);
        dynamicAdapter.notifyItemChanged(stepFollowPosition);
    }

    /**
     * Applies the same toggle as showClickResult to dynamicList2 and redraws the row through
     * dynamicAdapter2; here the clamp to zero is written inline.
     */
    @Override
    public void showClickResult2(){
        Integer clickState = 0;
        Integer number1 = 0;
        Integer number2 = 0;
        JSONObject object = dynamicList2.get(stepFollowPosition);
        clickState = object.getIntValue("clickState");
        number1 = object.getIntValue("number3");
        number2 = object.getIntValue("number2");
        if (stepFollowWhich == 1) {
            // 点赞 如果点了赞 取消点赞 原数-1
            if (clickState ==1) {
                clickState =0;
                int num  = number2-1;
                num = num>0?num:0;
                object.put("clickState",clickState);
                object.put("number2", num);
            } else if (clickState ==2){  //踩了 改成点赞 原踩数-1 点赞数+1
                clickState =1;
                object.put("clickState",clickState);
                object.put("number2", number2+1);
                object.put("number3", number1-1>0?number1-1:0);
            }else {
                clickState =1;
                object.put("clickState",clickState);
                object.put("number2", number2+1);
            }

        } else if (stepFollowWhich == 2) {
            // 取消踩
            if (clickState ==2) {
                clickState =0;
                object.put("number3", number1-1>0?number1-1:0);
                object.put("clickState",clickState);
            }else if (clickState ==1){  //点了赞 改成踩 原赞数-1 踩数+1
                clickState =2;
                object.put("clickState",clickState);
                object.put("number3", number1+1);
                object.put("number2", number2-1>0?number2-1:0);
            } else {
                clickState =2;
                object.put("clickState",clickState);
                object.put("number3", number1+1);
            }
        }

        dynamicList2.set(stepFollowPosition, object);
        dynamicAdapter2.notifyItemChanged(stepFollowPosition);
    }

    /**
     * Appends a load-more page to the end of dynamicList2 without clearing it, then ends the
     * loading indicator. A page of fewer than 10 items, such as 4 items on page 3, switches
     * load-more off.
     */
    @Override
    public void showDynamic(List<JSONObject> list) {
        smartRefreshLayout.finishLoadMore();

        dynamicList2.addAll(list);


        if (list.size() < 10) {
            smartRefreshLayout.setNoMoreData(true);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }
        dynamicAdapter2.notifyDataSetChanged();
    }

    /**
     * The chatRoom parameter hides the field of the same name, so the room passed in is the one
     * that opens.
     */
    @Override
    public void getVoiceRoomInfo(ChatRoom chatRoom) {
        startActivity(new ChatActivity.Builder(getActivity())
                .setChatRoomEntity(chatRoom)
                .setPassword("123456")
                .setRoomType(RoomType.COMMUNICATION.getId())
                .build());
    }

    /**
     * Opens ChatActivity with the chatRoom field and not with a parameter.
     */
    @Override
    public void joinVoiceRoomInList() {
        startActivity(new ChatActivity.Builder(getActivity())
                .setChatRoomEntity(chatRoom)
                .setPassword("123456")
                .setRoomType(RoomType.COMMUNICATION.getId())
                .build());
    }

    /**
     * Drops the entry at voicePosition and redraws the voice room list.
     */
    @Override
    public void joinVoiceRoomFail() {
        voiceRoomList.remove(voicePosition);
        voiceRoomAdapter.notifyDataSetChanged();
    }

    /**
     * Only result code 11 counts. Request 11 replaces a row in the first list and request 12 a row
     * in the second, at stepFollowPosition, with JSON parsed from the "object" extra. For example,
     * opening row 4 of the second list and returning code 11 replaces dynamicList2[4].
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 11 && resultCode == 11) {
            JSONObject jsonObject = JSON.parseObject(data.getExtras().getString("object"));
            dynamicList.set(stepFollowPosition, jsonObject);
            dynamicAdapter.notifyItemChanged(stepFollowPosition);
        } else if (requestCode == 12 && resultCode == 11) {
            JSONObject jsonObject = JSON.parseObject(data.getExtras().getString("object"));
            dynamicList2.set(stepFollowPosition, jsonObject);
            dynamicAdapter2.notifyItemChanged(stepFollowPosition);
        }
    }
}
