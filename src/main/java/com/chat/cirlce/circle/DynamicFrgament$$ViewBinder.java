/*
 * Looks up the fragment's refresh layout and list view by id and assigns them to DynamicFrgament's
 * fields. Both ids are required, so the lookup fails if the layout lacks either one. unbind nulls
 * the two fields and the stored target, and a second call throws IllegalStateException because the
 * target is already null.
 */
package com.chat.cirlce.circle;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DynamicFrgament$$ViewBinder<T extends DynamicFrgament> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DynamicFrgament> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.dynamiclv = finder.findRequiredViewAsType(source, R.id.dynamic_listview, "field 'dynamiclv'", ListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.smartRefreshLayout = null;
      target.dynamiclv = null;

      this.target = null;
    }
  }
}
