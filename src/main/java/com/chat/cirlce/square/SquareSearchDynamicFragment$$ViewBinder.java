/*
 * Connects the refresh layout and RecyclerView fields of SquareSearchDynamicFragment to views
 * found in a given source, and clears them on unbind. The lookups run in the InnerUnbinder
 * constructor, so both fields are set when bind returns. unbind sets both fields and the stored
 * target to null, so a second call throws IllegalStateException.
 */
package com.chat.cirlce.square;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SquareSearchDynamicFragment$$ViewBinder<T extends SquareSearchDynamicFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SquareSearchDynamicFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      // The RecyclerView is looked up under the list_recycle id. The circle search fragment binds
      // that same id to a ListView.
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.list_recycle, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.smartRefreshLayout = null;
      target.recyclerView = null;

      this.target = null;
    }
  }
}
