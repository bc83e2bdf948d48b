/*
 * Searches question entries by keyword and hands the problem text of the tapped entry back to the
 * caller. A search action in the keyword field resets to page 1 and asks the presenter.
 * Pull-to-refresh and load-more reuse the last keyword, with page 1 or the next page. showInfoBase
 * receives each page, replacing the list on page 1 and appending otherwise. An item tap ends the
 * screen with result 99.
 */
package com.chat.cirlce.center;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.MyQASearchAdapter;
import com.chat.cirlce.mvp.Presenter.AnswerSearchPresenter;
import com.chat.cirlce.mvp.View.AnswerSearchView;
import com.chat.cirlce.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**搜索我的问题*/
public class MyQASearchActivity extends BaseActivity<AnswerSearchPresenter> implements AnswerSearchView {

    EditText mEtInputKeywords;
    SmartRefreshLayout smartRefreshLayout;
    ListView mLvMain;
    private List<JSONObject> datas = new ArrayList<JSONObject>();
    /**
     * page is the number last requested. The search action, refresh and load-more all set it, and
     * showInfoBase reads it to decide whether to clear the list.
     */
    private int page = 1;
    private String keywords = null;
    private MyQASearchAdapter myQASearchAdapter;

    @Override
    protected AnswerSearchPresenter getPresenter() {
        return new AnswerSearchPresenter(this);
    }


    @Override
    protected int getRID() {
        return R.layout.activity_my_questions_search;
    }

    @Override
    protected void initViews() {
        setTitleName("搜索题目");
        myQASearchAdapter = new MyQASearchAdapter(this, datas);
        mLvMain.setAdapter(myQASearchAdapter);


        mEtInputKeywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank input only shows a hint and sends no request.
                    keywords = mEtInputKeywords.getText().toString();
                    if (!TextUtils.isEmpty(keywords)) {
                        page = 1;
                        t.getInfoBase(null, keywords, page);
                    } else {
                        ToastUtil.showShortToast("请输入搜索关键字");
                    }

                }
                // Returning false leaves the action unconsumed, so the field's default
                // editor-action handling still runs.
                return false;
            }
        });

        initSpringView();
        initListView();
    }

    private void initListView() {
        mLvMain.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes the same datas list that the adapter was given.
            JSONObject info = datas.get(position);
            Intent intent = new Intent();
            intent.putExtra("title", info.getString("problem"));
            // The caller receives the problem under "title" with result code 99.
            setResult(99, intent);
            finish();
        });

    }

    private void initSpringView() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                t.getInfoBase(null, keywords, page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                t.getInfoBase(null, keywords, page);
            }
        });
    }


    @Override
    public void showQaCategory(List<JSONObject> info) {

    }

    @Override
    public void showInfoBase(List<JSONObject> datas) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (page == 1) {
            this.datas.clear();
        }
        // Fewer than 10 items marks the end. For example, page 3 returning 4 rows turns off
        // further load-more, while exactly 10 rows keeps it on.
        if (datas.size() < 10) {
            smartRefreshLayout.setNoMoreData(true);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }
        this.datas.addAll(datas);
        myQASearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAnswerList(List<JSONObject> info) {
    }


}
