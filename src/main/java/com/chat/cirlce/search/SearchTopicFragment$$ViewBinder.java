/*
 * Binds the four views SearchTopicFragment uses into its fields by resource id, and clears them
 * again. bind builds an InnerUnbinder whose constructor does the lookups, so unbind must come
 * after bind and can run only once.
 */
package com.chat.cirlce.search;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchTopicFragment$$ViewBinder<T extends SearchTopicFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchTopicFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required: a missing id or a view of another type makes the lookup fail, so
     * the layout must contain all four views.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
      target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after a first unbind, so a repeated call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecyclerView = null;
      target.smartRefreshLayout = null;
      target.image = null;
      target.text = null;

      // Dropping the reference is what the check above uses to detect a second unbind.
      this.target = null;
    }
  }
}
