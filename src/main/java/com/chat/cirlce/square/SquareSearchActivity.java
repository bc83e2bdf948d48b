/*
 * A search screen with a query field, five category rows that echo the typed text, and chips for
 * past queries. History lives as one comma-joined string under key "name" in the "SQUARE"
 * preferences file. initWord appends to it and getWord redraws the chips from it, and clearing,
 * deleting and searching all rewrite it and then redraw. Pressing the keyboard's search key,
 * tapping a row or tapping a chip opens SquareSearchResultActivity with the query in the "content"
 * extra. showDatz keeps a page counter and a result list for incoming data.
 */
package com.chat.cirlce.square;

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
import com.chat.cirlce.view.WarpLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
 *   广场的搜索界面
 */
public class SquareSearchActivity extends BaseActivity {
    /**
     * One-based page counter used only by showDatz, which never lets it fall below 1.
     */
    int page = 1;

    LinearLayout mclean;//清空搜索记录
    /**
     * These view fields are package-private so the binder in the same package can assign them
     * before initViews uses them.
     */
    EditText et_search_content;
    TextView user_text;
    TextView circle_text;
    TextView towntalk_text;
    TextView reward_text;
    TextView dynamic_text;
    LinearLayout mSearchLinear;//搜索
    LinearLayout search_linear;
    LinearLayout historical_records;

    @Override
    protected int getRID() {
        return R.layout.activity_square_search;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }


    @Override
    protected void initViews() {
        setTitleName("搜索");

        // Created here so showDatz always has a list to clear or append to.
        searchList = new ArrayList<>();
        initView();
        // Draws the saved history as soon as the screen opens.
        getWord();

    }

    private void initView() {
        //清空提示
        mclean.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Clearing stores an empty string rather than removing the key; getWord treats
                // that as empty and removes every chip.
                SharedPreferences sp = getSharedPreferences("SQUARE", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("name","");
                editor.commit();
                getWord();
            }
        });

        //键盘监听
        et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false for any other action leaves
                // it to the default editor handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //执行搜索
                    String sequest = et_search_content.getText().toString();
                    // No "position" extra is sent here, unlike the category rows in setclick.
                    startActivity(new Intent(SquareSearchActivity.this,SquareSearchResultActivity.class).putExtra("content",sequest));

                    initWord(sequest);
                    // The category rows are hidden after a keyboard search even though the field
                    // still holds the text.
                    search_linear.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });

        // Two watchers are registered and both run on every edit in this order; the second repeats
        // this work and also fills user_text.
        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text swaps the history block for the category rows and copies the
                // text into them; an emptied field swaps them back.
                if(!s.toString().equals("")){
                    //有内容
                    search_linear.setVisibility(View.VISIBLE);
                    historical_records.setVisibility(View.GONE);
                    circle_text.setText(s.toString());
                    towntalk_text.setText(s.toString());
                    reward_text.setText(s.toString());
                    dynamic_text.setText(s.toString());
                }else{
                    //没有内容
                    search_linear.setVisibility(View.GONE);
                    historical_records.setVisibility(View.VISIBLE);
                }
            }
        });

        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!s.toString().equals("")){
                    //有内容
                    search_linear.setVisibility(View.VISIBLE);
                    historical_records.setVisibility(View.GONE);
                    circle_text.setText(s.toString());
                    towntalk_text.setText(s.toString());
                    reward_text.setText(s.toString());
                    dynamic_text.setText(s.toString());
                    user_text.setText(s.toString());
                }else{
                    //没有内容
                    search_linear.setVisibility(View.GONE);
                    historical_records.setVisibility(View.VISIBLE);
                }
            }
        });
        }

    /**
     * The binder routes clicks from all five category rows here, and the clicked row's id picks
     * the result tab.
     */
    public void setclick(View view) {
        search_linear.setVisibility(View.GONE);
        // The query is saved before the switch and before the field is cleared at the end, since
        // both steps read the current text.
        initWord(et_search_content.getText().toString());
        //界面跳转
        switch (view.getId()) {
            //用户
            case R.id.user_linear:
                // Each row sends its own "position" value (1 to 5, the result tabs) along with the query.
                startActivity(new Intent(SquareSearchActivity.this,SquareSearchResultActivity.class).putExtra("content",et_search_content.getText().toString()).putExtra("position",1));
                break;
            //圈子
            case R.id.circle_linear:
                startActivity(new Intent(SquareSearchActivity.this,SquareSearchResultActivity.class).putExtra("content",et_search_content.getText().toString()).putExtra("position",2));

                break;
            //话题
            case R.id.topic_linear:

                startActivity(new Intent(SquareSearchActivity.this,SquareSearchResultActivity.class).putExtra("content",et_search_content.getText().toString()).putExtra("position",3));

                break;
            //悬赏
            case R.id.reward_linear:
                startActivity(new Intent(SquareSearchActivity.this,SquareSearchResultActivity.class).putExtra("content",et_search_content.getText().toString()).putExtra("position",4));

                break;
            //动态
            case R.id.dynamic_linear:
                startActivity(new Intent(SquareSearchActivity.this,SquareSearchResultActivity.class).putExtra("content",et_search_content.getText().toString()).putExtra("position",5));

                break;
            default:
                break;

        }
        // Emptying the field fires both watchers with empty text, which hides the rows and shows
        // the history again.
        et_search_content.setText("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Appends one query to the stored history, keeping at most 20 entries with the oldest dropped
     * first, then redraws the chips.
     */
    private void initWord(String content) {

        SharedPreferences sp = getSharedPreferences("SQUARE", MODE_PRIVATE);
        // Splitting can yield empty pieces, for example from a leading comma, so they are filtered
        // out before counting.
        String[] name = sp.getString("name","").split(",");
        List<String> nameList = new ArrayList<>();
        for(int i = 0; i<name.length;i++){
            if(!TextUtils.isEmpty(name[i])){
                nameList.add(name[i]);
            }
        }
        StringBuffer sb = new StringBuffer();
        // Example: with 20 stored entries the oldest is removed, the new one is added and the
        // count stays 20. The list is not deduplicated here; getWord hides repeats.
        while(nameList.size() >= 20){
            //如果搜索记录达到20条，则删除第一条记录
            nameList.remove(0);
        }
        nameList.add(content);
        for(int i = 0;i < nameList.size();i++){
            // Every entry is followed by a comma, so ["a","b"] is stored as "a,b,".
            sb.append(nameList.get(i)).append(",");
        }
            // commit writes synchronously, so getWord below reads the updated value.
            sp.edit().putString("name",sb.toString()).commit();
        getWord();
    }

    private List<JSONObject> searchList;
    /**
     * Its value matches the "SQUARE" literal used elsewhere, so every read and write in this class
     * hits the same preferences file.
     */
    public static final String PREFS_WORD = "SQUARE";

    /**
     * 历史搜索
     */
    WarpLinearLayout wraContain;

    /**
     * Rebuilds the history chips from preferences. Repeats are dropped and the first occurrence
     * keeps its place, so "a,b,a," shows chips a and b.
     */
    private void getWord() {
        String wordSp =getSharedPreferences(PREFS_WORD, MODE_PRIVATE).getString("name","");
        if(TextUtils.isEmpty(wordSp)){
            wraContain.removeAllViews();
            return;
        }
        String[] name = wordSp.split(",");
        List<String> names = Arrays.asList(name);
        //去掉重复数据
        final List<String> tmplist = new ArrayList<>();
        for(int i = 0 ;i<names.size();i++){
            if(!tmplist.contains(names.get(i))){
                tmplist.add(names.get(i));
            }
        }
        // The old chips are removed before adding new ones, so calling this repeatedly never
        // duplicates chips.
        wraContain.removeAllViews();


        for(int i=0;i<tmplist.size();i++){
            View view1 = LayoutInflater.from(this).inflate(R.layout.item_search_history,null);
            TextView  name_text = (TextView) view1.findViewById(R.id.history_name);
            name_text.setText(tmplist.get(i));
            ImageView item_delet = (ImageView) view1.findViewById(R.id.item_delet);
            // The tag is the chip's index in tmplist, which the listeners capture; each redraw
            // builds a fresh list and fresh tags, so the two stay in step.
            item_delet.setTag(i);
            item_delet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (int)v.getTag();
                    String content = tmplist.get(tag);
                    SharedPreferences sp = getSharedPreferences("SQUARE", MODE_PRIVATE);
                    StringBuilder kept = new StringBuilder();
                    // Every stored copy of the chip's text is removed, so deleting "a" from
                    // "a,b,a," leaves "b,".
                    for (String entry : sp.getString("name","").split(",")) {
                        if (!entry.equals(content)) {
                            kept.append(entry).append(",");
                        }
                    }
                    String sb = kept.toString();
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("name",sb);
                    editor.commit();
                    // Redrawing after the write keeps every chip's index aligned with the new
                    // tmplist.
                    getWord();
                }
            });
            view1.setTag(i);
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tag = (int) view.getTag();
                    String content = tmplist.get(tag);
                    // Setting the text fires the watchers and shows the category rows, and the
                    // cursor moves to the end; this path does not add the query to history again.
                    et_search_content.setText(content);
                    et_search_content.setSelection(content.length());
                    startActivity(new Intent(SquareSearchActivity.this,SquareSearchResultActivity.class).putExtra("content",et_search_content.getText().toString()));
                }
            });

            wraContain.addView(view1);

        }


    }


    /**
     * Receives one page of results. Page 1 replaces searchList and later pages append to it; a
     * null or empty page moves the counter back, so page 3 becomes 2 and page 1 becomes 0, which
     * is reset to 1. Any exception is printed and swallowed.
     */
    public void showDatz(List<JSONObject> datas) {

        try {
            stopDialog();
            if (page == 1) {
                searchList.clear();
            }
            if (datas != null && datas.size() > 0) {
                searchList.addAll(datas);
            } else {
                page--;
                if (page <= 0) {
                    page = 1;
                }
            }
            // On the first page mSearchLinear ends up hidden whether or not results arrived.
            if (page == 1) {
                if (searchList.size() > 0) {
                    mSearchLinear.setVisibility(View.GONE);
                } else {
                    mSearchLinear.setVisibility(View.GONE);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }


}
