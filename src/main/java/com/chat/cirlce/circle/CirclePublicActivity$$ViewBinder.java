/*
 * Binds CirclePublicActivity's input field, character counter, hint label and publish button from
 * the given source by resource ID. It also routes publish-button clicks through a debouncing
 * listener to the activity's setClick. bind returns an InnerUnbinder whose constructor does every
 * lookup at once, so the views must already be inflated when bind is called. unbind reverses this:
 * it nulls the four fields, detaches the click listener and drops its target.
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

public class CirclePublicActivity$$ViewBinder<T extends CirclePublicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CirclePublicActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener it attached to the publish button.
     */
    private View view;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mInput = finder.findRequiredViewAsType(source, R.id.edit_input, "field 'mInput'", EditText.class);
      target.mNums = finder.findRequiredViewAsType(source, R.id.nums_count, "field 'mNums'", TextView.class);
      // One lookup serves both the mPublish field, through castView, and the click listener, so
      // the button is found only once.
      view = finder.findRequiredView(source, R.id.notice_publish, "field 'mPublish' and method 'setClick'");
      target.mPublish = finder.castView(view, R.id.notice_publish, "field 'mPublish'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      target.mMessage = finder.findRequiredViewAsType(source, R.id.expression_message, "field 'mMessage'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mInput = null;
      target.mNums = null;
      target.mPublish = null;
      target.mMessage = null;

      view.setOnClickListener(null);
      view = null;

      this.target = null;
    }
  }
}
