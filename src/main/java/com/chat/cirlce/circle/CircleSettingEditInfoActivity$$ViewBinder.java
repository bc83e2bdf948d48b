/*
 * Binds the edit-circle-info screen's widgets to the activity's fields through Butter Knife's
 * Finder, and routes taps on five views into the activity's single setCLick handler. bind creates
 * an InnerUnbinder whose constructor does every lookup and attaches every listener at once. The
 * unbinder keeps each clickable view so that unbind can later detach its listener and clear the
 * activity's fields. All lookups use the required-view calls, so each listed ID is expected to
 * exist in the bound layout.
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
import com.chat.cirlce.view.RoundImageView;

public class CircleSettingEditInfoActivity$$ViewBinder<T extends com.chat.cirlce.circle.CircleSettingEditInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the five views that received listeners. The target reference doubles as
   * the bound/unbound flag that unbind checks.
   */
  protected static class InnerUnbinder<T extends com.chat.cirlce.circle.CircleSettingEditInfoActivity> implements Unbinder {
    protected T target;

    private View view2131296587;

    private View view2131296826;

    private View view2131297385;

    private View view2131296530;

    private View view2131296872;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The cover view is both a field and a click source, so the one found view is cast into
      // mcover and also given a listener.
      view = finder.findRequiredView(source, R.id.cover, "field 'mcover' and method 'setCLick'");
      target.mcover = (RoundImageView) finder.castView(view, R.id.cover, "field 'mcover'");
      view2131296587 = view;
      // Butter Knife's debouncing listener ignores taps arriving in quick succession, so a rapid
      // double tap reaches setCLick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setCLick(p0);
        }
      });
      // These widgets are only read or filled by the activity, so they get no listener and need no
      // saved reference here.
      target.mname = finder.findRequiredViewAsType(source, R.id.circle_name, "field 'mname'", EditText.class);
      target.mType = finder.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
      target.mId = finder.findRequiredViewAsType(source, R.id.circle_id, "field 'mId'", TextView.class);
      target.mTime = finder.findRequiredViewAsType(source, R.id.circle_time, "field 'mTime'", TextView.class);
      target.mCity = finder.findRequiredViewAsType(source, R.id.city, "field 'mCity'", TextView.class);
      target.mContent = finder.findRequiredViewAsType(source, R.id.circle_content, "field 'mContent'", EditText.class);
      // select_type, city_picker, img_delete and hand are click-only. They are looked up but not
      // stored on the activity, and are kept in this unbinder only so unbind can reach them.
      view = finder.findRequiredView(source, R.id.select_type, "method 'setCLick'");
      view2131297385 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setCLick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.city_picker, "method 'setCLick'");
      view2131296530 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setCLick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.img_delete, "method 'setCLick'");
      view2131296872 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setCLick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.hand, "method 'setCLick'");
      view2131296826 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setCLick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and fails at once instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mcover = null;
      target.mname = null;
      target.mType = null;
      target.mId = null;
      target.mTime = null;
      target.mCity = null;
      target.mContent = null;

      // Listeners are removed before the references are dropped, so the released views stop
      // calling back into the activity.
      view2131296587.setOnClickListener(null);
      view2131296587 = null;
      view2131297385.setOnClickListener(null);
      view2131297385 = null;
      view2131296530.setOnClickListener(null);
      view2131296530 = null;
      view2131296872.setOnClickListener(null);
      view2131296872 = null;
      view2131296826.setOnClickListener(null);
      view2131296826 = null;

      // Clearing target last marks this unbinder as used.
      this.target = null;
    }
  }
}
