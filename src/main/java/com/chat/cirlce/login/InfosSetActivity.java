/*
 * Collects answers to two fixed questions and sends them through InfoPresenter.setQuestionInfos.
 * showBasicResult is the only InfoView callback with a body. It records a status value, opens
 * MainActivity and closes this screen.
 */
package com.chat.cirlce.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.InfoPresenter;
import com.chat.cirlce.mvp.View.InfoView;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.ToastUtil;

import java.util.List;

public class InfosSetActivity extends BaseActivity<InfoPresenter> implements InfoView{

    EditText mAnserOne;
    EditText mAnserTwo;

    @Override
    protected InfoPresenter getPresenter() {
        return new InfoPresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.activity_infos_set;
    }

    @Override
    protected void initViews() {
        setTitleName("信息库设置");
    }

    public void setClick(View view){
        int viewId = view.getId();
        // Only the complete button is handled, and any other id does nothing.
        if(viewId == R.id.complete){
            String titleOne = "如果用一道菜形容你自己你会选？";
            String titleTwo = "如果用一种动物描述你自己你会选";
            String msgOne = mAnserOne.getText().toString().trim();
            String msgTwo = mAnserTwo.getText().toString().trim();
            // Answers are sent comma-joined, so commas inside them are dropped
            String msg = msgOne.replace(",","") +"," +msgTwo.replace(",","");
            // Emptiness is checked on trimmed text, so an answer made only of spaces is rejected.
            if(TextUtils.isEmpty(msgOne)){
                ToastUtil.showShortToast("请输入问题一答案");
                return;
            }
            // isFastClick sits after the first check. A missing first answer is therefore still
            // reported on a rapid repeat tap, while the second check and the send are skipped.
            if(isFastClick()) return;
            if(TextUtils.isEmpty(msgTwo)){
                ToastUtil.showShortToast("请输入问题二答案");
                return;
            }
            // The two titles travel comma-joined in the same order as the answers. For example,
            // answers "a" and "b" give msg "a,b", pairing "a" with titleOne and "b" with titleTwo.
            t.setQuestionInfos(titleOne+ ","+titleTwo,msg);
        }

    }

    @Override
    public void showBasicResult() {
        ToastUtil.showShortToast("设置成功");
        // The value is stored before leaving, so it is already saved when MainActivity opens.
        SharePUtils.getInstance().put("infoStatus",3);
        setIntent(MainActivity.class);
        finish();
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

    }
}
