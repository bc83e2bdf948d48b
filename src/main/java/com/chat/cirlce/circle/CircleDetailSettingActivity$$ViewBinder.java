/*
 * Connects CircleDetailSettingActivity to its layout. bind creates an InnerUnbinder whose
 * constructor looks up the required views in the source, stores three of them in the activity's
 * fields, and attaches a debouncing click listener to eight views that all forward to the
 * activity's setClick. The unbinder keeps the target and those eight views so that unbind can
 * later null the activity's view fields, remove each listener and drop its own references. Binding
 * must happen before the activity touches these fields, and unbind may run only once.
 */
package com.chat.cirlce.circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class CircleDetailSettingActivity$$ViewBinder<T extends com.chat.cirlce.circle.CircleDetailSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each bind call returns a fresh unbinder holding its own references, so the caller must keep
    // it to undo exactly that binding.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the binding state for one target: the activity plus every view that received a listener,
   * so unbind can detach them without looking the views up again.
   */
  protected static class InnerUnbinder<T extends com.chat.cirlce.circle.CircleDetailSettingActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled at the end of unbind; a null target is how unbind detects
     * a repeated call.
     */
    protected T target;

    /**
     * Each of these fields holds one clicked view, bound in the same order as below, and exists
     * only so unbind can clear that view's listener.
     */
    private View view2131297161;

    private View view2131296485;

    private View view2131296471;

    private View view2131296838;

    private View view2131297221;

    private View view2131297088;

    private View view2131296493;

    private View view2131297205;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // These two views get only a field and no listener, so unbind just nulls them.
      target.mUserMain = finder.findRequiredViewAsType(source, R.id.user_main, "field 'mUserMain'", LinearLayout.class);
      target.mSettingTitle = finder.findRequiredViewAsType(source, R.id.setting_title, "field 'mSettingTitle'", TextView.class);
      // other_setting is both stored in othersetting and made clickable, so one lookup serves the
      // field and the listener; castView turns it into a RelativeLayout.
      view = finder.findRequiredView(source, R.id.other_setting, "field 'othersetting' and method 'setClick'");
      target.othersetting = (RelativeLayout) finder.castView(view, R.id.other_setting, "field 'othersetting'");
      view2131297161 = view;
      // DebouncingOnClickListener suppresses clicks that follow each other too quickly, so a
      // double tap does not start the same screen twice through setClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      // The remaining seven ids have no field in the activity; they are looked up only to receive
      // the listener, and setClick tells all eight apart by view id.
      view = finder.findRequiredView(source, R.id.circle_info, "method 'setClick'");
      view2131296485 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.circle_authority_info, "method 'setClick'");
      view2131296471 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.history_publish, "method 'setClick'");
      view2131296838 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.publish_setting, "method 'setClick'");
      view2131297221 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.message_notify, "method 'setClick'");
      view2131297088 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.circle_member, "method 'setClick'");
      view2131296493 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.private_set, "method 'setClick'");
      view2131297205 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here with IllegalStateException instead of dereferencing views that
      // were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mUserMain = null;
      target.mSettingTitle = null;
      target.othersetting = null;

      // Listeners are removed before the references are dropped, so the views no longer call back
      // into the activity.
      view2131297161.setOnClickListener(null);
      view2131297161 = null;
      view2131296485.setOnClickListener(null);
      view2131296485 = null;
      view2131296471.setOnClickListener(null);
      view2131296471 = null;
      view2131296838.setOnClickListener(null);
      view2131296838 = null;
      view2131297221.setOnClickListener(null);
      view2131297221 = null;
      view2131297088.setOnClickListener(null);
      view2131297088 = null;
      view2131296493.setOnClickListener(null);
      view2131296493 = null;
      view2131297205.setOnClickListener(null);
      view2131297205 = null;

      // Clearing target last marks this unbinder as spent for the check at the top.
      this.target = null;
    }
  }
}
