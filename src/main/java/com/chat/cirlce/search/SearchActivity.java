/*
 * Search entry screen that keeps a comma-joined history of search words in SharedPreferences and
 * shows it as tappable chips. Typing swaps the history for four category rows that echo the text.
 * A keyboard search, a row tap or a chip tap saves the word at the front of the history and opens
 * SearchDetailsActivity with it, and a row also sends its category number. initWord writes the
 * history and getWord rebuilds the chips from it, and every write path ends in getWord so the
 * chips match storage. showDatz collects paged results in searchList.
 */
package com.chat.cirlce.search;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

public class SearchActivity extends BaseActivity {

    @BindView(R.id.clearn)
    LinearLayout mclean;
    @BindView(R.id.et_search_content)
    EditText et_search_content;
    @BindView(R.id.circle_text)
    TextView circle_text;
    @BindView(R.id.towntalk_text)
    TextView towntalk_text;
    @BindView(R.id.reward_text)
    TextView reward_text;
    @BindView(R.id.dynamic_text)
    TextView dynamic_text;
    @BindView(R.id.ll_search)
    LinearLayout mSearchLinear;
    @BindView(R.id.search_linear)
    LinearLayout search_linear;
    @BindView(R.id.historical_records)
    LinearLayout historical_records;
    @BindView(R.id.circle_linear)
    LinearLayout circle_linear;
    @BindView(R.id.towntalk_linear)
    LinearLayout towntalk_linear;
    @BindView(R.id.reward_linear)
    LinearLayout reward_linear;
    @BindView(R.id.dynamic_linear)
    LinearLayout dynamic_linear;
    @BindView(R.id.wrap_linear)
    WarpLinearLayout wraContain;
    /**
     * Result rows for the current search; showDatz clears it on page 1 and appends on later pages.
     */
    private List<JSONObject> searchList;

    /**
     * Current results page, starting at 1; showDatz steps it back after an empty page, and chip
     * taps reset it.
     */
    int page = 1;
    /**
     * Preference file name; inside it the key "name" holds the history as comma-joined words,
     * newest first, e.g. "b,a," after saving "a" then "b".
     */
    public static final String PREFS_WORD = "WORD";

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getRID() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        setTitleName("搜索");
        // Must exist before showDatz runs, since that method clears and appends without a null
        // check.
        searchList = new ArrayList<>();
        initView();
        getWord();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the chips each time the screen returns, so the shown history matches what is
        // stored at that moment.
        getWord();
    }


    private void initView() {
        mclean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing writes an empty string rather than removing the key; commit is
                // synchronous, so getWord reads the empty value and removes every chip.
                SharedPreferences settings = getSharedPreferences(PREFS_WORD, MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("name", "");
                editor.commit();
                getWord();
            }
        });

        et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning true consumes it, and
                // other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = et_search_content.getText().toString();
                    // Unlike the row taps, this path leaves the typed text in the box and sends no
                    // position extra.
                    startActivity(new Intent(SearchActivity.this, SearchDetailsActivity.class).putExtra("content", key));
                    initWord(key);
                    search_linear.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });

        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text, even spaces, shows the category rows and writes the text
                // into each one; an empty box brings the history back.
                if (!editable.toString().equals("")) {
                    search_linear.setVisibility(View.VISIBLE);
                    historical_records.setVisibility(View.GONE);
                    circle_text.setText(editable.toString());
                    towntalk_text.setText(editable.toString());
                    reward_text.setText(editable.toString());
                    dynamic_text.setText(editable.toString());
                } else {
                    search_linear.setVisibility(View.GONE);
                    historical_records.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The key must be read before the box is emptied; emptying it also fires afterTextChanged,
        // which hides the rows and shows the history.
        search_linear.setVisibility(View.GONE);
        String key = et_search_content.getText().toString();
        et_search_content.setText("");
        // The word is saved on every click, the back button included, before the switch picks the
        // action; an empty key saves nothing and only refreshes the chips.
        initWord(key);
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.circle_linear: //圈子
                // Each row sends the same key with its own position, 1 to 4 in row order, so the
                // details screen can pick the category.
                startActivity(new Intent(this, SearchDetailsActivity.class).putExtra("content", key).putExtra("position", 1));
                break;
            case R.id.towntalk_linear: //镇取
                startActivity(new Intent(this, SearchDetailsActivity.class).putExtra("content", key).putExtra("position", 2));
                break;
            case R.id.reward_linear://悬赏
                startActivity(new Intent(this, SearchDetailsActivity.class).putExtra("content", key).putExtra("position", 3));
                break;
            case R.id.dynamic_linear:  //动态
                startActivity(new Intent(this, SearchDetailsActivity.class).putExtra("content", key).putExtra("position", 4));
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
        // Empty input skips the write but still refreshes the chips below.
        if (!TextUtils.isEmpty(str)) {
            final SharedPreferences settings = getSharedPreferences(
                    PREFS_WORD, 0);
            String history = settings.getString("name", "");
            List<String> wordList = StringUtils.StringToList(history, ",");

            String words;

            // A repeated word is moved from its old spot to the front, so each word is held once;
            // a new word is prepended to the stored string, e.g. "b,a," plus "c" gives "c,b,a,".
            if (wordList.contains(str)) {
                wordList.remove(str);
                words = str + "," + StringUtils.ListToString(wordList, ',');
            } else {
                words = str + "," + history;
            }
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("name", words);
            // commit writes synchronously, so the getWord call below already sees the new value.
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

        // An empty string means there is no history, so the chips are cleared and nothing is
        // split.
        if (TextUtils.isEmpty(history)) {
            wraContain.removeAllViews();
            return;
        }

        // split drops trailing empty strings, so "b,a," yields [b, a]; the listeners below capture
        // this list and index into it by each chip's tag.
        final List<String> tmplist = Arrays.asList(history.split(","));
        wraContain.removeAllViews();


        // At most the first 20 words, which are the 20 most recent, become chips.
        for (int i = 0; i < tmplist.size() && i < 20; i++) {
            View v = LayoutInflater.from(this).inflate(R.layout.item_search_history, null);
            TextView name = (TextView) v.findViewById(R.id.history_name);
            name.setText(tmplist.get(i));
            ImageView item_delet = (ImageView) v.findViewById(R.id.item_delet);
            // The chip's position is stored as a tag so the listener can look up which word it
            // belongs to.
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
                    // turns ",b,a," into ",b,", and dropping the first character leaves "b,".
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
                    // Moves the word to the front and rebuilds the chips first; filling the box
                    // next fires the text watcher, which shows the category rows, and the cursor
                    // is placed after the word.
                    initWord(text);
                    et_search_content.setText(text);
                    et_search_content.setSelection(text.length());
                    startActivity(new Intent(SearchActivity.this, SearchDetailsActivity.class).putExtra("content", et_search_content.getText().toString()));
                    page = 1;
                }
            });
            wraContain.addView(v);
        }
    }

    public void showDatz(List<JSONObject> Jsons) {
        try {
            stopDialog();
            // Page 1 starts a fresh result set; later pages append to it.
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
