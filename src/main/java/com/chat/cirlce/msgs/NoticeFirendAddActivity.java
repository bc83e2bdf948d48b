/*
 * Shows one incoming friend request and lets the user open the sender's profile or act on the
 * request through the apply button. initViews asks the presenter for the request details using the
 * id handed to the screen. showUserFriends fills the views and records the sender's uid, and both
 * click actions depend on that uid. The apply action goes through the presenter, and its success
 * callback updateUserFriends closes the screen.
 */
package com.chat.cirlce.msgs;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.circle.OtherUserInfoActivity;
import com.chat.cirlce.mvp.Presenter.NoticeFirendPresenter;
import com.chat.cirlce.mvp.View.NoticeFirendAddView;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.view.RoundImageView;

public class NoticeFirendAddActivity extends BaseActivity<NoticeFirendPresenter> implements NoticeFirendAddView {

    RoundImageView mIvHead;
    TextView mTvNickName;
    TextView mTvUserAddress;
    ImageView mIvSex;
    TextView mTvRemark;
    TextView mTvContent;
    /**
     * Both start empty. uid is filled only by showUserFriends, so a click that lands before the
     * response is ignored.
     */
    private String sourceId = "";
    private String uid = "";

    @Override
    protected void initViews() {
        sourceId = getKeyId();
        setTitle("好友申请");
        t.showUserFriends(sourceId);
    }

    @Override
    protected NoticeFirendPresenter getPresenter() {
        return new NoticeFirendPresenter(this);
    }

    /**
     * Target of both bound click listeners; the view id picks the action, and any other id does
     * nothing.
     */
    public void setClick(View view){
        if (TextUtils.isEmpty(uid)){
            return;
        }
        switch (view.getId()){
            case R.id.v_show_info:
                setIntentWithValue(OtherUserInfoActivity.class , uid);
                break;
            case R.id.tv_apply:
                t.updateUserFriends(uid);
                break;
        }
    }

    @Override
    public void showUserFriends(JSONObject info) {
        JSONObject userInfo = info.getJSONObject("userinfoEntity");
        mTvRemark.setText("好友备注："+info.getString("remarks"));
        // The remark text is set but its row is hidden, so it never shows on this screen.
        mTvRemark.setVisibility(View.GONE);
        mTvContent.setText("申请说明：" + info.getString("explains"));
        // uid is set only when userinfoEntity is present; without it the screen closes, so
        // setClick never gets a uid from this path.
        if (userInfo != null){
            uid = userInfo.getString("uid");
            GlideLoaderUtil.LoadCircleImage(this , userInfo.getString("headportrait") , mIvHead);
            mTvNickName.setText(userInfo.getString("nickname"));
            mTvUserAddress.setText(userInfo.getString("province") + " " + userInfo.getString("city"));
            // Only an exact match selects the first icon; any other value, including a missing sex
            // field, gets the second.
            if ("男".equals(userInfo.getString("sex"))){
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
    public void updateUserFriends(String msg) {
        // The msg argument is not used; any success only confirms and closes the screen.
        ToastUtil.showShortToast("操作成功");
        finish();
    }

    @Override
    protected int getRID() {
        return R.layout.activity_notice_friend_apply;
    }
}
