/*
 * Binds CircleSettingNoticeActivity's three description labels and its three edit buttons from the
 * source by resource ID. Each button (announcement, welcome and notification edit) gets its own
 * debouncing listener, and all three forward to the one target.setClick, which tells them apart by
 * view ID. The constructor does all lookups at once, so the layout must be inflated first. unbind
 * nulls the labels, detaches each listener and clears the target, and can run only once.
 */
package com.chat.cirlce.circle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class CircleSettingNoticeActivity$$ViewBinder<T extends CircleSettingNoticeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CircleSettingNoticeActivity> implements Unbinder {
    protected T target;

    /**
     * Held for unbind: view is the announcement edit button, view2 the welcome edit button and
     * view3 the notification edit button.
     */
    private View view;

    private View view2;

    private View view3;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mWelcome = finder.findRequiredViewAsType(source, R.id.welcome_description, "field 'mWelcome'", TextView.class);
      target.mNotice = finder.findRequiredViewAsType(source, R.id.notice_description, "field 'mNotice'", TextView.class);
      target.mNotify = finder.findRequiredViewAsType(source, R.id.notify_description, "field 'mNotify'", TextView.class);
      // These buttons have no field on the activity and are bound only for their click listener,
      // so these references are the only handles unbind has to them.
      view = finder.findRequiredView(source, R.id.notice_edit, "method 'setClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view2 = finder.findRequiredView(source, R.id.welcome_edit, "method 'setClick'");
      view2.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view3 = finder.findRequiredView(source, R.id.notify_edit, "method 'setClick'");
      view3.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws on a second call, since the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mWelcome = null;
      target.mNotice = null;
      target.mNotify = null;

      view.setOnClickListener(null);
      view = null;
      view2.setOnClickListener(null);
      view2 = null;
      view3.setOnClickListener(null);
      view3 = null;

      this.target = null;
    }
  }
}
