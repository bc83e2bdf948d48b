/*
 * Shows two lists of circle records under four tab rows and keeps the tab highlight, the lists and
 * the tab counts in step with requests made through t. A tab tap in setClick, and every return to
 * the screen in onResume, calls getMyCircle or getUserCircle according to the shared type field.
 * Results come back through the MyCircleView callbacks showList and showNums. showList refills
 * list1 and list2 in place, because the adapters read those lists and the item click listeners
 * index them. The all-tab count is computed in showList; the other three counts come from
 * showNums.
 */
package com.chat.cirlce.circle;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.MyCircleAdapter;
import com.chat.cirlce.mvp.Presenter.MyCirclePresenter;
import com.chat.cirlce.mvp.View.MyCircleView;
import com.chat.cirlce.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的圈子
 */
public class MyCircleActivity extends BaseActivity<MyCirclePresenter> implements MyCircleView {

    MyListView myListView1;
    MyListView myListView2;
    TextView mCircleInfo;
    LinearLayout mLinear1;
    LinearLayout mLinear2;
    ScrollView mscrollview;
    TextView mAllText;
    TextView mFocusText;
    TextView mJoinText;
    TextView mCreateText;
    View mAllLine;
    View mFocusLine;
    View mJoinLine;
    View mCreateLine;

    MyCircleAdapter circleAdapter1;
    MyCircleAdapter circleAdapter2;
    /**
     * These same list objects go to the adapters in initViews, so they are refilled in place
     * rather than replaced, keeping the adapters and click handlers on current data.
     */
    private List<JSONObject> list1;
    private List<JSONObject> list2;
    /**
     * Current tab: 0 is the all tab, loaded by getMyCircle; 1 to 3 are passed straight to
     * getUserCircle. onResume and showList both read it.
     */
    private int type = 0;


    @Override
    protected void initViews() {
        setTitleName("我的圈子");
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        // The two adapters get different third arguments, 1 and 2, over separate lists.
        circleAdapter1 = new MyCircleAdapter(MyCircleActivity.this, list1, 1);
        myListView1.setAdapter(circleAdapter1);
        circleAdapter2 = new MyCircleAdapter(MyCircleActivity.this, list2, 2);
        myListView2.setAdapter(circleAdapter2);
        setListClick();
    }

    //在此更新数据
    @Override
    protected void onResume() {
        super.onResume();
        // Counts reload on every resume, not just the first, and the list request follows type, so
        // coming back from a detail screen reloads the tab picked last.
        t.getCircleNum();
        if (type == 0) {
            t.getMyCircle();
        } else {
            t.getUserCircle(type);
        }
    }

    public void setListClick() {
        myListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes list1 directly; this matches the rows shown because the
                // adapter holds the same list instance.
                String cirId = list1.get(i).getString("cirId");
                setIntentToCircleDetail(CircleDetailActivity.class, cirId, 1);
            }
        });

        myListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String cirId = list2.get(i).getString("cirId");
                // Both lists open the detail screen with the same trailing argument, 1.
                setIntentToCircleDetail(CircleDetailActivity.class, cirId, 1);
            }
        });
    }

    @Override
    protected MyCirclePresenter getPresenter() {
        return new MyCirclePresenter(this);
    }


    /**
     * Resets all four tabs to grey text with a hidden underline, then highlights only the tapped
     * one. An id that matches no case leaves every tab unselected and type unchanged.
     */
    public void setClick(View view) {
        mAllLine.setVisibility(View.INVISIBLE);
        mFocusLine.setVisibility(View.INVISIBLE);
        mJoinLine.setVisibility(View.INVISIBLE);
        mCreateLine.setVisibility(View.INVISIBLE);
        mAllText.setTextColor(getResources().getColor(R.color.color_ccc));
        mFocusText.setTextColor(getResources().getColor(R.color.color_ccc));
        mJoinText.setTextColor(getResources().getColor(R.color.color_ccc));
        mCreateText.setTextColor(getResources().getColor(R.color.color_ccc));
        switch (view.getId()) {
            case R.id.all_circle_linear:
                // The loading dialog shown here is closed by stopDialog at the start of showList.
                showDialog();
                t.getMyCircle();
                mAllLine.setVisibility(View.VISIBLE);
                mAllText.setTextColor(getResources().getColor(R.color.color_242424));
                type = 0;
                break;
            case R.id.focus_circle_linear:
                showDialog();
                // Storing type here makes later onResume calls reload this tab and keeps showList
                // from overwriting the all-tab label.
                type = 1;
                t.getUserCircle(1);
                mFocusLine.setVisibility(View.VISIBLE);
                mFocusText.setTextColor(getResources().getColor(R.color.color_242424));
                break;
            case R.id.join_circle_linear:
                showDialog();
                type = 2;
                t.getUserCircle(2);
                mJoinLine.setVisibility(View.VISIBLE);
                mJoinText.setTextColor(getResources().getColor(R.color.color_242424));
                break;
            case R.id.create_circle_linear:
                showDialog();
                type = 3;
                t.getUserCircle(3);
                mCreateLine.setVisibility(View.VISIBLE);
                mCreateText.setTextColor(getResources().getColor(R.color.color_242424));
                break;
        }
    }

    /***
     * 展示圈子数据列表
     */
    @Override
    public void showList(List<JSONObject> jsonObjects1, List<JSONObject> jsonObjects2) {
        stopDialog();
        // Clearing before adding makes a reload replace the rows rather than append;
        // notifyDataSetChanged after each addAll makes the list views redraw.
        list1.clear();
        list2.clear();
        list1.addAll(jsonObjects1);
        circleAdapter1.notifyDataSetChanged();
        list2.addAll(jsonObjects2);
        circleAdapter2.notifyDataSetChanged();

        // Each section hides when its list is empty; the second section also hides its caption
        // mCircleInfo.
        if (list1.size() == 0) {
            mLinear1.setVisibility(View.GONE);
        } else {
            mLinear1.setVisibility(View.VISIBLE);
        }

        if (list2.size() == 0) {
            mCircleInfo.setVisibility(View.GONE);
            mLinear2.setVisibility(View.GONE);
        } else {
            mLinear2.setVisibility(View.VISIBLE);
            mCircleInfo.setVisibility(View.VISIBLE);
        }

        // When both lists are empty, the scroll area is hidden and setNosourceVisible(true) takes
        // its place; any data brings the scroll area back.
        if (list1.size() == 0 && list2.size() == 0) {
            mscrollview.setVisibility(View.GONE);
            setNosourceVisible(true);
        } else {
            setNosourceVisible(false);
            mscrollview.setVisibility(View.VISIBLE);
        }

        // Only on the all tab is this label rewritten, to the sum of both input sizes: 3 and 2
        // rows give 全部(5).
        if (type == 0) {
            mAllText.setText("全部(" + (jsonObjects1.size() + jsonObjects2.size()) + ")");
        }
    }

    /**
     * 展示圈子数量
     */
    @Override
    public void showNums(String allNum, String focusNum, String joinNum, String createNum) {
        // Only the three filtered tabs get their labels here; mAllText is set only in showList.
        mFocusText.setText("关注(" + focusNum + ")");
        mJoinText.setText("加入(" + joinNum + ")");
        mCreateText.setText("创建(" + createNum + ")");
    }

    @Override
    protected int getRID() {
        return R.layout.activity_mycircle;
    }
}
