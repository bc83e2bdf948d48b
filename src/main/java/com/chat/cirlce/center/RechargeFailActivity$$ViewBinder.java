/*
 * Connects RechargeFailActivity's re-pay view to the activity's setClick and detaches it again.
 * bind creates an InnerUnbinder whose constructor looks up the view by id and installs a
 * debouncing click listener; unbind removes that listener, drops the view and clears the target.
 */
package com.chat.cirlce.center;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class RechargeFailActivity$$ViewBinder<T extends RechargeFailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RechargeFailActivity> implements Unbinder {
    protected T target;

    private View view2131231051;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Throws if the layout lacks tv_re_pay; the view is kept only so unbind can remove its
      // listener.
      view2131231051 = finder.findRequiredView(source, R.id.tv_re_pay, "method 'setClick'");
      view2131231051.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.setClick(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A cleared target marks bindings already released, so calling unbind twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      view2131231051.setOnClickListener(null);
      view2131231051 = null;

      this.target = null;
    }
  }
}
