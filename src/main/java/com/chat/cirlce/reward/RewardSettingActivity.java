/*
 * Shows reward settings: a rule entry that opens a web page, and an edit entry that becomes a
 * report action for viewers who pass the identity check. The uid, the reward id from key_id and
 * rewState come from the launching intent. The class implements the reward view interface so it
 * can create the publish presenter, and every callback from that interface is empty here.
 */
package com.chat.cirlce.reward;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.circle.AccusationActivity;
import com.chat.cirlce.login.WebViewActivity;
import com.chat.cirlce.mvp.Presenter.RewardPublishPresenter;
import com.chat.cirlce.mvp.View.RewardPublishView;
import com.chat.cirlce.util.SharePUtils;

import java.util.List;

public class RewardSettingActivity extends BaseActivity<RewardPublishPresenter> implements RewardPublishView {
    TextView mEdit;
    private String rtId;
    private String uid;
    private int rewState;
    @Override
    protected void initViews() {
        setTitleName("设置");
        uid = getIntent().getExtras().getString("uid");
        rtId = getIntent().getExtras().getString("key_id");
        rewState = getIntent().getExtras().getInt("rewState");
        // checkUserIdentity compares the reward's uid with the uid stored in shared preferences.
        // When it returns true the edit entry is hidden; otherwise the entry is relabelled as the
        // report action.
        if (checkUserIdentity(uid, SharePUtils.getInstance().getString("uid"))) {
            mEdit.setVisibility(View.GONE);
        } else {
            mEdit.setText("举报");
        }
    }
    @Override
    protected RewardPublishPresenter getPresenter() {
        return new RewardPublishPresenter(this);
    }
    @Override
    public void showDetailInfo(String startTime,String endTime,String minutePrice,String awardPrice,String type,
                               String content,String src,String status) {

    }

    @Override
    public void showTypeList(List<JSONObject> list) {

    }

    @Override
    public void showPublishResult() {

    }

    @Override
    public void showHandResult(String src) {

    }

    @Override
    public void showReceiveResult() {

    }

    @Override
    public void showReceiveFail(String msg) {

    }

    @Override
    public void showPayResult(int code, String msg) {

    }

    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.reward_rule:
                // Opens the rule page by passing an empty string and 3 to WebViewActivity through
                // setIntentWithValue.
                setIntentWithValue(WebViewActivity.class, "", 3);
                break;
            case R.id.reward_edit:
                //跳转到举报界面
                setIntentWithValue(AccusationActivity.class, rtId, uid);
                break;
        }
    }
    @Override
    protected int getRID() {
        return R.layout.activity_reward_setting;
    }
}
