/*
 * Hosts a search screen with a horizontal row of six category tabs and one fragment per category,
 * all in the same fragment_content container. The query and the starting tab arrive as intent
 * extras. Picking a tab, or pressing the keyboard's search action, calls setChioceItem, which
 * hides every existing fragment and then shows or creates the chosen one in a single transaction.
 * A new fragment gets the query through its arguments, while one that already exists reads it back
 * through getSearchContent when it is shown again.
 */
package com.chat.cirlce.square;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.TopTabAdapter;
import com.chat.cirlce.interfacelistener.ListViewOnItemListener;
import com.chat.cirlce.mvp.Presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class SquareSearchResultActivity extends BaseActivity {
    @BindView(R.id.tab_recycle)
    RecyclerView tabRecycle;
    TopTabAdapter topTabAdapter;
    /**
     * Tab entries for the adapter, each a JSON object holding dicName and id. initTabData fills
     * this list in place.
     */
    List<JSONObject> tablist;
    List<JSONObject> circleList;
    @BindView(R.id.search_input)
    EditText mInput;
    /**
     * Assigned at the start of initViews, before any transaction is built; setChioceItem depends
     * on it.
     */
    private FragmentManager fragemanager = null;
    /**
     * Index of the selected tab, 0 to 5. It is also the switch key in setChioceItem.
     */
    private int position;
    /**
     * Each fragment field stays null until its tab is first opened, or until it is recovered by
     * tag after a restore. In setChioceItem, null means the fragment must be created and added.
     */
    private SquareSearchAllFragment allFragment;
    private SquareSearchUserFragment userFragment;
    private SquareSearchCircleFragment circleFragment;
    private SquareSearchTopicFragment topicFragment;
    private SquareSearchRewardFragment rewardFragment;
    private SquareSearchDynamicFragment dynamicFragment;
    /**
     * Tags passed both to add and to findFragmentByTag. Each fragment field is paired with one
     * tag, and the dynamic fragment uses tag7.
     */
    private String tag1 = "all";
    private String tag2 = "user";
    private String tag3 = "circle";
    private String tag4 = "topic";
    private String tag5 = "reward";
    private String tag6 = "voiceRoom";
    private String tag7 = "dynamic";
    /**
     * Current query text. It is replaced on every keyboard search and handed to fragments when
     * they are created or when they read it back.
     */
    private String content;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getRID() {
        return R.layout.activity_square_search_result;
    }

    @Override
    protected void initViews() {
        setTitleName("搜索");
        fragemanager = getSupportFragmentManager();
        tablist = new ArrayList<>();
        circleList = new ArrayList<>();
        // The adapter wraps the still-empty tablist. initTabRecycle fills that same list object,
        // so the adapter sees the entries without being rebuilt.
        topTabAdapter = new TopTabAdapter(this, tablist);
        initTabRecycle();
        mInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key re-reads the text and redisplays the current tab; it leaves
                // position unchanged.
                if (actionId  == EditorInfo.IME_ACTION_SEARCH) {
                    content = mInput.getText().toString();
                    setChioceItem(position);
                    return true;
                }
                return false;
            }
        });
        mInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // On recreation the fragment manager has already re-added the fragments. They are looked
        // up by tag, because creating new ones would add a second copy next to each restored one.
        if (savedInstanceState != null){
            allFragment = (SquareSearchAllFragment) fragemanager.findFragmentByTag(tag1);
            userFragment = (SquareSearchUserFragment) fragemanager.findFragmentByTag(tag2);
            circleFragment = (SquareSearchCircleFragment) fragemanager.findFragmentByTag(tag3);
            topicFragment = (SquareSearchTopicFragment) fragemanager.findFragmentByTag(tag4);
            rewardFragment = (SquareSearchRewardFragment) fragemanager.findFragmentByTag(tag5);
            dynamicFragment = (SquareSearchDynamicFragment) fragemanager.findFragmentByTag(tag7);

        }
        // These extras are read after the restore lookups, so the tab and the query come from the
        // launching intent even when the activity is recreated.
        content = getIntent().getExtras().getString("content");
        position = getIntent().getExtras().getInt("position");
        // initTabData ran while position was still 0, so the selection is set again here with the
        // real starting tab.
        topTabAdapter.setSelect(position);
        setChioceItem(position);
    }

    public void initTabRecycle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabRecycle.setLayoutManager(linearLayoutManager);
        tabRecycle.setAdapter(topTabAdapter);
        topTabAdapter.setOnItemListener(new ListViewOnItemListener() {
            @Override
            public void onItemClick(int viewId, String dicName) {
                // The clicked value is stored as the tab index and then drives setChioceItem
                // directly.
                position = viewId;
                topTabAdapter.notifyDataSetChanged();
                setChioceItem(position);
            }
        });
        initTabData();
    }
    /**
     * Labels of the six tabs. Their order sets each tab's index, and setChioceItem maps those
     * indexes onto the fragments in the same order.
     */
    public String[] data = new String[]{"综合", "用户", "圈子", "话题", "悬赏", "动态"};

    public void initTabData() {
        // Clearing first means a repeated call does not double the entries. The loop index i
        // becomes each entry's id.
        tablist.clear();
        JSONObject jsonObject;
        for (int i = 0; i < data.length; i++) {
            jsonObject = new JSONObject();
            jsonObject.put("dicName", data[i]);
            jsonObject.put("id", i);
            tablist.add(jsonObject);
        }
        topTabAdapter.setSelect(position);
        topTabAdapter.notifyDataSetChanged();
    }

    /**
     * Takes a tab index from 0 to 5. Any other value matches no case, so the transaction commits
     * with every fragment hidden.
     */
    public void setChioceItem(int index) {
        topTabAdapter.setSelect(index);
        FragmentTransaction fragmentTransaction = fragemanager.beginTransaction();
        // 清空所有fragment显示状态
        hideFragments(fragmentTransaction);
        switch (index) {
            case 0:
                if (allFragment == null) {
                    allFragment = new SquareSearchAllFragment();
                    // Arguments are set before add so the fragment's initViews can read the query
                    // from them.
                    setFrgData(allFragment);
                    fragmentTransaction.add(R.id.fragment_content, allFragment, tag1);
                } else {
                    fragmentTransaction.show(allFragment);
                }
                break;
            case 1:
                if (userFragment == null) {
                    userFragment = new SquareSearchUserFragment();
                    setFrgData(userFragment);
                    fragmentTransaction.add(R.id.fragment_content, userFragment, tag2);
                } else {
                    fragmentTransaction.show(userFragment);
                }
                break;
            case 2:
                if (circleFragment == null) {
                    circleFragment = new SquareSearchCircleFragment();
                    setFrgData(circleFragment);
                    fragmentTransaction.add(R.id.fragment_content, circleFragment, tag3);
                } else {
                    fragmentTransaction.show(circleFragment);
                }
                break;
            case 3:
                if (topicFragment == null) {
                    topicFragment = new SquareSearchTopicFragment();
                    setFrgData(topicFragment);
                    fragmentTransaction.add(R.id.fragment_content, topicFragment, tag4);
                } else {
                    fragmentTransaction.show(topicFragment);
                }
                break;
            case 4:
                if (rewardFragment == null) {
                    rewardFragment = new SquareSearchRewardFragment();
                    setFrgData(rewardFragment);
                    fragmentTransaction.add(R.id.fragment_content, rewardFragment, tag5);
                } else {
                    fragmentTransaction.show(rewardFragment);
                }
                break;
            case 5:
                if (dynamicFragment == null) {
                    dynamicFragment = new SquareSearchDynamicFragment();
                    setFrgData(dynamicFragment);
                    fragmentTransaction.add(R.id.fragment_content, dynamicFragment, tag7);
                } else {
                    fragmentTransaction.show(dynamicFragment);
                }
                break;
        }
        // commit schedules the transaction; the fragments change on screen once the main thread
        // runs it.
        fragmentTransaction.commit();
    }
    /**
     * Shown fragments call this in onHiddenChanged to pick up a query entered after they were
     * created.
     */
    public String getSearchContent(){
        return content;
    }
    /**
     * Called only on freshly created fragments, before add, so the query is already in the bundle
     * when they build their views.
     */
    public void setFrgData(Fragment fth){
        Bundle bundle = new Bundle();
        bundle.putString("content",content);
        fth.setArguments(bundle);
    }
    // 当fragment已被实例化，就隐藏起来
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // Fragments never created are skipped, because hide needs an existing instance.
        if (rewardFragment != null) {
            fragmentTransaction.hide(rewardFragment);
        }
        if (topicFragment != null) {
            fragmentTransaction.hide(topicFragment);
        }
        if (circleFragment != null) {
            fragmentTransaction.hide(circleFragment);
        }
        if (userFragment != null) {
            fragmentTransaction.hide(userFragment);
        }
        if (dynamicFragment != null) {
            fragmentTransaction.hide(dynamicFragment);
        }
        if (allFragment != null) {
            fragmentTransaction.hide(allFragment);
        }
    }
}
