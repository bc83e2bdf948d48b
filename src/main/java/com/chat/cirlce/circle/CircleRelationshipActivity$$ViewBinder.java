/*
 * Binds twelve views of CircleRelationshipActivity by id when bind is called, and clears them
 * again on unbind. bind creates an InnerUnbinder. Its constructor looks up each required view in
 * the source and assigns it to the matching field of the target. The returned Unbinder keeps the
 * target until unbind nulls those fields and releases it.
 */
package com.chat.cirlce.circle;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.CircleLayout;
import com.chat.cirlce.view.RoundImageView;

public class CircleRelationshipActivity$$ViewBinder<T extends CircleRelationshipActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CircleRelationshipActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws an exception naming the field if the id is missing from the
      // layout or the view has another type. So once construction finishes, every bound field is
      // non-null.
      target.circle = finder.findRequiredViewAsType(source, R.id.circle, "field 'circle'", CircleLayout.class);
      target.circle2 = finder.findRequiredViewAsType(source, R.id.circle2, "field 'circle2'", CircleLayout.class);
      target.circle3 = finder.findRequiredViewAsType(source, R.id.circle3, "field 'circle3'", CircleLayout.class);
      target.circle4 = finder.findRequiredViewAsType(source, R.id.circle4, "field 'circle4'", CircleLayout.class);
      target.circle5 = finder.findRequiredViewAsType(source, R.id.circle5, "field 'circle5'", CircleLayout.class);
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
      // A second call to unbind throws, because the first call clears the stored target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.circle = null;
      target.circle2 = null;
      target.circle3 = null;
      target.circle4 = null;
      target.circle5 = null;
      target.circle6 = null;
      target.circle7 = null;
      target.circle8 = null;
      target.circle9 = null;
      target.common = null;
      target.circle_cover = null;
      target.name = null;

      // Dropping the reference releases the activity, and it marks this unbinder as already used.
      this.target = null;
    }
  }
}
