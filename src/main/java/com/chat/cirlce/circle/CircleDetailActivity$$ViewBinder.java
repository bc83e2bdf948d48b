/*
 * Looks up every view CircleDetailActivity uses on its detail screen, stores them in the
 * activity's package-visible fields, and routes fourteen clickable views to the activity's single
 * setClick method. bind does no work of its own beyond building an InnerUnbinder, whose
 * constructor performs all lookups and listener wiring against the given source through
 * ButterKnife's Finder. The unbinder keeps the target and each clickable view so that unbind can
 * later null the activity's fields, detach every listener and drop its own references. Lookups
 * happen once per bind, and unbind may run only once per binding, because a second call finds
 * target already null and throws.
 */
package com.chat.cirlce.circle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.MyGridView;
import com.chat.cirlce.view.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The bound type may be CircleDetailActivity or a subclass, since every field assigned here is
 * declared on CircleDetailActivity and every listener calls its setClick.
 */
public class CircleDetailActivity$$ViewBinder<T extends CircleDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All views are already found and assigned by the time this returns; the caller keeps the
    // unbinder only to release the bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds what is needed to undo one binding; target also acts as the bound flag, being non-null
   * from construction until unbind completes.
   */
  protected static class InnerUnbinder<T extends CircleDetailActivity> implements Unbinder {
    protected T target;

    /**
     * One field per view that got a click listener, fourteen in all. They exist so unbind can
     * detach listeners even from the seven views (settings, new, hot, back, all friends, topic,
     * public info row) that have no field on the activity at all.
     */
    private View view2131297399;

    private View view2131296994;

    private View view2131296784;

    private View view2131296619;

    private View view2131297265;

    private View view2131297868;

    private View view2131296509;

    private View view2131296510;

    private View view2131297117;

    private View view2131296843;

    private View view2131296379;

    private View view2131296354;

    private View view2131296516;

    private View view2131297215;

    /**
     * Every lookup uses a required-view call, so a layout missing any of these ids makes
     * construction throw, and the quoted description string names the field or method that needed
     * it in the error message.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused scratch variable for views that need both a field and a listener: the raw View is
      // found once, cast into the activity's field, kept in its own viewNNN slot, then given a
      // listener.
      View view;
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.mMainLV = finder.findRequiredViewAsType(source, R.id.main_recy, "field 'mMainLV'", RecyclerView.class);
      target.mClaimGrid = finder.findRequiredViewAsType(source, R.id.claim_grid, "field 'mClaimGrid'", MyGridView.class);
      target.mCirlceFriendGrid = finder.findRequiredViewAsType(source, R.id.cirlce_friend_grid, "field 'mCirlceFriendGrid'", MyGridView.class);
      // Found first as a plain View because the same instance serves the field and the listener;
      // castView then converts it to the declared type of mShare and fails with a descriptive
      // error if the layout uses a different widget class.
      view = finder.findRequiredView(source, R.id.share_info, "field 'mShare' and method 'setClick'");
      target.mShare = finder.castView(view, R.id.share_info, "field 'mShare'");
      view2131297399 = view;
      // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick. The
      // anonymous class captures the final target, so clicks reach the activity until unbind
      // clears this listener; every clickable view here funnels into the same setClick, which
      // tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      target.mCover = finder.findRequiredViewAsType(source, R.id.circle_cover, "field 'mCover'", RoundImageView.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.circle_title, "field 'mTitle'", TextView.class);
      target.mIntroduce = finder.findRequiredViewAsType(source, R.id.circle_introduce, "field 'mIntroduce'", TextView.class);
      target.mFollowCount = finder.findRequiredViewAsType(source, R.id.follow_count, "field 'mFollowCount'", TextView.class);
      target.mJoinCount = finder.findRequiredViewAsType(source, R.id.join_count, "field 'mJoinCount'", TextView.class);
      target.mTopicCount = finder.findRequiredViewAsType(source, R.id.topic_count, "field 'mTopicCount'", TextView.class);
      target.mRewardCount = finder.findRequiredViewAsType(source, R.id.reward_count, "field 'mRewardCount'", TextView.class);
      // join_state, follow_state and the later clickable views follow the same find, cast, store
      // and listen sequence as share_info; only the id and the field differ.
      view = finder.findRequiredView(source, R.id.join_state, "field 'mJoinState' and method 'setClick'");
      target.mJoinState = finder.castView(view, R.id.join_state, "field 'mJoinState'");
      view2131296994 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.follow_state, "field 'mFollowState' and method 'setClick'");
      target.mFollowState = finder.castView(view, R.id.follow_state, "field 'mFollowState'");
      view2131296784 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      target.mPublicInfo = finder.findRequiredViewAsType(source, R.id.public_info, "field 'mPublicInfo'", TextView.class);
      view = finder.findRequiredView(source, R.id.detail_publish, "field 'mPublish' and method 'setClick'");
      target.mPublish = finder.castView(view, R.id.detail_publish, "field 'mPublish'");
      view2131296619 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      target.mCircleMember = finder.findRequiredViewAsType(source, R.id.circle_member_count, "field 'mCircleMember'", TextView.class);
      target.mCircleTopicCount = finder.findRequiredViewAsType(source, R.id.circle_topic_count, "field 'mCircleTopicCount'", TextView.class);
      target.mPublicInfoContain = finder.findRequiredViewAsType(source, R.id.public_info_linear_contain, "field 'mPublicInfoContain'", LinearLayout.class);
      target.mclaimLiner = finder.findRequiredViewAsType(source, R.id.claim_linear, "field 'mclaimLiner'", LinearLayout.class);
      target.mfreindLinear = finder.findRequiredViewAsType(source, R.id.friend_linear, "field 'mfreindLinear'", LinearLayout.class);
      target.mTopicLinear = finder.findRequiredViewAsType(source, R.id.circle_topic_linear, "field 'mTopicLinear'", LinearLayout.class);
      target.dynamicTitle = finder.findRequiredViewAsType(source, R.id.dyanmaic_title_linear, "field 'dynamicTitle'", LinearLayout.class);
      target.dynamicframe = finder.findRequiredViewAsType(source, R.id.dyanmaic_frame, "field 'dynamicframe'", FrameLayout.class);
      target.mClaimNoContent = finder.findRequiredViewAsType(source, R.id.claim_no_content, "field 'mClaimNoContent'", TextView.class);
      target.mFriendNoContent = finder.findRequiredViewAsType(source, R.id.friend_no_content, "field 'mFriendNoContent'", TextView.class);
      target.mCircleHSV = finder.findRequiredViewAsType(source, R.id.circle_topic_hsv, "field 'mCircleHSV'", HorizontalScrollView.class);
      target.mTopicNoContent = finder.findRequiredViewAsType(source, R.id.topic_no_content, "field 'mTopicNoContent'", TextView.class);
      view = finder.findRequiredView(source, R.id.relationship, "field 'relationship' and method 'setClick'");
      target.relationship = finder.castView(view, R.id.relationship, "field 'relationship'");
      view2131297265 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.voice_room_linear, "field 'mVoiceRoomLinear' and method 'setClick'");
      target.mVoiceRoomLinear = finder.castView(view, R.id.voice_room_linear, "field 'mVoiceRoomLinear'");
      view2131297868 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      target.inRooms = finder.findRequiredViewAsType(source, R.id.inroom_nums, "field 'inRooms'", TextView.class);
      target.topicContain = finder.findRequiredViewAsType(source, R.id.circle_topic_contain, "field 'topicContain'", LinearLayout.class);
      target.topicContain2 = finder.findRequiredViewAsType(source, R.id.circle_topic_contain2, "field 'topicContain2'", LinearLayout.class);
      target.scrollView = finder.findRequiredViewAsType(source, R.id.netscroolview, "field 'scrollView'", NestedScrollView.class);
      target.mHotText = finder.findRequiredViewAsType(source, R.id.hot_textt, "field 'mHotText'", TextView.class);
      // mHotLine and mNewLine are declared as plain View on the activity, so findRequiredView
      // alone fills them with no cast.
      target.mHotLine = finder.findRequiredView(source, R.id.hot_line, "field 'mHotLine'");
      target.mNewText = finder.findRequiredViewAsType(source, R.id.new_text, "field 'mNewText'", TextView.class);
      target.mNewLine = finder.findRequiredView(source, R.id.new_line, "field 'mNewLine'");
      view = finder.findRequiredView(source, R.id.circle_seemore, "field 'mMoreInfo' and method 'setClick'");
      target.mMoreInfo = finder.castView(view, R.id.circle_seemore, "field 'mMoreInfo'");
      view2131296509 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      target.mMaxMore = finder.findRequiredViewAsType(source, R.id.circle_max_more, "field 'mMaxMore'", TextView.class);
      // From here on views receive only a listener: the description names just the method, nothing
      // is written to the activity, and the viewNNN field is the sole reference kept.
      view = finder.findRequiredView(source, R.id.circle_setting, "method 'setClick'");
      view2131296510 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.new_linear, "method 'setClick'");
      view2131297117 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.hot_linear, "method 'setClick'");
      view2131296843 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.back_img, "method 'setClick'");
      view2131296379 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.all_circle_friend, "method 'setClick'");
      view2131296354 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.circle_topic, "method 'setClick'");
      view2131296516 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.public_info_linear, "method 'setClick'");
      view2131297215 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Copied to a local so it can be checked and used; null means this unbinder has already run,
      // and the exception turns a second unbind into an immediate error rather than a silent
      // no-op.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field the constructor filled is reset, so the activity no longer holds its views;
      // any activity code that touches these fields after unbind sees null.
      target.smartRefreshLayout = null;
      target.mMainLV = null;
      target.mClaimGrid = null;
      target.mCirlceFriendGrid = null;
      target.mShare = null;
      target.mCover = null;
      target.mTitle = null;
      target.mIntroduce = null;
      target.mFollowCount = null;
      target.mJoinCount = null;
      target.mTopicCount = null;
      target.mRewardCount = null;
      target.mJoinState = null;
      target.mFollowState = null;
      target.mPublicInfo = null;
      target.mPublish = null;
      target.mCircleMember = null;
      target.mCircleTopicCount = null;
      target.mPublicInfoContain = null;
      target.mclaimLiner = null;
      target.mfreindLinear = null;
      target.mTopicLinear = null;
      target.dynamicTitle = null;
      target.dynamicframe = null;
      target.mClaimNoContent = null;
      target.mFriendNoContent = null;
      target.mCircleHSV = null;
      target.mTopicNoContent = null;
      target.relationship = null;
      target.mVoiceRoomLinear = null;
      target.inRooms = null;
      target.topicContain = null;
      target.topicContain2 = null;
      target.scrollView = null;
      target.mHotText = null;
      target.mHotLine = null;
      target.mNewText = null;
      target.mNewLine = null;
      target.mMoreInfo = null;
      target.mMaxMore = null;

      // Each listener is detached before its reference is dropped, so a view that is still
      // attached somewhere can no longer call back into the activity through the captured target.
      view2131297399.setOnClickListener(null);
      view2131297399 = null;
      view2131296994.setOnClickListener(null);
      view2131296994 = null;
      view2131296784.setOnClickListener(null);
      view2131296784 = null;
      view2131296619.setOnClickListener(null);
      view2131296619 = null;
      view2131297265.setOnClickListener(null);
      view2131297265 = null;
      view2131297868.setOnClickListener(null);
      view2131297868 = null;
      view2131296509.setOnClickListener(null);
      view2131296509 = null;
      view2131296510.setOnClickListener(null);
      view2131296510 = null;
      view2131297117.setOnClickListener(null);
      view2131297117 = null;
      view2131296843.setOnClickListener(null);
      view2131296843 = null;
      view2131296379.setOnClickListener(null);
      view2131296379 = null;
      view2131296354.setOnClickListener(null);
      view2131296354 = null;
      view2131296516.setOnClickListener(null);
      view2131296516 = null;
      view2131297215.setOnClickListener(null);
      view2131297215 = null;

      // Cleared last so that the guard at the top rejects any further unbind call on this
      // instance.
      this.target = null;
    }
  }
}
