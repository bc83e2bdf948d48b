/*
 * Binds the followed-topics screen's RecyclerView and refresh container into the activity's fields
 * by id, and fails at bind time if either is missing. unbind clears both fields and the target, so
 * calling it a second time throws IllegalStateException.
 */
package com.chat.cirlce.square;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SquareFoucusTopicActivity$$ViewBinder<T extends SquareFoucusTopicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SquareFoucusTopicActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mRecycleV = finder.findRequiredViewAsType(source, R.id.main_recycle, "field 'mRecycleV'", RecyclerView.class);
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing these fields lets the activity drop its references to the torn-down views.
      target.mRecycleV = null;
      target.smartRefreshLayout = null;

      this.target = null;
    }
  }
}
