/*
 * Binds the reward screen's ListView and refresh container into the activity's fields by id, and
 * fails at bind time if either id is absent. unbind clears both fields and the target, so calling
 * it a second time throws IllegalStateException.
 */
package com.chat.cirlce.square;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SquareRewardActivity$$ViewBinder<T extends SquareRewardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SquareRewardActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mlistview = finder.findRequiredViewAsType(source, R.id.list_view, "field 'mlistview'", ListView.class);
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing these fields lets the activity release its view references after unbinding.
      target.mlistview = null;
      target.smartRefreshLayout = null;

      this.target = null;
    }
  }
}
