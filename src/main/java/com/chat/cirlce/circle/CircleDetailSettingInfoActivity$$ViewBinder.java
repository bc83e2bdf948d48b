/*
 * Binds the seven views of CircleDetailSettingInfoActivity to its fields. bind creates an
 * InnerUnbinder, whose constructor looks up each required view by id, casts it and stores it.
 * unbind sets the same seven fields back to null. The unbinder keeps its target until unbind runs,
 * so unbind can succeed only once.
 */
package com.chat.cirlce.circle;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.RoundImageView;

public class CircleDetailSettingInfoActivity$$ViewBinder<T extends com.chat.cirlce.circle.CircleDetailSettingInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.chat.cirlce.circle.CircleDetailSettingInfoActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is missing from the layout or the view is not of
      // the given class. The quoted string names the field in that error.
      target.mcover = finder.findRequiredViewAsType(source, R.id.cover, "field 'mcover'", RoundImageView.class);
      target.mname = finder.findRequiredViewAsType(source, R.id.circle_name, "field 'mname'", TextView.class);
      target.mType = finder.findRequiredViewAsType(source, R.id.circle_type, "field 'mType'", TextView.class);
      target.mId = finder.findRequiredViewAsType(source, R.id.circle_id, "field 'mId'", TextView.class);
      target.mTime = finder.findRequiredViewAsType(source, R.id.circle_time, "field 'mTime'", TextView.class);
      target.mCity = finder.findRequiredViewAsType(source, R.id.circle_city, "field 'mCity'", TextView.class);
      target.mIntro = finder.findRequiredViewAsType(source, R.id.circle_intro, "field 'mIntro'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is cleared at the end of this method, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mcover = null;
      target.mname = null;
      target.mType = null;
      target.mId = null;
      target.mTime = null;
      target.mCity = null;
      target.mIntro = null;

      this.target = null;
    }
  }
}
