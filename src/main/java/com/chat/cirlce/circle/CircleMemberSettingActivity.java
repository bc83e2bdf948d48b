/*
 * Screen where a circle manager toggles six permissions for one member and can remove that member.
 * A tap on a switch flips its local boolean, turns it into a code (1 on, 2 off) and sends all
 * seven codes together through setMemberSetting. The circle id and member uid come from the
 * launching intent. showResult then redraws every switch from the booleans. Removal goes through a
 * confirm dialog, calls deleteCircleUser, and showDeleteResult toasts and closes the screen.
 */
package com.chat.cirlce.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.CircleMemberSettingPresenter;
import com.chat.cirlce.mvp.View.CircleMemberSettingView;
import com.chat.cirlce.util.CustomDialog;
import com.chat.cirlce.util.ToastUtil;

public class CircleMemberSettingActivity extends BaseActivity<CircleMemberSettingPresenter> implements CircleMemberSettingView {
    /**
     * Set by the view binder. They are null until binding and again after unbind.
     */
    ImageView mInVateImg;
    ImageView mClaimImg;
    ImageView mPublish;
    ImageView mCommentImg;
    ImageView mRewardIMg;
    ImageView mReciveImg;
    /**
     * Local on/off state for each switch. Each starts true, and showResult draws from these rather
     * than from any reply data.
     */
    boolean isInvate = true;
    boolean isClaim = true;
    boolean isPublish = true;
    boolean isComment = true;
    boolean isReward = true;
    boolean isReceive = true;
    /**
     * Zero until a switch is tapped. Each switch case writes its own value from 1 to 6, and
     * showResult only tests for non-zero.
     */
    int position;
    private String cirId;
    private String uids;
    /**
     * Codes sent to the presenter: 0 until that switch is first tapped here, then 1 for on and 2
     * for off.
     */
    int isinvate=0;
    int isclaim=0;
    int ispublish=0;
    int iscomment=0;
    int isreward=0;
    int isreceive=0;
    /**
     * Passed as the last argument of every setMemberSetting call, and nothing in this class ever
     * changes it from 0.
     */
    int iscallu=0;
    @Override
    protected void initViews() {
        setTitleName("设置");
        // getExtras returns null when the intent has no extras, and the next line would then
        // throw. Launchers must supply key_id and user_uid.
        Bundle bundle = getIntent().getExtras();
        cirId = bundle.getString("key_id");
        uids = bundle.getString("user_uid");
    }

    @Override
    protected int getRID() {
        return R.layout.activity_circle_setting;
    }

    @Override
    protected CircleMemberSettingPresenter getPresenter() {
        return new CircleMemberSettingPresenter(this);
    }

    /**
     * Each switch case follows the same steps: flip the boolean, derive its code, set position,
     * and send all seven codes. The other switches therefore resend their current codes, including
     * 0 for any not yet touched.
     */
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.invate_new_member:
                // Example: the first tap on invite flips true to false, so isinvate becomes 2. The
                // call then sends cirId, uids, 2, 0, 0, 0, 0, 0, 0.
                isInvate = !isInvate;
                if(isInvate){
                    isinvate=1;
                }else{
                    isinvate=2;
                }
                // This tells showResult that a switch was tapped, so every image is redrawn.
                position = 1;
                // The argument order is invite, claim, receive, reward, comment, publish, iscallu,
                // which differs from the order of the cases here. Keep it if the calls are
                // refactored.
                t.setMemberSetting(cirId, uids, isinvate, isclaim, isreceive, isreward, iscomment, ispublish,iscallu);
                break;
            case R.id.claim_new_member:
                isClaim = !isClaim;
                if(isClaim){
                    isclaim=1;
                }else{
                    isclaim=2;
                }
                position = 2;
                t.setMemberSetting(cirId, uids, isinvate, isclaim, isreceive, isreward, iscomment, ispublish,iscallu);
                break;
            case R.id.publish_topic:
                isPublish = !isPublish;

                if(isPublish){
                    ispublish=1;
                }else{
                    ispublish=2;
                }
                position = 3;
                t.setMemberSetting(cirId, uids, isinvate, isclaim, isreceive, isreward, iscomment, ispublish,iscallu);

                break;
            case R.id.comment_publish:
                isComment = !isComment;

                if(isComment){
                    iscomment=1;
                }else{
                    iscomment=2;
                }
                position = 4;
                t.setMemberSetting(cirId, uids, isinvate, isclaim, isreceive, isreward, iscomment, ispublish,iscallu);

                break;
            case R.id.reward_publish:
                isReward = !isReward;

                if(isReward){
                    isreward=1;
                }else{
                    isreward=2;
                }
                position = 5;
                t.setMemberSetting(cirId, uids, isinvate, isclaim, isreceive, isreward, iscomment, ispublish,iscallu);

                break;
            case R.id.receive_reward:
                isReceive = !isReceive;
                if(isReceive){
                    isreceive=1;
                }else{
                    isreceive=2;
                }
                position = 6;
                t.setMemberSetting(cirId, uids, isinvate, isclaim, isreceive, isreward, iscomment, ispublish,iscallu);
                break;
            case R.id.delete_user:
                // Delete sends nothing yet. The request goes out only from the dialog's confirm
                // button.
                showDialog();
                break;
        }
    }

    /**
     * Every switch is redrawn, using the booleans already flipped in setClick.
     * If position is still 0, nothing changes.
     */
    @Override
    public void showResult() {
        // Position stays 0 before any switch tap, so a call here before then leaves every image as
        // the layout drew it.
        if (position != 0) {
            if (isInvate) {
                mInVateImg.setImageResource(R.mipmap.switch_on);
            } else {
                mInVateImg.setImageResource(R.mipmap.switch_off);
            }
            if (isClaim) {
                mClaimImg.setImageResource(R.mipmap.switch_on);
            } else {
                mClaimImg.setImageResource(R.mipmap.switch_off);
            }
            if (isPublish) {
                mPublish.setImageResource(R.mipmap.switch_on);
            } else {
                mPublish.setImageResource(R.mipmap.switch_off);
            }

            if (isComment) {
                mCommentImg.setImageResource(R.mipmap.switch_on);
            } else {
                mCommentImg.setImageResource(R.mipmap.switch_off);
            }
            if (isReward) {
                mRewardIMg.setImageResource(R.mipmap.switch_on);
            } else {
                mRewardIMg.setImageResource(R.mipmap.switch_off);
            }
            if (isReceive) {
                mReciveImg.setImageResource(R.mipmap.switch_on);
            } else {
                mReciveImg.setImageResource(R.mipmap.switch_off);
            }
        }
    }

    @Override
    public void showDeleteResult() {
        // Kicking succeeded: a toast is shown and finish closes this screen, returning to the one
        // that launched it.
        ToastUtil.showShortToast("圈子成员已被成功踢出");
        finish();
    }

    @Override
    public void showDialog() {
        new CustomDialog.Builder(CircleMemberSettingActivity.this).setContentView(LayoutInflater.from(CircleMemberSettingActivity.this).inflate(R.layout.dialog_sure, null));
        //初始化dialog
        View contentView = LayoutInflater.from(CircleMemberSettingActivity.this).inflate(R.layout.dialog_sure, null);
        final CustomDialog dialog = new CustomDialog.Builder(CircleMemberSettingActivity.this).create(contentView);
        TextView msg = (TextView) contentView.findViewById(R.id.dialog_message);
        TextView cancle = (TextView) contentView.findViewById(R.id.dialog_cancle);
        TextView sure = (TextView) contentView.findViewById(R.id.dialog_sure);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The removal is requested with the circle id and member uid from the intent. The
                // dialog closes at once, and the screen stays open until showDeleteResult runs.
                t.deleteCircleUser(cirId,uids);
                dialog.dismiss();
            }
        });
        msg.setText("确定要踢出圈子吗？");
        dialog.show();
    }
}
