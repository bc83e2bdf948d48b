/*
 * Binds five views of the create-circle screen to the activity by id. select_type, circle_name,
 * select_picture and img_delete are stored in mType, mCircleName, mShowCover and mDelete, and
 * every view except circle_name gets a click listener, hand_info included. Each listener forwards
 * to setClick, which tells the views apart by id. The inner unbinder keeps each clicked view so
 * that unbind can detach its listener, then clears the activity fields and its own target.
 */
package com.chat.cirlce.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class CreateCircleActivity$$ViewBinder<T extends CreateCircleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CreateCircleActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these four fields keeps one view that received a click listener, so that unbind can
     * remove it later.
     */
    private View view2131297385;

    private View view2131297384;

    private View view2131296872;

    private View view2131296827;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.select_type, "field 'mType' and method 'setClick'");
      target.mType = (TextView) finder.castView(view, R.id.select_type, "field 'mType'");
      view2131297385 = view;
      // DebouncingOnClickListener ignores further clicks on any debounced view until the main
      // thread runs its next posted task, so a double tap does not call setClick twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      target.mCircleName = finder.findRequiredViewAsType(source, R.id.circle_name, "field 'mCircleName'", EditText.class);
      view = finder.findRequiredView(source, R.id.select_picture, "field 'mShowCover' and method 'setClick'");
      target.mShowCover = (ImageView) finder.castView(view, R.id.select_picture, "field 'mShowCover'");
      view2131297384 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.img_delete, "field 'mDelete' and method 'setClick'");
      target.mDelete = (ImageView) finder.castView(view, R.id.img_delete, "field 'mDelete'");
      view2131296872 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      // hand_info has no field; it is bound only so that its clicks reach setClick.
      view = finder.findRequiredView(source, R.id.hand_info, "method 'setClick'");
      view2131296827 = view;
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
      // A second unbind finds target already null and throws instead of touching views that were
      // already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mType = null;
      target.mCircleName = null;
      target.mShowCover = null;
      target.mDelete = null;

      view2131297385.setOnClickListener(null);
      view2131297385 = null;
      view2131297384.setOnClickListener(null);
      view2131297384 = null;
      view2131296872.setOnClickListener(null);
      view2131296872 = null;
      view2131296827.setOnClickListener(null);
      view2131296827 = null;

      this.target = null;
    }
  }
}
