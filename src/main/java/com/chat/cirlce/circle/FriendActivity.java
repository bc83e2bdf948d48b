/*
 * Friend picker that loads the user's friends through the presenter and shows them grouped by an
 * index letter beside a side bar. showList turns each JSON row into a DataModel, with its index
 * taken from getPinYinHeadChar, sorts the rows by that index and appends them to the list shown.
 * Tick boxes mark rows as selected and also store uid-to-name and uid-to-avatar entries in shared
 * singletons. The complete button returns the ticked names and uids, comma-joined, with result
 * code 10, the code DynamicPublishActivity checks.
 */
package com.chat.cirlce.circle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.FriendAdapter;
import com.chat.cirlce.interfacelistener.CheckBoxListener;
import com.chat.cirlce.mvp.Presenter.FriendPresenter;
import com.chat.cirlce.mvp.View.FriendView;
import com.chat.cirlce.util.DataModel;
import com.chat.cirlce.util.SideBar;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.util.UidHeadUtils;
import com.chat.cirlce.util.UidNameUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

public class FriendActivity extends BaseActivity<FriendPresenter> implements FriendView {
    TextView mComplete;
    private ListView nameList;
    private SideBar sideBar;
    private TextView indexViewer;
    private FriendAdapter adapter;
    private List<DataModel> dataList;

    @Override
    protected void initViews() {
        setTitleName("我的好友");
        initView();
        initEvent();
        String cirId="";
        t.getFriend(cirId);
    }

    private void initView() {
        nameList = (ListView) findViewById(R.id.find_main_lv_names);
        sideBar = (SideBar) findViewById(R.id.find_main_ly_indexes);
        indexViewer = (TextView) findViewById(R.id.find_main_tv_indexviewer);
        // The side bar shows the letter being touched in indexViewer.
        sideBar.setIndexViewer(indexViewer);

        dataList = new ArrayList<DataModel>();
        adapter = new FriendAdapter(this, dataList);
        nameList.setAdapter(adapter);
        adapter.setCheckListener(new CheckBoxListener() {
            @Override
            public void onItemChecked(int position, boolean isChecked) {
                // The selection is kept in the model so that the complete button can read it back;
                // a tick also redraws the list.
                dataList.get(position).setSelect(isChecked);
                adapter.notifyDataSetChanged();
                // The name and avatar entries are written on every change, so unticking a row
                // still leaves its entries in both singletons.
                UidNameUtils.getInstance().put(dataList.get(position).getId(),dataList.get(position).getName());
               UidHeadUtils.getInstance().put(dataList.get(position).getId(),dataList.get(position).getAvator());
            }
        });
    }

    private void initEvent() {
        sideBar.setOnIndexChoiceChangedListener(new SideBar.OnIndexChoiceChangedListener() {
            @Override
            public void onIndexChoiceChanged(String index) {

                // Scans the sorted rows from index 1, comparing each with the one before to find
                // group starts. For rows with A,A,B,D and a touch on C: at j=2 B starts a group,
                // so position=2, and at j=3 D is past C, so row 2 is shown. With fewer than two
                // rows, or when every index is below the touched letter, nothing is selected.
                char _index = index.charAt(0);
                int j = 1;
                int position = 0;
                WHILE_LABEL:
                while (j < dataList.size()) {
                    char currentIndex = dataList.get(j).getIndexName();

                    if (currentIndex < _index) {
                        if (dataList.get(j - 1).getIndexName() != currentIndex) {
                            position = j;
                        }
                        j++;
                        continue;
                    }
                    if (currentIndex == _index) {
                        // j-1 is chosen when the previous row shares the letter, which is only
                        // possible at j=1, where the group starts at row 0.
                        nameList.setSelection(dataList.get(j - 1).getIndexName() == currentIndex ? j - 1 : j);
                        // '#' sorts before every letter, so its group is scrolled to the top.
                        if (currentIndex == '#') {
                            nameList.setSelection(0);
                        }
                        break WHILE_LABEL;
                    } else {
                        nameList.setSelection(position);
                        break WHILE_LABEL;
                    }
                }
            }
        });
    }


    /**
     * 可用作根据用户姓名首字符A-Z排序,
     *     将输入的字符中文转成拼音的第一个字符
     */
    public static char getPinYinHeadChar(String str) {
        // str must not be empty, or charAt(0) throws; showList replaces an empty nickname with
        // "##" for this reason.
        char convert = str.charAt(0);
        // pinyin4j returns null for a character with no Chinese reading, so only Chinese
        // characters are converted, using the first of their readings.
        String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(convert);
        if (pinyins != null) {
            convert = pinyins[0].charAt(0);
        }

        // A Latin first letter in either case is uppercased, for example 'b' gives 'B'; a digit or
        // symbol gives '#'.
        if (convert >= 'A' && convert <= 'Z' || convert >= 'a' && convert <= 'z') {
            return Character.valueOf(convert).toString().toUpperCase().charAt(0);
        }
        return '#';
    }

    @Override
    protected int getRID() {
        return R.layout.activity_friend;
    }

    @Override
    protected FriendPresenter getPresenter() {
        return new FriendPresenter(this);
    }

    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.complete:
                StringBuffer nameStrings = new StringBuffer();
                StringBuffer uidStrings = new StringBuffer();
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isSelect()) {
                        nameStrings.append(dataList.get(i).getName());
                        nameStrings.append(",");
                        uidStrings.append(dataList.get(i).getId());
                        uidStrings.append(",");
                    }
                }
                // Removes the trailing comma: two ticked names give "a,b," and then "a,b". With
                // nothing ticked both results are "".
                String name = !TextUtils.isEmpty(nameStrings.toString().trim()) ? nameStrings.toString().substring(0, nameStrings.toString().length() - 1) : "";
                String uid = !TextUtils.isEmpty(uidStrings.toString().trim()) ? uidStrings.toString().substring(0, uidStrings.toString().length() - 1) : "";
                Intent intent = new Intent();
                intent.putExtra("user_name", name);
                intent.putExtra("user_uid", uid);
                // Result code 10 is the value DynamicPublishActivity requires before it reads
                // these extras.
                setResult(10, intent);
                finish();
                break;
        }
    }

    @Override
    public void showMemberList(List<JSONObject> jsonList) {

    }

    @Override
    public void showList(List<JSONObject> jsonList) {
        // Rows are built and sorted in a separate list and then appended, so a later call adds to
        // the rows already shown instead of replacing them.
        List<DataModel> list = new ArrayList<>();
        for (int i = 0; i < jsonList.size(); i++) {
            String nickName = jsonList.get(i).getString("nickname");
            String uid = jsonList.get(i).getString("uid");
            String headportrait = jsonList.get(i).getString("headportrait");
            String commonCircle = jsonList.get(i).getString("commonCircle");
            String commonFriends = jsonList.get(i).getString("commonFriends");
            if (TextUtils.isEmpty(nickName)) {
                // "##" gives the '#' index, so friends without a nickname are grouped at the top.
                nickName = "##";
            }
            char indexName = getPinYinHeadChar(nickName);
            list.add(new DataModel(nickName, headportrait,commonFriends,commonCircle,indexName,uid, false));
        }
        // Only the index character is compared; Collections.sort is stable, so friends with the
        // same letter keep the order the server sent.
        Collections.sort(list, new Comparator<DataModel>() {
            @Override
            public int compare(DataModel dataModel1, DataModel dataModel2) {
                return String.valueOf(dataModel1.getIndexName()).compareTo(String.valueOf(dataModel2.getIndexName()));
            }
        });
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showResult() {
        finish();
        ToastUtil.showShortToast("转让成功");
    }
}
