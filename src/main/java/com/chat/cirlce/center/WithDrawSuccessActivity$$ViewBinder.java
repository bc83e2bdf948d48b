/*
 * Binds WithDrawSuccessActivity's tv_finish view to its setClick method through a debounced click
 * listener. The view is kept so unbind can detach the listener, and a second unbind call throws
 * because target has already been cleared.
 */
package com.chat.cirlce.center;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class WithDrawSuccessActivity$$ViewBinder<T extends WithDrawSuccessActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WithDrawSuccessActivity>
      implements Unbinder {
    protected T target;

    private View view2131297606;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The layout must contain tv_finish; otherwise findRequiredView throws, naming "method
      // setClick" in its message.
      view = finder.findRequiredView(source, R.id.tv_finish, "method 'setClick'");
      view2131297606 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      view2131297606.setOnClickListener(null);
      view2131297606 = null;

      // Setting target to null makes any later unbind fail the check above.
      target = null;
    }
  }
}
