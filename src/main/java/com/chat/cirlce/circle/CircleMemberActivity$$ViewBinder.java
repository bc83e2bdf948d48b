/*
 * Binds CircleMemberActivity's search box and manage button: the constructor stores both views in
 * the activity and gives the button a debouncing click listener that forwards to setClick. unbind
 * nulls both fields, removes that listener and clears the target, and throws IllegalStateException
 * if called a second time.
 */
package com.chat.cirlce.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class CircleMemberActivity$$ViewBinder<T extends com.chat.cirlce.circle.CircleMemberActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.chat.cirlce.circle.CircleMemberActivity> implements Unbinder {
    protected T target;

    private View view2131297077;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mSearchInput = finder.findRequiredViewAsType(source, R.id.et_search_content, "field 'mSearchInput'", EditText.class);
      // The manage view serves both as mComplete, whose text the activity changes to 转让 in
      // transfer mode, and as the click source for setClick.
      view = finder.findRequiredView(source, R.id.manage, "field 'mComplete' and method 'setClick'");
      target.mComplete = (TextView) finder.castView(view, R.id.manage, "field 'mComplete'");
      view2131297077 = view;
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

      target.mSearchInput = null;
      target.mComplete = null;

      view2131297077.setOnClickListener(null);
      view2131297077 = null;

      this.target = null;
    }
  }
}
