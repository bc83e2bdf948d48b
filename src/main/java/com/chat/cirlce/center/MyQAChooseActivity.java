/*
 * Lets the user pick a question title from a question bank and returns it to the caller. initViews
 * loads the first page of all questions and the category list through the presenter t. The
 * presenter answers through showInfoBase, showAnswerList and showQaCategory, which fill the shared
 * datas list behind one adapter. The page and currentTab fields decide what the next refresh,
 * load-more or tab click requests. A picked row, or a title coming back from the search screen, is
 * returned with result code 99, and then the screen closes.
 */
package com.chat.cirlce.center;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.MyQAChooseAdapter;
import com.chat.cirlce.mvp.Presenter.AnswerSearchPresenter;
import com.chat.cirlce.mvp.View.AnswerSearchView;
import com.chat.cirlce.view.TopTabView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 从题库选择问题
 */
public class MyQAChooseActivity extends BaseActivity<AnswerSearchPresenter> implements AnswerSearchView {

    LinearLayout mLyoutTabs;
    TopTabView mTabAll;
    TopTabView mTabAnswer;
    SmartRefreshLayout smartRefreshLayout;
    ListView mLvMain;

    private MyQAChooseAdapter myQAChooseAdapter;
    /**
     * The next page to request. It is reset to 1 on any refresh or tab switch and raised by
     * load-more.
     */
    private int page = 1;
    /**
     * The selected tab. 0 is all questions, 1 is asked questions, and 2 or more is the category
     * tabs.get(currentTab - 2).
     */
    private int currentTab = 0;
    private List<JSONObject> datas = new ArrayList<>();
    /**
     * Tab views in the same index order as currentTab: the two fixed tabs first, then the category
     * tabs that showQaCategory appends.
     */
    private List<TopTabView> tabViews = new ArrayList<>();
    private List<JSONObject> tabs = new ArrayList<>();

    @Override
    protected int getRID() {
        return R.layout.activity_my_questions_choose;
    }

    @Override
    protected void initViews() {
        setTitleName("选择题目");
        myQAChooseAdapter = new MyQAChooseAdapter(this, datas);
        mLvMain.setAdapter(myQAChooseAdapter);

        mTabAll.setTitle("全部");
        mTabAnswer.setTitle("提问");

        mTabAll.setSplit(false);
        mTabAll.setSelect(true);
        mTabAnswer.setSelect(false);

        tabViews.add(mTabAll);
        tabViews.add(mTabAnswer);

        initSpringView();
        // The all tab starts selected, so its first page is loaded with both filters null.
        t.getInfoBase(null, null, page);
        t.getQaCategory();
        initListView();
    }

    private void initListView() {
        mLvMain.setOnItemClickListener((parent, view, position, id) -> {
            JSONObject jsonObject = datas.get(position);
            Intent intent = new Intent();
            intent.putExtra("title", jsonObject.getString("problem"));
            // The caller reads the chosen question text from the title extra under result code 99.
            setResult(99, intent);
            finish();
        });
    }

    @Override
    protected AnswerSearchPresenter getPresenter() {
        return new AnswerSearchPresenter(this);
    }

    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tab_all:
                // Page is reset before the request so that the reply replaces the list instead of
                // being appended to it.
                page = 1;
                setCurrentTab(0);
                t.getInfoBase(null, null, page);
                break;
            case R.id.iv_tab_qa:
                page = 1;
                setCurrentTab(1);
                t.getAnswerList(page);
                break;
            case R.id.v_search:
                setIntentFoResult(MyQASearchActivity.class);
                break;
        }
    }

    public void setCurrentTab(int index) {
        currentTab = index;
        for (TopTabView view : tabViews) {
            view.setSelect(false);
        }
        // Clearing every tab before selecting one keeps exactly one tab highlighted. The index
        // must be within tabViews.
        tabViews.get(index).setSelect(true);
    }

    private void initSpringView() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                switch (currentTab) {
                    case 0:
                        t.getInfoBase(null, null, page);
                        break;
                    case 1:
                        t.getAnswerList(page);
                        break;
                    default:
                        // For example, currentTab 3 uses tabs.get(1) and filters by that
                        // category's dicId.
                        t.getInfoBase(tabs.get(currentTab - 2).getString("dicId"), null, page);
                        break;
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends the same request as refresh with the next page number. For
                // example, after pages 1 and 2 it requests page 3, and the reply is appended.
                page++;
                switch (currentTab) {
                    case 0:
                        t.getInfoBase(null, null, page);
                        break;
                    case 1:
                        t.getAnswerList(page);
                        break;
                    default:
                        t.getInfoBase(tabs.get(currentTab - 2).getString("dicId"), null, page);
                        break;
                }
            }
        });
    }

    @Override
    public void showQaCategory(List<JSONObject> tabs) {
        // Kept so that refresh, load-more and the tab listeners below can map a tab back to its
        // category's dicId.
        this.tabs = tabs;
        for (int i = 0; i < tabs.size(); i++) {
            JSONObject jsonObject = tabs.get(i);
            TopTabView topTabView = new TopTabView(this);
            topTabView.setTitle(jsonObject.getString("dicName"));
            topTabView.setSelect(false);
            // Reuses the all tab's layout params so that category tabs line up with it.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTabAll.getLayoutParams();
            topTabView.setLayoutParams(layoutParams);
            mLyoutTabs.addView(topTabView);
            tabViews.add(topTabView);
            // The tag stores the category's position in tabs. A click selects tab index + 2, so
            // category 0 becomes currentTab 2.
            topTabView.setTag(R.id.key, i);
            topTabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag(R.id.key);
                    page = 1;
                    t.getInfoBase(MyQAChooseActivity.this.tabs.get(index).getString("dicId"), null, page);
                    setCurrentTab(index + 2);
                }
            });
        }
    }

    @Override
    public void showInfoBase(List<JSONObject> list) {
        // Both finish calls are made because the reply does not say whether a refresh or a
        // load-more asked for it.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // The first page replaces the list; later pages are appended to it.
        if (page == 1) {
            datas.clear();
        }
        datas.addAll(list);

        // A page with fewer than 10 rows is taken as the last one. For example, 7 rows on page 2
        // are appended and load-more stops until a full page arrives again.
        if (list.size() < 10) {
            smartRefreshLayout.setNoMoreData(true);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }
        myQAChooseAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAnswerList(List<JSONObject> list) {
        // Follows the same paging rules as showInfoBase, for the asked-questions tab.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (page == 1) {
            datas.clear();
        }
        datas.addAll(list);

        if (list.size() < 10) {
            smartRefreshLayout.setNoMoreData(true);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }
        myQAChooseAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A title picked on the search screen is passed straight up to this screen's caller, with
        // the same extra and result code.
        if (requestCode == 99 && resultCode == 99) {
            String title = data.getStringExtra("title");
            Intent intent = new Intent();
            intent.putExtra("title", title);
            setResult(99, intent);
            finish();
        }
    }

}
