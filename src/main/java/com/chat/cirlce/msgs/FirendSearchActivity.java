/*
 * Friend search screen. Pressing the keyboard's search action with a non-empty id asks the
 * presenter to search. showSearchUsers copies the results into the list behind the adapter and
 * switches between the no-result view and the result list. Tapping a result opens the
 * friend-request screen when relation is 0, or the user's profile otherwise. The screen also shows
 * the user's own id and can open a dialog with a QR code of that id, built on a background thread.
 */
package com.chat.cirlce.msgs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.SearchFirendAdapter;
import com.chat.cirlce.center.InvateRegistActivity;
import com.chat.cirlce.circle.OtherUserInfoActivity;
import com.chat.cirlce.mvp.Presenter.FirendSearchPresenter;
import com.chat.cirlce.mvp.View.FirendSearchView;
import com.chat.cirlce.util.CustomDialog;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.view.RoundImageView;
import com.king.zxing.util.CodeUtils;

import java.util.ArrayList;
import java.util.List;

public class FirendSearchActivity extends BaseActivity<FirendSearchPresenter> implements FirendSearchView{

    EditText mEtUid;
    TextView mTvMyId;
    ListView mLvMain;
    View mMyView;
    View mSearchResult;

    private SearchFirendAdapter searchFirendAdapter;

    /**
     * The adapter holds this same list object, so results must be changed in place with clear and
     * addAll, not by assigning a new list.
     */
    private List<JSONObject> datas = new ArrayList<>();

    @Override
    protected void initViews() {
        mTvMyId.setText("我的圈ID:"+ SharePUtils.getInstance().getString("uid"));
        // Only the search action is consumed; returning false for other actions leaves them to the
        // default handling.
        mEtUid.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                String uid = mEtUid.getText().toString();
                // Empty input starts no search and shows the no-result view instead.
                if (!TextUtils.isEmpty(uid)){
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the search so that the results are not
                    // covered.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    t.searchUser(uid);
                }else {
                    mMyView.setVisibility(View.VISIBLE);
                    mSearchResult.setVisibility(View.GONE);
                }
                handled = true;
            }
            return handled;
        });

        searchFirendAdapter = new SearchFirendAdapter(this, datas);
        mLvMain.setAdapter(searchFirendAdapter);
        mLvMain.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes datas directly, which works because the adapter is backed by
            // this same list.
            JSONObject info = datas.get(position);
            // fastjson's getIntValue returns 0 for a missing key, so a result with no relation
            // field also opens the request screen.
            if (info.getIntValue("relation") == 0){
                // The extra argument 2 is sent along with the uid as the request type.
                setIntentWithValue(FirendAddActivity.class, info.getString("uid"),2);
            }else {
                setIntentWithValue(OtherUserInfoActivity.class, info.getString("uid"));
            }
        });
    }

    @Override
    protected FirendSearchPresenter getPresenter() {
        return new FirendSearchPresenter(this);
    }

    public void setClick(View view){
        switch (view.getId()){
            case R.id.iv_show_qr:
                showQrCode();
                break;
            case R.id.tv_invite_friend:
                setIntent(InvateRegistActivity.class);
                break;
        }
    }

    private void showQrCode() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_qrcode,null);
        RoundImageView ivHead = view.findViewById(R.id.iv_head_img);
        TextView tvNickName = view.findViewById(R.id.tv_nick_name);
        ImageView ivQrCode = view.findViewById(R.id.iv_qr_code);
        GlideLoaderUtil.LoadCircleImage(this,SharePUtils.getInstance().getString("headportrait"),ivHead);
        tvNickName.setText(SharePUtils.getInstance().getString("nickname"));
        // The QR bitmap is built off the main thread and set back through runOnUiThread, because
        // views may only be touched on the UI thread. The dialog shows at once, and the image
        // appears when the bitmap is ready.
        new Thread(() -> {
            // The QR side length in pixels comes from the qr_height dimension resource.
            int dimension = getResources().getDimensionPixelSize(R.dimen.qr_height);
            final Bitmap bitmap = CodeUtils.createQRCode(SharePUtils.getInstance().getString("uid"), dimension, null);
            runOnUiThread(() -> ivQrCode.setImageBitmap(bitmap));
        }).start();
        CustomDialog dialog = new CustomDialog.Builder(this).create(view);
        // Lets the user close the dialog by tapping outside it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected int getRID() {
        return R.layout.activity_add_friend;
    }

    @Override
    public void showSearchUsers(List<JSONObject> infos) {
        // A non-empty result replaces the previous list. A null or empty result shows a toast and
        // the no-result view, and the old rows stay in datas while hidden.
        if (infos != null && infos.size() > 0){
            datas.clear();
            datas.addAll(infos);
            searchFirendAdapter.notifyDataSetChanged();
            mMyView.setVisibility(View.GONE);
            mSearchResult.setVisibility(View.VISIBLE);
        }else {
            ToastUtil.showShortToast("未检索到任何用户");
            mMyView.setVisibility(View.VISIBLE);
            mSearchResult.setVisibility(View.GONE);
        }
    }

    @Override
    public void showInsertUserFirend(String s) {
    }

    @Override
    public void showUserInfo(JSONObject info) {
    }


}
