/*
 * Shows the detail of a join-circle notice and lets the user open that circle in
 * CircleDetailActivity. initViews reads the notice id and intro text through the base class and
 * asks NoticePresenter for the join info. The views fill only when the presenter calls
 * showApplyInfo, which also stores cirId and uid. showInfo and the other callbacks are empty, so a
 * reply through them leaves the bound views unfilled and cirId unset.
 */
package com.chat.cirlce.msgs;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.ImageGridAdapter;
import com.chat.cirlce.circle.CircleDetailActivity;
import com.chat.cirlce.mvp.Presenter.NoticePresenter;
import com.chat.cirlce.mvp.View.NoticeView;
import com.chat.cirlce.util.ArmsUtils;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.JsonUtils;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.view.MyGridView;

import java.util.List;

/*
* 入群申请通知详情
* */
public class NoticeJoinCircleRebackActivity extends BaseActivity<NoticePresenter> implements NoticeView{






    TextView mIntroduce;
    TextView mSourceInfo;
    TextView mMessageInfo;
    MyGridView mGvImgs;
    LinearLayout mFriendContain;
    TextView mFriendCount;
    TextView mFriendTime;

    private String noticeId;
    /**
     * Null until showApplyInfo runs; setClick checks it before navigating.
     */
    private String cirId;
    private String uid;
    private String content;


    @Override
    protected void initViews() {
        setTitleName("通知");
        noticeId = getKeyId();
        content = getParam2();
        t.getJoinInfo(noticeId);
    }

    @Override
    protected NoticePresenter getPresenter() {
        return new NoticePresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.activity_msg_join_circle_reback;
    }

    public void setClick(View v){
        switch (v.getId()){
            case R.id.tv_again:
                if(!TextUtils.isEmpty(cirId)){
                  // Passes the stored circle id and the argument 1 to the base class helper, as
                  // the refuse notice also does.
                  setIntentToCircleDetail(CircleDetailActivity.class,cirId,1);
                }else{
                    ToastUtil.showShortToast("获取消息失败");
                }
                break;
        }
    }


    @Override
    public void showApplyInfo(JSONObject result) {
        mIntroduce.setText(content);
        // A missing caType reads as 0 through getIntValue and shows the invite text. caType 1 and
        // the friend count both need a userData object in result.
        if(result.getIntValue("caType")==1){
            mSourceInfo.setText(result.getJSONObject("userData").getString("nickname")+"申请加入");

        }else{
            mSourceInfo.setText("圈友"+"邀请加入");
        }
        mMessageInfo.setText(result.getString("reason"));
        mFriendCount.setText(result.getJSONObject("userData").getString("commonFriends")+"个好友");
        mFriendTime.setText(result.getString("caTime"));
        String materials = result.getString("materials");
        if(!TextUtils.isEmpty(materials)){
            Log.e("materials",materials);
            // Splits the comma-separated materials, so "x,y,z" gives three grid cells. Nothing
            // changes when the value is null or empty.
            String[] imgs = materials.split(",");
            ImageGridAdapter adapter = new ImageGridAdapter(this,imgs);
            mGvImgs.setAdapter(adapter);

        }
        List<JSONObject>  data = JsonUtils.getListFromFastJson(result, "userDataList");
        if(data!=null&&data.size()>0){
            // Old avatars are removed first so that a repeated reply does not stack duplicates. An
            // absent or empty userDataList skips this block.
            mFriendContain.removeAllViews();
            for(int i=0;i<data.size();i++){

                ImageView iv = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ArmsUtils.dip2px(this,24),ArmsUtils.dip2px(this,24));
                if(i>=1){
                    // From the second avatar on, a -24 pixel left margin overlaps it onto the
                    // previous 24dp icon.
                    params.setMargins(-24,0,0,0);
                }
                String h_url = data.get(i).getString("headportrait");
                iv.setLayoutParams(params);
                GlideLoaderUtil.LoadCircleImage(this,h_url,iv);
                mFriendContain.addView(iv);
            }
        }
        // Assigned after every view is set, so an exception above leaves cirId unset and setClick
        // shows the toast.
        this.cirId = result.getString("cirId");
        this.uid = result.getString("uid");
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

    @Override
    public void showInfo(String sourceName, int caType, String inviter, String gender, String circleName, String reason, int power, String adata, String memberNum, String createTime, String cirId, String keyId,String materials) {

    }
}
