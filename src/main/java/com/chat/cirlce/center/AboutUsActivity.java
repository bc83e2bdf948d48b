/*
 * Shows the installed app version and compares it with the version the server reports. initViews
 * puts AppUtils.getVersionName into both version labels and asks the presenter t for the latest
 * version. The JSON answer arrives in showUpdate, which shows the "new" marker only when the two
 * versions differ. Tapping the update row asks again through getAppversionShow. That answer
 * arrives in showUpdateDialog, which offers an upgrade and opens the returned download link.
 */
package com.chat.cirlce.center;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.interfacelistener.DialogListener;
import com.chat.cirlce.mvp.Presenter.AboutPresenter;
import com.chat.cirlce.mvp.View.AboutView;
import com.chat.cirlce.util.AppUtils;
import com.chat.cirlce.util.DialogUtils;

public class AboutUsActivity extends BaseActivity<AboutPresenter> implements AboutView {


    /**
     * These fields are set by the generated ViewBinder. They are null before binding and again
     * after unbind.
     */
    TextView mTvWebsite;
    TextView mTvWechat;
    TextView mTvVersionCode;
    TextView mTvVersion;
    TextView mTvNew;

    @Override
    protected void initViews() {
        setTitleName("关于我们");
        mTvVersionCode.setText("V" + AppUtils.getVersionName(this));
        mTvVersion.setText("V" + AppUtils.getVersionName(this));

        // The presenter's version reply is read by showUpdate, which uses it to toggle the marker.
        t.getAppversion();
    }

    /**
     * The ViewBinder registers this as the click handler for v_update_app, and only that id is
     * handled.
     */
    public void setClick(View v) {
        switch (v.getId()) {
            case R.id.v_update_app:

                t.getAppversionShow();
                break;
        }
    }

    @Override
    protected int getRID() {
        return R.layout.activity_about_us;
    }


    @Override
    protected AboutPresenter getPresenter() {
        return new AboutPresenter(this);
    }

    @Override
    public void showUpdate(String s) {//最新版本返回
        // The check is an exact string match on andVersion. For example, an installed "1.2.0"
        // against a server "1.2.1" shows the marker. If andVersion is missing, getString gives
        // null, equals returns false, and the marker is shown.
        JSONObject objUpdate = JSON.parseObject(s);
        if (AppUtils.getVersionName(this).equals(objUpdate.getString("andVersion"))) {
            mTvNew.setVisibility(View.GONE);
        } else {
            mTvNew.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showUpdateDialog(String s) {
        JSONObject objUpdate = JSON.parseObject(s);
        // This uses the same exact comparison. When the versions match, nothing is shown at all.
        if (!AppUtils.getVersionName(this).equals(objUpdate.getString("andVersion"))) {
            DialogUtils.showDialog(AboutUsActivity.this, "取消", "确定", "确定是否升级？", new DialogListener() {
                @Override
                public void positiveClick() {
                    // The andUrl string is opened with ACTION_VIEW, so any app that handles the
                    // link can take it.
                    Uri uri = Uri.parse(objUpdate.getString("andUrl"));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }

                @Override
                public void neageiveClick() {

                }

                @Override
                public void positiveClick(String userName) {

                }
            });
        }

    }

}
