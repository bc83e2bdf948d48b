/*
 * Binds the grid, refresh layout and search box of VoiceSearchDetailsActivity by resource id, and
 * clears them on unbind. The constructor requires all three views to exist with matching types.
 * unbind nulls them and throws if called twice.
 */
package com.chat.cirlce.search;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.MyGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VoiceSearchDetailsActivity$$ViewBinder<T extends VoiceSearchDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends VoiceSearchDetailsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A missing view or a view of another type makes the lookup fail at bind time, not later on
      // first use.
      target.mVoiceGrid = finder.findRequiredViewAsType(source, R.id.voice_room_grid, "field 'mVoiceGrid'", MyGridView.class);
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.et_search_content = finder.findRequiredViewAsType(source, R.id.et_search_content, "field 'et_search_content'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target becomes null only after a first unbind, so this check turns a repeated call into an
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mVoiceGrid = null;
      target.smartRefreshLayout = null;
      target.et_search_content = null;

      this.target = null;
    }
  }
}
