/*
 * Connects a VoiceSearchActivity to its layout: the InnerUnbinder constructor fills four view
 * fields by id and routes back-button clicks to the activity's onClick, and unbind clears those
 * fields and that listener once.
 */
package com.chat.cirlce.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.WarpLinearLayout;

public class VoiceSearchActivity$$ViewBinder<T extends com.chat.cirlce.search.VoiceSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.chat.cirlce.search.VoiceSearchActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the back button's listener, since the activity has no field for
     * this view.
     */
    private View titleBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each lookup raises an error naming the quoted field if the layout lacks the id; mclean
      // gets no listener here because the activity sets its own.
      target.mclean = finder.findRequiredViewAsType(source, R.id.clearn, "field 'mclean'", LinearLayout.class);
      target.et_search_content = finder.findRequiredViewAsType(source, R.id.et_search_content, "field 'et_search_content'", EditText.class);
      target.mSearchLinear = finder.findRequiredViewAsType(source, R.id.ll_search, "field 'mSearchLinear'", LinearLayout.class);
      target.wraContain = finder.findRequiredViewAsType(source, R.id.wrap_linear, "field 'wraContain'", WarpLinearLayout.class);
      view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
      titleBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mclean = null;
      target.et_search_content = null;
      target.mSearchLinear = null;
      target.wraContain = null;

      titleBackView.setOnClickListener(null);
      titleBackView = null;

      this.target = null;
    }
  }
}
