/*
 * Lists a circle's members grouped by initial and lets the user select some, either to open member
 * management or, when type is 2, to confirm a transfer through a dialog. Each onResume requests
 * the members; showMemberList turns the JSON rows into DataModel items with a pinyin initial,
 * sorts them and fills both dataList, which the adapter shows, and resultList, the full set used
 * for searching and restoring. The side bar, search box, select-all and check listener all operate
 * on these two lists, and setClick joins the selected ids with commas for the next step.
 */
package com.chat.cirlce.circle;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.FriendAdapter;
import com.chat.cirlce.interfacelistener.CheckBoxListener;
import com.chat.cirlce.mvp.Presenter.FriendPresenter;
import com.chat.cirlce.mvp.View.FriendView;
import com.chat.cirlce.util.CustomDialog;
import com.chat.cirlce.util.DataModel;
import com.chat.cirlce.util.SideBar;
import com.chat.cirlce.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

public class CircleMemberActivity extends BaseActivity<FriendPresenter> implements FriendView {


    private ListView nameList;
    private FriendAdapter adapter;
    /**
     * dataList is the adapter's backing list and shrinks with a search; resultList keeps every
     * sorted member so a search can be undone. Both hold the same DataModel objects, so a
     * selection set through one is seen in the other.
     */
    private List<DataModel> dataList;
    private List<DataModel> resultList;
    private TextView indexViewer;
    private SideBar sideBar;
    EditText mSearchInput;
    TextView mComplete;
    /**
     * 1 for management, 2 for transfer; in transfer mode select-all does nothing and checking a
     * row first clears every other selection.
     */
    private int type = 0;
    private String cirId;
    /**
     * Comma-separated ids of the selected members, rebuilt on each manage click and sent with the
     * transfer request.
     */
    String resultuid = "";

    @Override
    protected void initViews() {
        setTitleName("圈子成员");
        setTitleRight("全选");
        type = getIntent().getExtras().getInt("type");
        // In transfer mode the manage button reads 转让 instead of its layout text.
        if (type == 2) {
            mComplete.setText("转让");
        }
        cirId = getIntent().getExtras().getString("key_id");
        // initView must run before the listeners below, since they use the lists and adapter it
        // creates.
        initView();
        initEvent();
        mSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Filtering happens only on the keyboard search action: members from resultList
                // whose name contains the typed text replace dataList's contents in place, so the
                // adapter sees the change; typing 张 keeps every name containing that character.
                // Returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String result = mSearchInput.getText().toString();
                    List<DataModel> resultnew = new ArrayList<>();
                    for (int i = 0; i < resultList.size(); i++) {
                        if (resultList.get(i).getName().contains(result)) {
                            resultnew.add(resultList.get(i));
                        }
                    }
                    dataList.clear();
                    dataList.addAll(resultnew);
                    adapter.notifyDataSetChanged();
                }
                return false;
            }
        });
        mSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box restores the full list; other edits wait for the search action,
                // so typing alone does not filter.
                if (TextUtils.isEmpty(editable.toString())) {
                    dataList.clear();
                    dataList.addAll(resultList);
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads members each time the screen returns, which resets selections and any applied
        // filter.
        t.getMember(cirId, 1);
    }

    @Override
    public void onClick(View view) {
        // super.onClick handles the shared title bar first; here only the right title, labelled
        // 全选, is handled.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.right_title:
                if (type == 2) {
                    break;
                }
                // Marks only the rows currently shown, so after a search only the matches become
                // selected.
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isSelect() == false) {
                        dataList.get(i).setSelect(true);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 初始化组件
     */
    private void initView() {
        nameList = (ListView) findViewById(R.id.find_main_lv_names);
        sideBar = (SideBar) findViewById(R.id.find_main_ly_indexes);
        indexViewer = (TextView) findViewById(R.id.find_main_tv_indexviewer);
        sideBar.setIndexViewer(indexViewer);
        dataList = new ArrayList<>();
        resultList = new ArrayList<>();
        adapter = new FriendAdapter(this, dataList);
        nameList.setAdapter(adapter);
        // In transfer mode every selection in the full list is cleared first, giving single
        // choice, and the member's id is kept in selectUid before the new state is applied.
        adapter.setCheckListener(new CheckBoxListener() {
            @Override
            public void onItemChecked(int position, boolean isChecked) {
                if (type == 2) {
                    for (int i = 0; i < resultList.size(); i++) {
                        if (resultList.get(i).isSelect()) {
                            resultList.get(i).setSelect(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    selectUid = dataList.get(position).getId();
                }
                // position indexes dataList, the list the adapter is showing.
                dataList.get(position).setSelect(isChecked);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private String selectUid;


    /**
     * 侧边索引选中字母后，将列表定位到对应分组
     */
    private void initEvent() {
        sideBar.setOnIndexChoiceChangedListener((new SideBar.OnIndexChoiceChangedListener() {

            @Override
            public void onIndexChoiceChanged(String index) {
                // Jumps to the first member whose initial equals the chosen letter. The scan walks
                // the sorted dataList from index 1 and keeps in length the start of the last
                // lower-initial group it passed.
                char choosedLetter1 = index.charAt(0);
                char currentLetter1;
                int i = 1;
                int length = 0;

                while (i < dataList.size()) {
                    currentLetter1 = dataList.get(i).getIndexName();
                    if (currentLetter1 < choosedLetter1) {
                        // A new group starts where an item's initial differs from the one before
                        // it.
                        if (dataList.get(i - 1).getIndexName() != currentLetter1) {
                            length = i;
                        }
                        ++i;
                    } else if (currentLetter1 == choosedLetter1) {
                        // If the previous item shares the initial, the group began one earlier,
                        // which also covers a match at index 0. Example: initials A, A, B with B
                        // chosen: at i=1 A equals its predecessor so length stays 0; at i=2 B
                        // matches and the previous item is A, so the list moves to 2.
                        nameList.setSelection(dataList.get(i - 1).getIndexName() == currentLetter1 ? i - 1 : i);
                        // '#' sorts before every letter, so its group always starts at the top.
                        if (currentLetter1 == '#') {
                            nameList.setSelection(0);
                        }
                        return;
                    } else {
                        // Reaching a larger initial means the chosen letter has no members, so the
                        // list shows the start of the last lower group; if the scan runs off the
                        // end the position is left unchanged.
                        nameList.setSelection(length);
                        return;
                    }
                }
            }

        }));

    }

    /**
     * 获取一个汉字或英文的首字母
     *
     * @param chinese
     * @return
     */
    public static char getPinYinHeadChar(String chinese) {
        // Only the first character is used, and an empty string throws here. For a Chinese
        // character pinyin4j returns its readings and the first letter of the first reading is
        // taken; for other characters it returns null and the character is kept.
        char items = chinese.toCharArray()[0];
        char result = items;
        String[] array = PinyinHelper.toHanyuPinyinStringArray(result);
        if (null != array) {
            result = array[0].charAt(0);
        }

        // Only ASCII letters survive, upper-cased; everything else maps to '#'. Examples: 'b'
        // gives 'B', 张 gives 'Z', '3' gives '#'.
        if ((result >= 65 && result <= 90) || (result >= 97 && result <= 122)){
            return String.valueOf(result).toUpperCase().charAt(0);
        }else{
            return '#';
        }
    }

    @Override
    protected FriendPresenter getPresenter() {
        return new FriendPresenter(this);
    }

    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.manage:
                //将选中成员的id用逗号拼接
                StringBuffer sb = new StringBuffer();
                // Reset first, so a click with no selection leaves no ids from an earlier attempt.
                resultuid = "";
                // Only selected rows in the visible dataList are collected, so members hidden by a
                // search are left out even if selected.
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isSelect()) {
                        sb.append(dataList.get(i).getId());
                        sb.append(",");
                    }
                }
                // sb stays empty when nothing is selected; the user is prompted and no request is
                // sent.
                if (TextUtils.isEmpty(sb.toString().trim())) {
                    ToastUtil.showShortToast("请先选择圈成员");
                    return;
                }
                String result = sb.toString();

                // Drops the trailing comma: selected ids 12 and 34 build 12,34, which becomes
                // 12,34.
                resultuid = result.substring(0, result.toString().length() - 1);
                if (type == 2) {
                    //直接转让 功能
                    showShareInfo();
                } else {
                    // In management mode the joined ids go to CircleMemberSettingActivity as
                    // user_uid.
                    Intent intent = new Intent(CircleMemberActivity.this, CircleMemberSettingActivity.class);
                    intent.putExtra("key_id", cirId);
                    intent.putExtra("user_uid", resultuid);
                    startActivity(intent);
                }

                break;
        }
    }

    @Override
    public void showList(List<JSONObject> list) {

    }

    /**
     * 转让以后的结果
     */
    @Override
    public void showResult() {
        // Called by the presenter once the transfer succeeds; closes this screen.
        finish();
        ToastUtil.showShortToast("转让成功");
    }

    @Override
    protected int getRID() {
        return R.layout.activity_memeber;
    }

    @Override
    public void showMemberList(List<JSONObject> list) {
        // Both lists are rebuilt from scratch with every member unselected.
        dataList.clear();
        resultList.clear();
        List<DataModel> dataList1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String nickName = list.get(i).getString("nickname");
            String id = list.get(i).getString("uid");
            String headImg = list.get(i).getString("headportrait");
            String common = list.get(i).getString("commonCircle");
            String commonFriend = list.get(i).getString("commonFriends");
            String indexName;
            // Empty nicknames are shown as ## and indexed under '#', which also keeps
            // getPinYinHeadChar from reading an empty string.
            if (TextUtils.isEmpty(nickName)) {
                indexName = "##";
            } else {
                indexName = nickName;
            }
            DataModel dataModel = new DataModel(indexName, headImg, commonFriend, common,
                    getPinYinHeadChar(indexName), id, false);
            dataList1.add(dataModel);
        }
        // Sorting by the one-character initial groups members for the side bar, '#' before A to Z;
        // Collections.sort is stable, so order within a group follows the incoming list.
        Collections.sort(dataList1, new Comparator<DataModel>() {
            @Override
            public int compare(DataModel lhs, DataModel rhs) {
                return String.valueOf(lhs.getIndexName()).compareTo(String.valueOf(rhs.getIndexName()));
            }
        });
        // The same sorted objects go into both lists.
        dataList.addAll(dataList1);
        resultList.addAll(dataList1);
        adapter.notifyDataSetChanged();
    }

    public void showShareInfo() {
        Context context = CircleMemberActivity.this;
        new CustomDialog.Builder(this).setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_sure, null));
        // The dialog is built around this inflated view so its buttons can be wired below.
        View view = LayoutInflater.from(CircleMemberActivity.this).inflate(R.layout.dialog_sure, null);
        CustomDialog customDialog = new CustomDialog.Builder(context).create(view);
        TextView message = (TextView) view.findViewById(R.id.dialog_message);
        TextView cancle = (TextView) view.findViewById(R.id.dialog_cancle);
        TextView sure = (TextView) view.findViewById(R.id.dialog_sure);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming passes cirId and the joined ids to updateCircleUser and closes the
                // dialog; success is reported through showResult.
                t.updateCircleUser(cirId, resultuid, 1);
                customDialog.dismiss();
            }
        });
        message.setText("是否确认转让？");
        customDialog.show();
    }
}
