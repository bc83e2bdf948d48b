/*
 * Butter Knife binder for SquareTopicActivity. The InnerUnbinder constructor finds the
 * RecyclerView by id and assigns it to the activity's mRecycleV field, and unbind sets that field
 * back to null.
 */
package com.chat.cirlce.square;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class SquareTopicActivity$$ViewBinder<T extends com.chat.cirlce.square.SquareTopicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.chat.cirlce.square.SquareTopicActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mRecycleV = finder.findRequiredViewAsType(source, R.id.main_recycle, "field 'mRecycleV'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the first call already cleared target and the
      // RecyclerView reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mRecycleV = null;

      this.target = null;
    }
  }
}
