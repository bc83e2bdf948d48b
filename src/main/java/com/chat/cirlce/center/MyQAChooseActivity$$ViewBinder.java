/*
 * Binds MyQAChooseActivity's views after its layout is inflated. bind creates an InnerUnbinder,
 * and its constructor looks up each required view in source, stores it in the target's fields, and
 * sends clicks on the two fixed tabs and the search view to target.setClick. The three clickable
 * views are also kept in this object so that unbind can detach their listeners and null out every
 * bound field.
 */
package com.chat.cirlce.center;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.TopTabView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyQAChooseActivity$$ViewBinder<T extends MyQAChooseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clickable views from binding until unbinding, and serves a single
   * bind.
   */
  protected static class InnerUnbinder<T extends MyQAChooseActivity> implements Unbinder {
    protected T target;

    private View view2131296972;

    private View view2131296979;

    private View view2131297819;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mLyoutTabs = finder.findRequiredViewAsType(source, R.id.ll_tabs, "field 'mLyoutTabs'", LinearLayout.class);
      // The description names both the field and the method, so an error for a missing view lists
      // everything that depends on it.
      View view = finder.findRequiredView(source, R.id.iv_tab_all, "field 'mTabAll' and method 'setClick'");
      target.mTabAll = (TopTabView) finder.castView(view, R.id.iv_tab_all, "field 'mTabAll'");
      view2131296972 = view;
      // The debouncing listener drops a click that arrives right after another one, so a double
      // tap does not fire setClick twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.setClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_tab_qa, "field 'mTabAnswer' and method 'setClick'");
      target.mTabAnswer = (TopTabView) finder.castView(view, R.id.iv_tab_qa, "field 'mTabAnswer'");
      view2131296979 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.setClick(v);
        }
      });
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.mLvMain = finder.findRequiredViewAsType(source, R.id.lv_main, "field 'mLvMain'", ListView.class);
      // The search view is not stored on the activity because only its click is bound, so it is
      // kept here only for unbind.
      view2131297819 = finder.findRequiredView(source, R.id.v_search, "method 'setClick'");
      view2131297819.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.setClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails at once instead of working on fields and views that are already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLyoutTabs = null;
      target.mTabAll = null;
      target.mTabAnswer = null;
      target.smartRefreshLayout = null;
      target.mLvMain = null;

      view2131296972.setOnClickListener(null);
      view2131296972 = null;
      view2131296979.setOnClickListener(null);
      view2131296979 = null;
      view2131297819.setOnClickListener(null);
      view2131297819 = null;

      this.target = null;
    }
  }
}
