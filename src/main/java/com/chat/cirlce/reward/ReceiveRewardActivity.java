/*
 * Lets a user apply for a reward by typing a reason, attaching a picture and publishing.
 * Publishing passes the circle id, reward id, uid extra, picture path and reason to the
 * presenter's receiveReward. Picking a picture goes through request code 1: onActivityResult
 * uploads each chosen file with handImage, and showHandResult stores the returned source in
 * filePath and shows it in mCover. Delete resets filePath to empty and restores the upload
 * placeholder. A successful receive shows a toast and closes the screen, while a failure only
 * shows the message.
 */
package com.chat.cirlce.reward;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.RewardPublishPresenter;
import com.chat.cirlce.mvp.View.RewardPublishView;
import com.chat.cirlce.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReceiveRewardActivity extends BaseActivity<RewardPublishPresenter> implements RewardPublishView{
    EditText mIntro;
    ImageView mCover;
    ImageView mDelete;
    private List<JSONObject> typeList = new ArrayList<>();
    private String rtId,cirId,uid;
    /**
     * Starts empty and then holds the source returned by the upload, not the local file; delete
     * sets it back to empty.
     */
    private String filePath = "";
    @Override
    protected void initViews() {
        setTitleName("悬赏消息");
        // All three ids come from the launching intent's extras; the search result screen fills
        // uid, cirId and rtId when it opens this screen.
        cirId = getIntent().getExtras().getString("cirId");
        rtId = getIntent().getExtras().getString("rtId");
        uid = getIntent().getExtras().getString("uid");
    }
    @Override
    protected RewardPublishPresenter getPresenter() {
        return new RewardPublishPresenter(this);
    }
    public void setClick(View view){
        switch (view.getId()){
            case R.id.select_picture:
                // Request code 1 has to match the check in onActivityResult, or the picked picture
                // is ignored.
                takePicture(1);
                break;
            case R.id.img_delete:
                mDelete.setVisibility(View.GONE);
                mCover.setImageResource(R.mipmap.btn_upload);
                filePath = "";
                break;
            case R.id.publish:
                String reason = mIntro.getText().toString();
                // An empty reason stops publishing before any request is sent.
                if(TextUtils.isEmpty(reason)){
                    ToastUtil.showShortToast("请输入接取悬赏理由");
                    return;
                }
                if(TextUtils.isEmpty(filePath)){
                }
                // filePath is sent as it stands, so it is empty when no picture was uploaded or
                // the picture was deleted.
                t.receiveReward(cirId,rtId,uid,filePath,reason);
                break;
        }
    }
    @Override
    public void showDetailInfo(String startTime,String endTime,String minutePrice,String awardPrice,String type,
                               String content,String src,String status) {

    }

    @Override
    public void showTypeList(List<JSONObject> list) {
        typeList.clear();
        typeList.addAll(list);
    }

    @Override
    public void showPublishResult() {
        ToastUtil.showShortToast("发布成功");
        finish();
    }

    @Override
    public void showHandResult(String src) {
        stopDialog();
        // The upload result replaces filePath, so a later publish sends the uploaded source. The
        // dialog opened in onActivityResult is dismissed here.
        filePath = src;
        Glide.with(this).load(filePath).into(mCover);
    }

    @Override
    public void showReceiveResult() {
        // Closing after the toast means the user returns to the screen that launched this one.
        ToastUtil.showShortToast("已通知发布者，请耐心等待！");
        finish();
    }

    @Override
    public void showReceiveFail(String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    public void showPayResult(int code, String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            if (data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    File file = null;
                    // The real path is preferred, and when it is null or empty the media's plain
                    // path is used instead.
                    if (media.getRealPath() != null && !media.getRealPath().equals("")) {
                        file = new File(media.getRealPath());
                    } else {
                        file = new File(media.getPath());
                    }
                    // Each selected item starts its own upload and opens the progress dialog.
                    t.handImage(file);
                    showDialog();
                }
                // The delete button appears as soon as selection returns, before the upload result
                // arrives.
                mDelete.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    protected int getRID() {
        return R.layout.activity_reward_receive;
    }
}
