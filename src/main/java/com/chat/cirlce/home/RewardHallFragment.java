/*
 * The reward hall: a banner, type tabs, two order buttons, and a two-column grid of square rewards
 * with pull-to-refresh and paging. At start-up it asks the presenter `t` for banners, the type
 * dictionary and the first page. The replies arrive in `showBanner`, `showTypeList` and
 * `showSquareRewardList`, in any order. The filter state in `rewType`, `orderType` and `page` is
 * shared by every request. Changing the type or the order resets `page` to 1, so the next reply
 * replaces the grid. A banner tap is routed by its `banType`, and voice rooms open through the
 * `getVoiceRoomInfo` reply.
 */
package com.chat.cirlce.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseFragment;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.ComprehensiveAdapter;
import com.chat.cirlce.center.FeedBackActivity;
import com.chat.cirlce.center.InvateRegistActivity;
import com.chat.cirlce.circle.CircleRewardDetailActivity;
import com.chat.cirlce.circle.CircleTopicDetailActivity;
import com.chat.cirlce.login.WebViewActivity;
import com.chat.cirlce.mvp.Presenter.RewardPresenter;
import com.chat.cirlce.mvp.View.RewardView;
import com.chat.cirlce.util.GlideImageLoader;
import com.chat.cirlce.voice.ChatActivity;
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
 * The reward hall, tab 1 of MainActivity: the reward banner, the reward types (smd3) with "全部"
 * first, the order (newest or highest reward) and the square's rewards of the chosen type in a
 * two-column grid with paging. A card opens the reward detail.
 */
public class RewardHallFragment extends BaseFragment<RewardPresenter> implements RewardView, OnBannerListener {

    Banner mBanner;
    LinearLayout mTypeContain;
    TextView mNewOrder;
    TextView mMoneyOrder;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mGrid;

    /**
     * The adapter holds this same list; it is refreshed with `notifyDataSetChanged`.
     */
    private List<JSONObject> list;
    /**
     * Kept in banner order, so the position `OnBannerClick` receives indexes it directly.
     */
    private List<JSONObject> bannerlist;
    private ComprehensiveAdapter adapter;
    /**
     * One-based page of the last reward request; `showSquareRewardList` uses it to decide between
     * replacing and appending.
     */
    private int page = 1;
    /**
     * dicId of the chosen type; "" means all types and is left out of the request.
     */
    private String rewType = "";
    /**
     * 1 newest first, 2 highest reward first.
     */
    private String orderType = "1";

    @Override
    protected RewardPresenter getPresenter() {
        return new RewardPresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.fragment_reward_hall;
    }

    @Override
    protected void initViews(View view) {
        mBanner = view.findViewById(R.id.banner);
        mTypeContain = view.findViewById(R.id.reward_type_contain);
        mNewOrder = view.findViewById(R.id.order_new);
        mMoneyOrder = view.findViewById(R.id.order_money);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mGrid = view.findViewById(R.id.reward_grid);

        list = new ArrayList<>();
        bannerlist = new ArrayList<>();
        adapter = new ComprehensiveAdapter(getActivity(), list);
        adapter.showReceive(true);
        // Two columns; cards of different heights stack without gaps.
        mGrid.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mGrid.setAdapter(adapter);

        mNewOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOrder("1");
            }
        });
        mMoneyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOrder("2");
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh keeps the current type and order and reloads from the first page.
                page = 1;
                t.getSquareReward(rewType, orderType, page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so the reply is appended.
                page++;
                t.getSquareReward(rewType, orderType, page);
            }
        });

        // Colours the buttons before any data arrives, so "newest" (`orderType` "1") shows as
        // chosen.
        setOrderColor();
        // The three requests are independent, and their replies can arrive in any order.
        t.getBanner();
        t.getDictionary();
        t.getSquareReward(rewType, orderType, page);
    }

    /**
     * For example, on page 3 with order "1", tapping the highest-reward button sets order "2" and
     * page 1, and the reply replaces the grid.
     */
    private void setOrder(String order) {
        orderType = order;
        setOrderColor();
        page = 1;
        t.getSquareReward(rewType, orderType, page);
    }

    private void setOrderColor() {
        // The chosen order is dark and the other is grey.
        mNewOrder.setTextColor(getResources().getColor("1".equals(orderType) ? R.color.color_242424 : R.color.color_8e9db0));
        mMoneyOrder.setTextColor(getResources().getColor("2".equals(orderType) ? R.color.color_242424 : R.color.color_8e9db0));
    }

    /**
     * One tab per type, "全部" (all, rewType "") first.
     */
    @Override
    public void showTypeList(List<JSONObject> typeList) {
        // Removing the old tabs first keeps a repeated reply from duplicating them.
        mTypeContain.removeAllViews();
        // The tag "" matches the starting `rewType`, so this tab shows as selected first.
        addType("全部", "");
        if (typeList != null) {
            for (JSONObject type : typeList) {
                addType(type.getString("dicName"), type.getString("dicId"));
            }
        }
        // Runs after all tabs exist, so the current type is highlighted among them.
        setTypeColor();
    }

    private void addType(String name, final String dicId) {
        TextView type = new TextView(mContext);
        type.setText(name);
        type.setTextSize(15);
        // Converts 8 dp to pixels; at density 3 this gives 24 px vertical padding and 36 px
        // horizontal.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        type.setPadding(padding + padding / 2, padding, padding + padding / 2, padding);
        // A null `dicId` is stored as "", so the cast and the `equals` in `setTypeColor` never
        // meet null.
        type.setTag(dicId == null ? "" : dicId);
        type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped tab's tag becomes the type filter, and the list restarts from page 1.
                rewType = (String) v.getTag();
                setTypeColor();
                page = 1;
                t.getSquareReward(rewType, orderType, page);
            }
        });
        mTypeContain.addView(type);
    }

    private void setTypeColor() {
        for (int i = 0; i < mTypeContain.getChildCount(); i++) {
            TextView type = (TextView) mTypeContain.getChildAt(i);
            // `rewType` is never null here, since it starts as "" and is only assigned from tags
            // that are never null.
            boolean selected = rewType.equals(type.getTag());
            type.setTextColor(getResources().getColor(selected ? R.color.color_242424 : R.color.color_8e9db0));
            // Fake bold marks the selected tab without changing the typeface.
            type.getPaint().setFakeBoldText(selected);
        }
    }

    /**
     * Page 1 replaces the cards and later pages append; a page under 10 cards is the last.
     */
    @Override
    public void showSquareRewardList(List<JSONObject> rewardList) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (page == 1) {
            list.clear();
        }
        if (rewardList != null && rewardList.size() > 0) {
            list.addAll(rewardList);
        }
        smartRefreshLayout.setNoMoreData(rewardList == null || rewardList.size() < 10);
        // Swaps the grid for the no-content view when no cards remain.
        if (list.size() > 0) {
            mGrid.setVisibility(View.VISIBLE);
            setNosourceVisible(false);
        } else {
            mGrid.setVisibility(View.GONE);
            setNosourceVisible(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The banner is hidden when the server has none.
     */
    @Override
    public void showBanner(List<JSONObject> banners) {
        // The banner list is replaced as a whole on each reply.
        bannerlist.clear();
        if (banners != null) {
            bannerlist.addAll(banners);
        }
        if (bannerlist.size() == 0) {
            mBanner.setVisibility(View.GONE);
            return;
        }
        mBanner.setVisibility(View.VISIBLE);
        // URLs are added in `bannerlist` order so banner positions map back to entries.
        List<String> purls = new ArrayList<>();
        for (JSONObject banner : bannerlist) {
            purls.add(banner.getString("purl"));
        }
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(purls);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.isAutoPlay(true);
        // Three seconds between slides.
        mBanner.setDelayTime(3000);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.setOnBannerListener(this);
        mBanner.start();
    }

    /**
     * The same targets as the square's banner: banType 1 web page, 2 reward detail, 3 topic
     * detail, 4 voice room, 5 feedback, 6 invite.
     */
    @Override
    public void OnBannerClick(int position) {
        // fastjson's `getIntValue` gives 0 when `banType` is missing, and any type outside 1–6
        // does nothing.
        int banType = bannerlist.get(position).getIntValue("banType");
        String content = bannerlist.get(position).getString("content");
        if (banType == 1) {
            // A web page opens only when `content` is not empty.
            if (!TextUtils.isEmpty(content)) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("type", 7);
                intent.putExtra("data", content);
                startActivity(intent);
            }
        } else if (banType == 2) {
            startIntent(CircleRewardDetailActivity.class, content);
        } else if (banType == 3) {
            // An empty `cirId` is passed; only the topic id comes from the banner.
            setIntentToTopicDetail(CircleTopicDetailActivity.class, content, "", 2);
        } else if (banType == 4) {
            // The room's details arrive in `getVoiceRoomInfo`, which opens the room.
            t.getVoiceRoomInfo(content);
        } else if (banType == 5) {
            startIntent(FeedBackActivity.class);
        } else if (banType == 6) {
            startIntent(InvateRegistActivity.class);
        }
    }

    @Override
    public void getVoiceRoomInfo(ChatRoom voiceRoom) {
        // Opens `ChatActivity` for the returned room as a communication room.
        startActivity(new ChatActivity.Builder(getActivity())
                .setChatRoomEntity(voiceRoom)
                .setPassword("123456")
                .setRoomType(RoomType.COMMUNICATION.getId())
                .build());
    }

    @Override
    public void showCounts(String publishNum, String rewardNum, String replyNum, String topicNum) {

    }

    @Override
    public void showRewardList(List<JSONObject> rewardList) {

    }

    @Override
    public void showResult() {

    }

    @Override
    public void showRewardPoolList(List<JSONObject> rewardPoolList) {

    }
}
