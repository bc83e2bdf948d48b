/*
 * Binds the RecyclerView with id topic_circle_recycle into TopicCircleFragment.mRecycle and clears
 * it on unbind.
 */
package com.chat.cirlce.circle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class TopicCircleFragment$$ViewBinder<T extends TopicCircleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    return new TopicCircleFragment$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TopicCircleFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup: a layout without that id fails during binding rather than leaving
      // mRecycle null.
      target.mRecycle = finder.findRequiredViewAsType(source, R.id.topic_circle_recycle, "field 'mRecycle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws, since the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecycle = null;

      this.target = null;
    }
  }
}
