/*
 * Shows the user's circle-coin balance and a grid of recharge options, and opens RechargeActivity
 * with the value of the chosen option. initViews gives ChargeMoneyAdapter an empty list and asks
 * for the options, and showRechargeType fills that list in place. onResume asks again for the user
 * info that showUserInfo shows as the balance. The right title opens the detail screen with type
 * 1, and the other MyView callbacks are empty here.
 */
package com.chat.cirlce.center;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.ChargeMoneyAdapter;
import com.chat.cirlce.mvp.Presenter.MyPresenter;
import com.chat.cirlce.mvp.View.MyView;
import com.chat.cirlce.util.CommonUtils;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.ViewUtils;
import com.chat.cirlce.view.MyGridView;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的功能描述：余额充值
 */
public class MyBalaceActivity extends BaseActivity<MyPresenter> implements MyView{

    TextView mTvMoney;
    MyGridView mGvCharge;
    /**
     * The adapter holds this same instance, so it is changed in place and never reassigned.
     */
    private List<JSONObject> list =null;
    private ChargeMoneyAdapter adapter;
    private String price = "1";

    @Override
    protected int getRID() {
        return R.layout.activity_balance;
    }

    @Override
    protected void initViews() {
        setTitleName("圈币");
        setTitleRight("获取明细");
        list = new ArrayList<>();
        adapter = new ChargeMoneyAdapter(this,list);
        mGvCharge.setAdapter(adapter);
        t.getRechargeInfo("smd8");

    }

    @Override
    protected MyPresenter getPresenter() {
        return new MyPresenter(this);
    }


    public void setClick(View view){
        switch (view.getId()){
            case R.id.btn_recharge:{
                // Goes on only when ViewUtils.isFastClick() returns true and the options have
                // loaded; with an empty list nothing happens.
                if(ViewUtils.isFastClick()){
                    if(list!=null && list.size()>0) {
                        // getSelect() must be a valid index into list. With selection 2 and
                        // options [a, b, c], the dicValue of c is sent.
                        price = list.get(adapter.getSelect()).getString("dicValue");
                        setIntentWithValue(RechargeActivity.class, price);
                    }
                }
                break;
            }

        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.right_title:{
                // Uses the activity's own isFastClick and goes on when it returns false.
                if(!isFastClick()){
                    Intent intent =new Intent(this,MyBalaceDetailActivity.class);
                    intent.putExtra("type",1);
                    startActivity(intent);
                }
                break;
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the balance is refreshed after returning from RechargeActivity.
        t.getMyUserInfo(SharePUtils.getInstance().getString("uid"));
    }

    @Override
    public void showRechargeType(List<JSONObject> list) {
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUserInfo(JSONObject user) {
        // circleCoin must be a numeric string; null or non-numeric text makes parseDouble throw.
        String money = user.getJSONObject("userinfo").getString("circleCoin");
        mTvMoney.setText(CommonUtils.formatTosepara(Double.parseDouble(money)));
    }

    @Override
    public void showRelease(JSONObject obj) {

    }

    @Override
    public void showClickResult() {

    }

    @Override
    public void showDelete(int succCount) {

    }

    @Override
    public void showAllLabels(List<JSONObject> labels) {

    }

    @Override
    public void showUpdateInfo() {

    }

    @Override
    public void joinRoomInCirOrTop(ChatRoom room) {

    }

    @Override
    public void showImgResult(String s) {

    }

    @Override
    public void showCancelAccount(String msg) {

    }
}
