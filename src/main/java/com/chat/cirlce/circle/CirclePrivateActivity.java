/*
 * Privacy setting screen for the current user in one circle. On open it calls getUsrSetting with
 * the circle id and the stored uid. showPrivac turns the returned flag into the label "公开" or
 * "隐藏". The selector dialog rewrites that label, and complete maps the label back to 1 or 2 and
 * sends it with setPrivacy. The label text is the only state carried between these steps.
 */
package com.chat.cirlce.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.CircleInfosPresenter;
import com.chat.cirlce.mvp.View.CircleInfosView;
import com.chat.cirlce.util.ShareDialog;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.ToastUtil;

import java.util.List;

public class CirclePrivateActivity extends BaseActivity<CircleInfosPresenter> implements CircleInfosView {
    TextView mPrivacy;
    private String cirId;
    private String uid;
    @Override
    protected void initViews() {
        setTitleName("隐私设置");
        Bundle bundle = getIntent().getExtras();
        cirId = bundle.getString("key_id");
        uid = SharePUtils.getInstance().getString("uid");
        // The request is made before any user action. Until showPrivac runs, the label shows
        // whatever the layout holds.
        t.getUsrSetting(cirId,uid);
    }

    @Override
    protected CircleInfosPresenter getPresenter() {
        return new CircleInfosPresenter(this);
    }

    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.complete:
                // Only the exact trimmed text "公开" gives 1. Any other text, including an empty
                // label, sends 2.
                int priv=2;
                if(mPrivacy.getText().toString().trim().equals("公开")){
                     priv=1;
                }else{
                    priv=2;
                }
                t.setPrivacy(cirId,uid,priv);
                break;
            case R.id.circle_privacy_rela:
                // The dialog only changes the label. Nothing is sent until complete is tapped.
                showSelectDialog(mPrivacy);
                break;
        }
    }
    /**
     * Copies the chosen option's text into mview. The secret option is relabeled "隐藏" so its text
     * matches both showPrivac and the comparison in setClick, and a selection maps back to 2.
     */
    public void showSelectDialog(final TextView mview){
        View contentView =  LayoutInflater.from(this).inflate(R.layout.item_select_type,null);
        TextView mcancle = (TextView) contentView.findViewById(R.id.public_cancle);
        final TextView mPubic = (TextView) contentView.findViewById(R.id.public_select);
        final TextView msecret = (TextView) contentView.findViewById(R.id.secret_select);
        msecret.setText("隐藏");
        // Each call builds a new dialog and listeners. Cancel closes it without touching the
        // label.
        final ShareDialog dialog = new ShareDialog(contentView,3);
        mcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismissDialog();
            }
        });
        mPubic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mview.setText(mPubic.getText().toString());
                dialog.dismissDialog();
            }
        });
        msecret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mview.setText(msecret.getText().toString());
                dialog.dismissDialog();
            }
        });
        dialog.showDialog(mview);
    }
    @Override
    public void showResult() {
        // Saving succeeded: a toast is shown and the screen closes.
        ToastUtil.showShortToast("设置成功");
        finish();
    }

    @Override
    public void showPrivac(int isprivacy) {
        // A flag of 1 shows "公开", and any other value, including 0, shows "隐藏". Example: a flag of
        // 1 is saved back as 1 when complete is tapped with no change.
        if(isprivacy==1){
            mPrivacy.setText("公开");
        }else{
            mPrivacy.setText("隐藏");
        }
    }

    @Override
    protected int getRID() {
        return R.layout.activityprivate_set;
    }

    /**
     * The remaining CircleInfosView callbacks are required by the interface but left empty,
     * because this screen uses only the privacy flag.
     */
    @Override
    public void showUpdateAutority() {

    }

    @Override
    public void showTypeList(List<JSONObject> list) {

    }

    @Override
    public void showCircleinfo(int value1, int value2, int value3, int value4, int value5, int value6, int value7, String text1, String text2) {

    }

    @Override
    public void showInfo(String userImg, String circleName, String desc, int img, String uid, String type_id, String agreement, String more_information) {

    }

    @Override
    public void showHandImg(String user_img) {

    }

    @Override
    public void showCircleInfo(String camera, String photos, String place, String detail) {

    }
}
