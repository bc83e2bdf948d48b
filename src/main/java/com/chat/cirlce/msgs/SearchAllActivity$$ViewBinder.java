/*
 * Binds the combined search screen's views into a SearchAllActivity's package-visible fields and
 * routes clicks on three views to its single onClick, then undoes all of it on unbind. bind only
 * builds an InnerUnbinder, whose constructor does every lookup at once. Each lookup is a required
 * one, so a missing or wrongly typed view fails during binding, and the quoted description names
 * the field or method involved. unbind must be called at most once, after which the activity's
 * bound fields are null.
 */
package com.chat.cirlce.msgs;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.MyListView;
import com.chat.cirlce.view.WarpLinearLayout;

public class SearchAllActivity$$ViewBinder<T extends com.chat.cirlce.msgs.SearchAllActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.chat.cirlce.msgs.SearchAllActivity> implements Unbinder {
    protected T target;

    /**
     * These three fields keep the clickable views so unbind can detach the listeners set on them;
     * they are not exposed to the activity.
     */
    private View view2131297797;

    private View view2131297516;

    private View view2131297799;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mclean = finder.findRequiredViewAsType(source, R.id.clearn, "field 'mclean'", LinearLayout.class);
      target.mEtSearchContemt = finder.findRequiredViewAsType(source, R.id.et_search_content, "field 'mEtSearchContemt'", EditText.class);
      target.wraContain = finder.findRequiredViewAsType(source, R.id.wrap_linear, "field 'wraContain'", WarpLinearLayout.class);
      target.mHistoryView = finder.findRequiredView(source, R.id.historical_records, "field 'mHistoryView'");
      target.mSvMain = finder.findRequiredView(source, R.id.sv_main, "field 'mSvMain'");
      target.mLvUsers = finder.findRequiredViewAsType(source, R.id.lv_users, "field 'mLvUsers'", MyListView.class);
      target.mLvGroups = finder.findRequiredViewAsType(source, R.id.lv_groups, "field 'mLvGroups'", MyListView.class);
      view2131297797 = finder.findRequiredView(source, R.id.v_friend, "method 'onClick'");
      // All three click views share target.onClick, which tells them apart by view id; the
      // debouncing listener drops clicks that arrive while an earlier one is still being
      // dispatched.
      view2131297797.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view2131297516 = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
      view2131297516.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view2131297799 = finder.findRequiredView(source, R.id.v_group, "method 'onClick'");
      view2131297799.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mclean = null;
      target.mEtSearchContemt = null;
      target.wraContain = null;
      target.mHistoryView = null;
      target.mSvMain = null;
      target.mLvUsers = null;
      target.mLvGroups = null;

      // Each listener is removed before the reference is dropped, so a view that outlives this
      // binding no longer holds a listener that captured the activity.
      view2131297797.setOnClickListener(null);
      view2131297797 = null;
      view2131297516.setOnClickListener(null);
      view2131297516 = null;
      view2131297799.setOnClickListener(null);
      view2131297799 = null;

      this.target = null;
    }
  }
}
