/*
 * Friend-request screen for one user. initViews reads the target uid and request type, then asks
 * the presenter for that user's profile, which comes back through showUserInfo. Tapping apply
 * sends the remark and request message through insertUserFriends, and showInsertUserFirend
 * confirms with a toast and closes the screen. FirendAddActivity$$ViewBinder in the same package
 * assigns the view fields, so they cannot be made private or renamed on their own.
 */
package com.chat.cirlce.msgs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.circle.OtherUserInfoActivity;
import com.chat.cirlce.mvp.Presenter.FirendSearchPresenter;
import com.chat.cirlce.mvp.View.FirendSearchView;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.view.RoundImageView;

import java.util.List;

public class FirendAddActivity extends BaseActivity<FirendSearchPresenter> implements FirendSearchView {

    /**
     * Uid of the user being added. initViews replaces it with getKeyId before any presenter call
     * uses it.
     */
    private String uid = "";

    /**
     * Request type, later sent as a string. initViews replaces the default of 2 with getType.
     */
    private int type = 2;

    RoundImageView mIvHead;
    TextView mTvNickName;
    TextView mTvUserAddress;
    ImageView mIvSex;
    EditText mEtRemark;
    EditText mEtApply;


    @Override
    protected void initViews() {
        uid = getKeyId();
        type = getType();
        setTitle("好友申请");
        // t is the presenter from getPresenter; the profile arrives later in showUserInfo.
        t.getUserInfo(uid);
    }

    @Override
    protected FirendSearchPresenter getPresenter() {
        return new FirendSearchPresenter(this);
    }

    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.v_show_info:
                setIntentWithValue(OtherUserInfoActivity.class,uid);
                break;
            case R.id.tv_apply:
                String remark = mEtRemark.getText().toString();
                String apply = mEtApply.getText().toString();
                // The remark and message are sent exactly as typed and may be empty strings.
                t.insertUserFriends(uid,apply,String.valueOf(type),remark);
                break;
        }
    }


    @Override
    public void showSearchUsers(List<JSONObject> infos) {
    }

    @Override
    public void showInsertUserFirend(String s) {
        ToastUtil.showShortToast("发送申请成功");
        finish();
    }

    @Override
    public void showUserInfo(JSONObject info) {
        // A null profile means the user was not found, so the screen closes and shows a toast.
        if (info != null){
            GlideLoaderUtil.LoadCircleImage(this,info.getString("headportrait"),mIvHead);
            mTvNickName.setText(info.getString("nickname"));
            mTvUserAddress.setText(info.getString("province")+" "+info.getString("city"));
            // Only the exact value "男" (male) shows the male icon; any other value, including
            // null, shows the other icon.
            if ("男".equals(info.getString("sex"))){
                mIvSex.setImageResource(R.mipmap.icon_xb_nan);
            }else {
                mIvSex.setImageResource(R.mipmap.icon_xb_nv);
            }
        }else {
            finish();
            ToastUtil.showShortToast("用户不存在");
        }
    }

    @Override
    protected int getRID() {
        return R.layout.activity_add_friend_apply;
    }

}
