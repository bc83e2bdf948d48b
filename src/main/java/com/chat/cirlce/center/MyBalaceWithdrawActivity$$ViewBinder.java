/*
 * Binds a MyBalaceWithdrawActivity to its layout. The constructor finds the balance label and
 * stores it in mTvMoney, then sends debounced clicks on the withdraw button to setClick. unbind
 * clears the field and the listener and sets the target to null, so a second call throws
 * IllegalStateException.
 */
package com.chat.cirlce.center;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class MyBalaceWithdrawActivity$$ViewBinder<T extends MyBalaceWithdrawActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyBalaceWithdrawActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove its listener.
     */
    private View view2131296427;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mTvMoney = finder.findRequiredViewAsType(source, R.id.tv_my_money, "field 'mTvMoney'", TextView.class);
      // This description appears in the error if btn_withdraw is missing from the layout.
      view2131296427 = finder.findRequiredView(source, R.id.btn_withdraw, "method 'setClick'");
      view2131296427.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvMoney = null;

      view2131296427.setOnClickListener(null);
      view2131296427 = null;

      this.target = null;
    }
  }
}
