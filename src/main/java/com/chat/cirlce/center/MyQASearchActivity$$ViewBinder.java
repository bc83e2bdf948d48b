/*
 * Binds MyQASearchActivity's keyword field, refresh layout and list view from the given source. No
 * click listeners are attached, so unbind only clears those three fields. bind returns an
 * InnerUnbinder that does the lookups in its constructor.
 */
package com.chat.cirlce.center;

import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyQASearchActivity$$ViewBinder<T extends MyQASearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyQASearchActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails when the id is absent, and the quoted text names the member in that
      // error.
      target.mEtInputKeywords = finder.findRequiredViewAsType(source, R.id.et_input_keywords, "field 'mEtInputKeywords'", EditText.class);
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.mLvMain = finder.findRequiredViewAsType(source, R.id.lv_main, "field 'mLvMain'", ListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Nulling target before clearing the fields makes any later unbind throw instead of
      // repeating the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mEtInputKeywords = null;
      target.smartRefreshLayout = null;
      target.mLvMain = null;
    }
  }
}
