/*
 * Binds SquareNewFragment's five view fields to views found by id in the given source, using
 * ButterKnife's Finder. bind returns an InnerUnbinder whose constructor does the lookups, and
 * unbind clears the same fields. The fields must stay non-private for these direct assignments.
 */
package com.chat.cirlce.square;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SquareNewFragment$$ViewBinder<T extends SquareNewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SquareNewFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if a view with this id is absent or not of the given type,
      // so every listed id must exist in the bound layout.
      target.topic_lv = finder.findRequiredViewAsType(source, R.id.newsquare_topic_lv, "field 'topic_lv'", RecyclerView.class);
      target.reward_lv = finder.findRequiredViewAsType(source, R.id.newsquare_reward_lv, "field 'reward_lv'", RecyclerView.class);
      target.dynamic_lv = finder.findRequiredViewAsType(source, R.id.newsquare_dynamic_lv, "field 'dynamic_lv'", RecyclerView.class);
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.mInput = finder.findRequiredViewAsType(source, R.id.search_input, "field 'mInput'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is cleared at the end, so a second unbind throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topic_lv = null;
      target.reward_lv = null;
      target.dynamic_lv = null;
      target.smartRefreshLayout = null;
      target.mInput = null;

      this.target = null;
    }
  }
}
