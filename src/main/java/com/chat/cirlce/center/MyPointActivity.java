/*
 * Shows a user's points on four pager pages: a sign-in task page, a page that trades circle coins
 * for points, and two paged record lists. The four init methods inflate the pages and append them
 * to viewList in that order, so positions 0 to 3 match both the tab index passed to setTab and the
 * pager item. The shared fields state and page decide which record list a presenter response fills
 * and which page number the next request asks for. setTab, the tab clicks and page changes set
 * these fields before each getPointRecord call. User info, reloaded on each resume and after
 * signing, supplies the point total, coin balance and sign state that the other handlers check.
 */
package com.chat.cirlce.center;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.PointRecordAdapter;
import com.chat.cirlce.adapter.SignAdapter;
import com.chat.cirlce.interfacelistener.DialogListener;
import com.chat.cirlce.login.WebViewActivity;
import com.chat.cirlce.mvp.Presenter.PointPresenter;
import com.chat.cirlce.mvp.View.PointView;
import com.chat.cirlce.util.DialogUtils;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.view.MyGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyPointActivity extends BaseActivity<PointPresenter> implements PointView {
    /**
     * A value of 1 means today's sign-in is already done, as read from userinfo; in that state the
     * sign button refuses to send a new request.
     */
    private int signState = 0;
    private int signNumber;
    /**
     * page is shared by both record lists and restarts at 1 on each switch to a record tab. A
     * state of 1 routes results into list1 and 2 into list2. A state of 0 (task or exchange page)
     * stops load-more from requesting anything.
     */
    private int page = 1,state = 1;
    /**
     * The point total shown in mTotalCount. It is set from userinfo and raised locally after an
     * exchange.
     */
    private int cyclotomy;
    /**
     * The number of points typed in the exchange field; it is 0 when the field is empty or not a
     * number.
     */
    private int changeNumber;
    /**
     * Captured when an exchange is sent, so the success callback adds the amount that was actually
     * requested.
     */
    private int exchangedNumber;
    private int circleCoin;
    private SignAdapter signAdapter;
    private PointRecordAdapter adapter1, adapter2;
    private List<View> viewList;
    private List<JSONObject> list1,list2;
    // Bound in MyPointActivity$$ViewBinder
    TextView mTv1;
    View mV1;
    TextView mTv2;
    View mV2;
    TextView mTv3;
    View mV3;
    TextView mTv4;
    View mV4;
    TextView mTotalCount;
    ViewPager mviewpager;

    @Override
    protected void initViews() {
        setTitleName("圆分");
        setTitleRight("规则");
        // This extra selects the starting page, 0 to 3, and defaults to the task page.
        int id = getIntent().getIntExtra("key_id", 0);
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        viewList = new ArrayList();
        // These four calls must run in this order and before the adapter is set, because each
        // appends its page to viewList and the pager position follows that order. They also assign
        // mGridView, mInputContent and the refresh layouts used below.
        initviewtask();
        initviewChange();
        initDetail1();
        initDetail2();
        MyPointActivity.ViewPagerAdapter adapter = new MyPointActivity.ViewPagerAdapter(viewList);
        mviewpager.setAdapter(adapter);
        setTab(id);
        mviewpager.setCurrentItem(id);
        // For id 3, setTab(3) has already set state to 2, so the first fetch asks for type 2 to
        // match. For any other id, state is 1 and the response fills list1.
        if(id == 3){
            t.getPointRecord("1", "2", page);
        }else{
            t.getPointRecord("1", "1", page);
        }

        signAdapter = new SignAdapter(MyPointActivity.this, 0);
        mGridView.setAdapter(signAdapter);

        mInputContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // An empty or unparsable field resets changeNumber to 0.
                changeNumber = 0;
                if(!TextUtils.isEmpty(s.toString())){
                    try {
                        changeNumber = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        // Input too large for an int ends here, leaving changeNumber at 0 and the
                        // coin label unchanged.
                        return;
                    }
                    // Ten points cost one coin, using integer division. Typing 25 shows 2 coins,
                    // and typing 30 against a balance of 2 coins shows a warning. The warning does
                    // not block typing; the exchange button checks again.
                    if (changeNumber / 10 > circleCoin){
                        ToastUtil.showShortToast("兑换数量大于可用圈币");
                    }
                    useCoinnumber.setText( (changeNumber / 10 ) + "圈币");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only load-more is used and pull-to-refresh is disabled. The page number goes back to 1
        // only through a tab or page change.
        mSpringview1.setEnableRefresh(false);
        mSpringview1.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Increases the shared page and asks for the next batch of the current record
                // type; with state 0 nothing is requested.
                if(state == 2 || state == 1) {
                    page++;
                    t.getPointRecord("1", String.valueOf(state), page);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }
        });
        mSpringview2.setEnableRefresh(false);
        mSpringview2.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if(state == 2 || state == 1){
                    page++;
                    t.getPointRecord("1", String.valueOf(state), page);
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }
        });

        mviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping sets the same fields as tapping a tab. The first two pages set state to
                // 0 and turn off load-more. Each record page restarts at page 1 and fetches fresh
                // data.
                if(position == 0 || position == 1) {
                    state = 0;
                    mSpringview1.setEnableLoadMore(false);
                    mSpringview2.setEnableLoadMore(false);
                    setTab(position);
                }else if(position == 2){
                    state = 1;
                    page = 1;
                    mSpringview1.setEnableLoadMore(true);
                    t.getPointRecord("1", String.valueOf(state), page);
                    adapter1.setState(1);
                    setTab(2);
                }else if(position == 3){
                    state = 2;
                    page = 1;
                    mSpringview2.setEnableLoadMore(true);
                    t.getPointRecord("1", String.valueOf(state), page);
                    adapter2.setState(2);
                    setTab(3);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The coins and points are read again on every return, e.g. from a recharge.
        t.getMyUserInfo(SharePUtils.getInstance().getString("uid"));
    }

    MyGridView mGridView;

    public void initviewChange() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_circle_point_exchange, null);
        mInputContent = (EditText) view.findViewById(R.id.point_input);
        useCoinnumber = (TextView) view.findViewById(R.id.coin_number);
        ((TextView)view.findViewById(R.id.exchange_sure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order. First, 0 (empty or unparsable input) is refused.
                // Next, any amount that is not a multiple of 10, e.g. 25, is refused. Last, an
                // amount whose coin cost exceeds circleCoin, e.g. 30 points costing 3 coins, opens
                // a dialog leading to MyBalaceActivity instead of exchanging.
                if(changeNumber == 0){
                    ToastUtil.showShortToast("兑换圆分数量最少大于10个圆分");
                    return;
                }
                if(changeNumber % 10 !=0 ){
                    ToastUtil.showShortToast("兑换圆分数量必须是10的倍数");
                    return;
                }
                if(changeNumber / 10 > circleCoin){
                    DialogUtils.showDialog(MyPointActivity.this, "取消", "立即充值", "", new DialogListener() {
                        @Override
                        public void positiveClick() {
                            startActivity(new Intent(MyPointActivity.this, MyBalaceActivity.class));
                        }

                        @Override
                        public void neageiveClick() {

                        }

                        @Override
                        public void positiveClick(String str) {

                        }
                    });
                    return;
                }
                // The presenter receives coins, not points: 30 points sends exChange(3), and
                // exchangedNumber keeps the 30 for showExChangeResult.
                exchangedNumber = changeNumber;
                t.exChange(changeNumber/10);
            }
        });
        viewList.add(view);
    }

    TextView useCoinnumber;
    EditText mInputContent;
    public void initviewtask() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_circle_point_task, null);
        mGridView = (MyGridView) view.findViewById(R.id.point_grid);
        mSignState = (TextView) view.findViewById(R.id.sign_now);
        mSignState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // signState comes from the last showUserInfo, so a tap before that data arrives
                // still sends a request.
                if(signState == 1){
                    ToastUtil.showShortToast("您已签到，请不要重复签到");
                    return;
                }
                t.setSignNow();
            }

        });

        viewList.add(view);
    }

    SmartRefreshLayout mSpringview1;
    ListView mlistview1;
    public void initDetail1() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_circle_point_detail, null);
        // Both record pages inflate the same layout, so these ids are looked up inside this
        // inflated view rather than in the activity.
        mSpringview1 = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
        mlistview1 = (ListView) view.findViewById(R.id.list_view);
        // The adapter keeps list1, which showListView fills in place, so list1 must not be
        // reassigned after this.
        adapter1 = new PointRecordAdapter(this, list1);
        mlistview1.setAdapter(adapter1);
        adapter1.setState(1);
        viewList.add(view);
    }
    SmartRefreshLayout mSpringview2;
    ListView mlistview2;
    public void initDetail2() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_circle_point_detail, null);
        mSpringview2 = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
        mlistview2 = (ListView) view.findViewById(R.id.list_view);
        adapter2 = new PointRecordAdapter(this, list2);
        mlistview2.setAdapter(adapter2);
        adapter2.setState(2);
        viewList.add(view);
    }

    TextView mSignState;

    @Override
    protected PointPresenter getPresenter() {
        return new PointPresenter(this);
    }

    /**
     * Receives the four tab clicks from the view binder and mirrors onPageSelected. Tabs 1 and 2
     * set state to 0 and disable load-more. Tabs 3 and 4 set state, restart at page 1 and fetch
     * before switching pages, and here both refresh layouts get load-more enabled.
     */
    public void setClick(View v) {
        switch (v.getId()) {
            case R.id.v_tab_1:
                state = 0;
                mSpringview1.setEnableLoadMore(false);
                mSpringview2.setEnableLoadMore(false);
                setTab(0);
                break;
            case R.id.v_tab_2:
                state = 0;
                setTab(1);
                mSpringview1.setEnableLoadMore(false);
                mSpringview2.setEnableLoadMore(false);
                break;
            case R.id.v_tab_3:
                state = 1;
                page = 1;
                mSpringview1.setEnableLoadMore(true);
                mSpringview2.setEnableLoadMore(true);
                t.getPointRecord("1", String.valueOf(state), page);
                adapter1.setState(1);
                setTab(2);

                break;
            case R.id.v_tab_4:
                state = 2;
                page = 1;
                mSpringview1.setEnableLoadMore(true);
                mSpringview2.setEnableLoadMore(true);
                t.getPointRecord("1", String.valueOf(state), page);
                adapter2.setState(2);
                setTab(3);
                break;
            case R.id.sign_now:
                if(signState == 1){
                    ToastUtil.showShortToast("您已签到，请不要重复签到");
                    return;
                }
                t.setSignNow();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.right_title:
                // The rules entry in the title bar opens WebViewActivity with the value 6.
                setIntentWithValue(WebViewActivity.class, "", 6);
                break;
        }
    }


    /**
     * Shows only the chosen tab's underline and moves the pager there; an id outside 0 to 3 leaves
     * every underline hidden. For ids 2 and 3 it also sets state, which decides where the next
     * records go.
     */
    public void setTab(int id) {
        mV1.setVisibility(View.INVISIBLE);
        mV2.setVisibility(View.INVISIBLE);
        mV3.setVisibility(View.INVISIBLE);
        mV4.setVisibility(View.INVISIBLE);
        switch (id) {
            case 0:
                mV1.setVisibility(View.VISIBLE);
                mviewpager.setCurrentItem(0);
                break;
            case 1:
                mV2.setVisibility(View.VISIBLE);
                mviewpager.setCurrentItem(1);
                break;
            case 2:
                state = 1;
                mV3.setVisibility(View.VISIBLE);
                mviewpager.setCurrentItem(2);
                break;
            case 3:
                state = 2;
                mV4.setVisibility(View.VISIBLE);
                mviewpager.setCurrentItem(3);
                break;
        }
    }

    @Override
    public void showListView(List<JSONObject> mlist) {
        mSpringview1.finishLoadMore();
        mSpringview2.finishLoadMore();
        // On page 1 both lists are emptied, so a fresh request replaces the old rows instead of
        // appending to them.
        if(page == 1){
            list1.clear();
            list2.clear();
        }
        // A batch of fewer than 10 rows marks the end of data. For example, 7 rows on page 2 stops
        // further load-more, while exactly 10 rows allows another request.
        if(mlist.size() < 10){
            mSpringview1.setNoMoreData(true);
            mSpringview2.setNoMoreData(true);
        }else{
            mSpringview1.setNoMoreData(false);
            mSpringview2.setNoMoreData(false);
        }
        // state is read when the response arrives, not when the request was sent. With state 0 the
        // rows are dropped and neither list changes.
        switch (state){
            case 1:
                if (mlist != null && mlist.size() > 0) {
                    list1.addAll(mlist);
                }
                if (list1.size() > 0) {
                    mlistview1.setVisibility(View.VISIBLE);
                    setNosourceVisible(false);
                } else {
                    mlistview1.setVisibility(View.GONE);
                    setNosourceVisible(true);
                }
                adapter1.notifyDataSetChanged();
                break;
            case 2:
                if (mlist != null && mlist.size() > 0) {
                    list2.addAll(mlist);
                }
                if (list2.size() > 0) {
                    mlistview2.setVisibility(View.VISIBLE);
                    setNosourceVisible(false);
                } else {
                    mlistview2.setVisibility(View.GONE);
                    setNosourceVisible(true);
                }
                adapter2.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void showSignResult(int is,String sigtime,int signcount) {
        // The parameters are not used; user info is fetched again so the sign state, sign days and
        // point total come from the server.
        t.getMyUserInfo(SharePUtils.getInstance().getString("uid"));
    }

    @Override
    public void showExChangeResult() {
        ToastUtil.showShortToast("兑换成功");
        Log.e("TAGTAG",""+exchangedNumber);
        // Adds the points sent in the exchange to the displayed total, then closes the screen.
        cyclotomy = cyclotomy+exchangedNumber;
        mTotalCount.setText(cyclotomy+"");
        finish();
    }

    @Override
    public void showUserInfo(JSONObject object) {
        // getIntValue gives 0 for a missing key, so absent fields read as not signed, zero points
        // and zero coins.
        signNumber = object.getJSONObject("userinfo").getIntValue("signnumber");
        signState = object.getJSONObject("userinfo").getIntValue("signstate");
        cyclotomy = object.getJSONObject("userinfo").getIntValue("cyclotomy");
        circleCoin = object.getJSONObject("userinfo").getIntValue("circleCoin");
        mTotalCount.setText(cyclotomy + "");
        signAdapter.setSignDays(signNumber);
        // The label only ever changes to the signed look; a later 0 does not restore the original
        // text or background.
        if(signState == 1) {
            mSignState.setText("今日已签");
            mSignState.setBackgroundResource(R.drawable.shape_grey_radius);
        }
    }

    @Override
    protected int getRID() {
        return R.layout.activity_circle_point;
    }

    private class ViewPagerAdapter extends PagerAdapter {
        private List<View> views;

        /**
         * Keeps the caller's list itself, so the pages are the same View objects built by the init
         * methods.
         */
        public ViewPagerAdapter(List views) {
            super();
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are matched by reference because instantiateItem returns the view it adds.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is removed from the container but stays in the list, so instantiateItem can
            // add the same instance back later.
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }
    }
}
