/*
 * Wires the views of an OtherQAListActivity layout into the activity's fields and sends clicks on
 * the add button to its setClick method. bind only creates an InnerUnbinder, whose constructor
 * does every lookup at once. The unbinder keeps the target and the button so that unbind can null
 * the fields and detach the listener. A binding can be unbound only once, because unbind clears
 * the target it checks.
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

public class OtherQAListActivity$$ViewBinder<T extends OtherQAListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OtherQAListActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the listener it installed, since the target has no field for
     * this button.
     */
    private View btnAddView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mLvList1 = finder.findRequiredViewAsType(source, R.id.lv_list_1, "field 'mLvList1'", MyListView.class);
      target.mLvList2 = finder.findRequiredViewAsType(source, R.id.lv_list_2, "field 'mLvList2'", MyListView.class);
      target.mLvList3 = finder.findRequiredViewAsType(source, R.id.lv_list_3, "field 'mLvList3'", MyListView.class);
      target.mTvLabel1 = finder.findRequiredViewAsType(source, R.id.tv_label_1, "field 'mTvLabel1'", TextView.class);
      target.mTvLabel2 = finder.findRequiredViewAsType(source, R.id.tv_label_2, "field 'mTvLabel2'", TextView.class);
      target.mTvLabel3 = finder.findRequiredViewAsType(source, R.id.tv_label_3, "field 'mTvLabel3'", TextView.class);
      // findRequiredView throws if the id is absent, so the layout must contain btn_add as well as
      // all six ids above.
      View view = finder.findRequiredView(source, R.id.btn_add, "method 'setClick'");
      btnAddView = view;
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

      target.mLvList1 = null;
      target.mLvList2 = null;
      target.mLvList3 = null;
      target.mTvLabel1 = null;
      target.mTvLabel2 = null;
      target.mTvLabel3 = null;

      btnAddView.setOnClickListener(null);
      btnAddView = null;

      this.target = null;
    }
  }
}
