/*
 * Shows the settings menu for one circle and routes each menu row to its own screen, passing along
 * the circle id and usually the uid it holds. initViews reads key_id, uid and joinstate from the
 * launching intent and may hide the other-settings row. Every onResume asks the presenter for
 * circle info; showCircleInfo then caches the returned notice, notify and welcome texts and the
 * uid, and either shows mUserMain or retitles the section. setClick is reached only through the
 * click listeners the view binder attaches to the eight rows.
 */
package com.chat.cirlce.circle;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.CircleInfosPresenter;
import com.chat.cirlce.mvp.View.CircleInfosView;
import com.chat.cirlce.util.SharePUtils;

import java.util.List;

public class CircleDetailSettingActivity extends BaseActivity<CircleInfosPresenter> implements CircleInfosView {
    /**
     * Both come from the intent; uid is later overwritten by the value the presenter reports in
     * showCircleInfo.
     */
    private String cirId, uid;
    /**
     * When the intent's uid differs from the locally saved uid, only joinstate 1 keeps the
     * other-settings row visible.
     */
    int joinstate = 0;

    LinearLayout mUserMain;
    TextView mSettingTitle;
    RelativeLayout othersetting;

    /**
     * Null until the first showCircleInfo arrives, so a publish_setting click before then passes
     * null extras to CircleSettingNoticeActivity.
     */
    private String notice, notify, welcome;


    @Override
    protected void initViews() {
        setTitleName("设置");
        // getExtras is dereferenced directly, so the activity must be started with extras; a
        // missing uid makes the equals call below throw.
        cirId = getIntent().getExtras().getString("key_id");
        uid = getIntent().getExtras().getString("uid");
        joinstate = getIntent().getExtras().getInt("joinstate");
        // Example: intent uid differs from the saved uid and joinstate is 0, so the row is hidden;
        // with joinstate 1 or matching uids it stays visible.
        if (!uid.equals(SharePUtils.getInstance().getString("uid"))) {
            if (joinstate != 1) {
                othersetting.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so 公告设置 is opened with the texts saved there last time.
        t.getCircleInfos(cirId);
    }

    @Override
    protected CircleInfosPresenter getPresenter() {
        return new CircleInfosPresenter(this);
    }

    /**
     * Dispatches on the clicked view id; every branch starts a new screen without finishing this
     * one, so coming back runs onResume and reloads the info.
     */
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.circle_info:
                // Uses the BaseActivity helpers; only the info screen also receives uid.
                setIntentWithExtra(CircleDetailSettingInfoActivity.class, cirId, uid);
                break;
            case R.id.circle_authority_info:
                setIntentWithValue(CircleAuthorityActivity.class, cirId);
                break;
            case R.id.history_publish:
                setIntentWithValue(PublishHistoryActivity.class, cirId);
                break;
            case R.id.publish_setting:
                // Carries the cached notice, notify and welcome texts so the notice screen can
                // start from them.
                Intent intent3 = new Intent(this, CircleSettingNoticeActivity.class);
                intent3.putExtra("key_id", cirId);
                intent3.putExtra("notice", notice);
                intent3.putExtra("notify", notify);
                intent3.putExtra("welcome", welcome);
                startActivity(intent3);
                break;
            case R.id.message_notify:
                Intent intent2 = new Intent(this, MessagrNotifyActivity.class);
                intent2.putExtra("key_id", cirId);
                intent2.putExtra("uid", uid);
                startActivity(intent2);
                break;
            case R.id.circle_member:
                Intent intent = new Intent(this, CircleMemberActivity.class);
                intent.putExtra("key_id", cirId);
                intent.putExtra("uid", uid);
                // type 1 opens the member list in management mode; CircleMemberActivity treats
                // type 2 as transfer.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.private_set:
                Intent intent1 = new Intent(this, CirclePrivateActivity.class);
                intent1.putExtra("key_id", cirId);
                intent1.putExtra("uid", uid);
                startActivity(intent1);
                break;
            case R.id.other_setting:
                Intent intent4 = new Intent(this, CircleOtherSettingActivity.class);
                intent4.putExtra("key_id", cirId);
                intent4.putExtra("uid", uid);
                startActivity(intent4);
                break;
        }
    }

    @Override
    protected int getRID() {
        return R.layout.activity_detail_circle_setting;
    }

    @Override
    public void showCircleInfo(String uid, String notice, String notify, String welcome) {
        this.notice = notice;
        this.welcome = welcome;
        this.notify = notify;
        this.uid = uid;
        // checkUserIdentity receives the returned uid and the locally saved one; on true mUserMain
        // is made visible, otherwise the section title is set to 通用.
        if (checkUserIdentity(uid, SharePUtils.getInstance().getString("uid"))) {
            mUserMain.setVisibility(View.VISIBLE);
        } else {
            mSettingTitle.setText("通用");
        }
    }

    /**
     * This screen reacts only to showCircleInfo; the remaining view callbacks do nothing here.
     */
    @Override
    public void showInfo(String circleName, String iconurl, String summary, int isPublicToAll, String discuss, String msgRecevied, String welcome, String barHint) {

    }

    @Override
    public void showUpdateAutority() {

    }

    @Override
    public void showResult() {

    }

    @Override
    public void showCircleinfo(int topicnum, int membernum, int discussnum, int creattime, int userNumlimit, int userType, int authority, String categoryName, String headportrait) {

    }

    @Override
    public void showTypeList(List<JSONObject> list) {

    }

    @Override
    public void showPrivac(int privacy) {

    }

    @Override
    public void showHandImg(String url) {

    }
}
