/*
 * Search entry screen for the voice section, with a history kept apart from SearchActivity's in
 * the preference file "VOICE". Tapping the mclean row or using the keyboard search opens
 * VoiceSearchDetailsActivity with the text under the extra "key"; only the row tap also saves the
 * word through initWord. getWord rebuilds the history chips from storage, with no cap on their
 * number. A chip can be tapped to search again or deleted. showDatz tracks paged results in
 * searchList.
 */
package com.chat.cirlce.search;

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

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.BasePresenter;
import com.chat.cirlce.util.StringUtils;
import com.chat.cirlce.view.WarpLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;

/**
 * @Description:搜索
 */

public class VoiceSearchActivity extends BaseActivity {
    @BindView(R.id.et_search_content)
    EditText et_search_content;
    @BindView(R.id.ll_search)
    LinearLayout mSearchLinear;
    @BindView(R.id.wrap_linear)
    WarpLinearLayout wraContain;
    @BindView(R.id.clearn)
    LinearLayout mclean;
    private List<JSONObject> searchList;

    int page = 1;
    /**
     * A preference file separate from SearchActivity's, so the two histories never mix; its key
     * "name" holds the comma-joined words.
     */
    public static final String PREFS_WORD = "VOICE";

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getRID() {
        return R.layout.activity_voice_search;
    }

    @Override
    protected void initViews() {
        setTitleName("搜索");
        searchList = new ArrayList<>();
        initView();
        getWord();

    }

    private void initView() {

        // This button runs a search: trimmed, non-empty text resets the page and opens the
        // details screen with it, then the word is saved and the chips refreshed.
        mclean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = et_search_content.getText().toString().trim();
                if (!"".equals(key)) {
                    et_search_content.clearFocus();
                    page = 1;
                    startActivity(new Intent(VoiceSearchActivity.this, VoiceSearchDetailsActivity.class).putExtra("key", key));
                }
                // Called even for an empty key, in which case it saves nothing and only refreshes
                // the chips.
                initWord(key);
            }
        });

        et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A keyboard search sends the raw, untrimmed text, and unlike the row tap it
                // neither saves the word nor resets page.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startActivity(new Intent(VoiceSearchActivity.this, VoiceSearchDetailsActivity.class).putExtra("key", et_search_content.getText().toString()));
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back button is routed here; any other id does nothing.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * @Description:
     * 保存搜索记录并刷新历史
     */
    private void initWord(String str) {
        if (!TextUtils.isEmpty(str)) {
            final SharedPreferences settings = getSharedPreferences(
                    PREFS_WORD, 0);
            String history = settings.getString("name", "");
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
            // its remove would throw.
            List<String> hlist = new ArrayList<>(Arrays.asList(history.split(",")));
            String words;
            // A repeated word is moved to the front; a new word is prepended, e.g. "b,a," plus "c"
            // gives "c,b,a,".
            if (hlist.contains(str)) {
                hlist.remove(str);
                words = str + "," + StringUtils.ListToString(hlist, ',');
            } else {
                words = str + "," + history;
            }
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("name", words);
            editor.commit();

        }
        getWord();
    }

    /**
     * @Description:
     * 显示历史搜索记录
     */
    private void getWord() {
        SharedPreferences settings = getSharedPreferences(
                PREFS_WORD, 0);
        final String history = settings.getString("name", "");

        if (TextUtils.isEmpty(history)) {
            wraContain.removeAllViews();
            return;
        }

        // Fixed-size list captured by every listener below; each rebuild creates new views with a
        // new list, so a chip's tag always indexes the list it was built from.
        final List<String> tmplist = Arrays.asList(history.split(","));
        wraContain.removeAllViews();


        // Every stored word becomes a chip; unlike SearchActivity, there is no limit of 20.
        for (int i = 0; i < tmplist.size(); i++) {
            View v = LayoutInflater.from(this).inflate(R.layout.item_search_history, null);
            TextView name = (TextView) v.findViewById(R.id.history_name);
            name.setText(tmplist.get(i));
            ImageView item_delet = (ImageView) v.findViewById(R.id.item_delet);
            item_delet.setTag(i);
            item_delet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (Integer) v.getTag();
                    String update = tmplist.get(index);
                    SharedPreferences settings = getSharedPreferences(
                            PREFS_WORD, 0);
                    String words = settings.getString("name", "");

                    // Wrapping in commas matches whole entries only: deleting "a" from "b,a,"
                    // turns ",b,a," into ",b,", and dropping the first character gives "b,".
                    String result = ("," + words).replace("," + update + ",", ",").substring(1);

                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("name", result);
                    editor.commit();
                    getWord();
                }
            });
            v.setTag(i);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = (Integer) view.getTag();
                    String text = tmplist.get(index);
                    // Moves the word to the front and rebuilds the chips before filling the box;
                    // this screen has no text watcher, so filling the box changes no other view.
                    initWord(text);
                    et_search_content.setText(text);
                    et_search_content.setSelection(text.length());
                    startActivity(new Intent(VoiceSearchActivity.this, VoiceSearchDetailsActivity.class).putExtra("key", et_search_content.getText().toString()));
                    page = 1;
                }
            });
            wraContain.addView(v);
        }
    }

    public void showDatz(List<JSONObject> Jsons) {
        try {
            stopDialog();
            // Page 1 clears the results; later pages append.
            if (page == 1) {
                searchList.clear();
            }
            if (Jsons != null && Jsons.size() > 0) {
                searchList.addAll(Jsons);
            } else {
                // A null or empty page steps page back by one, floored at 1: page 3 becomes 2, and
                // page 1 stays 1.
                if (--page <= 0) {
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
