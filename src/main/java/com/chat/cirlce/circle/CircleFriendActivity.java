/*
 * Shows a circle's members in an alphabetic list with a side index bar for jumping between letter
 * groups. initViews reads the circle id and sets up the list, adapter and index listener. Each
 * onResume and each showResult asks the presenter for the members (second argument 2).
 * showMemberList then rebuilds dataList from the JSON rows, gives each row a first-letter index,
 * sorts by that letter and refreshes the adapter. Tapping a row opens that user's profile. The
 * adapter's item-view callback either follows the member or opens a one-to-one chat. dataList is
 * shared with the adapter, so it is always refilled in place.
 */
package com.chat.cirlce.circle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.CircleFriendAdapter;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.msgs.MsgChatNActivity;
import com.chat.cirlce.mvp.Presenter.FriendPresenter;
import com.chat.cirlce.mvp.View.FriendView;
import com.chat.cirlce.util.DataModel;
import com.chat.cirlce.util.SideBar;
import com.chat.cirlce.util.UidHeadUtils;
import com.chat.cirlce.util.UidNameUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

public class CircleFriendActivity extends BaseActivity<FriendPresenter> implements FriendView, ListItemViewClickListener {

    private ListView nameList;
    private SideBar sideBar;
    private TextView indexViewer;
    private List<DataModel> dataList;
    private CircleFriendAdapter adapter;
    /**
     * type, selectUid and position are not read in the methods shown here.
     */
    private int type = 0;
    private String cirId;
    private String selectUid;
    int followState;
    int position;

    @Override
    protected int getRID() {
        return R.layout.activity_circle_friend;
    }

    @Override
    protected FriendPresenter getPresenter() {
        return new FriendPresenter(this);
    }

    @Override
    protected void initViews() {
        setTitleName("圈友");
        cirId = getIntent().getExtras().getString("key_id");
        initView();
        initEvent();
        // adapter is created inside initView, so the listener can only be attached after that
        // call.
        adapter.setItemViewListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps follow states current after returning from a profile or
        // chat.
        t.getMember(cirId, 2);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.right_title:
                // The right title button marks every member as selected; rows that are already
                // selected are left alone, and one notifyDataSetChanged redraws the list.
                for (int i = 0; i < dataList.size(); i++) {
                    if (!dataList.get(i).isSelect()) {
                        dataList.get(i).setSelect(true);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    private void initView() {
        nameList = (ListView) findViewById(R.id.find_main_lv_names);
        sideBar = (SideBar) findViewById(R.id.find_main_ly_indexes);
        indexViewer = (TextView) findViewById(R.id.find_main_tv_indexviewer);
        sideBar.setIndexViewer(indexViewer);
        dataList = new ArrayList<>();
        // The adapter holds this same list instance, which is why showMemberList uses clear and
        // addAll instead of assigning a new list.
        adapter = new CircleFriendAdapter(this, dataList);
        nameList.setAdapter(adapter);
        nameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataList directly, which assumes the list view has no header
                // rows.
                String id2 = dataList.get(position).getId();
                setIntentWithValue(OtherUserInfoActivity.class, id2);
            }
        });
    }

    private void initEvent() {
        sideBar.setOnIndexChoiceChangedListener(new SideBar.OnIndexChoiceChangedListener() {

            @Override
            public void onIndexChoiceChanged(String choiceText) {
                // choiceText must be non-empty. The search relies on dataList being sorted by
                // indexName, and row i - 1 is only read when i > 0. With rows [A,A,B,D] and a
                // choice of C, position becomes 2 at the first B, and D stops the loop, so the B
                // group is shown. If the choice sorts after every row, the selection does not
                // move.
                char c = choiceText.charAt(0);
                // This local variable hides the field of the same name, so the index search never
                // changes the field.
                int position = 0;
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getIndexName() < c) {
                        if (i > 0 && dataList.get(i - 1).getIndexName() != dataList.get(i).getIndexName()) {
                            position = i;
                        }
                    } else if (dataList.get(i).getIndexName() == c) {
                        nameList.setSelection(i);
                        if (dataList.get(i).getIndexName() == '#')//是#号就到最顶部
                            nameList.setSelection(0);
                        break;
                    } else {
                        // 没有该索引就来到前一个分组的开头
                        nameList.setSelection(position);
                        break;
                    }
                }
            }
        });
    }


    /**
     * Derives the index letter for a name from its first char. pinyin4j turns a Chinese character
     * into its pinyin readings, and the first letter of the first reading is used. Chars with no
     * pinyin (Latin letters, digits, symbols) are kept as they are. Anything that is not an ASCII
     * letter becomes '#', and letters are upper-cased. For example "bob" gives 'B' and "##" gives
     * '#'. str must be non-empty, because charAt(0) throws on "".
     */
    public static char getPinYinHeadChar(String str) {
        String convert = "";
        char word = str.charAt(0);
        String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word);
        if (pinyinArray != null) {
            // For a character with several readings, only the first reading is used.
            convert += pinyinArray[0].charAt(0);
        } else {
            convert += word;
        }

        char pinyinHeadChar = convert.charAt(0);
        // Only ASCII letters pass, so a letter such as 'é' also falls into the '#' group.
        if (!(pinyinHeadChar >= 'A' && pinyinHeadChar <= 'Z') && !(pinyinHeadChar >= 'a' && pinyinHeadChar <= 'z'))
            return '#';

        return convert.toUpperCase().charAt(0);

    }

    @Override
    public void showList(List<JSONObject> list) {

    }

    @Override
    public void showResult() {
        // After any action the presenter reports, the whole member list is fetched again.
        t.getMember(cirId, 2);
    }

    @Override
    public void showMemberList(List<JSONObject> list) {
        // The list is cleared first, so a reload replaces the rows instead of appending to them.
        dataList.clear();
        List<DataModel> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).getString("nickname");
            String id = list.get(i).getString("uid");
            String heads = list.get(i).getString("headportrait");
            String commonCircle = list.get(i).getString("commonCircle");
            String commonFriends = list.get(i).getString("commonFriends");
            int relation = list.get(i).getIntValue("relation");
            int state = list.get(i).getIntValue("followState");
            // Empty or null nicknames become "##". That puts them in the '#' group and keeps
            // getPinYinHeadChar from reading charAt(0) of an empty string.
            if (TextUtils.isEmpty(name)) {
                name = "##";
            }
            DataModel model = new DataModel();
            model.setName(name);
            model.setAvator(heads);
            model.setComFriend(commonFriends);
            model.setComCircle(commonCircle);
            model.setIndexName(getPinYinHeadChar(name));
            model.setId(id);
            model.setSelect(false);
            model.setRelation(relation);
            model.setFollowState(state);
            list1.add(model);
        }
        // 对List进行排序
        Collections.sort(list1, new Comparator<DataModel>() {
            @Override
            public int compare(DataModel lhs, DataModel rhs) {
                String a = String.valueOf(lhs.getIndexName());
                String b = String.valueOf(rhs.getIndexName());
                return a.compareTo(b);
            }
        });
        dataList.addAll(list1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        String id = dataList.get(position).getId();
        if (dataList.get(position).getRelation() == 0) {
            if (dataList.get(position).getFollowState() != 2) {
                followState = dataList.get(position).getFollowState();
                t.setUserFoucus(id);
            }
        } else {
            Intent intent = new Intent(this, MsgChatNActivity.class);
            intent.putExtra("title", dataList.get(position).getName());
            intent.putExtra("avatar", dataList.get(position).getAvator());
            intent.putExtra("conversationId", dataList.get(position).getId());
            intent.putExtra("isGroup", false);
            // The member's name and avatar are recorded in the shared uid caches before the chat
            // starts.
            UidNameUtils.getInstance().put(dataList.get(position).getId(), dataList.get(position).getName());
            UidHeadUtils.getInstance().put(dataList.get(position).getId(), dataList.get(position).getAvator());
            startActivity(intent);
        }
    }
}
