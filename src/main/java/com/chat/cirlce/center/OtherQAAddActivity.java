/*
 * Shows a paged list of question entries and sends the selected one to another user, whose id
 * comes from getParam1. initViews sets up refresh and load-more, attaches the adapter, then
 * requests page 1, and showInfoBase fills the list page by page. The add button sends the
 * adapter's selected uaId together with that user id. showInsertAnswerList then confirms and
 * closes the screen.
 */
package com.chat.cirlce.center;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.OtherQaAddAdapter;
import com.chat.cirlce.mvp.Presenter.AnswerPresenter;
import com.chat.cirlce.mvp.View.AnswerView;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.view.MyListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**问问TA*/
public class OtherQAAddActivity extends BaseActivity<AnswerPresenter> implements AnswerView {

    MyListView mLvList1;
    SmartRefreshLayout smartRefreshLayout;


    private OtherQaAddAdapter adapter1;
    private String uid;

    /**
     * page is the last page requested. Refresh sets it to 1, and load-more advances it before
     * asking for the next page.
     */
    private int page = 1;
    private List<JSONObject> list1 = new ArrayList<JSONObject>();

    @Override
    protected int getRID() {
        return R.layout.activity_other_qa_add;
    }

    @Override
    protected void initViews() {
        setTitleName("问问TA");
        initSpringView();
        // The adapter is attached before the first request because showInfoBase notifies it.
        initAdapter();

        uid = getParam1();
        t.getInfoBase(null, null, page);
    }

    private void initAdapter() {
        adapter1 = new OtherQaAddAdapter(this, list1);
        mLvList1.setAdapter(adapter1);

    }

    private void initSpringView() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                t.getInfoBase(null, null, page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                t.getInfoBase(null, null, page);
            }
        });
    }

    @Override
    protected AnswerPresenter getPresenter() {
        return new AnswerPresenter(this);
    }

    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // The selection lives in the adapter. An empty uaId means nothing is chosen, so
                // only a hint is shown.
                if (!TextUtils.isEmpty(adapter1.getUaId())) {
                    t.insertAnswerList(adapter1.getUaId(), uid);
                } else {
                    ToastUtil.showShortToast("请选择问题");
                }
                break;
        }
    }


    @Override
    public void showInfoBase(List<JSONObject> datas) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Page 1 replaces the list, and later pages append to it.
        if (page == 1) {
            list1.clear();
        }
        // Fewer than 10 rows, as when page 2 returns 6, turns off further load-more. 10 or more
        // rows keeps it on.
        if (datas.size() < 10) {
            smartRefreshLayout.setNoMoreData(true);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }
        if (datas != null && datas.size() > 0)
            list1.addAll(datas);
        adapter1.notifyDataSetChanged();
    }

    @Override
    public void showInsertResult(String id) {
    }

    @Override
    public void showDeleteResult(String id) {
    }

    @Override
    public void showPageList(JSONObject jsonObject) {
    }

    @Override
    public void showInsertAnswerList(String result) {
        ToastUtil.showShortToast("提问成功");
        // The screen closes without setting a result code.
        finish();
    }


}
