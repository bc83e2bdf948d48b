/*
 * Lets the user enter a code or skip the step. initViews pre-fills the box from the stored
 * "invCode" value. The complete button sends the trimmed code through InfoPresenter.setInvate, and
 * right_title skips straight to MainActivity. showInvaliteResult stores the code back, so the box
 * shows it next time, then closes the screen.
 */
package com.chat.cirlce.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.AppManger;
import com.chat.cirlce.mvp.Presenter.InfoPresenter;
import com.chat.cirlce.mvp.View.InfoView;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.ToastUtil;

import java.util.List;

public class InvateCodeActivity extends BaseActivity<InfoPresenter> implements InfoView {

    EditText mInvateCode;

    private boolean fromSet = false;

    @Override
    protected InfoPresenter getPresenter() {
        return new InfoPresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.activity_invacode;
    }

    @Override
    protected void initViews() {
        setTitleName("邀请码");
        mInvateCode.setText(SharePUtils.getInstance().getString("invCode"));
    }

    @Override
    public void onClick(View view) {
        // BaseActivity puts its own listener on right_title after binding, so hand it on.
        setClick(view);
    }

    public void setClick(View view){
        // super.onClick runs first for every id, so the base class's own click handling still
        // happens before the cases below.
        super.onClick(view);
        switch (view.getId()){
            case R.id.complete:
                String invCode = mInvateCode.getText().toString().trim();
                if(TextUtils.isEmpty(invCode)){
                    ToastUtil.showShortToast("请输入邀请码");
                    return;
                }
                // Only trimmed, non-empty text reaches the presenter. For example, "  ab " is sent
                // as "ab".
                t.setInvate(invCode);
                break;
            case R.id.right_title:
                // While fromSet is true, right_title does nothing here.
                if(fromSet) return;
                setIntent(MainActivity.class);
                finish();
                break;
        }
    }



    @Override
    public void showBasicResult() {

    }

    @Override
    public void showAvatorList(List<JSONObject> results) {

    }

    @Override
    public void showUpdateInfo() {

    }

    @Override
    public void showImgResult(String url) {

    }

    @Override
    public void showInvaliteResult() {
        // The text is read when this runs, and it becomes what initViews shows on the next visit.
        SharePUtils.getInstance().put("invCode",mInvateCode.getText().toString().trim());
        finish();
        AppManger.getAppManager().killTopActivity();
    }
}
