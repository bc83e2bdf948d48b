/*
 * Shows a notice about a new reward in a circle. initViews reads two parameters and calls
 * getReardInfo on t with the notice id. showRewardInfo writes the supplied strings into views from
 * the layout named by getRID. Every other NoticeView callback has an empty body. The view fields
 * are set by the matching view binder, and showRewardInfo depends on them being bound.
 */
package com.chat.cirlce.msgs;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.NoticePresenter;
import com.chat.cirlce.mvp.View.NoticeView;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.RoundImageView;

public class NoticeWantedNewActivity extends BaseActivity<NoticePresenter> implements NoticeView {
    @BindView(R.id.avator)
    RoundImageView mAvator;

    @BindView(R.id.user_name)
    TextView mUserName;

    @BindView(R.id.time)
    TextView mTime;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.message)
    TextView mMessage;

    @BindView(R.id.cover)
    ImageView mCover;

    @BindView(R.id.cirname)
    TextView mCirNmae;

    @BindView(R.id.user_count)
    TextView mUserCount;

    @BindView(R.id.user_city)
    TextView mUserCity;

    @BindView(R.id.coin_count)
    TextView mCoinCount;

    /**
     * Set from getParam1 and getParam2 when the screen starts. Only noticeId is used afterwards,
     * as the request key.
     */
    String noticeId, content;

    @Override
    protected void initViews() {
        setTitleName("通知");

        // These assignments must come before the request, which reads noticeId.
        noticeId = getParam1();
        content = getParam2();

        t.getReardInfo(noticeId);
    }

    @Override
    protected NoticePresenter getPresenter() {
        return new NoticePresenter(this);
    }

    @Override
    public void showResult() {

    }


    @Override
    public void showApplyInfo(JSONObject vo) {

    }

    @Override
    public void showApplyesult(String msg) {

    }

    @Override
    public void showRewardInfo(String avatar, String nickname, String publishTime, String olabName, String sblabName, String pictureUrl, String circleName, String candidateNumber, String city, String coin) {
        // Two image loads, circular for the avatar and plain for the cover. The remaining
        // arguments go into the text views unchanged.
        GlideLoaderUtil.LoadCircleImage(this, avatar, mAvator);

        mUserName.setText(nickname);
        mTime.setText(publishTime);
        mTitle.setText(olabName);
        mMessage.setText(sblabName);
        GlideLoaderUtil.LoadImage(this, pictureUrl, mCover);
        mCirNmae.setText(circleName);
        mUserCity.setText(city);
        // Adds the fixed suffix to the count, so "12" shows as "12人申请领悬赏". Below it, a null coin
        // leaves the coin view empty, since TextView treats null text as empty.
        mUserCount.setText(candidateNumber + "人申请领悬赏");
        // This shows the coin amount as given.
        mCoinCount.setText(coin);
    }

    @Override
    public void showInfo(String avatar, int sex, String nickname, String declare, String pictureUrl, String views, int followNumber, String city, String province, String publishTime, String olabName, String sblabName, String tieziId) {

    }

    @Override
    protected int getRID() {
        return R.layout.activity_msg_wanted_circle_new;
    }
}
