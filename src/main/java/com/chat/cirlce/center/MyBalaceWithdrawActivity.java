/*
 * Shows the circle-coin balance with a withdraw button and a link to consumption records. onResume
 * asks for user info each time the screen is shown, and showUserInfo shows circleCoin as the
 * balance. The right title opens MyBalaceDetailActivity with type 2. The withdraw button only
 * shows a toast saying that withdrawal is not yet open, and the other MyView callbacks are empty
 * here.
 */
package com.chat.cirlce.center;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.MyPresenter;
import com.chat.cirlce.mvp.View.MyView;
import com.chat.cirlce.util.CommonUtils;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.util.ViewUtils;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;

public class MyBalaceWithdrawActivity extends BaseActivity<MyPresenter> implements MyView{

    TextView mTvMoney;
    /**
     * The last balance string received in showUserInfo.
     */
    private String  coin;
    @Override
    protected int getRID() {
        return R.layout.activity_balance_withdraw;
    }

    @Override
    protected void initViews() {
        setTitleName("圈币");
        setTitleRight("消耗明细");
    }

    @Override
    protected MyPresenter getPresenter() {
        return new MyPresenter(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
          case  R.id.right_title:{
             // Goes on only when ViewUtils.isFastClick() returns true. Type 2 selects the
             // consumption list on the detail screen.
             if(ViewUtils.isFastClick()){
                 Intent intent=new Intent(this,MyBalaceDetailActivity.class);
                 intent.putExtra("type",2);
                 startActivity(intent);
             }
              break;
          }
        }
    }

    public void setClick(View v){
        switch (v.getId()) {
            case R.id.btn_withdraw:{
                // No request is made; the button only shows this notice.
                if(ViewUtils.isFastClick()) {
                    ToastUtil.showShortToast("提现功能尚在测试中，暂不开启敬请期待。");
                }
                break;
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        t.getMyUserInfo(SharePUtils.getInstance().getString("uid"));
    }

    @Override
    public void showRechargeType(List<JSONObject> list) {

    }

    @Override
    public void showUserInfo(JSONObject user) {
        // circleCoin must be a numeric string; otherwise parseDouble throws and the label keeps
        // its previous text.
        coin = user.getJSONObject("userinfo").getString("circleCoin");
        mTvMoney.setText(CommonUtils.formatTosepara(Double.parseDouble(coin)));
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
