/*
 * Binds CircleOtherSettingActivity's two text entries and a divider line. Clicks on both entries
 * go to the activity's setClick. The entries are also kept as fields because the activity hides
 * one of them, and the divider is bound only so it can be hidden. unbind clears all three fields
 * and detaches both listeners, and it must be called once only.
 */
package com.chat.cirlce.circle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class CircleOtherSettingActivity$$ViewBinder<T extends com.chat.cirlce.circle.CircleOtherSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.chat.cirlce.circle.CircleOtherSettingActivity> implements Unbinder {
    protected T target;

    private View view2131296489;

    private View view2131296500;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Fails if circle_main is missing or is not a TextView. The quoted text names what is being
      // bound in that error.
      view = finder.findRequiredView(source, R.id.circle_main, "field 'mCircleMain' and method 'setClick'");
      target.mCircleMain = finder.castView(view, R.id.circle_main, "field 'mCircleMain'");
      view2131296489 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.circle_out, "field 'mCircleOut' and method 'setClick'");
      target.mCircleOut = finder.castView(view, R.id.circle_out, "field 'mCircleOut'");
      view2131296500 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      // Bound as a plain View with no listener, so unbind clears the field but has no listener to
      // remove.
      target.mLine = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.mCircleMain = null;
      target.mCircleOut = null;
      target.mLine = null;

      // Detaching the listeners releases the anonymous objects that hold the target.
      view2131296489.setOnClickListener(null);
      view2131296489 = null;
      view2131296500.setOnClickListener(null);
      view2131296500 = null;

      this.target = null;
    }
  }
}
