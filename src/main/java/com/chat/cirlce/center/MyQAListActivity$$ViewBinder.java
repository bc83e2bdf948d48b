/*
 * Binds MyQAListActivity's three lists and their labels from source into the target's fields, and
 * sends clicks on the add button to target.setClick. unbind reverses this once: it nulls each
 * field, removes the button's listener and drops the target. A second call throws
 * IllegalStateException.
 */
package com.chat.cirlce.center;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.MyListView;

public class MyQAListActivity$$ViewBinder<T extends MyQAListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyQAListActivity> implements Unbinder {
    protected T target;

    /**
     * The add button is not a field of the activity, so it is kept here for unbind to detach its
     * listener.
     */
    private View view2131296402;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails if the view is missing or has another type, so the layout must contain
      // all six views.
      target.mLvList1 = finder.findRequiredViewAsType(source, R.id.lv_list_1, "field 'mLvList1'", MyListView.class);
      target.mLvList2 = finder.findRequiredViewAsType(source, R.id.lv_list_2, "field 'mLvList2'", MyListView.class);
      target.mLvList3 = finder.findRequiredViewAsType(source, R.id.lv_list_3, "field 'mLvList3'", MyListView.class);
      target.mTvLabel1 = finder.findRequiredViewAsType(source, R.id.tv_label_1, "field 'mTvLabel1'", TextView.class);
      target.mTvLabel2 = finder.findRequiredViewAsType(source, R.id.tv_label_2, "field 'mTvLabel2'", TextView.class);
      target.mTvLabel3 = finder.findRequiredViewAsType(source, R.id.tv_label_3, "field 'mTvLabel3'", TextView.class);
      view2131296402 = finder.findRequiredView(source, R.id.btn_add, "method 'setClick'");
      // The listener is debounced, so a quick double tap on add starts MyQAAddActivity only once.
      view2131296402.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.setClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLvList1 = null;
      target.mLvList2 = null;
      target.mLvList3 = null;
      target.mTvLabel1 = null;
      target.mTvLabel2 = null;
      target.mTvLabel3 = null;

      view2131296402.setOnClickListener(null);
      view2131296402 = null;

      this.target = null;
    }
  }
}
