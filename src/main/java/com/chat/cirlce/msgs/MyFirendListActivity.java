/*
 * Lists the user's friends, filtered by one of four relation tabs, with a count in each tab title,
 * and gives entry points to search, add-by-search, QR scan and a relationship screen. The selected
 * tab index in cuurent is both the highlighted tab and, as a string, the first argument of
 * getUserFriends. onResume, tab clicks and a successful label update each request page 1 again.
 * Results arrive through showUserFirends, showUserFriendsNumber, showUpdateLabel and
 * showPayResult; the other view callbacks do nothing here. Tapping a row opens that user's
 * profile, and the adapter's new-click callback opens a dialog for adding a label to that friend.
 */
package com.chat.cirlce.msgs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.MyFirendAdapter;
import com.chat.cirlce.center.MyBalaceActivity;
import com.chat.cirlce.center.MyPointActivity;
import com.chat.cirlce.circle.CircleRelationshipActivity;
import com.chat.cirlce.circle.OtherUserInfoActivity;
import com.chat.cirlce.interfacelistener.DialogListener;
import com.chat.cirlce.mvp.Presenter.MyFriendPresenter;
import com.chat.cirlce.mvp.View.MyFirendView;
import com.chat.cirlce.util.DialogUtils;
import com.chat.cirlce.util.ShareDialog;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.view.TopTabView;
import com.king.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class MyFirendListActivity extends BaseActivity<MyFriendPresenter> implements MyFirendView {
    /**
     * Assigned by the generated ViewBinder before initViews runs, and nulled on unbind.
     */
    TopTabView mTabAll;

    TopTabView mTabFirend;

    TopTabView mTabSecuret;

    TopTabView mTabBest;

    ListView mLvMain;

    /**
     * The same list is handed to the adapter and indexed by row clicks; showUserFirends changes it
     * in place and then notifies the adapter.
     */
    private List<JSONObject> datas;
    private MyFirendAdapter adapter;

    /**
     * Every assignment in this class sets it to 1, so each showUserFirends call clears the list
     * before adding.
     */
    private int page = 1;

    /**
     * Tab index: 0 all, 1 friend, 2 securet, 3 best. For example, tapping iv_tab_securet sets 2
     * and requests type "2".
     */
    private int cuurent = 0;

    /**
     * Plain titles are shown until showUserFriendsNumber replaces them with counts.
     */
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

        datas = new ArrayList<JSONObject>();
        adapter = new MyFirendAdapter(this, datas);
        mLvMain.setAdapter(adapter);

        // position is used directly as an index into datas, so rows must match list entries one to
        // one.
        mLvMain.setOnItemClickListener((parent, view, position, id) -> {
            JSONObject jsonObject = datas.get(position);
            Intent intent = new Intent(this, OtherUserInfoActivity.class);
            intent.putExtra("key_id", jsonObject.getString("uid"));
            startActivity(intent);
        });

        adapter.setOnNewClickListener(new MyFirendAdapter.OnNewClickListener() {
            @Override
            public void onNewClick(View v, int position) {
                // showInputTag creates shareDialog, so it must run before showDialog; the other
                // order would use a missing or stale dialog.
                showInputTag(datas.get(position).getString("uid"));
                shareDialog.showDialog(v);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after initViews, so counts and the current
        // tab's list are reloaded whenever the screen comes back.
        page = 1;
        t.getUserFriendsNumber();
        t.getUserFriends(String.valueOf(cuurent), null, page);
    }

    @Override
    protected MyFriendPresenter getPresenter() {
        return new MyFriendPresenter(this);
    }

    /**
     * Tab ids set cuurent and reload through setCurrentTab; right_img passes the clicked view
     * along as the popup's anchor.
     */
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tab_all:
                cuurent = 0;
                setCurrentTab();
                break;
            case R.id.iv_tab_friend:
                cuurent = 1;
                setCurrentTab();
                break;
            case R.id.iv_tab_securet:
                cuurent = 2;
                setCurrentTab();
                break;
            case R.id.iv_tab_best:
                cuurent = 3;
                setCurrentTab();
                break;
            case R.id.v_search:
                setIntent(SearchAllActivity.class);
                break;
            case R.id.right_img:
                showAddPop(view);
                break;
            case R.id.right_img_1:
                // Opens the relationship screen for the logged-in user, whose uid is read from
                // SharePUtils.
                Intent intent = new Intent(this, CircleRelationshipActivity.class);
                intent.putExtra("uid", SharePUtils.getInstance().getString("uid"));
                startActivity(intent);
                break;
        }
    }

    /**
     * Holds the latest popup; the popup's item listeners dismiss it through this field, which is
     * assigned before the popup is shown.
     */
    PopupWindow window;

    private void showAddPop(View view) {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_add_firend, null, false);

        popView.findViewById(R.id.v_add).setOnClickListener(view1 -> {
            setIntent(FirendSearchActivity.class);
            window.dismiss();
        });
        popView.findViewById(R.id.v_scan).setOnClickListener(view12 -> {
            // Without CAMERA permission it asks for PERMISSIONS_STORAGE with request code 1 and
            // returns with the popup still open, so the scanner opens only on a later tap after
            // the grant.
            if (ActivityCompat.checkSelfPermission(MyFirendListActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MyFirendListActivity.this, PERMISSIONS_STORAGE, 1);
                return;
            }
            setIntentFoResult(CaptureActivity.class);
            window.dismiss();
        });

        window = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);//参数为1.contentView 2.宽度 3.高度
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        // Offsets are in pixels: the popup is shifted 280 left of the anchor's left edge and 15
        // below its bottom.
        window.showAsDropDown(view, -280, 15);
    }

    /**
     * Every tab is cleared first, so exactly one is highlighted for indexes 0 to 3; any other
     * value highlights none but still sends a request.
     */
    private void setCurrentTab() {
        mTabAll.setSelect(false);
        mTabFirend.setSelect(false);
        mTabSecuret.setSelect(false);
        mTabBest.setSelect(false);
        switch (cuurent) {
            case 0:
                mTabAll.setSelect(true);
                break;
            case 1:
                mTabFirend.setSelect(true);
                break;
            case 2:
                mTabSecuret.setSelect(true);
                break;
            case 3:
                mTabBest.setSelect(true);
                break;
        }
        // Uses the current page, which is 1 in every path here, so switching tabs replaces the
        // list.
        t.getUserFriends(String.valueOf(cuurent), null, page);
    }

    @Override
    public void showUserAllFirends(List<JSONObject> friendsList) {

    }

    @Override
    public void showAddGroupUser(String s) {

    }

    @Override
    public void showAllUserFriends(String s) {

    }

    /**
     * Page 1 replaces the list; any other page would append to it.
     */
    @Override
    public void showUserFirends(List<JSONObject> friendsList) {
        if (page == 1) {
            datas.clear();
        }
        datas.addAll(friendsList);
        adapter.notifyDataSetChanged();
    }

    /**
     * number1 to number4 map to the tabs in order. For example, number2 = 5 gives "好友(5)". A
     * missing key yields a null string, which shows as "(null)".
     */
    @Override
    public void showUserFriendsNumber(JSONObject jsonObject) {
        mTabAll.setTitle("全部(" + jsonObject.getString("number1") + ")");
        mTabFirend.setTitle("好友(" + jsonObject.getString("number2") + ")");
        mTabSecuret.setTitle("密友(" + jsonObject.getString("number3") + ")");
        mTabBest.setTitle("挚友(" + jsonObject.getString("number4") + ")");
    }

    @Override
    protected int getRID() {
        return R.layout.activity_my_friend_list;
    }

    private ShareDialog shareDialog;

    @Override
    public void showUpdateLabel() {
        ToastUtil.showShortToast("标签升级成功");
        // Assumes showInputTag has already created shareDialog. The counts and the list are then
        // reloaded from page 1 so they show the new label.
        shareDialog.dismissDialog();
        page = 1;
        t.getUserFriendsNumber();
        t.getUserFriends(String.valueOf(cuurent), null, page);
    }

    /**
     * Only a positive click acts, and then only for type 410 (balance) or 420 (points); any other
     * type closes the dialog without navigating.
     */
    @Override
    public void showPayResult(int type, String msg) {
        DialogUtils.showDialog(this, "取消", "立即充值", msg, new DialogListener() {
            @Override
            public void positiveClick() {
                if (type == 410) {
                    startActivity(new Intent(MyFirendListActivity.this, MyBalaceActivity.class));
                } else if (type == 420) {
                    startActivity(new Intent(MyFirendListActivity.this, MyPointActivity.class));
                }
            }

            @Override
            public void neageiveClick() {
            }

            @Override
            public void positiveClick(String msg) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 99 with RESULT_OK and non-null data is handled; everything else is
        // ignored.
        if (requestCode == 99 && resultCode == RESULT_OK && data != null) {
            if (data.getExtras() == null) {
                return;
            }
            String code = data.getStringExtra("SCAN_RESULT");
            if (!TextUtils.isEmpty(code)) {
                // A non-empty scan result is forwarded with the value 1 to the add-friend screen;
                // an empty one shows a parse-failure toast.
                setIntentWithValue(FirendAddActivity.class, code, 1);
            } else {
                ToastUtil.showShortToast("解析二维码失败");
            }
        }
    }

    /**
     * Builds a fresh dialog on each call and replaces shareDialog, so showUpdateLabel dismisses
     * the dialog for the most recent row.
     */
    public void showInputTag(String uid) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_input_tag, null, false);
        EditText mInputContent = view.findViewById(R.id.dialog_input_content);
        ImageView closeView = view.findViewById(R.id.dialog_input_close);
        TextView makeSureView = view.findViewById(R.id.dialog_input_makesure);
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
                // Empty input shows a toast and keeps the dialog open. Otherwise the dialog also
                // stays open until showUpdateLabel closes it after success.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShortToast("请输入标签内容");
                    return;
                }
                t.insertImpreLabel(uid, content);
            }
        });
    }
}
