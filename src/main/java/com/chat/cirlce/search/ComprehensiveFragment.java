/*
 * Fragment that shows a combined search result in four sections: circles, topics, rewards and
 * dynamic posts. Each section is a RecyclerView paired with an empty-state layout and a go button.
 * setData takes the search text and asks a ComprehensivePresenter to search. Results arrive
 * through getCircleSearch, which refills the four lists the adapters were built with and switches
 * each section between its list and its empty view. The go buttons move the host
 * SearchDetailsActivity to that section's tab.
 */
package com.chat.cirlce.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseFragment;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.CompreCircleAadpter;
import com.chat.cirlce.adapter.ComprehensiveAdapter;
import com.chat.cirlce.adapter.RecycleDynamicAdapter;
import com.chat.cirlce.adapter.TopicLabelAdapter;
import com.chat.cirlce.mvp.Presenter.ComprehensivePresenter;
import com.chat.cirlce.mvp.View.ComprehensiveView;
import com.chat.cirlce.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ComprehensiveFragment extends BaseFragment<ComprehensivePresenter> implements ComprehensiveView {
    @BindView(R.id.go)
    ImageView go;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.go2)
    ImageView go2;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.go3)
    ImageView go3;
    @BindView(R.id.recycler3)
    RecyclerView recycler3;
    @BindView(R.id.go4)
    ImageView go4;
    @BindView(R.id.recycler4)
    RecyclerView recycler4;
    @BindView(R.id.no_source)
    LinearLayout nosoucre;
    @BindView(R.id.no_source2)
    LinearLayout nosoucre2;
    @BindView(R.id.no_source3)
    LinearLayout nosoucre3;
    @BindView(R.id.no_source4)
    LinearLayout nosoucre4;
    /**
     * Last search text passed to setData; empty until then.
     */
    String content = "";
    CompreCircleAadpter mAdapter;
    TopicLabelAdapter mAdapter2;
    ComprehensiveAdapter mAdapter3;
    RecycleDynamicAdapter mAdapter4;
    /**
     * These four lists are handed to the adapters in initRecyclerView and are only cleared and
     * refilled, never reassigned, so the adapters keep holding the same objects.
     */
    List<JSONObject> list = new ArrayList<>();
    List<JSONObject> list2 = new ArrayList<>();
    List<JSONObject> list3 = new ArrayList<>();
    List<JSONObject> list4 = new ArrayList<>();


    @Override
    protected int getRID() {
        return R.layout.fragment_comprehensive;
    }

    public static ComprehensiveFragment newInstance() {
        return new ComprehensiveFragment();
    }


    @Override
    protected void initViews(View view) {
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new CompreCircleAadpter(getContext(), list);
        // Circles and topics scroll sideways in a single row.
        recycler.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        recycler.setAdapter(mAdapter);

        mAdapter2 = new TopicLabelAdapter(getContext(), list2);
        recycler2.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        recycler2.setAdapter(mAdapter2);

        mAdapter3 = new ComprehensiveAdapter(getContext(), list3);
        recycler3.setAdapter(mAdapter3);
        // Rewards use a two-column vertical staggered grid, with nested scrolling turned off and
        // focus disabled.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler3.setLayoutManager(manager);
        recycler3.setNestedScrollingEnabled(false);
        recycler3.setHasFixedSize(true);
        recycler3.setFocusable(false);


        mAdapter4 = new RecycleDynamicAdapter(getContext(), list4);
        recycler4.setAdapter(mAdapter4);
        // Returning false from canScrollVertically stops this list from scrolling on its own.
        recycler4.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycler4.setNestedScrollingEnabled(false);
        recycler4.setHasFixedSize(true);
        recycler4.setFocusable(false);
    }

    @Override
    protected ComprehensivePresenter getPresenter() {
        return new ComprehensivePresenter(this);
    }


    @OnClick({R.id.go, R.id.go2, R.id.go3, R.id.go4})
    public void onViewClicked(View view) {
        // The buttons map to tabs 1 to 4 in section order. getActivity must be a
        // SearchDetailsActivity, or the cast throws ClassCastException.
        switch (view.getId()) {
            case R.id.go:
                ((SearchDetailsActivity) getActivity()).setCurrentTab(1);
                break;
            case R.id.go2:
                ((SearchDetailsActivity) getActivity()).setCurrentTab(2);
                break;
            case R.id.go3:
                ((SearchDetailsActivity) getActivity()).setCurrentTab(3);
                break;
            case R.id.go4:
                ((SearchDetailsActivity) getActivity()).setCurrentTab(4);
                break;
        }
    }

    @Override
    public void getCircleSearch(JSONObject jsonObject) {
        // All four lists are cleared first so that a new search replaces the old results instead
        // of adding to them. The keys circle, topic, reward and dynamic each fill one section.
        list.clear();
        list2.clear();
        list3.clear();
        list4.clear();

        list.addAll(JsonUtils.getListFromFastJson(jsonObject, "circle"));
        list2.addAll(JsonUtils.getListFromFastJson(jsonObject, "topic"));
        list3.addAll(JsonUtils.getListFromFastJson(jsonObject, "reward"));
        list4.addAll(JsonUtils.getListFromFastJson(jsonObject, "dynamic"));
        // A section with at least one item shows its RecyclerView and hides its empty view, and a
        // section with none does the reverse. For example, zero topics shows nosoucre2 in place of
        // recycler2.
        if (this.list != null && this.list.size() > 0) {
            recycler.setVisibility(View.VISIBLE);
            nosoucre.setVisibility(View.GONE);
        } else {
            recycler.setVisibility(View.GONE);
            nosoucre.setVisibility(View.VISIBLE);
        }
        if (this.list2 != null && this.list2.size() > 0) {
            recycler2.setVisibility(View.VISIBLE);
            nosoucre2.setVisibility(View.GONE);
        } else {
            recycler2.setVisibility(View.GONE);
            nosoucre2.setVisibility(View.VISIBLE);
        }
        if (this.list3 != null && this.list3.size() > 0) {
            recycler3.setVisibility(View.VISIBLE);
            nosoucre3.setVisibility(View.GONE);
        } else {
            recycler3.setVisibility(View.GONE);
            nosoucre3.setVisibility(View.VISIBLE);
        }
        if (this.list4 != null && this.list4.size() > 0) {
            recycler4.setVisibility(View.VISIBLE);
            nosoucre4.setVisibility(View.GONE);
        } else {
            recycler4.setVisibility(View.GONE);
            nosoucre4.setVisibility(View.VISIBLE);
        }
        // The adapters are notified last, after the lists and the visibility are settled.
        mAdapter.notifyDataSetChanged();
        mAdapter2.notifyDataSetChanged();
        mAdapter3.notifyDataSetChanged();
        mAdapter4.notifyDataSetChanged();
    }

    @Override
    public void setData(Object o) {
        super.setData(o);
        // The argument must be a String, or the cast throws. Each call starts a new search with
        // that text through the ComprehensivePresenter that getPresenter creates.
        content = (String) o;
        getPresenter().getCircleSearch(content);
    }
}
