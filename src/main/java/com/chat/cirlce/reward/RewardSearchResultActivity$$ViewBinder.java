/*
 * Fills the search result activity's refresh layout, result list and search box fields when bound,
 * and nulls them on unbind. No click listeners are attached here, so the unbinder keeps only the
 * target. A null target marks that unbind has already run and makes a repeat call throw.
 */
package com.chat.cirlce.reward;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RewardSearchResultActivity$$ViewBinder<T extends RewardSearchResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RewardSearchResultActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.list_recycle, "field 'recyclerView'", RecyclerView.class);
      target.et_search_content = finder.findRequiredViewAsType(source, R.id.et_search_content, "field 'et_search_content'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After these fields are nulled, the activity no longer references the views.
      target.smartRefreshLayout = null;
      target.recyclerView = null;
      target.et_search_content = null;

      this.target = null;
    }
  }
}
