/*
 * Runs a combined keyword search for friends and groups and keeps a keyword history. Pressing the
 * keyboard's search action sends the trimmed text to t.getSearchFriendsAndGroup and appends it to
 * a comma-joined history string in SharedPreferences. getWord turns that string into tappable
 * chips in wraContain, and tapping a chip reruns the search. showSearchFriendsAndGroup fills two
 * lists, hides the history panel and shows the results panel. The friend and group headers open
 * the dedicated search screens with the current text.
 */
package com.chat.cirlce.msgs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.SearchAllFirendAdapter;
import com.chat.cirlce.adapter.SearchAllGroupAdapter;
import com.chat.cirlce.mvp.Presenter.SearchAllPresenter;
import com.chat.cirlce.mvp.View.SearchAllView;
import com.chat.cirlce.util.JsonUtils;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.view.MyListView;
import com.chat.cirlce.view.WarpLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;

public class SearchAllActivity extends BaseActivity<SearchAllPresenter>
        implements SearchAllView {
    @BindView(R.id.clearn)
    LinearLayout mclean;
    @BindView(R.id.et_search_content)
    EditText mEtSearchContemt;

    @BindView(R.id.wrap_linear)
    WarpLinearLayout wraContain;
    @BindView(R.id.historical_records)
    View mHistoryView;
    @BindView(R.id.sv_main)
    View mSvMain;
    @BindView(R.id.lv_users)
    MyListView mLvUsers;
    @BindView(R.id.lv_groups)
    MyListView mLvGroups;

    /**
     * Backing lists handed to the adapters once; results are cleared and refilled in place, so the
     * adapters always see the same list objects.
     */
    private List<JSONObject> mDatas1;
    private SearchAllFirendAdapter adapter1;
    private List<JSONObject> mDatas2;
    private SearchAllGroupAdapter adapter2;


    /**
     * Name of the preferences file; the history lives under key "name" as entries each followed by
     * a comma, e.g. "cat,dog,".
     */
    public static final String PREFS_WORD = "USER_WORD";

    @Override
    protected void initViews() {
        setTitleName("搜索");

        getWord();

        // Writing an empty string is how history is cleared; getWord treats an empty value as no
        // history.
        mclean.setOnClickListener(v -> {
            SharedPreferences sp = getSharedPreferences(PREFS_WORD,
                    Context.MODE_PRIVATE);
            Editor editor = sp.edit();
            editor.putString("name", "");
            editor.commit();
            wraContain.removeAllViews();
        });

        mEtSearchContemt.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is handled; returning true consumes it even when the text is
            // blank, in which case nothing is searched or saved.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                String content = mEtSearchContemt.getText().toString().trim();

                if (!"".equals(content)) {
                    t.getSearchFriendsAndGroup(content);
                    // The keyword is saved at request time, whatever the search later returns.
                    initWord(content);
                }
                return true;
            }

            return false;
        });

        // Adapters are set up here, before any search can be started, because
        // showSearchFriendsAndGroup clears and fills mDatas1 and mDatas2.
        initAdapter();
    }

    private void initAdapter() {
        mDatas1 = new ArrayList<>();
        adapter1 = new SearchAllFirendAdapter(this, mDatas1);
        mLvUsers.setAdapter(adapter1);

        mDatas2 = new ArrayList<>();
        adapter2 = new SearchAllGroupAdapter(this, mDatas2);
        mLvGroups.setAdapter(adapter2);
    }


    @Override
    protected SearchAllPresenter getPresenter() {
        return new SearchAllPresenter(this);
    }

    /*
     * 存储搜索的关键字
     */
    private void initWord(String content) {
        SharedPreferences sp = getSharedPreferences(PREFS_WORD,
                Context.MODE_PRIVATE);
        String name = sp.getString("name", "");
        // Splitting can yield empty pieces (an empty stored value gives [""]), and the empty check
        // below drops them, so listName holds only real keywords.
        String[] mString = name.split(",");
        List<String> listName = new ArrayList<>();
        for (int i = 0; i < mString.length; i++) {
            if (!TextUtils.isEmpty(mString[i])) {
                listName.add(mString[i]);
            }
        }

        // With 20 or more entries stored, the oldest (first) are dropped before appending, so the
        // newest is always last. Duplicates are kept here; getWord hides them.
        while (listName.size() >= 20) {
            listName.remove(0);
        }

        listName.add(content);
        // Rebuilds the stored form with a comma after every entry: ["cat", "dog"] becomes
        // "cat,dog,".
        StringBuffer val = new StringBuffer();
        for (int i = 0; i < listName.size(); i++) {
            String item = listName.get(i);
            val.append(item);
            val.append(",");
        }

        Editor editor = sp.edit();
        editor.putString("name", val.toString());
        editor.commit();

        // Re-reads what was just written so the chips show the new keyword at once.
        getWord();
    }

    /*
     * 获取存储的关键字
     */
    private void getWord() {
        SharedPreferences sp = getSharedPreferences(PREFS_WORD,
                Context.MODE_PRIVATE);
        String name = sp.getString("name", "");
        // An empty value returns early after clearing the chips, so split never runs on it.
        if (TextUtils.isEmpty(name)) {
            wraContain.removeAllViews();
            return;
        }
        // String.split drops trailing empty strings, so the final comma adds no blank entry:
        // "cat,dog,cat," gives [cat, dog, cat].
        List<String> mCollection = Arrays.asList(name.split(","));
        List<String> news = new ArrayList<>();
        // 去除重复项
        for (int i = 0; i < mCollection.size(); i++) {
            // The first occurrence wins, so a repeated keyword stays at its earliest position:
            // [cat, dog, cat] shows as cat, dog.
            if (!news.contains(mCollection.get(i))) {
                news.add(mCollection.get(i));
            }
        }

        // Old chips are removed before new ones are added, so calling this after each save does
        // not stack duplicates.
        wraContain.removeAllViews();

        for (int i = 0; i < news.size(); i++) {
            View itemView = LayoutInflater.from(this).inflate(
                    R.layout.item_search_history, null);
            TextView mSearchTxt = itemView.findViewById(R.id.history_name);
            mSearchTxt.setText(news.get(i));
            ImageView deletImage = itemView.findViewById(R.id.item_delet);
            // The per-item delete icon in the chip layout is hidden here; history can only be
            // cleared as a whole through mclean.
            deletImage.setVisibility(View.GONE);
            // The tag is the chip's index in news, which the click listener captures, so index i
            // maps back to the same keyword.
            itemView.setTag(i);
            itemView.setOnClickListener(v -> {
                int index = (int) v.getTag();
                String content = news.get(index);
                mEtSearchContemt.setText(content);
                mEtSearchContemt.setSelection(content.length());
                // A chip search does not call initWord, so tapping history leaves the stored
                // history unchanged.
                t.getSearchFriendsAndGroup(content);
            });

            wraContain.addView(itemView);
        }
    }

    @Override
    public void showSearchFriendsAndGroup(JSONObject object) {

        // Friends come from the "list1" array of the response and groups from "list2".
        List<JSONObject> friends = JsonUtils.getListFromFastJson(object, "list1");

        mDatas1.clear();
        mDatas1.addAll(friends);
        adapter1.notifyDataSetChanged();

        List<JSONObject> group = JsonUtils.getListFromFastJson(object, "list2");
        mDatas2.clear();
        mDatas2.addAll(group);
        adapter2.notifyDataSetChanged();

        // The first result swaps the history panel for the results panel, and nothing in this
        // class shows history again.
        mHistoryView.setVisibility(View.GONE);
        mSvMain.setVisibility(View.VISIBLE);
        // The toast fires only when both lists are empty; the emptied lists are still shown.
        if (friends.size() <= 0 && group.size() <= 0) {
            ToastUtil.showShortToast("未搜索到任何数据");
        }
    }

    /**
     * The per-type callbacks do nothing on this screen; it only uses the combined result.
     */
    @Override
    public void showSearchUser(List<JSONObject> datas) {

    }

    @Override
    public void showSearchGroupChat(List<JSONObject> datas) {

    }

    /**
     * Called by the binder for the back, friend and group views. The friend and group cases pass
     * the trimmed text, which may be empty, to the dedicated screens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.v_friend:
                setIntentWithValue(SearchAllUserActivity.class, mEtSearchContemt.getText().toString().trim());
                break;
            case R.id.v_group:
                setIntentWithValue(SearchAllGroupActivity.class, mEtSearchContemt.getText().toString().trim());
                break;
        }
    }

    @Override
    protected int getRID() {
        return R.layout.activity_user_search_all;
    }
}
