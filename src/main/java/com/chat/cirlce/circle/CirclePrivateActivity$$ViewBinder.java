/*
 * Binds CirclePrivateActivity's privacy label and two clickable views: the complete button and the
 * row that opens the selector. Clicks from both reach the activity's setClick. Only the label
 * becomes a field, so unbind clears one field and detaches two listeners. A second unbind throws.
 */
package com.chat.cirlce.circle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class CirclePrivateActivity$$ViewBinder<T extends com.chat.cirlce.circle.CirclePrivateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.chat.cirlce.circle.CirclePrivateActivity> implements Unbinder {
    protected T target;

    private View view2131296568;

    private View view2131296503;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Fails if circle_privacy is missing or is not a TextView.
      target.mPrivacy = finder.findRequiredViewAsType(source, R.id.circle_privacy, "field 'mPrivacy'", TextView.class);
      // Complete has no field and is only held here so unbind can detach its listener.
      view = finder.findRequiredView(source, R.id.complete, "method 'setClick'");
      view2131296568 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.circle_privacy_rela, "method 'setClick'");
      view2131296503 = view;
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
      // Copying to a local before the null check keeps the check and the clearing on one
      // reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.mPrivacy = null;

      view2131296568.setOnClickListener(null);
      view2131296568 = null;
      view2131296503.setOnClickListener(null);
      view2131296503 = null;

      this.target = null;
    }
  }
}
