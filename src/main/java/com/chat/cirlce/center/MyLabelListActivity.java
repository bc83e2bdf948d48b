/*
 * Shows one user's impression labels as a paged list with pull-to-refresh and load-more. initViews
 * reads uid, nickName, head and number from the launching intent, fills the header and asks the
 * presenter for page 1. The refresh listener resets or advances page before each request, and the
 * presenter answers through showPageList, which clears the shared list only for page 1, appends
 * the results and ends the refresh animations. page is shared between requests and responses, so
 * it must be set before getImpreLabel is called.
 */
package com.chat.cirlce.center;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.MyLabelAdapter;
import com.chat.cirlce.mvp.Presenter.LabelPresenter;
import com.chat.cirlce.mvp.View.LabelView;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.view.MyListView;
import com.chat.cirlce.view.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyLabelListActivity extends BaseActivity<LabelPresenter> implements LabelView {

    @BindView(R.id.lv_main)
    MyListView mLvList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_user_head)
    RoundImageView mIvUserHead;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_label_count)
    TextView mTvLabelCount;
    private int page = 1;
    private String uid;
    private MyLabelAdapter adapter;
    private String nickname;
    private String head;
    private List<JSONObject> list = new ArrayList<>();


    @Override
    protected int getRID() {
        return R.layout.activity_good_list;
    }

    @Override
    protected LabelPresenter getPresenter() {
        return new LabelPresenter(this);
    }

    @Override
    protected void initViews() {
        setTitleName("印象标签");
        // The listener and adapter are set up before the first request, so showPageList always has
        // an adapter to notify.
        initSpringView();
        initAdapter();
        uid = getIntent().getStringExtra("uid");
        nickname = getIntent().getStringExtra("nickName");
        head = getIntent().getStringExtra("head");
        t.getImpreLabel(uid, page);
        GlideLoaderUtil.LoadCircleImage(this, head, mIvUserHead);
        mTvNickName.setText(nickname);
        // The count comes straight from the number extra, not from the loaded list, so it stays
        // the same as pages load.
        mTvLabelCount.setText("TA有" + getIntent().getStringExtra("number") + "条印象标签");
    }


    private void initAdapter() {
        // The adapter holds this same list instance; showPageList changes it in place and
        // notifies, so the field must not be reassigned.
        adapter = new MyLabelAdapter(this, list);
        mLvList.setAdapter(adapter);
    }

    private void initSpringView() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                t.getImpreLabel(uid, page);

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so the presenter gets the next page, e.g. 1 becomes
                // 2 on the first load-more.
                page++;
                t.getImpreLabel(uid, page);
            }
        });
    }

    @Override
    public void showPageList(List<JSONObject> commentList) {
        if (page == 1) {
            list.clear();
        }
        // A page with fewer than 10 items is taken as the last, e.g. 7 items turns load-more off;
        // exactly 10 keeps it on, and a later short or empty page then turns it off.
        if (commentList.size() < 10) {
            //设置 列表全部加载完毕 为true即可
            smartRefreshLayout.setNoMoreData(true);
        } else {
            //设置 列表全部加载完毕 为false
            smartRefreshLayout.setNoMoreData(false);
        }
        list.addAll(commentList);
        adapter.notifyDataSetChanged();
        //结束下来刷新和上拉加载
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showInsertResult(String result) {

    }

    @Override
    public void showClickResult(String result) {
        // After an operation succeeds the list is reloaded from page 1, replacing the pages loaded
        // so far.
        ToastUtil.showShortToast("操作成功");
        page = 1;
        t.getImpreLabel(uid, page);
    }
}
