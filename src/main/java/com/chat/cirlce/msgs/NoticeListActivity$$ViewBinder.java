/*
 * Binds the notice list screen. The constructor fills the activity's recycler and refresh-layout
 * fields and wires the right-hand title image to setClick through a debounced listener. unbind
 * reverses this by clearing both fields and the listener, and it throws if the bindings are
 * already cleared.
 */
package com.chat.cirlce.msgs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NoticeListActivity$$ViewBinder<T extends NoticeListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new NoticeListActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NoticeListActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View view2131297310;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mNoticeRecycler = finder.findRequiredViewAsType(source, R.id.notcie_recycle, "field 'mNoticeRecycler'", RecyclerView.class);
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      // right_img must exist in the layout; if it is missing, binding fails here rather than on
      // the first click.
      view = finder.findRequiredView(source, R.id.right_img, "method 'setClick'");
      view2131297310 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mNoticeRecycler = null;
      target.smartRefreshLayout = null;

      view2131297310.setOnClickListener(null);
      view2131297310 = null;

      this.target = null;
    }
  }
}
