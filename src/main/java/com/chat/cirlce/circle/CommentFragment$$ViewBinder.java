/*
 * Binds CommentFragment's refresh layout and comment ListView from the source by resource ID as
 * soon as the InnerUnbinder is built, so the fragment's view must already exist. unbind nulls both
 * fields and clears the target. There are no listeners to detach, and a second unbind throws
 * IllegalStateException.
 */
package com.chat.cirlce.circle;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommentFragment$$ViewBinder<T extends CommentFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CommentFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.commentlv = finder.findRequiredViewAsType(source, R.id.comment_listview, "field 'commentlv'", ListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.smartRefreshLayout = null;
      target.commentlv = null;

      this.target = null;
    }
  }
}
