/*
 * Connects the friend list screen's complete button to the mComplete field of a FriendActivity and
 * sends its clicks, debounced, to setClick. The InnerUnbinder constructor does the lookup and
 * keeps the view so that unbind can clear the field, remove the listener and drop the target.
 * Calling unbind a second time throws, because the target is null by then.
 */
package com.chat.cirlce.circle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class FriendActivity$$ViewBinder<T extends FriendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FriendActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the complete button's listener.
     */
    private View view2131296568;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.complete, "field 'mComplete' and method 'setClick'");
      target.mComplete = (TextView) finder.castView(view, R.id.complete, "field 'mComplete'");
      view2131296568 = view;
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
      // A second unbind finds target already cleared and fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mComplete = null;

      view2131296568.setOnClickListener(null);
      view2131296568 = null;

      this.target = null;
    }
  }
}
