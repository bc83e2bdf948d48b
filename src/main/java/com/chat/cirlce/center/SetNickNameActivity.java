/*
 * Nickname editor. The text field is prefilled from the key_id extra. Tapping the right title
 * sends the entered text to InfoPresenter.updateUserInfo as the second of seven arguments, with
 * the other six null. When showUpdateInfo confirms the change, the screen shows a toast, sets
 * result 99 and finishes; 99 is the result that SetActivity.onActivityResult tests for.
 */
package com.chat.cirlce.center;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.InfoPresenter;
import com.chat.cirlce.mvp.View.InfoView;
import com.chat.cirlce.util.ToastUtil;

import java.util.List;

public class SetNickNameActivity extends BaseActivity<InfoPresenter> implements InfoView {

    EditText mEtNickName;


    @Override
    protected void initViews() {
        setTitleName("设置昵称");
        setTitleRight("完成");
        // A missing key_id extra gives null, which the EditText shows as an empty field.
        mEtNickName.setText(getIntent().getStringExtra("key_id"));
    }

    @Override
    protected int getRID() {
        return R.layout.activity_set_nick_name;
    }

    @Override
    protected InfoPresenter getPresenter() {
        return new InfoPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // The base handling runs first for every click; only right_title gets extra handling here.
        super.onClick(v);
        if (v.getId() == R.id.right_title) {
            String nickName = mEtNickName.getText().toString();
            // Only an empty string is rejected. A name made of spaces is sent untrimmed.
            if (TextUtils.isEmpty(nickName)) {
                ToastUtil.showLongToast("请输入昵称");
                return;
            }
            t.updateUserInfo(null, nickName, null, null, null, null, null);
        }


    }

    /**
     * ---------------------接口-----------------
     */


    @Override
    public void showAvatorList(List<JSONObject> list) {

    }

    @Override
    public void showImgResult(String result) {

    }

    @Override
    public void showBasicResult() {

    }


    @Override
    public void showUpdateInfo() {
        ToastUtil.showShortToast("修改成功");
        // Result code 99, with no data Intent attached.
        setResult(99);
        finish();
    }

    @Override
    public void showInvaliteResult() {

    }
}
