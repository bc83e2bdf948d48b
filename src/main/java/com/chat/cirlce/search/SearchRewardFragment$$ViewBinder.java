/*
 * Connects the four views of the reward search layout to fields of SearchRewardFragment through
 * ButterKnife. bind creates an InnerUnbinder, and its constructor finds each required view by id
 * in source and assigns it to the target. unbind later sets those fields to null, so the fragment
 * may use its view fields only between the two calls.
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

public class SearchRewardFragment$$ViewBinder<T extends com.chat.cirlce.search.SearchRewardFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target so that unbind clears the same object the constructor filled. The field
   * becomes null after the first unbind.
   */
  protected static class InnerUnbinder<T extends com.chat.cirlce.search.SearchRewardFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws when the id is missing or the view has another type. The
      // quoted field name appears in that error.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
      target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so unbind may run only once for each
      // bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecyclerView = null;
      target.smartRefreshLayout = null;
      target.image = null;
      target.text = null;

      this.target = null;
    }
  }
}
