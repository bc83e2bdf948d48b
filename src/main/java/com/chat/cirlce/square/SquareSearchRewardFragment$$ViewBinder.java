/*
 * Binds the reward search fragment's refresh container and result list from its layout, and clears
 * them on unbind. bind passes the work to InnerUnbinder, whose constructor does the lookups and
 * whose unbind releases the fields.
 */
package com.chat.cirlce.square;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SquareSearchRewardFragment$$ViewBinder<T extends com.chat.cirlce.square.SquareSearchRewardFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new SquareSearchRewardFragment$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.chat.cirlce.square.SquareSearchRewardFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      // Both views are required. A missing id or a view of the wrong type stops binding with an
      // exception instead of leaving a null field.
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.list_recycle, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws, because target was cleared on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.smartRefreshLayout = null;
      target.recyclerView = null;
      this.target = null;
    }
  }
}
