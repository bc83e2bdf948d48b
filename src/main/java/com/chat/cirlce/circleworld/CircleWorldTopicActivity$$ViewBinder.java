/*
 * Binds three views from the inflated layout into CircleWorldTopicActivity's fields by resource
 * id: the tab strip, the topic list and the refresh container. The constructor does the lookups,
 * and unbind clears the same three fields. A second unbind throws, so each binder instance can be
 * released only once.
 */
package com.chat.cirlce.circleworld;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CircleWorldTopicActivity$$ViewBinder<T extends CircleWorldTopicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CircleWorldTopicActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
      // field name is used in that error message.
      target.tabRecycle = finder.findRequiredViewAsType(source, R.id.tab_recycle, "field 'tabRecycle'", RecyclerView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so repeat calls fail instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tabRecycle = null;
      target.recyclerView = null;
      target.smartRefreshLayout = null;

      this.target = null;
    }
  }
}
