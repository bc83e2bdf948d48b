/*
 * Hosts five search result tabs for the query passed in the intent. initViews creates the
 * fragments in the same order as titles and attaches them to the ViewPager and the tab strip. It
 * then selects the requested tab and gives the query to each fragment through setData. The
 * keyboard search action sends the edited text to all five fragments again.
 */
package com.chat.cirlce.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.BaseFragment;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.AdapterViewPager;
import com.chat.cirlce.mvp.Presenter.BasePresenter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */

public class SearchDetailsActivity extends BaseActivity {


    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Tab titles match the fragments list by index, so both must keep the same order and length.
     */
    private CharSequence[] titles = {"综合", "圈子", "话题", "悬赏","动态"};
    AdapterViewPager vpAdapter;
    private List<Fragment> fragments = new ArrayList<>();

    String content;
    int position;

    EditText etSearch;
    LinearLayout back;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate. A null or empty query calls finish, but
        // super.onCreate still runs after it.
        content = getIntent().getStringExtra("content");
        position = getIntent().getIntExtra("position", 0);
        if (content==null||content.equals("")){
            finish();
        }
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initViews() {
        fragments.add(ComprehensiveFragment.newInstance());
        fragments.add(SearchCircleFragment.newInstance());
        fragments.add(SearchTopicFragment.newInstance());
        fragments.add(SearchRewardFragment.newInstance());
        fragments.add(SearchDynamicFragment.newInstance());

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag=false;
                // Only the search action is consumed. Any other action returns false and is left
                // to the default handling.
                if (actionId==EditorInfo.IME_ACTION_SEARCH){
                    flag=true;
                    String conten=etSearch.getText().toString();
                    // Sends the new text to every tab, so all of them search for the same query.
                    for (int i = 0; i < fragments.size(); i++) {
                        ((BaseFragment) fragments.get(i)).setData(conten);
                    }
                }
                return flag;
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        vpAdapter = new AdapterViewPager(getSupportFragmentManager(), fragments, titles);
        // A limit of 5 keeps every other page of the five alive, so each fragment's views stay in
        // place while the user switches tabs.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(vpAdapter);
        tabLayout.setTabSpaceEqual(true);
        tabLayout.setViewPager(viewPager);
        // position comes from the intent extra, and defaults to 0, the first tab.
        tabLayout.setCurrentTab(position);
        // Sends the intent's query to every tab fragment in list order.
        for (int i=0;i<fragments.size();i++){
            ((BaseFragment) fragments.get(i)).setData(content);
        }
    }
    public void setCurrentTab(int position) {
        tabLayout.setCurrentTab(position);
    }

    /**
     * Returns null because this screen makes no requests itself.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getRID() {
        return R.layout.activity_search_details;
    }
}
