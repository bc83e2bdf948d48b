/*
 * Searches users only, starting from a keyword received as the first screen parameter. initViews
 * shows that keyword, sets up the user list adapter and immediately passes it to t.searchUser.
 * Pressing the keyboard's search action with non-blank text searches again, and showSearchUser
 * replaces the list contents each time.
 */
package com.chat.cirlce.msgs;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.SearchAllFirendAdapter;
import com.chat.cirlce.mvp.Presenter.SearchAllPresenter;
import com.chat.cirlce.mvp.View.SearchAllView;
import com.chat.cirlce.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class SearchAllUserActivity extends BaseActivity<SearchAllPresenter>
        implements SearchAllView {

    @BindView(R.id.et_search_content)
    EditText mEtSearchContemt;
    @BindView(R.id.lv_users)
    MyListView mLvUsers;

    private List<JSONObject> mDatas1;
    private SearchAllFirendAdapter adapter1;
    private String content;


    @Override
    protected void initViews() {
        // The starting keyword is read from getParam1, which SearchAllActivity passes as its
        // trimmed search text.
        content = getParam1();
        setTitleName("搜索");

        mEtSearchContemt.setText(content);

        mEtSearchContemt.setOnEditorActionListener((v, actionId, event) -> {

            // Only the search action is handled; blank text is consumed without a search.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String content1 = mEtSearchContemt.getText().toString().trim();

                if (!"".equals(content1)) {
                    t.searchUser(content1);
                }

                return true;
            }

            return false;
        });

        initAdapter();
        // Runs after initAdapter so showSearchUser has an adapter to notify; an empty starting
        // keyword is passed on as is.
        t.searchUser(content);
    }

    private void initAdapter() {
        mDatas1 = new ArrayList<>();
        adapter1 = new SearchAllFirendAdapter(this, mDatas1);
        mLvUsers.setAdapter(adapter1);
    }


    @Override
    protected SearchAllPresenter getPresenter() {
        return new SearchAllPresenter(this);
    }

    @Override
    public void showSearchFriendsAndGroup(JSONObject object) {

    }

    @Override
    public void showSearchUser(List<JSONObject> datas) {
        // The result replaces the previous list contents instead of being appended to them.
        mDatas1.clear();
        mDatas1.addAll(datas);
        adapter1.notifyDataSetChanged();
    }

    @Override
    public void showSearchGroupChat(List<JSONObject> datas) {

    }


    @Override
    protected int getRID() {
        return R.layout.activity_user_search_all_user;
    }
}
