/*
 * Search screen for rewards that keeps a recent-search history in SharedPreferences under
 * PREFS_WORD, as one comma-separated string under the key "name". Submitting a query from the
 * keyboard's search action opens RewardSearchResultActivity with the text as the "content" extra,
 * then records it through initWord. getWord reads the string back and rebuilds the history chips
 * in wraContain; each chip can be tapped to search again and has a delete icon. initWord, the
 * delete icon and the clear row all end by calling getWord, so the chips match what was just
 * written.
 */
package com.chat.cirlce.reward;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.BasePresenter;
import com.chat.cirlce.view.WarpLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RewardSearchActivity extends BaseActivity {
    private List<JSONObject> searchList;
    /**
     * Current result page for showDatz, starting at 1.
     */
    int page = 1;
    @BindView(R.id.clearn)
    LinearLayout mclean;
    @BindView(R.id.et_search_content)
    EditText et_search_content;
    @BindView(R.id.ll_search)
    LinearLayout mSearchLinear;
    @BindView(R.id.historical_records)
    LinearLayout historical_records;
    @BindView(R.id.wrap_linear)
    WarpLinearLayout wraContain;


    @Override
    protected int getRID() {
        return R.layout.activity_reward_search;
    }

    @Override
    protected void initViews() {
        setTitleName("搜索");
        searchList = new ArrayList<>();
        initView();
        getWord();
    }

    private void initView() {
        mclean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing an empty string makes getWord's isEmpty check true, so it removes every
                // chip and returns.
                SharedPreferences sp = getSharedPreferences(PREFS_WORD, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("name","");
                editor.commit();
                getWord();
            }
        });
        et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning true consumes it, while
                // other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String str = et_search_content.getText().toString();
                    // The result screen is started before the word is saved, and an empty query is
                    // launched and stored like any other.
                    startActivity(new Intent(RewardSearchActivity.this, RewardSearchResultActivity.class).putExtra("content", str));
                    initWord(str);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    public static final String PREFS_WORD = "REWARD";

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 缓存存储想要保存的词语
     */
    private void initWord(String word) {
        SharedPreferences sp = getSharedPreferences(PREFS_WORD, Context.MODE_PRIVATE);
        String perWords = sp.getString("name", "");
        // split discards trailing empty strings, so the ',' after each stored word yields no extra
        // entry; the isEmpty check drops any blank piece that remains.
        String[] words = perWords.split(",");
        List nameList = new ArrayList<String>();
        for (int i = 0; i < words.length; i++) {
            if (!TextUtils.isEmpty(words[i])) {
                nameList.add(words[i]);
            }
        }
        // With 20 or more stored words the oldest are dropped before the new one is appended, so
        // the stored count stays at 20. Duplicates are not removed here; getWord hides them.
        while (nameList.size() >= 20) {
            nameList.remove(0);
        }
        // The word is appended unchecked; an empty search turns "a," into "a,,", which both
        // readers split back to just "a".
        nameList.add(word);
        // Every word gets a trailing ','. A word containing
        // ',' is read back as several entries.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < nameList.size(); i++) {
            buffer.append((String) nameList.get(i));
            buffer.append(",");
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("name", buffer.toString());
        editor.commit();
        getWord();
    }


    /**
     * 取出本地保存的词条
     * 删除特定词条
     */
    private void getWord() {
        SharedPreferences sp = getSharedPreferences(PREFS_WORD, Context.MODE_PRIVATE);
        String str = sp.getString("name", "");
        if (TextUtils.isEmpty(str)) {
            wraContain.removeAllViews();
            return;
        }

        // Duplicates are dropped into tmplist in first-seen order, so "a,b,a," shows two chips, a
        // then b.
        List list = Arrays.asList(str.split(","));
        List tmplist = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            if (!tmplist.contains(list.get(i))) {
                tmplist.add(list.get(i));
            }
        }
        wraContain.removeAllViews();
        for (int i = 0; i < tmplist.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_search_history, null);
            TextView tv_history_name = (TextView) view.findViewById(R.id.history_name);
            tv_history_name.setText((String) tmplist.get(i));
            ImageView item_delet = (ImageView) view.findViewById(R.id.item_delet);
            // The tag is the chip's position in tmplist, the deduplicated list both listeners
            // capture, so tag and list stay paired for this rendering; each rebuild makes a new
            // list and new tags.
            item_delet.setTag(i);
            item_delet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = (int) view.getTag();
                    String str = (String) tmplist.get(index);
                    SharedPreferences sp = getSharedPreferences(PREFS_WORD, Context.MODE_PRIVATE);
                    // Every entry equal to the word is dropped, so repeated copies of the same word
                    // are deleted together.
                    StringBuffer buffer = new StringBuffer();
                    for (String w : sp.getString("name", "").split(",")) {
                        if (!w.equals(str)) {
                            buffer.append(w).append(",");
                        }
                    }
                    String perWords = buffer.toString();
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("name", perWords);
                    editor.commit();
                    getWord();
                }
            });
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = (int) view.getTag();
                    String str = (String) tmplist.get(index);
                    // The box is filled with the chosen word and the cursor is put at its end;
                    // this path does not call initWord, so re-running a history entry leaves the
                    // stored order unchanged.
                    et_search_content.setText(str);
                    et_search_content.setSelection(str.length());
                    startActivity(new Intent(RewardSearchActivity.this, RewardSearchResultActivity.class).putExtra("content", et_search_content.getText().toString()));
                }
            });
            wraContain.addView(view);
        }
    }

    /**
     * Page 1 replaces searchList and later pages append to it. An empty or null page steps page
     * back by one but never below 1: page 3 with no results becomes 2, while page 1 stays 1.
     * stopDialog runs first, and any exception is printed rather than thrown.
     */
    public void showDatz(List<JSONObject> list) {
        try {
            stopDialog();
            if (page == 1) {
                searchList.clear();
            }
            if (list != null && list.size() > 0) {
                searchList.addAll(list);
            } else {
                page--;
                if (page <= 0) {
                    page = 1;
                }
            }
            if (page == 1) {
                if (searchList.size() > 0) {
                    mSearchLinear.setVisibility(View.GONE);
                } else {
                    mSearchLinear.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
