/*
 * Binds the nine views of CircleRelationActivity to its fields: six CircleLayout rings, the common
 * toggle text, the centre avatar and the name. bind creates an InnerUnbinder. Its constructor
 * looks up each required view by id, casts it and stores it in the matching field. unbind later
 * nulls all nine fields and drops the target. The two methods must be called in that order, and
 * unbind can succeed only once.
 */
package com.chat.cirlce.circle;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.CircleLayout;
import com.chat.cirlce.view.RoundImageView;

public class CircleRelationActivity$$ViewBinder<T extends com.chat.cirlce.circle.CircleRelationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.chat.cirlce.circle.CircleRelationActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails if the layout lacks the id or the view is not of the given class. The
      // quoted string names the field in that error.
      target.circle2 = finder.findRequiredViewAsType(source, R.id.circle2, "field 'circle2'", CircleLayout.class);
      target.circle3 = finder.findRequiredViewAsType(source, R.id.circle3, "field 'circle3'", CircleLayout.class);
      target.circle6 = finder.findRequiredViewAsType(source, R.id.circle6, "field 'circle6'", CircleLayout.class);
      target.circle7 = finder.findRequiredViewAsType(source, R.id.circle7, "field 'circle7'", CircleLayout.class);
      target.circle8 = finder.findRequiredViewAsType(source, R.id.circle8, "field 'circle8'", CircleLayout.class);
      target.circle9 = finder.findRequiredViewAsType(source, R.id.circle9, "field 'circle9'", CircleLayout.class);
      target.common = finder.findRequiredViewAsType(source, R.id.common, "field 'common'", TextView.class);
      target.circle_cover = finder.findRequiredViewAsType(source, R.id.circle_cover, "field 'circle_cover'", RoundImageView.class);
      target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.circle2 = null;
      target.circle3 = null;
      target.circle6 = null;
      target.circle7 = null;
      target.circle8 = null;
      target.circle9 = null;
      target.common = null;
      target.circle_cover = null;
      target.name = null;

      // Clearing the reference marks the unbinder as used and stops it from holding the activity.
      this.target = null;
    }
  }
}
