/*
 * Shows one user's friends (uid comes from getParam2) as a list filtered by four tabs: one tab for
 * all friends and one for each of three groups. Each onResume asks the presenter for the full data
 * set. showAllUserFriends parses three arrays, list2, list3 and list4, caches them, writes their
 * sizes into the tab titles and switches to tab 0. Tab clicks arrive through setClick and rebuild
 * the shared datas list from those caches. The adapter holds the same datas instance, so every
 * change is made in place and followed by notifyDataSetChanged. Tapping a row opens that user's
 * profile, and the adapter's second click action opens a dialog that sends a label for the user
 * through the presenter.
 */
package com.chat.cirlce.msgs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.CommonFirendAdapter;
import com.chat.cirlce.center.MyBalaceActivity;
import com.chat.cirlce.center.MyPointActivity;
import com.chat.cirlce.circle.OtherUserInfoActivity;
import com.chat.cirlce.interfacelistener.DialogListener;
import com.chat.cirlce.mvp.Presenter.MyFriendPresenter;
import com.chat.cirlce.mvp.View.MyFirendView;
import com.chat.cirlce.util.DialogUtils;
import com.chat.cirlce.util.ShareDialog;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.view.TopTabView;

import java.util.ArrayList;
import java.util.List;

public class CommonFirendsActivity extends BaseActivity<MyFriendPresenter> implements MyFirendView {

    /**
     * Assigned by the view binder before initViews runs on them; null after unbind.
     */
    TopTabView mTabAll;
    TopTabView mTabFirend;
    TopTabView mTabSecuret;
    TopTabView mTabBest;
    ListView mLvMain;


    /**
     * Nothing in this class changes it, so it stays 1 and showUserFirends replaces the list
     * instead of appending to it.
     */
    private int page = 1;
    private String uid;
    /**
     * The same instance is handed to the adapter, so it is cleared and refilled, never reassigned;
     * row positions index into it.
     */
    private List<JSONObject> datas = new ArrayList<JSONObject>();

    /**
     * Cached group arrays, replaced wholesale by showAllUserFriends; tabs 1, 2 and 3 show list2,
     * list3 and list4 respectively.
     */
    private List<JSONObject> list2 = new ArrayList<JSONObject>();
    private List<JSONObject> list3 = new ArrayList<JSONObject>();
    private List<JSONObject> list4 = new ArrayList<JSONObject>();
    private CommonFirendAdapter adapter;
    private ShareDialog shareDialog;

    @Override
    protected int getRID() {
        return R.layout.activity_common_friends;
    }

    @Override
    protected void initViews() {
        mTabAll.setTitle("全部");
        mTabFirend.setTitle("好友");
        mTabSecuret.setTitle("密友");
        mTabBest.setTitle("挚友");
        mTabAll.setSelect(true);
        mTabFirend.setSelect(false);
        mTabSecuret.setSelect(false);
        mTabBest.setSelect(false);
        uid = getParam2();
        adapter = new CommonFirendAdapter(this, datas);
        mLvMain.setAdapter(adapter);
        mLvMain.setOnItemClickListener((parent, view, position, id) -> {
            // position matches datas because the adapter renders that same list in order.
            JSONObject object = datas.get(position);
            Intent intent = new Intent(this, OtherUserInfoActivity.class);
            intent.putExtra("key_id", object.getString("uid"));
            startActivity(intent);
        });
        adapter.setOnNewClickListener(new CommonFirendAdapter.OnNewClickListener() {
            @Override
            public void onNewClick(View view, int position) {
                showInputTag(datas.get(position).getString("uid"));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is repeated on every resume, so counts and rows refresh after returning from
        // a profile or another screen.
        t.getAllUserFriends(uid);
    }

    @Override
    protected MyFriendPresenter getPresenter() {
        return new MyFriendPresenter(this);
    }

    public void setClick(View view) {
        // Maps each tab view id to index 0–3; any other id is ignored.
        switch (view.getId()) {
            case R.id.iv_tab_all:
                setCurrentTab(0);
                break;
            case R.id.iv_tab_friend:
                setCurrentTab(1);
                break;
            case R.id.iv_tab_securet:
                setCurrentTab(2);
                break;
            case R.id.iv_tab_best:
                setCurrentTab(3);
                break;
        }
    }

    /**
     * All tabs are deselected first so exactly one ends up selected. Example: with 2, 1 and 0
     * entries in list2, list3 and list4, tab 0 shows 3 rows in the order list2, list3, list4. An
     * index outside 0–3 leaves no tab selected and the list empty.
     */
    private void setCurrentTab(int currentTab) {
        mTabAll.setSelect(false);
        mTabFirend.setSelect(false);
        mTabSecuret.setSelect(false);
        mTabBest.setSelect(false);
        datas.clear();
        switch (currentTab) {
            case 0:
                mTabAll.setSelect(true);
                datas.addAll(list2);
                datas.addAll(list3);
                datas.addAll(list4);
                break;
            case 1:
                mTabFirend.setSelect(true);
                datas.addAll(list2);
                break;
            case 2:
                mTabSecuret.setSelect(true);
                datas.addAll(list3);
                break;
            case 3:
                mTabBest.setSelect(true);
                datas.addAll(list4);
                break;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示用户好友列表
     */
    @Override
    public void showUserFirends(List<JSONObject> list) {
        // Page 1 replaces the current rows; any other page would append to them.
        if (page == 1) {
            datas.clear();
        }
        datas.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示所有好友列表
     */
    @Override
    public void showAllUserFriends(String data) {
        // Expects a JSON object whose list2, list3 and list4 keys hold arrays of user objects.
        JSONObject object = JSON.parseObject(data);
        list2 = JSON.parseArray(object.getString("list2"), JSONObject.class);
        list3 = JSON.parseArray(object.getString("list3"), JSONObject.class);
        list4 = JSON.parseArray(object.getString("list4"), JSONObject.class);
        // The All count is the sum of the three group sizes; for example, 2 + 1 + 0 gives a title
        // with 3.
        mTabAll.setTitle("全部(" + (list2.size() + list3.size() + list4.size()) + ")");
        mTabFirend.setTitle("好友(" + list2.size() + ")");
        mTabSecuret.setTitle("密友(" + list3.size() + ")");
        mTabBest.setTitle("挚友(" + list4.size() + ")");

        // After every load the view jumps back to tab 0, so a tab picked before the refresh is not
        // kept.
        setCurrentTab(0);
    }

    @Override
    public void showAddGroupUser(String json) {

    }

    @Override
    public void showUserAllFirends(List<JSONObject> list) {

    }

    @Override
    public void showUserFriendsNumber(JSONObject number) {

    }

    @Override
    public void showUpdateLabel() {

    }
    /**
     * 显示自定义的状态
     *
     * @param code
     * @param msg
     */
    @Override
    public void showPayResult(int code, String msg) {
        // Only the positive button acts: code 410 opens the balance screen and 420 opens the
        // points screen. For any other code, confirming does nothing.
        DialogUtils.showDialog(this, "取消", "立即充值", msg, new DialogListener() {
            @Override
            public void positiveClick() {
                if (code == 410) {
                    startActivity(new Intent(CommonFirendsActivity.this, MyBalaceActivity.class));
                } else if (code == 420) {
                    startActivity(new Intent(CommonFirendsActivity.this, MyPointActivity.class));
                }
            }

            @Override
            public void positiveClick(String title) {

            }

            @Override
            public void neageiveClick() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 99) { //二维码结果
            if (resultCode == RESULT_OK && data != null) {
                // Without extras the scan result is not read at all, even though the text itself
                // is read with getStringExtra.
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                //显示扫描到的内容
                String text = data.getStringExtra("SCAN_RESULT");
                // A non-empty scan is passed to FirendAddActivity through setIntentWithValue with
                // the value 1; an empty one only shows a toast.
                if (!TextUtils.isEmpty(text)) {
                    setIntentWithValue(FirendAddActivity.class, text, 1);
                } else {
                    ToastUtil.showShortToast("解析二维码失败");
                }
            }
        }
    }

    public void showInputTag(String uid) {
        // The layout is inflated with no parent because ShareDialog hosts the view.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_input_tag, null);
        EditText mInputContent = (EditText) view.findViewById(R.id.dialog_input_content);
        ImageView closeView = (ImageView) view.findViewById(R.id.dialog_input_close);
        TextView makeSureView = (TextView) view.findViewById(R.id.dialog_input_makesure);

        // Replaced on every call, so the close button always dismisses the dialog built in this
        // call.
        shareDialog = new ShareDialog(view, 1);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismissDialog();
            }
        });

        makeSureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mInputContent.getText().toString();
                // Empty input shows a toast and leaves the dialog open for another try.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShortToast("请输入标签内容");
                    return;
                }
                // uid here is the parameter (the clicked row's user), which shadows the field
                // holding the profile owner.
                t.insertImpreLabel(uid, content);
            }
        });

    }
}
