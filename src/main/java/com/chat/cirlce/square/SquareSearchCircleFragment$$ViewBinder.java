/*
 * Connects the two view fields of SquareSearchCircleFragment to views found in a given source, and
 * clears them again. bind builds an InnerUnbinder, and its constructor does the lookups at once,
 * so both fields are set when bind returns. unbind sets both fields and the stored target to null,
 * so a second call throws IllegalStateException.
 */
package com.chat.cirlce.square;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SquareSearchCircleFragment$$ViewBinder<T extends SquareSearchCircleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SquareSearchCircleFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType looks the id up in source and casts the view to the given class.
      // The quoted text names the field in the error raised when the view is missing or has
      // another type.
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.listRecycle = finder.findRequiredViewAsType(source, R.id.list_recycle, "field 'listRecycle'", ListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.smartRefreshLayout = null;
      target.listRecycle = null;

      this.target = null;
    }
  }
}
