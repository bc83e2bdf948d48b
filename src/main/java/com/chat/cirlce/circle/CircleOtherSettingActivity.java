/*
 * "Other" settings screen for a circle, which shows one of two entries depending on
 * checkUserIdentity. One entry opens the member list. The other asks for confirmation and then
 * calls outCircle to leave the circle. The circle id and a uid come from the intent, while the
 * current user's uid is read from stored preferences. showHndResult toasts and closes the screen.
 */
package com.chat.cirlce.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.MessagPresenter;
import com.chat.cirlce.mvp.View.MessagView;
import com.chat.cirlce.util.CustomDialog;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.ToastUtil;

public class CircleOtherSettingActivity extends BaseActivity<MessagPresenter> implements MessagView {
    TextView mCircleMain;
    TextView mCircleOut;
    View mLine;
    private String cirId;
    private String uid;
    private String userUid;
    @Override
    protected void initViews() {
        setTitleName("其他");
        Bundle bundle = getIntent().getExtras();
        cirId = bundle.getString("key_id");
        uid=bundle.getString("uid");
        // The current user's id comes from stored preferences, not from the intent. Only this
        // value is sent when leaving.
        userUid=SharePUtils.getInstance().getString("uid");
        // The divider is hidden in both branches, and exactly one entry stays visible. A true
        // result keeps the main entry, and false keeps the exit entry.
        if(checkUserIdentity(uid,userUid)){
            mCircleOut.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }else {
            mCircleMain.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getRID() {
        return R.layout.activity_circle_other_setting;
    }

    @Override
    protected MessagPresenter getPresenter() {
        return new MessagPresenter(this);
    }
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.circle_main:
                // Opens the member list screen with the circle id and the value 2.
                setIntentWithValue(CircleMemberActivity.class, cirId, 2);
                break;
            case R.id.circle_out:
                showShareInfo();
                break;
        }
    }

    @Override
    public void showNotify(int ishand, int isnotify, int isexit, int isban) {

    }

    @Override
    public void showHndResult() {
        ToastUtil.showShortToast("消息通知设置成功");
        finish();
    }
    public void showShareInfo() {
        new CustomDialog.Builder(this).setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_sure, null));
        //初始化dialog
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_sure, null);
        final CustomDialog dialog = new CustomDialog.Builder(this).create(contentView);
        TextView msg = (TextView) contentView.findViewById(R.id.dialog_message);
        TextView cancle = (TextView) contentView.findViewById(R.id.dialog_cancle);
        TextView sure = (TextView) contentView.findViewById(R.id.dialog_sure);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the request goes out, so it is closed whether or
                // not outCircle succeeds.
                dialog.dismiss();
                t.outCircle(cirId,userUid);
            }
        });
        // The prompt asks whether to leave the circle. It is set after the listeners and before
        // show.
        msg.setText("确定退出圈子吗？");
        dialog.show();

    }
}
