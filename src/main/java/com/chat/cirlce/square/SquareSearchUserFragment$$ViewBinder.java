/*
 * Butter Knife binder for SquareSearchUserFragment. bind returns an InnerUnbinder whose
 * constructor finds the refresh layout and the user list view in the source and writes them into
 * the fragment's package-private fields. Its unbind clears both fields again.
 */
package com.chat.cirlce.square;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SquareSearchUserFragment$$ViewBinder<T extends com.chat.cirlce.square.SquareSearchUserFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.chat.cirlce.square.SquareSearchUserFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Both lookups are required, so a layout lacking either id fails during binding and never
      // leaves a field null.
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.mlistview = finder.findRequiredViewAsType(source, R.id.user_listview, "field 'mlistview'", ListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Only the first unbind call succeeds, because that call nulls target at its end and any
      // later call hits this check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.smartRefreshLayout = null;
      target.mlistview = null;

      this.target = null;
    }
  }
}
