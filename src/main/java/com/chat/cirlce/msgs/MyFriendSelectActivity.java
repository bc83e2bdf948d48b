/*
 * Lets the user pick friends, listed by the first pinyin letter of their names, and add them to
 * the group whose id comes from getParam1. initViews requests all friends. showUserAllFirends
 * turns each JSON record into a DataModel with an index letter, sorts the results, fills the
 * adapter's list and snapshots it into allDatas. The letter bar jumps to the adapter's first
 * position for a letter, search filters the snapshot by substring, and the title-right button
 * toggles select-all. Finish sends the selected values joined by commas, and showAddGroupUser then
 * returns result 99 and closes the screen.
 */
package com.chat.cirlce.msgs;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.SelectUserAdapter;
import com.chat.cirlce.mvp.Presenter.MyFriendPresenter;
import com.chat.cirlce.mvp.View.MyFirendView;
import com.chat.cirlce.util.ArrayUtils;
import com.chat.cirlce.util.DataModel;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.view.LetterBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

public class MyFriendSelectActivity extends BaseActivity<MyFriendPresenter> implements MyFirendView {
    LetterBar mLetterBar;

    TextView mTvLetter;

    ListView mList;

    EditText mEtSearchContent;

    private SelectUserAdapter selectUserAdapter = null;
    /**
     * The list the adapter shows; search replaces its contents in place.
     */
    private List<DataModel> datas = null;
    /**
     * Unfiltered snapshot, so repeated searches always filter the full friend list and not the
     * last result.
     */
    private List<DataModel> allDatas = new ArrayList<>();

    /**
     * Mirrors the title-right label; each search resets it because the selection is cleared.
     */
    private boolean selectAll = false;

    private String groupId;

    @Override
    protected void initViews() {
        setTitleName("选择好友");
        setTitleRight("全选");
        initLeeterView();
        groupId = getParam1();

        datas = new ArrayList<>();
        selectUserAdapter = new SelectUserAdapter(this, datas);
        mList.setAdapter(selectUserAdapter);
        t.getUserAllFriends();
    }

    private void initLeeterView() {
        mLetterBar.setOnLetterChangeListener(new LetterBar.OnLetterChangeListner() {
            @Override
            public void onLetterChanged(String letter) {
                //有字母被选中，显示当前所选的字母
                mTvLetter.setVisibility(View.VISIBLE);
                mTvLetter.setAlpha(1.0F);
                mTvLetter.setText(letter);
                // Letters with no friends have no entry in the index map, so the list stays where
                // it is.
                Integer position = selectUserAdapter.getIndexPostion().get(letter);
                if (position != null) {
                    mList.setSelection(position);
                }
            }

            @Override
            public void onLetterChoosed(String letter) {
                //没有字母被选中，隐藏字母提示
                mTvLetter.setVisibility(View.GONE);
            }
        });

        mEtSearchContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String key = mEtSearchContent.getText().toString().trim();
                // A blank query leaves the list unchanged, but the search action is still
                // consumed.
                if (!"".equals(key)) {
                    List<DataModel> tmpSearchDatas = new ArrayList<DataModel>();

                    for (DataModel sortModel : allDatas) {
                        String name = sortModel.getName();
                        // The match is a case-sensitive substring; names are never null here
                        // because empty ones were replaced with "##".
                        if (name.contains(key)) {
                            tmpSearchDatas.add(sortModel);
                        }
                    }
                    datas.clear();
                    datas.addAll(tmpSearchDatas);
                    selectUserAdapter.clearSelect();
                    selectAll = false;
                    setTitleRight("全选");
                    selectUserAdapter.notifyDataSetChanged();
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Returns the uppercase index letter for str's first character, so str must be non-empty. For
     * a Chinese character, pinyin4j returns its readings and the first letter of the first one is
     * used, so "张三" gives 'Z'. "abc" gives 'A'. A character with no reading that is not an ASCII
     * letter, as in "##", gives '#'.
     */
    public static char getPinYinHeadChar(String str) {
        char result = str.charAt(0);
        String[] pinYinStr = PinyinHelper.toHanyuPinyinStringArray(result);
        // A null array means the character has no pinyin reading, so the character itself is
        // tested.
        if (pinYinStr != null) {
            result = pinYinStr[0].charAt(0);
        }
        if ((result >= 'a' && result <= 'z') || (result >= 'A' && result <= 'Z')) {
            return String.valueOf(result).toUpperCase().charAt(0);
        } else {
            return '#';
        }
    }

    @Override
    protected MyFriendPresenter getPresenter() {
        return new MyFriendPresenter(this);
    }

    @Override
    public void showUserAllFirends(List<JSONObject> friendsList) {
        List<DataModel> tmpList = new ArrayList<>();
        for (JSONObject jsonObject : friendsList) {
            String name = jsonObject.getString("nickname");
            String id = jsonObject.getString("uid");
            String avator = jsonObject.getString("headportrait");
            if (TextUtils.isEmpty(name)) {
                // The placeholder keeps names non-empty for getPinYinHeadChar and search, and puts
                // these friends under '#'.
                name = "##";
            }
            DataModel dataModel = new DataModel();
            dataModel.setName(name);
            dataModel.setAvator(avator);
            dataModel.setIndexName(getPinYinHeadChar(name));
            dataModel.setId(id);
            dataModel.setSelect(false);
            tmpList.add(dataModel);
        }
        // The sort compares index letters only. '#' sorts before 'A', so those friends come first,
        // and because Collections.sort is stable, friends with the same letter keep the server's
        // order.
        Collections.sort(tmpList, new Comparator<DataModel>() {
            @Override
            public int compare(DataModel lhs, DataModel rhs) {
                String a = String.valueOf(lhs.getIndexName());
                String b = String.valueOf(rhs.getIndexName());
                return a.compareTo(b);
            }
        });
        // Appends without clearing, so the list reflects every call to this method.
        datas.addAll(tmpList);
        // keep a separate full copy so searches always filter the complete list
        allDatas = new ArrayList<>(datas);
        selectUserAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUserFriendsNumber(JSONObject jsonObject) {

    }

    @Override
    public void showUserFirends(List<JSONObject> friendsList) {

    }

    @Override
    public void showAddGroupUser(String s) {
        ToastUtil.showShortToast("操作成功");
        // Result code 99 tells the caller that members were added.
        setResult(99);
        this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.right_title:
                // Toggles between clearing and selecting every row, and keeps the button label in
                // step.
                if (selectAll) {
                    selectAll = false;
                    setTitleRight("全选");
                    selectUserAdapter.clearSelect();
                    selectUserAdapter.notifyDataSetChanged();
                } else {
                    selectAll = true;
                    setTitleRight("取消全选");
                    selectUserAdapter.selectAll();
                    selectUserAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_finish:
                // With nothing selected, no request is sent.
                if (selectUserAdapter.getSelectValues().size() == 0) {
                    ToastUtil.showShortToast("请选择用户");
                    return;
                }
                // For example, selected values "3" and "8" are sent as "3,8".
                t.addGroupChatUser(groupId, ArrayUtils.join(selectUserAdapter.getSelectValues(), ","));
                break;
        }
    }

    @Override
    public void showAllUserFriends(String jsonArrayString) {
    }

    @Override
    protected int getRID() {
        return R.layout.activity_my_friend_select;
    }

    @Override
    public void showPayResult(int type, String msg) {

    }

    @Override
    public void showUpdateLabel() {

    }
}
