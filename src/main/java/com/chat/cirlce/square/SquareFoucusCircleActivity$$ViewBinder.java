/*
 * Binds the followed-circles screen's refresh container and RecyclerView into the activity's
 * fields by id, and fails at bind time if either is absent from the layout. unbind clears both
 * fields and the target, so a repeated call throws IllegalStateException.
 */
package com.chat.cirlce.square;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SquareFoucusCircleActivity$$ViewBinder<T extends SquareFoucusCircleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SquareFoucusCircleActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.mRecycleV = finder.findRequiredViewAsType(source, R.id.main_recycle, "field 'mRecycleV'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling these fields lets the activity drop its references to views that are being torn
      // down.
      target.smartRefreshLayout = null;
      target.mRecycleV = null;

      this.target = null;
    }
  }
}
