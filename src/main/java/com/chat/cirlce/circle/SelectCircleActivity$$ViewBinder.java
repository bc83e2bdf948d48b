/*
 * Binds the four views of the circle-selection screen into the activity's package-visible fields
 * and clears them again. bind hands the lookup to InnerUnbinder, whose constructor finds each view
 * by id, and unbind undoes that work.
 */
package com.chat.cirlce.circle;

import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelectCircleActivity$$ViewBinder<T extends com.chat.cirlce.circle.SelectCircleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.chat.cirlce.circle.SelectCircleActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails at once if the id is absent from the layout or has a
      // different view type, so a layout change surfaces when the screen opens rather than later.
      target.tabRecycle = finder.findRequiredViewAsType(source, R.id.tab_recycle, "field 'tabRecycle'", RecyclerView.class);
      target.listRecycle = finder.findRequiredViewAsType(source, R.id.list_recycle, "field 'listRecycle'", ListView.class);
      target.mInput = finder.findRequiredViewAsType(source, R.id.search_input, "field 'mInput'", EditText.class);
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is dropped at the end of unbind, so a second call reaches this check and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tabRecycle = null;
      target.listRecycle = null;
      target.mInput = null;
      target.smartRefreshLayout = null;

      this.target = null;
    }
  }
}
