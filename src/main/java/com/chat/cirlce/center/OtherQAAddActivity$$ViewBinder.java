/*
 * Binds OtherQAAddActivity's list and refresh layout, and sends clicks on the add button to the
 * activity's setClick. bind returns an InnerUnbinder whose constructor finds each required view
 * and attaches the listener. unbind reverses that, and it may run only once.
 */
package com.chat.cirlce.center;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.MyListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OtherQAAddActivity$$ViewBinder<T extends OtherQAAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OtherQAAddActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the listener from the same add button it was set on.
     */
    private View view2131296402;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mLvList1 = finder.findRequiredViewAsType(source, R.id.lv_list_1, "field 'mLvList1'", MyListView.class);
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      view = finder.findRequiredView(source, R.id.btn_add, "method 'setClick'");
      view2131296402 = view;
      // The listener is debounced, so a quick double tap is handled as one click.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.setClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mLvList1 = null;
      target.smartRefreshLayout = null;

      view2131296402.setOnClickListener(null);
      view2131296402 = null;
    }
  }
}
