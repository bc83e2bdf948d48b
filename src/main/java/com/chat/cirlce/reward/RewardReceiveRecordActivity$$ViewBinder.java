/*
 * Looks up the record list's RecyclerView into mRecycle when bound and clears it on unbind. A
 * second unbind throws because the target reference is already null.
 */
package com.chat.cirlce.reward;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class RewardReceiveRecordActivity$$ViewBinder<T extends RewardReceiveRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RewardReceiveRecordActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // This is a required lookup, so a layout without recycle_view fails at bind time rather than
      // leaving mRecycle null.
      target.mRecycle = finder.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecycle = null;

      this.target = null;
    }
  }
}
