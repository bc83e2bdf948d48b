/*
 * Shows the members of a group chat sorted by the first letter of their names, lets the user pick
 * some and sends their ids to remove them from the group. initViews builds an empty list and
 * adapter, then asks for the group info. showGroupChatInfo later fills that shared list and keeps
 * a full copy in allDatas. The letter bar scrolls to a letter's first row, the search box narrows
 * the shared list in place, and the right title toggles select-all. A successful removal closes
 * the screen with result code 99.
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
import com.chat.cirlce.mvp.Presenter.GroupChatPresenter;
import com.chat.cirlce.mvp.View.GroupChatView;
import com.chat.cirlce.util.ArrayUtils;
import com.chat.cirlce.util.DataModel;
import com.chat.cirlce.util.JsonUtils;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.view.LetterBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 从群聊中踢出成员
 */
public class FriendKickActivity extends BaseActivity<GroupChatPresenter> implements GroupChatView {
    /**
     * The adapter reads datas directly, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    private SelectUserAdapter selectUserAdapter = null;
    private List<DataModel> datas = null;
    /**
     * Full member list; it stays null until members arrive, which makes search do nothing before
     * then.
     */
    private List<DataModel> allDatas = null;

    /**
     * Tracks whether the right title reads select-all or cancel; it is reset whenever the list is
     * filtered.
     */
    private boolean selectAll = false;
    private String groupId;

    @Override
    protected void initViews() {
        setTitleName("踢出");
        setTitleRight("全选");
        initLeeterView();
        groupId = getParam1();
        datas = new ArrayList<>();
        // The adapter must exist before the info request, since showGroupChatInfo adds to datas
        // and notifies this adapter.
        selectUserAdapter = new SelectUserAdapter(this, datas);
        mList.setAdapter(selectUserAdapter);

        t.getGroupChatInfo(groupId);
    }

    private void initLeeterView() {
        mLetterBar.setOnLetterChangeListener(new LetterBar.OnLetterChangeListner() {
            @Override
            public void onLetterChanged(String letter) {
                mTvLetter.setVisibility(View.VISIBLE);
                mTvLetter.setAlpha(1.0f);
                mTvLetter.setText(letter);

                // The adapter maps each letter to its first row; a letter with no members gives
                // null and the list stays where it is.
                Integer i = selectUserAdapter.getIndexPostion().get(letter);
                if (i != null) {
                    mList.setSelection(i);
                }
            }

            @Override
            public void onLetterChoosed(String letter) {
                mTvLetter.setVisibility(View.GONE);
            }
        });

        mEtSearchContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String searchConetnt = mEtSearchContent.getText().toString().trim();
                // An empty query, or one made before members have loaded, leaves the list as it
                // is, but the action is still consumed. Matching is a case-sensitive substring
                // test on the name, e.g. query "an" keeps "Dan" but not "AN".
                if (!"".equals(searchConetnt) && allDatas != null) {
                    List<DataModel> dataModels = new ArrayList<>();
                    for (DataModel dataModel : allDatas) {
                        if (dataModel.getName().contains(searchConetnt)) {
                            dataModels.add(dataModel);
                        }
                    }

                    datas.clear();
                    datas.addAll(dataModels);
                    // Selection and the select-all toggle start over with the filtered rows.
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

    @Override
    protected GroupChatPresenter getPresenter() {
        return new GroupChatPresenter(this);
    }

    /**
     * Needs a non-empty string, since it reads charAt(0); showGroupChatInfo ensures that. A
     * Chinese character gives the first letter of its first pinyin reading, e.g. 张 gives "zhang1"
     * and so 'Z'. A Latin letter is kept, anything else such as '9' becomes '#', and the result is
     * upper-cased, so 'd' gives 'D'.
     */
    public static char getPinYinHeadChar(String str) {
        char convert1 = str.charAt(0);
        // 提取汉字的首字母
        String[] array = PinyinHelper.toHanyuPinyinStringArray(convert1);
        if (array != null) {
            convert1 = array[0].charAt(0);
        }
        // 判断是否为英文字母
        if ((convert1 < 'A' || convert1 > 'Z') && (convert1 < 'a' || convert1 > 'z')) {
            convert1 = '#';
        }
        return String.valueOf(convert1).toUpperCase().charAt(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.right_title:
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
                // Ids of the chosen members are sent joined by commas, e.g. ids 12 and 34 become
                // "12,34"; with nothing chosen only a toast shows.
                if (selectUserAdapter.getSelectValues().size() == 0) {
                    ToastUtil.showShortToast("请选择用户");
                } else {
                    t.deleteGroupChatUser(groupId, ArrayUtils.join(selectUserAdapter.getSelectValues(), ","));
                }
                break;
        }
    }

    @Override
    public void showGroupChatName(String result) {

    }

    @Override
    public void showFailGroup(String result) {

    }

    @Override
    public void showSearchGroupList(List<JSONObject> userList) {

    }

    @Override
    public void showGroupChatInfo(JSONObject data) {
        //成员列表
        List<JSONObject> UserArry = JsonUtils.getListFromFastJson(data, "members");
        List<DataModel> mData = new ArrayList<>();

        for (JSONObject jsonObject : UserArry) {
            String nickname = jsonObject.getString("nickname");
            String uid = jsonObject.getString("uid");
            String headportrait = jsonObject.getString("headportrait");
            // An empty nickname becomes "##" so getPinYinHeadChar has a character to read; such
            // members are filed under '#'.
            if (TextUtils.isEmpty(nickname)) {
                nickname = "##";
            }

            DataModel dataModel = new DataModel();
            dataModel.setName(nickname);
            dataModel.setAvator(headportrait);
            dataModel.setIndexName(getPinYinHeadChar(nickname));
            dataModel.setId(uid);
            dataModel.setSelect(false);
            mData.add(dataModel);
        }

        // Only the index letters are compared. '#' sorts before 'A', so unnamed and non-letter
        // names come first, and because the sort is stable, members sharing a letter keep their
        // server order.
        Collections.sort(mData, (lhs, rhs) -> {
            String a = String.valueOf(lhs.getIndexName());
            String b = String.valueOf(rhs.getIndexName());
            return a.compareTo(b);
        });

        // Appends to the list the adapter holds, so the adapter shows the members once notified.
        datas.addAll(mData);
        // 保留完整成员列表的副本，搜索时 datas 会被清空
        allDatas = new ArrayList<>(datas);
        selectUserAdapter.notifyDataSetChanged();
    }


    @Override
    protected int getRID() {
        return R.layout.activity_my_friend_select;
    }

    /**
     * Left non-private because the view binder assigns them directly.
     */
    LetterBar mLetterBar;
    TextView mTvLetter;
    ListView mList;
    EditText mEtSearchContent;

    @Override
    public void showAddGroupUser(String result) {

    }

    @Override
    public void showDelGroupUser(String result) {
        ToastUtil.showShortToast("操作成功");
        // Closes with result code 99 once the removal has succeeded.
        setResult(99);
        finish();
    }

    @Override
    public void showRemoveGroupUser(String result) {

    }

    @Override
    public void showSetGroupUser(String result) {

    }

}
