/*
 * Binds InfosSetActivity to its layout. The two answer boxes are looked up by id into mAnserOne
 * and mAnserTwo, and the complete button gets a debounced listener that forwards to setClick.
 * unbind clears both fields and the listener, and it throws if it is called a second time.
 */
package com.chat.cirlce.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class InfosSetActivity$$ViewBinder<T extends InfosSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.chat.cirlce.login.InfosSetActivity> implements Unbinder {
    protected T target;

    /**
     * Held so that unbind can remove the listener from the complete button.
     */
    private View view2131296568;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Throws if the id is missing or the view is not an EditText, so the activity's fields are
      // never left null after binding.
      target.mAnserOne = finder.findRequiredViewAsType(source, R.id.anser_one, "field 'mAnserOne'", EditText.class);
      target.mAnserTwo = finder.findRequiredViewAsType(source, R.id.anser_two, "field 'mAnserTwo'", EditText.class);
      view2131296568 = finder.findRequiredView(source, R.id.complete, "method 'setClick'");
      view2131296568.setOnClickListener(new DebouncingOnClickListener() {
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
      target.mAnserOne = null;
      target.mAnserTwo = null;

      view2131296568.setOnClickListener(null);
      view2131296568 = null;

      this.target = null;
    }
  }
}
