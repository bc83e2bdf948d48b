/*
 * Binds the search-result screen's tab strip and search box into the activity's fields, and clears
 * them again. bind returns an InnerUnbinder whose constructor does the lookups, and that
 * unbinder's unbind nulls the fields.
 */
package com.chat.cirlce.square;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class SquareSearchResultActivity$$ViewBinder<T extends com.chat.cirlce.square.SquareSearchResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new SquareSearchResultActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.chat.cirlce.square.SquareSearchResultActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      // findRequiredViewAsType finds the view by id in source and casts it. The quoted field name
      // labels the exception if the view is absent or of another type.
      target.tabRecycle = finder.findRequiredViewAsType(source, R.id.tab_recycle, "field 'tabRecycle'", RecyclerView.class);
      target.mInput = finder.findRequiredViewAsType(source, R.id.search_input, "field 'mInput'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each unbinder can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tabRecycle = null;
      target.mInput = null;
      this.target = null;
    }
  }
}
