/*
 * Shows one request to join a circle and lets the user accept or reject it. initViews reads the
 * notice id from the extra key_id and passes it to t.getJoinInfo. showInfo then fills the header,
 * the source line, the message, the material images and the overlapping friend avatars, and it
 * stores the circle and user ids. setClick sends those stored ids with status 2 to accept, or with
 * status 3 after a reason dialog to reject. showResult shows a toast and closes the screen.
 */
package com.chat.cirlce.msgs;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.ImageGridAdapter;
import com.chat.cirlce.interfacelistener.DialogListener;
import com.chat.cirlce.mvp.Presenter.NoticePresenter;
import com.chat.cirlce.mvp.View.NoticeView;
import com.chat.cirlce.util.ArmsUtils;
import com.chat.cirlce.util.DialogUtils;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.view.MyGridView;

import java.util.List;

//圈子申请加入信息
public class NoticeJoinCircleActivity extends BaseActivity<NoticePresenter> implements NoticeView {
    @BindView(R.id.introdue_info)
    TextView mIntroduce;
    @BindView(R.id.source_info)
    TextView mSourceInfo;
    @BindView(R.id.mesage_info)
    TextView mMessageInfo;
    @BindView(R.id.img_grid)
    MyGridView mGvImgs;
    @BindView(R.id.friend_contain)
    LinearLayout mFriendContain;
    @BindView(R.id.friend_count)
    TextView mFriendCount;
    @BindView(R.id.friend_time)
    TextView mFriendTime;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.disagree)
    TextView disagree;
    /**
     * Both ids stay null until showInfo runs, so a button tapped before the details load sends
     * null ids.
     */
    private String cirId;
    private String uid;

    private String noticeId;

    @Override
    protected int getRID() {
        return R.layout.activity_msg_join_circle;
    }

    @Override
    protected void initViews() {
        setTitleName("通知");
        noticeId=getIntent().getExtras().getString("key_id");
        t.getJoinInfo(noticeId);
    }

    @Override
    protected NoticePresenter getPresenter() {
        return new NoticePresenter(this);
    }

    @OnClick({R.id.agree, R.id.disagree})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.agree:
                t.agreeOrRefuse(cirId,uid,2,"");
                break;
            case R.id.disagree:
                DialogUtils.showEditDialog(this, "忽略", "拒绝", "拒绝理由", new DialogListener() {
                    @Override
                    public void positiveClick(String result) {
                        // This overload receives the text typed in the dialog and sends it as the
                        // rejection reason with status 3. The other two callbacks are empty, so
                        // leaving the dialog any other way changes nothing.
                        t.agreeOrRefuse(cirId,uid,3,result);
                    }

                    @Override
                    public void neageiveClick() {

                    }

                    @Override
                    public void positiveClick() {

                    }
                });
                break;
        }
    }

    @Override
    public void showApplyInfo(JSONObject info) {

    }

    @Override
    public void showInfo(String introduceInfo, int source, String sourceInfo, String circleName, String message, String refuse, int autoIn, String friendPicture, String friendCount, String friendTime, String uid, String cirId, String materials) {

        mIntroduce.setText(introduceInfo+" 申请加入 "+circleName+"圈子");
        // A source of 1 shows the applicant as having asked directly. Any other value shows
        // sourceInfo as the circle member who invited them.
        if(source==1){
            mSourceInfo.setText(introduceInfo+"申请加入");
        }else{
            mSourceInfo.setText("圈友"+sourceInfo+"邀请加入");
        }
        // When autoIn is 2, both buttons are hidden and the request becomes read-only.
        if(autoIn==2){
            agree.setVisibility(View.GONE);
            disagree.setVisibility(View.GONE);
        }
        mMessageInfo.setText(message);
        mFriendCount.setText(friendCount+"个好友");
        mFriendTime.setText(friendTime);
        if(!TextUtils.isEmpty(materials)){
            Log.e("materials",materials);
            // materials is a comma-separated list. For example, "a.jpg,b.jpg" gives two grid
            // cells. A null or empty value leaves the grid without an adapter.
            String []imgs=materials.split(",");
            mGvImgs.setAdapter(new ImageGridAdapter(this,imgs));
        }

        // friendPicture is parsed as a JSON array of objects that each carry a headportrait URL. A
        // null or empty result leaves the container's existing children in place.
        List<JSONObject> mFriendImgs=JSON.parseArray(friendPicture,JSONObject.class);
        if(mFriendImgs!=null&&mFriendImgs.size()>0){
            mFriendContain.removeAllViews();
            for(int i=0;i<mFriendImgs.size();i++){
                ImageView imageView=new ImageView(this);
                LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(ArmsUtils.dip2px(this,24),ArmsUtils.dip2px(this,24));
                if(i>=1){
                    // Each avatar after the first gets a left margin of -24 raw pixels, not dp, so
                    // it overlaps its neighbour. With three 24 dp avatars, the second and third
                    // each slide 24 px back over the one before.
                    param.setMargins(-24,0,0,0);
                }
                String friendImgUrl=mFriendImgs.get(i).getString("headportrait");
                imageView.setLayoutParams(param);
                GlideLoaderUtil.LoadCircleImage(this,friendImgUrl,imageView);
                mFriendContain.addView(imageView);
            }
        }
        this.cirId = cirId;
        this.uid = uid;
    }

    @Override
    public void showResult() {
        ToastUtil.showShortToast("处理成功");
        finish();
    }

    @Override
    public void showRewardInfo(String title, String money, String reason, String setPeople, String showTime, String code, String rId, String sourceType, String circleName, String content) {

    }

    @Override
    public void showApplyesult(String msg) {
        ToastUtil.showShortToast(msg);
    }
}
