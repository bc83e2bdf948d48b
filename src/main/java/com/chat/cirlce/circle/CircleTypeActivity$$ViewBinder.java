/*
 * Binds CircleTypeActivity's list view and type-name label from the source by resource ID when the
 * InnerUnbinder is built, and unbind sets both fields back to null. No click listeners are
 * attached, so unbind has nothing to detach. Calling it twice throws IllegalStateException because
 * the first call clears the target.
 */
package com.chat.cirlce.circle;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class CircleTypeActivity$$ViewBinder<T extends CircleTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CircleTypeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mRecycleV = finder.findRequiredViewAsType(source, R.id.main_recycle, "field 'mRecycleV'", RecyclerView.class);
      target.mTypeName = finder.findRequiredViewAsType(source, R.id.type_name, "field 'mTypeName'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecycleV = null;
      target.mTypeName = null;

      this.target = null;
    }
  }
}
