/*
 * Wires RewardSearchActivity's five view fields to the views with matching ids in the given
 * source, and clears them again on unbind. bind hands all the work to InnerUnbinder, whose
 * constructor does the lookups. It keeps the target so that unbind can null the same fields. A
 * second unbind throws because the target reference is already null by then.
 */
package com.chat.cirlce.reward;

import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.WarpLinearLayout;

public class RewardSearchActivity$$ViewBinder<T extends RewardSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RewardSearchActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the id is absent or the view has another type; the quoted text names
      // the field in that error.
      target.mclean = finder.findRequiredViewAsType(source, R.id.clearn, "field 'mclean'", LinearLayout.class);
      target.et_search_content = finder.findRequiredViewAsType(source, R.id.et_search_content, "field 'et_search_content'", EditText.class);
      target.mSearchLinear = finder.findRequiredViewAsType(source, R.id.ll_search, "field 'mSearchLinear'", LinearLayout.class);
      target.historical_records = finder.findRequiredViewAsType(source, R.id.historical_records, "field 'historical_records'", LinearLayout.class);
      target.wraContain = finder.findRequiredViewAsType(source, R.id.wrap_linear, "field 'wraContain'", WarpLinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mclean = null;
      target.et_search_content = null;
      target.mSearchLinear = null;
      target.historical_records = null;
      target.wraContain = null;

      this.target = null;
    }
  }
}
