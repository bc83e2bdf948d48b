/*
 * Fills the two view fields of a RewardFrament from its layout and clears them again; bind creates
 * an InnerUnbinder whose constructor does the lookups and whose unbind drops the references.
 */
package com.chat.cirlce.circle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RewardFrament$$ViewBinder<T extends RewardFrament> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    return new RewardFrament$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RewardFrament> implements Unbinder {
    protected T target;

    /**
     * Both lookups are required ones, so a layout missing either id fails here instead of leaving
     * a null field.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.mGrid = finder.findRequiredViewAsType(source, R.id.treward_grid, "field 'mGrid'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call lands here because target is set to null at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.smartRefreshLayout = null;
      target.mGrid = null;

      this.target = null;
    }
  }
}
