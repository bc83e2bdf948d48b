/*
 * Fragment for the home circle screen. It shows a row of the user's circles, one section per
 * non-empty circle category, and a pull-to-refresh list that switches between recommended and
 * friend circles. Taps and refresh or load-more gestures set the shared fields type and page, then
 * make requests through t. The CircleView callbacks read the same page to decide whether new rows
 * replace or extend list, which the adapter displays. onResume and refresh also call
 * getMainCircleInfo, and checkResult decides whether circle creation opens.
 */
package com.chat.cirlce.home;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseFragment;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.CircleListAdapter;
import com.chat.cirlce.circle.CircleDetailActivity;
import com.chat.cirlce.circle.CircleRewardDetailActivity;
import com.chat.cirlce.circle.CircleTopicDetailActivity;
import com.chat.cirlce.circle.CircleTypeActivity;
import com.chat.cirlce.circle.CreateCircleActivity;
import com.chat.cirlce.circle.MyCircleActivity;
import com.chat.cirlce.circle.SelectCircleActivity;
import com.chat.cirlce.interfacelistener.DialogListener;
import com.chat.cirlce.interfacelistener.OnItemViewListener;
import com.chat.cirlce.mvp.Presenter.CirclePresenter;
import com.chat.cirlce.mvp.View.CircleView;
import com.chat.cirlce.search.SearchActivity;
import com.chat.cirlce.util.DialogUtils;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class CircleFragment extends BaseFragment<CirclePresenter> implements CircleView, OnItemViewListener {
    @BindView(R.id.my_circle_linear)
    LinearLayout mMyCircle;
    @BindView(R.id.circle_type_linear)
    LinearLayout mCircleType;
    @BindView(R.id.main_circle_lv)
    RecyclerView mRecycle;
    @BindView(R.id.search_input)
    TextView mSearchInput;
    @BindView(R.id.recomment_title)
    TextView mRecommentTitle;
    @BindView(R.id.recomment_line)
    View mRecommentLine;
    @BindView(R.id.frined_title)
    TextView mFriendTitle;
    @BindView(R.id.friend_line)
    View mFriendLine;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Backs the adapter by reference: callbacks change this same list and then notify the adapter,
     * so it is never reassigned after initViews.
     */
    private CircleListAdapter adapter;
    private List<JSONObject> list;
    /**
     * Page of the active tab's list, starting at 1; page 1 in a list callback means replace the
     * rows, and a higher page means append.
     */
    private int page = 1;
    /**
     * Active tab: 1 for recommended circles, 2 for friend circles, as set in setClick.
     */
    private int type = 1;

    @Override
    protected void initViews(View view) {
        t.getRecommentCircle(page);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the callback sees the new page and
                // appends; for example, after page 1 a load-more asks for page 2.
                page++;
                if (type == 1) {
                    t.getRecommentCircle(page);
                } else {
                    t.getFriendCircle(page);
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the list callbacks clear the old rows instead of appending
                // to them.
                page = 1;
                t.getMainCircleInfo();
                if (type == 1) {
                    t.getRecommentCircle(page);
                } else {
                    t.getFriendCircle(page);
                }
            }
        });
        list = new ArrayList<>();
        adapter = new CircleListAdapter(mContext, list);
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycle.setAdapter(adapter);
        adapter.setOnItemListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so returning from an opened screen repeats
        // this request.
        t.getMainCircleInfo();
    }

    @Override
    protected int getRID() {
        return R.layout.fragment_main_circle;
    }

    @Override
    protected CirclePresenter getPresenter() {
        return new CirclePresenter(this);
    }


    @OnClick({R.id.search_input, R.id.create_circle, R.id.friend_linear, R.id.recomment_linear, R.id.my_circle_relative, R.id.all_circle})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.search_input:
                startIntent(SearchActivity.class);
                break;
            case R.id.all_circle:
                startIntent(SelectCircleActivity.class);
                break;
            case R.id.friend_linear:
                // Switching to the friend tab greys the recommended title, moves the underline and
                // restarts paging at 1.
                mRecommentTitle.setTextColor(mContext.getResources().getColor(R.color.color_a1a2));
                mFriendTitle.setTextColor(mContext.getResources().getColor(R.color.color_242424));
                mRecommentLine.setVisibility(View.INVISIBLE);
                mFriendLine.setVisibility(View.VISIBLE);
                type = 2;
                page = 1;
                // The no-more-data flag left by the recommended list is cleared here because
                // showFriendList never resets it, which would otherwise leave load-more off for
                // this tab.
                smartRefreshLayout.setNoMoreData(false);
                t.getFriendCircle(page);
                break;
            case R.id.recomment_linear:
                mRecommentTitle.setTextColor(mContext.getResources().getColor(R.color.color_242424));
                mFriendTitle.setTextColor(mContext.getResources().getColor(R.color.color_a1a2));
                mRecommentLine.setVisibility(View.VISIBLE);
                mFriendLine.setVisibility(View.INVISIBLE);
                // The recommended tab does not reset the flag here, because showRecommentList
                // recomputes it from each returned page.
                type = 1;
                page = 1;
                t.getRecommentCircle(page);
                break;
            case R.id.my_circle_relative:
                startIntent(MyCircleActivity.class);
                break;
            case R.id.create_circle:
                // The create screen is not opened here; checkResult opens it.
                t.checkCreateCircle();
                break;
        }
    }

    @Override
    public void showCircleType(List<JSONObject> one, List<JSONObject> two, List<JSONObject> three, List<JSONObject> four) {
        // Both finish calls run whichever gesture triggered the reload, ending any refresh or
        // load-more spinner.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Sections are rebuilt from scratch each time in fixed order 1 to 4, and a null or empty
        // category gets no section at all.
        mCircleType.removeAllViews();
        if (one != null && one.size() > 0) {
            addCircleType(one, 1);
        }
        if (two != null && two.size() > 0) {
            addCircleType(two, 2);
        }
        if (three != null && three.size() > 0) {
            addCircleType(three, 3);
        }
        if (four != null && four.size() > 0) {
            addCircleType(four, 4);
        }

    }

    @Override
    public void showRecommentList(List<JSONObject> arrayList) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (page == 1) {
            list.clear();
        }
        if (arrayList != null && arrayList.size() > 0) {
            list.addAll(arrayList);
        }
        // A page shorter than 10 ends paging. For example, 7 rows sets no-more-data, while exactly
        // 10 keeps load-more on, and the next page, possibly empty, then ends it.
        if (arrayList == null || arrayList.size() < 10) {
            smartRefreshLayout.setNoMoreData(true);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }
        // The placeholder and the list swap visibility based on all accumulated rows, not just
        // this page.
        if (list.size() > 0) {
            setNosourceVisible(false);
            mRecycle.setVisibility(View.VISIBLE);
        } else {
            setNosourceVisible(true);
            mRecycle.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Unlike showRecommentList, this does not update the no-more-data flag.
     */
    @Override
    public void showFriendList(List<JSONObject> list) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (page == 1) {
            this.list.clear();
        }
        // The parameter shadows the field, so the accumulated rows are reached through this.list.
        this.list.addAll(list);
        if (this.list.size() > 0) {
            setNosourceVisible(false);
            mRecycle.setVisibility(View.VISIBLE);
        } else {
            setNosourceVisible(true);
            mRecycle.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMyCirlce(List<JSONObject> arrayList) {
        addMyCircel(arrayList);
    }

    @Override
    public void checkResult(int status, String msg) {
        // Status 1 opens the create screen, 2 shows msg in a dialog whose callbacks are empty, and
        // any other status is ignored.
        if (status == 1) {
            startIntent(CreateCircleActivity.class);
        } else if (status == 2) {
            DialogUtils.showMessageDialog(mContext, msg, new DialogListener() {
                @Override
                public void positiveClick() {

                }

                @Override
                public void neageiveClick() {

                }

                @Override
                public void positiveClick(String editText) {

                }
            });
        }
    }

    /**
     * Builds one category section and appends it to mCircleType: a coloured header that opens that
     * category's list when tapped, followed by one tile per circle.
     */
    public void addCircleType(List<JSONObject> arrayList, int type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_circle_circletype, null);
        TextView mCircleTypeName = view.findViewById(R.id.circle_type_name);
        View mTypeLine = view.findViewById(R.id.type_line);
        LinearLayout contain = view.findViewById(R.id.circle_type_linear);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTypeLine.getLayoutParams();
        // Width is set in raw pixels, so the underline's physical length varies with screen
        // density.
        params.width = 130;
        mTypeLine.setLayoutParams(params);
        contain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String typeOne = null;
                // type here is the parameter, the category number 1 to 4, not the tab field; the
                // bare category name goes in as typeName and the number as type.
                if (type == 1) {
                    typeOne = "圈有料";
                } else if (type == 2) {
                    typeOne = "圈萌新";
                } else if (type == 3) {
                    typeOne = "圈热闹";
                } else if (type == 4) {
                    typeOne = "圈暖心";
                }
                Intent intent = new Intent(mContext, CircleTypeActivity.class);
                intent.putExtra("typeName", typeOne);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        // The header shows the same category name with a middle dot and one colour per category; a
        // type outside 1 to 4 leaves both as the layout defines them, and its tap sends a null
        // typeName.
        if (type == 1) {
            mCircleTypeName.setText("圈·有料");
            mTypeLine.setBackgroundColor(getResources().getColor(R.color.color_type_one));
        } else if (type == 2) {
            mCircleTypeName.setText("圈·萌新");
            mTypeLine.setBackgroundColor(getResources().getColor(R.color.color_type_two));
        } else if (type == 3) {
            mCircleTypeName.setText("圈·热闹");
            mTypeLine.setBackgroundColor(getResources().getColor(R.color.color_type_three));
        } else if (type == 4) {
            mCircleTypeName.setText("圈·暖心");
            mTypeLine.setBackgroundColor(getResources().getColor(R.color.color_type_four));
        }
        LinearLayout contaneLinear = view.findViewById(R.id.circle_type_item_contain);
        contaneLinear.removeAllViews();
        for (int x = 0; x < arrayList.size(); x++) {
            JSONObject json = arrayList.get(x);
            View contain1 = LayoutInflater.from(mContext).inflate(R.layout.item_item_circle_circletype, null);
            RoundImageView circleCover = contain1.findViewById(R.id.item_cirlce_cover);
            TextView nameText = contain1.findViewById(R.id.item_cirlce_name);
            TextView introduceText = contain1.findViewById(R.id.item_cirlce_introduce);
            GlideLoaderUtil.LoadImage(mContext, json.getString("cirCover"), circleCover);
            nameText.setText(json.getString("cirName"));
            // Category tiles never show the introduction text.
            introduceText.setVisibility(View.GONE);
            contaneLinear.addView(contain1);
            // The circle id travels in the view tag, so the click handler reads it from the tapped
            // view.
            contain1.setTag(json.getString("cirId"));
            contain1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String cirId = (String) view.getTag();
                    setIntentToCircleDetail(CircleDetailActivity.class, cirId, 1);
                }
            });
        }
        mCircleType.addView(view);
    }

    public void addMyCircel(List<JSONObject> arrayList) {
        // Cleared first so repeated callbacks don't stack duplicate tiles; the add tile always
        // comes first, even when there are no circles.
        mMyCircle.removeAllViews();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_circle_mycircle_add, null);
        mMyCircle.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startIntent(SelectCircleActivity.class);
            }
        });
        if (arrayList != null && arrayList.size() > 0) {
            for (int x = 0; x < arrayList.size(); x++) {
                JSONObject json = arrayList.get(x);
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_circle_mycircle, null);
                RoundImageView circleCover = view1.findViewById(R.id.circle_cover);
                TextView nameText = view1.findViewById(R.id.circle_name);
                GlideLoaderUtil.LoadImage(mContext, json.getString("cirCover"), circleCover);
                nameText.setText(json.getString("cirName"));
                String cirId = json.getString("cirId");
                mMyCircle.addView(view1);
                view1.setTag(cirId);
                view1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String cir = (String) view.getTag();
                        setIntentToCircleDetail(CircleDetailActivity.class, cir, 1);
                    }
                });

            }
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        switch (view.getId()) {
            case R.id.item_circle:
                // position indexes list, which matches the adapter's rows because the adapter was
                // given this same list.
                setIntentToCircleDetail(CircleDetailActivity.class, list.get(position).getString("cirId"), 1);
                break;

        }
    }

    @Override
    public void onItemClick(int position, String id, String title) {
        Log.e("onItemClick", id);
        // Here position selects the destination rather than a row: 1 opens the reward detail, 2
        // opens the topic detail with code 2, and anything else only logs the id.
        if (position == 1) {
            startIntent(CircleRewardDetailActivity.class, id, title);
        } else if (position == 2) {
            setIntentToTopicDetail(CircleTopicDetailActivity.class, id, title, 2);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
