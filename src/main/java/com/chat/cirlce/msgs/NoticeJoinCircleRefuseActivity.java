/*
 * Shows a refused join-circle request, with the refusal reason, and lets the user open the circle
 * in CircleDetailActivity. Unlike the other notices, initViews takes the notice id from getParam1.
 * The views are filled through showInfo's positional arguments rather than a JSON object, and
 * showApplyInfo is empty. showInfo also stores cirId and uid, which setClick needs before it will
 * navigate.
 */
package com.chat.cirlce.msgs;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.ImageGridAdapter;
import com.chat.cirlce.circle.CircleDetailActivity;
import com.chat.cirlce.mvp.Presenter.NoticePresenter;
import com.chat.cirlce.mvp.View.NoticeView;
import com.chat.cirlce.util.ArmsUtils;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.view.MyGridView;

import java.util.List;

/*
*入群申请 拒绝
* */
public class NoticeJoinCircleRefuseActivity extends BaseActivity<NoticePresenter> implements NoticeView{



    TextView mIntroduce;
    TextView mReason;
    TextView mSourceInfo;
    TextView mMessageInfo;
    MyGridView mGvImgs;
    LinearLayout mFriendContain;
    TextView mFriendCount;
    TextView mFriendTime;


    private String noticeId;
    /**
     * Set from showInfo's keyId argument and null until then.
     */
    private String cirId;
    private String uid;
    private String content;




    @Override
    protected void initViews() {
        setTitleName("通知");
        noticeId = getParam1();
        content = getParam2();
        t.getJoinInfo(noticeId);
    }

    @Override
    protected NoticePresenter getPresenter() {
        return new NoticePresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.activity_msg_join_circle_refuse;
    }

    public void setClick(View v){
        switch (v.getId()){
            case R.id.tv_again:
                if(!TextUtils.isEmpty(cirId)){
                    setIntentToCircleDetail(CircleDetailActivity.class,cirId,1);

                }else{
                    ToastUtil.showShortToast("获取消息失败");
                }
                break;
        }
    }

    @Override
    public void showApplyInfo(JSONObject result) {

    }

    @Override
    public void showInfo(String sourceName, int caType, String inviter, String gender, String circleName, String reason, int power, String adata, String memberNum, String createTime, String uid, String keyId,String materials) {
        mIntroduce.setText(content);
       // caType 1 names the applicant, and any other value shows the inviter's name. For example,
       // caType 2 with inviter "X" gives 圈友X邀请加入.
       if(caType==1){
           mSourceInfo.setText(sourceName+"申请加入");
       }else{
           mSourceInfo.setText("圈友"+inviter+"邀请加入");
       }
        // This layout's message line shows circleName, and the friend count shows memberNum.
        mMessageInfo.setText(circleName);
        mFriendCount.setText(memberNum+"个好友");
        mFriendTime.setText(createTime);
        mReason.setText(reason);
        // Null or empty materials leaves the image grid as it was. Otherwise each comma-separated
        // part becomes one grid entry.
        if(!TextUtils.isEmpty(materials)){
            Log.e("materials",materials);
            String[] imgs = materials.split(",");
            ImageGridAdapter adapter = new ImageGridAdapter(this,imgs);
            mGvImgs.setAdapter(adapter);

        }
        // adata is JSON array text. The null and size guard covers a parse that yields null, such
        // as for null or empty adata.
        List<JSONObject>  data = JSON.parseArray(adata,JSONObject.class);
        if(data!=null&&data.size()>0){
            mFriendContain.removeAllViews();
            for(int i=0;i<data.size();i++){

                ImageView iv = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ArmsUtils.dip2px(this,24),ArmsUtils.dip2px(this,24));
                // Later avatars take a -24 pixel left margin so they overlap the previous 24dp
                // icon.
                if(i>=1){
                    params.setMargins(-24,0,0,0);
                }
                String h_url = data.get(i).getString("headportrait");
                iv.setLayoutParams(params);
                GlideLoaderUtil.LoadCircleImage(this,h_url,iv);
                mFriendContain.addView(iv);
            }
        }
        // cirId comes from keyId. The "this." prefix is needed for uid because the parameter of
        // the same name shadows the field.
        this.cirId = keyId;
        this.uid = uid;
    }

    @Override
    public void showApplyesult(String cirId) {

    }

    @Override
    public void showResult() {

    }

    @Override
    public void showRewardInfo(String id, String type, String reword_type, String title, String url, String status, String ext1, String ext2, String createTime, String updateTime) {

    }
}
