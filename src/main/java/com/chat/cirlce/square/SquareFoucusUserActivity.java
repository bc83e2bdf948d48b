/*
 * Shows the users the current user follows as a list grouped by initial letter, with a letter side
 * bar. initViews builds the list and side bar before asking the presenter for data. Rows arrive
 * through showList, which turns each JSON object into a DataModel, gives it an upper-case index
 * letter from getPinYinHeadChar, sorts by that letter and refills dataList. The side bar listener
 * and the row button listener both read positions from dataList, so they depend on it matching the
 * displayed order.
 */
package com.chat.cirlce.square;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.SqaureFoucusAdapter;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.msgs.MsgChatNActivity;
import com.chat.cirlce.mvp.Presenter.SquareFoucusUserPresenter;
import com.chat.cirlce.mvp.View.SquareFoucusUserView;
import com.chat.cirlce.util.DataModel;
import com.chat.cirlce.util.SideBar;
import com.chat.cirlce.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

public class SquareFoucusUserActivity extends BaseActivity<SquareFoucusUserPresenter> implements SquareFoucusUserView {

    private ListView nameList;
    private SideBar sideBar;
    private TextView indexViewer;
    private SqaureFoucusAdapter adapter;
    /**
     * Created once in initView and handed to the adapter; showList clears and refills this same
     * object instead of assigning a new list.
     */
    private List<DataModel> dataList;

    @Override
    protected int getRID() {
        return R.layout.activity_square_foucus;
    }

    @Override
    protected void initViews() {
        setTitleName("关注用户");
        initView();
        initEvent();
        // Requested after initView so that dataList and adapter already exist whenever showList
        // runs.
        t.getFoucusUser();
    }

    private void initView() {
        nameList = (ListView) findViewById(R.id.find_main_lv_names);
        sideBar = (SideBar) findViewById(R.id.find_main_ly_indexes);
        indexViewer = (TextView) findViewById(R.id.find_main_tv_indexviewer);
        sideBar.setIndexViewer(indexViewer);

        dataList = new ArrayList<DataModel>();
        adapter = new SqaureFoucusAdapter(this, dataList);
        nameList.setAdapter(adapter);
        adapter.setListViewOnItemListener(new ListItemViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the make_friend button reacts; other clicks reported by the adapter are
                // ignored.
                if (view.getId() == R.id.make_friend) {
                    // Relation 0 sends a request through the presenter with the user's id, and
                    // showRenshi confirms it; any other value opens a one-to-one chat whose
                    // conversation id is that same user id.
                    if (dataList.get(position).getRelation() == 0) {
                        String tuid = dataList.get(position).getId();
                        t.setRenshi(tuid);
                    } else {
                        // jump to chat
                        Intent intent = new Intent(SquareFoucusUserActivity.this, MsgChatNActivity.class);
                        intent.putExtra("title", dataList.get(position).getName());
                        intent.putExtra("isGroup", false);
                        intent.putExtra("avatar", dataList.get(position).getAvator());
                        intent.putExtra("conversationId", dataList.get(position).getId());
                        startActivity(intent);
                    }
                }

            }
        });
    }

    private void initEvent() {

        sideBar.setOnIndexChoiceChangedListener(new SideBar.OnIndexChoiceChangedListener() {

            @Override
            public void onIndexChoiceChanged(String newIndex) {
                // This loop relies on dataList being sorted by index char, as showList does. If
                // the chosen letter has no entries, it scrolls to the start of the last group
                // before it. Example: indexes A,A,B,D with C chosen gives position 2. An empty
                // list never moves.
                char indexSrc = newIndex.charAt(0);
                // start position of the last group whose index is before the chosen one
                int lastGroupStart = 0;

                for (int i = 0; i < dataList.size(); i++) {
                    char index = dataList.get(i).getIndexName();

                    if (index < indexSrc) {
                        // Records i only where the letter changes from the previous row; row 0 is
                        // covered by the initial value.
                        if (i > 0 && dataList.get(i - 1).getIndexName() != index) {
                            lastGroupStart = i;
                        }
                        continue;
                    }

                    if (index == indexSrc) {
                        nameList.setSelection(i);
                        // '#' sorts before every letter, so its group starts at row 0.
                        if ('#' == index) {
                            nameList.setSelection(0);
                        }
                    } else {
                        // Reached at the first row whose letter is after the chosen one; if every
                        // row sorts before the chosen letter, the loop ends without scrolling.
                        nameList.setSelection(lastGroupStart);
                    }
                    break;
                }
            }
        });

    }

    // 获取姓名首字母
    public static char getPinYinHeadChar(String str) {

        // Takes the first character and swaps in the first letter of its first pinyin reading when
        // pinyin4j finds one. Anything that is not an ASCII letter becomes '#', and the result is
        // upper-cased. Examples: "alice" gives 'A', "9lives" gives '#', and a Chinese first
        // character whose first reading is zhang1 gives 'Z'. An empty string throws at charAt(0).
        char result = str.charAt(0);
        String[] array = PinyinHelper.toHanyuPinyinStringArray(result);
        if (array != null) {
            result = array[0].charAt(0);
        }

        String firstChart = String.valueOf(result);
        // Matches exactly one ASCII letter, so digits, punctuation and accented letters all fall
        // into '#'.
        if (!(firstChart.matches("[A-Z]|[a-z]"))) {
            result = '#';
        }

        return String.valueOf(result).toUpperCase().charAt(0);
    }

    @Override
    protected SquareFoucusUserPresenter getPresenter() {
        return new SquareFoucusUserPresenter(this);
    }

    @Override
    public void showList(List<JSONObject> datas) {
        List<DataModel> dataModels = new ArrayList<>();
        // In this branch dataList is left untouched, so rows from an earlier load stay in place
        // under the empty-state message.
        if (datas == null || datas.size() == 0) {
            setNosourceVisible(true);
            setNoContent("独自一人,快去关注用户吧~");
        } else {
            String nickname, uid, headportrait;
            int relation;
            for (int i = 0; i < datas.size(); i++) {
                nickname = datas.get(i).getString("nickname");
                uid = datas.get(i).getString("uid");
                headportrait = datas.get(i).getString("headportrait");
                datas.get(i).getString("commonCircle");
                datas.get(i).getString("commonFriends");
                // fastjson's getIntValue yields 0 when the key is missing, which sends such users
                // down the request path.
                relation = datas.get(i).getIntValue("relation");

                if (TextUtils.isEmpty(nickname)) {
                    // Keeps the name non-empty for getPinYinHeadChar and files the row under '#'.
                    nickname = "##";
                }
                DataModel dataModel = new DataModel();
                dataModel.setName(nickname);
                dataModel.setAvator(headportrait);
                dataModel.setIndexName(getPinYinHeadChar(nickname));
                dataModel.setId(uid);
                dataModel.setRelation(relation);
                dataModels.add(dataModel);
            }
            // Compares one-character strings, so rows are ordered by char code with '#' ahead of
            // 'A' to 'Z'. The sort is stable, so users sharing a letter keep the server's order.
            Collections.sort(dataModels, new Comparator<DataModel>() {
                @Override
                public int compare(DataModel leftDataModel, DataModel rightDataModel) {
                    return String.valueOf(leftDataModel.getIndexName()).compareTo(String.valueOf(rightDataModel.getIndexName()));
                }
            });
            dataList.clear();
            dataList.addAll(dataModels);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showRenshi() {
        ToastUtil.showShortToast("申请已经发出，请等待用户同意");
    }
}
