package com.chat.cirlce.msgs;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.MsgWithMeAdapter;
import com.chat.cirlce.circle.CircleDynamicDetailActivity;
import com.chat.cirlce.mvp.Presenter.MsgWithMePresenter;
import com.chat.cirlce.mvp.View.MsgWithMeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen with three tabs (index 0, 1, 2) that share one list and one adapter. currentIndex picks
 * which presenter call loads data, which tab is highlighted and how item clicks behave.
 */
public class MsgWithMeListActivity extends BaseActivity<MsgWithMePresenter> implements MsgWithMeView {
	@BindView(R.id.tv_chat_me)
	TextView mTvChatMe;
	@BindView(R.id.split_chat_me)
	View mVSplitChatMe;
	@BindView(R.id.tv_comment)
	TextView mTvComment;
	@BindView(R.id.split_comment)
	View mVSplitComment;
	@BindView(R.id.tv_good)
	TextView mTvGood;

	@BindView(R.id.smartRefreshLayout)
	SmartRefreshLayout smartRefreshLayout;
	@BindView(R.id.split_good)
	View mVSplitGood;
	@BindView(R.id.lv_main)
	ListView mLvMain;
	@BindView(R.id.not_read_dot)
	TextView read;
	@BindView(R.id.not_read_dot2)
	TextView read2;
	@BindView(R.id.not_read_dot3)
	TextView read3;
	private MsgWithMeAdapter adapter;
	/**
	 * Tab index, expected to be 0..2. loadData and the item click handler both switch on it.
	 */
	private int currentIndex = 0;
	/**
	 * Page number, starting at 1. It is reset to 1 on every tab switch and pull to refresh, and
	 * incremented on load more. The show callbacks clear the list only while it is 1.
	 */
	private int page = 1;
	/**
	 * Backing list given to the adapter. It is cleared and refilled but never replaced, so the
	 * adapter always sees this same instance.
	 */
	private List<JSONObject> list = new ArrayList<>();

	@Override
	protected int getRID() {
		return R.layout.activity_msg_with_me;
	}

	@Override
	protected void initViews() {
		// Created before setChoose(0), because that call's request leads to show callbacks that
		// use the adapter.
		adapter = new MsgWithMeAdapter(this, list, 1);
		setTitleName("与我相关");
		setChoose(0);
		initSpringView();
	}

	private void initSpringView() {


		mLvMain.setAdapter(adapter);
		mLvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

				// All three tabs open the same detail screen with the item's "dynamic"."dyId", so
				// every row object must carry a "dynamic" object.
				switch (currentIndex) {

					case 0:
						setIntentWithValue(CircleDynamicDetailActivity.class, list.get(i).getJSONObject("dynamic").getString("dyId"));
						break;
					case 1:
						setIntentWithValue(CircleDynamicDetailActivity.class, list.get(i).getJSONObject("dynamic").getString("dyId"));
						break;
					case 2:
						setIntentWithValue(CircleDynamicDetailActivity.class, list.get(i).getJSONObject("dynamic").getString("dyId"));
				}
			}
		});

		smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// The page is advanced before the request, so the show callback appends instead of
				// replacing.
				page++;
				loadData();
			}

			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Refresh reloads the current tab from page 1 and also re-fetches the unread dots.
				setChoose(currentIndex);
				t.getNotReadNumber();
			}
		});
	}


	@Override
	protected MsgWithMePresenter getPresenter() {
		return new MsgWithMePresenter(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Unread dots are re-fetched each time the screen returns to the foreground.
		t.getNotReadNumber();
	}

	@OnClick({R.id.v_chat_me, R.id.v_comment, R.id.v_good})
	public void setClick(View view) {
		switch (view.getId()) {

			case R.id.v_chat_me:
				setChoose(0);
				break;
			case R.id.v_comment:
				setChoose(1);
				break;
			case R.id.v_good:
				setChoose(2);
				break;

		}
	}


	/**
	 * Greys out all three tabs, highlights the given one, resets the page to 1 and requests the
	 * first page. An index outside 0..2 highlights no tab and sends no request.
	 */
	public void setChoose(int index) {
		mVSplitChatMe.setVisibility(View.INVISIBLE);
		mVSplitComment.setVisibility(View.INVISIBLE);
		mVSplitGood.setVisibility(View.INVISIBLE);
		mTvChatMe.setTextColor(getResources().getColor(R.color.color_ccc));
		mTvComment.setTextColor(getResources().getColor(R.color.color_ccc));
		mTvGood.setTextColor(getResources().getColor(R.color.color_ccc));
		page = 1;
		currentIndex = index;
		switch (index) {
			case 0:
				mVSplitChatMe.setVisibility(View.VISIBLE);
				mTvChatMe.setTextColor(getResources().getColor(R.color.color_242424));
				break;
			case 1:
				mVSplitComment.setVisibility(View.VISIBLE);
				mTvComment.setTextColor(getResources().getColor(R.color.color_242424));
				break;
			case 2:
				mVSplitGood.setVisibility(View.VISIBLE);
				mTvGood.setTextColor(getResources().getColor(R.color.color_242424));
				break;
		}
		// This only issues the request. Results arrive through the show callbacks, which clear the
		// list again for page 1 before adding.
		loadData();
		list.clear();

	}

	private void loadData() {

		switch (currentIndex) {
			case 0:
				t.aboutMePage(page);
				break;
			case 1:
				t.commentPage(page);
				break;
			case 2:
				t.goodPage(page);
				break;

		}
	}

	@Override
	public void showAboutMe(List<JSONObject> data) {
        // Page 1 replaces the contents, later pages append.
        if (page == 1)
            list.clear();
        list.addAll(data);
		// An empty list hides the ListView and shows the no-source placeholder.
		if (list.size() > 0) {
			mLvMain.setVisibility(View.VISIBLE);
			setNosourceVisible(false);
		} else {
			mLvMain.setVisibility(View.GONE);
			setNosourceVisible(true);
		}
		// Type 1, 2 or 3 tells the adapter which of the three tabs the rows belong to.
		adapter.setType(1);
		adapter.notifyDataSetChanged();
		// Both finish calls run whichever gesture started the request, so either spinner stops.
		smartRefreshLayout.finishRefresh();
		smartRefreshLayout.finishLoadMore();
	}

	@Override
	public void showCommentMe(List<JSONObject> data) {
        if (page == 1)
            list.clear();
        list.addAll(data);
		if (list.size() > 0) {
			mLvMain.setVisibility(View.VISIBLE);
			setNosourceVisible(false);
		} else {
			mLvMain.setVisibility(View.GONE);
			setNosourceVisible(true);
		}
		adapter.setType(2);
		adapter.notifyDataSetChanged();
		smartRefreshLayout.finishRefresh();
		smartRefreshLayout.finishLoadMore();
	}

	@Override
	public void showGoodMe(List<JSONObject> data) {
		System.out.println("请求数据" + data.size());
		if (page == 1)
			list.clear();
		list.addAll(data);
		if (list.size() > 0) {
			setNosourceVisible(false);
			mLvMain.setVisibility(View.VISIBLE);
		} else {
			setNosourceVisible(true);
			mLvMain.setVisibility(View.GONE);
		}
		adapter.setType(3);
		adapter.notifyDataSetChanged();
		smartRefreshLayout.finishRefresh();
		smartRefreshLayout.finishLoadMore();
	}

	@Override
	public void getNotReadNumber(String result) {
		// Each count above zero shows its dot: remindNumber for the first tab, commentNumber for
		// the second, clickNumber for the third. INVISIBLE keeps the dot's layout space.
		int commentNumber, remindNumber, clickNumber;
		JSONObject jsonObject = JSON.parseObject(result);
		commentNumber = jsonObject.getInteger("commentNumber");
		remindNumber = jsonObject.getInteger("remindNumber");
		clickNumber = jsonObject.getInteger("clickNumber");
		if (remindNumber > 0) {
			read.setVisibility(View.VISIBLE);
		} else {
			read.setVisibility(View.INVISIBLE);
		}
		if (commentNumber > 0) {
			read2.setVisibility(View.VISIBLE);
		} else {
			read2.setVisibility(View.INVISIBLE);
		}
		if (clickNumber > 0) {
			read3.setVisibility(View.VISIBLE);
		} else {
			read3.setVisibility(View.INVISIBLE);
		}
	}
}
