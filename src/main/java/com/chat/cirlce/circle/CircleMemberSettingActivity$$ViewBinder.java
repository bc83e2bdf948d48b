/*
 * Binds CircleMemberSettingActivity's six switch images and its delete entry from the layout, and
 * routes every click on those seven views to the activity's single setClick method. bind hands
 * back an InnerUnbinder whose constructor does all the lookups. The unbinder keeps each clicked
 * view so unbind can detach the listeners and clear the activity's fields. unbind may run only
 * once per binding.
 */
package com.chat.cirlce.circle;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

/**
 * Holds no state of its own: each bind call makes a separate unbinder, so two binds of one
 * activity need two unbind calls.
 */
public class CircleMemberSettingActivity$$ViewBinder<T extends com.chat.cirlce.circle.CircleMemberSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The caller must keep the returned Unbinder, because it is the only object able to undo these
    // bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.chat.cirlce.circle.CircleMemberSettingActivity> implements Unbinder {
    /**
     * A null target marks a binding that has already been cleared, and unbind checks for it.
     */
    protected T target;

    /**
     * Each of the seven view fields keeps one clicked view so unbind can remove its listener. The
     * activity only holds fields for six of them.
     */
    private View view2131296901;

    private View view2131296534;

    private View view2131297223;

    private View view2131296554;

    private View view2131297298;

    private View view2131297244;

    private View view2131296612;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the layout has no view with this id. The quoted text names the
      // field and method in that error message.
      view = finder.findRequiredView(source, R.id.invate_new_member, "field 'mInVateImg' and method 'setClick'");
      // castView casts the found view to the field's type, ImageView here, and fails with the same
      // description if the cast is impossible.
      target.mInVateImg = finder.castView(view, R.id.invate_new_member, "field 'mInVateImg'");
      view2131296901 = view;
      // The debouncing listener drops rapid repeat taps, so a double tap does not flip a switch
      // twice. The click is passed on with the tapped view, and setClick branches on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.claim_new_member, "field 'mClaimImg' and method 'setClick'");
      target.mClaimImg = finder.castView(view, R.id.claim_new_member, "field 'mClaimImg'");
      view2131296534 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.publish_topic, "field 'mPublish' and method 'setClick'");
      target.mPublish = finder.castView(view, R.id.publish_topic, "field 'mPublish'");
      view2131297223 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.comment_publish, "field 'mCommentImg' and method 'setClick'");
      target.mCommentImg = finder.castView(view, R.id.comment_publish, "field 'mCommentImg'");
      view2131296554 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.reward_publish, "field 'mRewardIMg' and method 'setClick'");
      target.mRewardIMg = finder.castView(view, R.id.reward_publish, "field 'mRewardIMg'");
      view2131297298 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.receive_reward, "field 'mReciveImg' and method 'setClick'");
      target.mReciveImg = finder.castView(view, R.id.receive_reward, "field 'mReciveImg'");
      view2131297244 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      // delete_user gets a click listener but no field, so unbind only has to detach it and has
      // nothing to clear on the activity.
      view = finder.findRequiredView(source, R.id.delete_user, "method 'setClick'");
      view2131296612 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // The target is copied to a local first so the null check and the clearing below use the
      // same reference.
      T target = this.target;
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      // Clearing the fields stops the activity from reaching views after unbind. Any later use of
      // mInVateImg and the others would throw NullPointerException.
      target.mInVateImg = null;
      target.mClaimImg = null;
      target.mPublish = null;
      target.mCommentImg = null;
      target.mRewardIMg = null;
      target.mReciveImg = null;

      // Removing each listener drops the anonymous listener, which holds the target, so the views
      // no longer keep the activity reachable.
      view2131296901.setOnClickListener(null);
      view2131296901 = null;
      view2131296534.setOnClickListener(null);
      view2131296534 = null;
      view2131297223.setOnClickListener(null);
      view2131297223 = null;
      view2131296554.setOnClickListener(null);
      view2131296554 = null;
      view2131297298.setOnClickListener(null);
      view2131297298 = null;
      view2131297244.setOnClickListener(null);
      view2131297244 = null;
      view2131296612.setOnClickListener(null);
      view2131296612 = null;

      // Clearing target last is what makes the check above reject a second call.
      this.target = null;
    }
  }
}
