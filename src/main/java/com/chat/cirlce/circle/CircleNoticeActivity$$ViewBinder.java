/*
 * Binds CircleNoticeActivity's RecyclerView to its mRecycleview field and clears it on unbind. No
 * click handling is set up, so nothing needs detaching and unbind only clears the field.
 */
package com.chat.cirlce.circle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class CircleNoticeActivity$$ViewBinder<T extends com.chat.cirlce.circle.CircleNoticeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.chat.cirlce.circle.CircleNoticeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Looks up and casts in one step. It fails if the layout lacks recycle_view or the view is
      // not a RecyclerView.
      target.mRecycleview = finder.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws, because target is cleared at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.mRecycleview = null;

      this.target = null;
    }
  }
}
