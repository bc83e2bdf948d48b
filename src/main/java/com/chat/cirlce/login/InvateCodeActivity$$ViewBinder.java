/*
 * Binds InvateCodeActivity to its layout. The code box is found into mInvateCode, and both the
 * complete button and right_title get debounced listeners that call setClick, which tells the two
 * apart by id. unbind removes both listeners and clears the field, throwing if the bindings were
 * already cleared.
 */
package com.chat.cirlce.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class InvateCodeActivity$$ViewBinder<T extends InvateCodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.chat.cirlce.login.InvateCodeActivity> implements Unbinder {
    protected T target;

    private View view2131296568;

    /**
     * One reference is kept per clicked view, so each listener can be detached in unbind.
     */
    private View view2131297313;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mInvateCode = finder.findRequiredViewAsType(source, R.id.input_code, "field 'mInvateCode'", EditText.class);
      view2131296568 = finder.findRequiredView(source, R.id.complete, "method 'setClick'");
      view2131296568.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      // A view holds only one click listener, so this one is replaced if the activity later sets
      // another listener on right_title.
      view2131297313 = finder.findRequiredView(source, R.id.right_title, "method 'setClick'");
      view2131297313.setOnClickListener(new DebouncingOnClickListener() {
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
      target.mInvateCode = null;

      view2131296568.setOnClickListener(null);
      view2131296568 = null;
      view2131297313.setOnClickListener(null);
      view2131297313 = null;

      this.target = null;
    }
  }
}
