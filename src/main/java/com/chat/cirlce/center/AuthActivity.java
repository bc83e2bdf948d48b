/*
 * On the submit tap, checks the two fields and hands them to AuthPresenter through the base
 * class's presenter field t. The presenter answers on showUpdate or showFail. Empty input stops
 * with a toast before any request is sent.
 */
package com.chat.cirlce.center;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.AuthPresenter;
import com.chat.cirlce.mvp.View.AuthView;
import com.chat.cirlce.util.ToastUtil;

/**
 * Real-name check: the real name and the ID card number go to the user's profile. On success it
 * returns result code 99, on which SetActivity reloads the user info.
 */
public class AuthActivity extends BaseActivity<AuthPresenter> implements AuthView {

    EditText mEtRealName;
    EditText mEtIdCard;

    @Override
    protected AuthPresenter getPresenter() {
        return new AuthPresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.activity_auth;
    }

    @Override
    protected void initViews() {
        setTitleName("实名认证");
        mEtRealName = findViewById(R.id.et_real_name);
        mEtIdCard = findViewById(R.id.et_id_card);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // super.onClick keeps whatever click handling BaseActivity does for its own views.
        super.onClick(view);
        if (view.getId() == R.id.tv_submit) {
            String realName = mEtRealName.getText().toString().trim();
            String idCard = mEtIdCard.getText().toString().trim();
            // Both fields were trimmed, so input of only spaces counts as empty. The name is
            // checked first, so each tap shows only one message.
            if (TextUtils.isEmpty(realName)) {
                ToastUtil.showShortToast("请输入真实姓名");
                return;
            }
            if (TextUtils.isEmpty(idCard)) {
                ToastUtil.showShortToast("请输入身份证号");
                return;
            }
            t.updateUserInfo(realName, idCard);
        }
    }

    @Override
    public void showUpdate(String v) {
        ToastUtil.showShortToast("实名认证成功");
        // The result code is set before finish, so the caller receives it.
        setResult(99);
        finish();
    }

    @Override
    public void showFail(String v) {
        // The presenter's failure text is shown as it is, and the screen stays open for another
        // try.
        ToastUtil.showShortToast(v);
    }
}
