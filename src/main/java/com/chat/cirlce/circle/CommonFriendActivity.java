/*
 * Shows a paged, letter-sorted list of users fetched for the uid passed under key_id, with a side
 * bar for jumping between letter groups. Refresh and load-more send the request again with page
 * reset or incremented. Each reply reaches showList, which turns the JSON rows into DataModel
 * entries, replaces or extends the shared dataList, re-sorts it by head letter and refreshes the
 * adapter. Tapping a row opens the user's profile, and the adapter's make_friend button opens a
 * one-to-one chat.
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
import com.chat.cirlce.adapter.CommonFriendAdapter;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.msgs.MsgChatNActivity;
import com.chat.cirlce.mvp.Presenter.FriendPresenter;
import com.chat.cirlce.mvp.View.FriendView;
import com.chat.cirlce.util.DataModel;
import com.chat.cirlce.util.SideBar;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.util.UidHeadUtils;
import com.chat.cirlce.util.UidNameUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 我的朋友
 */
public class CommonFriendActivity extends BaseActivity<FriendPresenter> implements FriendView {
    private ListView nameLV;
    private SideBar sideBar;
    private TextView indexViewer;
    private CommonFriendAdapter adapter;
    private List<DataModel> dataList;
    SmartRefreshLayout smartRefreshLayout;
    private String uid;
    private int page=1;

    @Override
    protected void initViews() {
        setTitleName("我的好友");
        // getExtras() must be non-null here, and the id read under key_id is reused for every page
        // request.
        uid = getIntent().getExtras().getString("key_id");
        // initView creates the views, dataList and the adapter that initEvent and showList rely
        // on, so it runs before both.
        initView();
        initEvent();
        t.getCommonFriend(uid,page);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is shared with showList, which clears the old rows only when it sees page
                // 1.
                page++;
                t.getCommonFriend(uid,page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=1;
                t.getCommonFriend(uid,page);
            }
        });
    }

    private void initView() {
        nameLV = (ListView) findViewById(R.id.find_main_lv_names);
        sideBar = (SideBar) findViewById(R.id.find_main_ly_indexes);
        indexViewer = (TextView) findViewById(R.id.find_main_tv_indexviewer);
        sideBar.setIndexViewer(indexViewer);

        dataList = new ArrayList<>();
        adapter = new CommonFriendAdapter(this, dataList);
        nameLV.setAdapter(adapter);
        adapter.setListViewOnItemListener(new ListItemViewClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                // Only the make_friend view acts: the row's name and avatar are cached under its
                // id, then the chat opens with that id as conversationId.
                switch (v.getId()) {
                    case R.id.make_friend:
                        Intent intent1 = new Intent(CommonFriendActivity.this, MsgChatNActivity.class);
                        intent1.putExtra("title", dataList.get(postion).getName());
                        intent1.putExtra("isGroup", false);
                        intent1.putExtra("avatar", dataList.get(postion).getAvator());
                        intent1.putExtra("conversationId",dataList.get(postion).getId());
                        UidNameUtils.getInstance().put(dataList.get(postion).getId(),dataList.get(postion).getName());
                        UidHeadUtils.getInstance().put(dataList.get(postion).getId(),dataList.get(postion).getAvator());
                        startActivity(intent1);
                        break;
                    default:
                        break;
                }
            }
        });
        nameLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataList directly, so dataList must be the list the adapter
                // shows.
                DataModel model=dataList.get(position);
                setIntentWithValue(OtherUserInfoActivity.class,model.getId());
            }
        });
    }

    private void initEvent() {
        sideBar.setOnIndexChoiceChangedListener(new SideBar.OnIndexChoiceChangedListener() {
            @Override
            public void onIndexChoiceChanged(String index) {
                // Finds the first row whose letter equals the chosen one, while state tracks where
                // the last smaller-letter group began. With letters [#, A, A, C] and 'B' chosen,
                // i=1 sets state to 1 because 'A' differs from '#', and at 'C' the list jumps to
                // row 1. If every row sorts before the chosen letter, the list does not move.
                // index must be non-empty.
                char ch = index.charAt(0);
                int state = 0;
                for (int i = 0; i < dataList.size(); i++) {
                    char target = dataList.get(i).getIndexName();
                    if (target < ch) {
                        char before = i > 0 ? dataList.get(i - 1).getIndexName() : target;
                        if (before != target)
                            state = i;
                    } else if (target == ch) {
                        nameLV.setSelection(i);
                        // '#' sorts first, so its group starts at row 0.
                        if (target == '#') {
                            nameLV.setSelection(0);
                        }
                        break;
                    } else {
                        nameLV.setSelection(state);
                        break;
                    }
                }
            }
        });
    }

    /**
     * pinyin4j returns null for non-Chinese characters, which then keep their own first character.
     * So "张三" gives "zhang1" and then 'Z', "bob" gives 'B', and "123" falls to '#'. src must be
     * non-empty.
     */
    public static char getPinYinHeadChar(String src) {
        char pyHead = src.charAt(0);
        String[] pinYins = PinyinHelper.toHanyuPinyinStringArray(pyHead);
        if (pinYins != null)
            pyHead = pinYins[0].charAt(0);
        if (!((pyHead >= 'A' && pyHead <= 'Z') || (pyHead >= 'a' && pyHead <= 'z'))) {
            pyHead = '#';
        }
        return String.valueOf(pyHead).toUpperCase().charAt(0);
    }

    @Override
    protected int getRID() {
        return R.layout.activity_commonfriend;
    }

    @Override
    protected FriendPresenter getPresenter() {
        return new FriendPresenter(this);
    }

    @Override
    public void showList(List<JSONObject> result) {
        // Both are finished because the reply may answer either a refresh or a load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        List<DataModel> list = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            String nickname = result.get(i).getString("nickname");
            String theuid = result.get(i).getString("uid");
            String avator = result.get(i).getString("headportrait");
            String commonCircle = result.get(i).getString("commonCircle");
            String commonFriends = result.get(i).getString("commonFriends");
            String s="";
            // "##" keeps getPinYinHeadChar off an empty string and files the row under '#'.
            if (TextUtils.isEmpty(nickname)) {
                s = "##";
            } else {
                s=nickname;
            }
            list.add(new DataModel(s, avator, commonFriends, commonCircle,getPinYinHeadChar(s),theuid,false));
        }
        // Later pages are appended, and the re-sort below merges them into their letter groups.
        if (page==1){
            dataList.clear();
        }
        if (list.size()>0) {
            dataList.addAll(list);
        }
        // Single-character strings compare by char value, so '#' (0x23) comes before 'A' to 'Z'.
        // The sort is stable, so rows with the same letter keep their arrival order.
        Collections.sort(dataList, new Comparator<DataModel>() {
            @Override
            public int compare(DataModel o1, DataModel o2) {
                return String.valueOf(o1.getIndexName()).compareTo(String.valueOf(o2.getIndexName()));
            }
        });
        // With no rows, the no-source view replaces the list.
        if (dataList.size() == 0) {
            setNosourceVisible(true);
            nameLV.setVisibility(View.GONE);
        } else {
            setNosourceVisible(false);
            nameLV.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMemberList(List<JSONObject> result) {

    }

    @Override
    public void showResult() {
        finish();
        ToastUtil.showShortToast("转让成功");
    }
}
