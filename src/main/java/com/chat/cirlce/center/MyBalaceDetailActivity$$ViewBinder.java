/*
 * Binds a MyBalaceDetailActivity to its layout by finding the refresh layout and the list view and
 * storing them in the activity's fields; no click handlers are set. unbind sets both fields and
 * the target to null, and throws IllegalStateException if called again.
 */
package com.chat.cirlce.center;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyBalaceDetailActivity$$ViewBinder<T extends MyBalaceDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyBalaceDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // A missing id or a wrong view type fails here with the quoted field description.
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.mLvMain = finder.findRequiredViewAsType(source, R.id.lv_main, "field 'mLvMain'", ListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.smartRefreshLayout = null;
      target.mLvMain = null;

      this.target = null;
    }
  }
}
