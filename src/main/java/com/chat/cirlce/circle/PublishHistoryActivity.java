/*
 * Shows a circle's publish history as four tabbed fragments sharing one container, each given the
 * circle id taken from the starting intent. initViews reads the id, reuses any fragments the
 * manager restored by tag, and calls getHistoryNum on t. It then opens the tab named by the chioce
 * extra, defaulting to 0. setClick and setChioceItem switch tabs by hiding every known fragment
 * and showing or creating the chosen one in one transaction. Counts come back through showNums
 * into the tab labels.
 */
package com.chat.cirlce.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.PublishHistoryPresenter;
import com.chat.cirlce.mvp.View.PublishHistoryView;

/**
 * 圈子发布历史
 */
public class PublishHistoryActivity extends BaseActivity<PublishHistoryPresenter> implements PublishHistoryView {

    TextView mTopicTv;
    TextView mDynamicTv;
    TextView mCommentTv;
    TextView mRewardTv;
    View mTopicLine;
    View mDynamicLine;
    View mCommentLine;
    View mRewardLine;

    /**
     * Set once in initViews before any fragment is created, since setFrgData copies it into each
     * new fragment's arguments.
     */
    public String cirId;
    private CommentFragment commentFrg;          //圈子评论
    private TopicFragment topFrg;                //圈子话题
    private RewardFrament rewardFrg;             //圈子悬赏
    private DynamicFrgament dynamicFrg;          //圈子动态
    /**
     * Assigned in initViews; setChioceItem and hideFragments need it, so neither may run earlier.
     */
    private FragmentManager fragemanager = null;

    @Override
    protected void initViews() {
        setTitleName("发布历史");
        // Needs the starting intent to carry extras; if key_id is absent, getString yields null,
        // and that null reaches getHistoryNum and every fragment.
        cirId = getIntent().getExtras().getString("key_id");
        fragemanager = getSupportFragmentManager();
        // After recreation the manager has already restored the fragments; reuse them.
        topFrg = (TopicFragment) fragemanager.findFragmentByTag("topic");
        dynamicFrg = (DynamicFrgament) fragemanager.findFragmentByTag("dynamic");
        commentFrg = (CommentFragment) fragemanager.findFragmentByTag("comment");
        rewardFrg = (RewardFrament) fragemanager.findFragmentByTag("reward");
        t.getHistoryNum(cirId);
        // With no chioce extra the topic tab, index 0, opens.
        setChioceItem(getIntent().getExtras().getInt("chioce", 0));
    }

    @Override
    protected PublishHistoryPresenter getPresenter() {
        return new PublishHistoryPresenter(this);
    }

    public String getCirId() {
        return cirId;
    }

    /**
     * Maps each tab row's id to an index, 0 to 3, in the same order used by setChioceItem.
     */
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.topic_linear:
                setChioceItem(0);
                break;
            case R.id.dynamic_linear:
                setChioceItem(1);
                break;
            case R.id.comment_linear:
                setChioceItem(2);
                break;
            case R.id.reward_linear:
                setChioceItem(3);
                break;
        }
    }

    /**
     * fragment切换
     */
    public void setChioceItem(int index) {
        // Hiding every existing fragment in the same transaction as the show or add leaves only
        // the chosen one visible once it commits.
        FragmentTransaction fragmentTransaction = fragemanager.beginTransaction();
        hideFragments(fragmentTransaction);
        mTopicLine.setVisibility(View.INVISIBLE);
        mDynamicLine.setVisibility(View.INVISIBLE);
        mCommentLine.setVisibility(View.INVISIBLE);
        mRewardLine.setVisibility(View.INVISIBLE);

        mTopicTv.setTextColor(getResources().getColor(R.color.color_ccc));
        mDynamicTv.setTextColor(getResources().getColor(R.color.color_ccc));
        mCommentTv.setTextColor(getResources().getColor(R.color.color_ccc));
        mRewardTv.setTextColor(getResources().getColor(R.color.color_ccc));
        switch (index) {
            case 0:
                // A fragment is created and added with its tag only the first time its tab is
                // picked; the tag lets initViews find it after recreation. Later picks just show
                // the existing one, keeping its state.
                if (null == topFrg) {
                    topFrg = new TopicFragment();
                    setFrgData(topFrg);
                    fragmentTransaction.add(R.id.fragment_content, topFrg, "topic");
                } else {
                    fragmentTransaction.show(topFrg);
                }
                mTopicTv.setTextColor(getResources().getColor(R.color.color_242424));
                mTopicLine.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (null == dynamicFrg) {
                    dynamicFrg = new DynamicFrgament();
                    setFrgData(dynamicFrg);
                    fragmentTransaction.add(R.id.fragment_content, dynamicFrg, "dynamic");
                } else {
                    fragmentTransaction.show(dynamicFrg);
                }
                mDynamicTv.setTextColor(getResources().getColor(R.color.color_242424));
                mDynamicLine.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (null == commentFrg) {
                    commentFrg = new CommentFragment();
                    setFrgData(commentFrg);
                    fragmentTransaction.add(R.id.fragment_content, commentFrg, "comment");
                } else {
                    fragmentTransaction.show(commentFrg);
                }
                mCommentLine.setVisibility(View.VISIBLE);
                mCommentTv.setTextColor(getResources().getColor(R.color.color_242424));
                break;
            case 3:
                if (null == rewardFrg) {
                    rewardFrg = new RewardFrament();
                    setFrgData(rewardFrg);
                    fragmentTransaction.add(R.id.fragment_content, rewardFrg, "reward");
                } else {
                    fragmentTransaction.show(rewardFrg);
                }
                mRewardLine.setVisibility(View.VISIBLE);
                mRewardTv.setTextColor(getResources().getColor(R.color.color_242424));
                break;
        }
        // commit schedules the transaction rather than running it at once, so newly added
        // fragments attach a moment later.
        fragmentTransaction.commit();
    }

    /**
     * Arguments must be set before the fragment is added; this stores cirId under the key cirId.
     */
    public void setFrgData(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("cirId", cirId);
        fragment.setArguments(bundle);
    }

    /**
     * 隐藏所有fragment
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // The null checks skip tabs that were never opened; the order of the hides makes no
        // difference.
        if (null != commentFrg) {
            fragmentTransaction.hide(commentFrg);
        }
        if (null != topFrg) {
            fragmentTransaction.hide(topFrg);
        }
        if (null != rewardFrg) {
            fragmentTransaction.hide(rewardFrg);
        }
        if (null != dynamicFrg) {
            fragmentTransaction.hide(dynamicFrg);
        }
    }

    @Override
    public void showNums(String allNum, String dynamicNum, String topicNum, String forumNum) {
        // Arguments map by position: first to topic, second to dynamic, third to comment, fourth
        // to reward.
        mTopicTv.setText("话题（" + allNum + ")");
        mDynamicTv.setText("动态（" + dynamicNum + ")");
        mCommentTv.setText("评论（" + topicNum + ")");
        mRewardTv.setText("悬赏（" + forumNum + ")");
    }

    @Override
    protected int getRID() {
        return R.layout.publish_history_activity;
    }

}
