/*
 * Binds AccusationActivity's image grid, picture button, type label and description field. Clicks
 * on the picture button, the type label and the publish view are routed to setClick through
 * debounced listeners. The picture button and the type label are also stored on the activity, so
 * one lookup serves both the field and the listener. unbind nulls the four fields, detaches the
 * three listeners and clears target, after which another call throws.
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
import com.chat.cirlce.view.MyGridView;

public class AccusationActivity$$ViewBinder<T extends AccusationActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AccusationActivity> implements Unbinder {
    protected T target;

    private View view2131297388;

    private View view2131297385;

    private View view2131297219;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.myGridView = finder.findRequiredViewAsType(source, R.id.img_grid, "field 'myGridView'", MyGridView.class);
      // The view is found once, and castView checks that it is an ImageView before storing it in
      // mSelectImg; the same view then receives the listener.
      view = finder.findRequiredView(source, R.id.selectt_img, "field 'mSelectImg' and method 'setClick'");
      target.mSelectImg = (ImageView) finder.castView(view, R.id.selectt_img, "field 'mSelectImg'");
      view2131297388 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      // Same pattern as above, with select_type cast to a TextView for mSelectType.
      view = finder.findRequiredView(source, R.id.select_type, "field 'mSelectType' and method 'setClick'");
      target.mSelectType = (TextView) finder.castView(view, R.id.select_type, "field 'mSelectType'");
      view2131297385 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      target.mAccusation_Input = finder.findRequiredViewAsType(source, R.id.accusation_input, "field 'mAccusation_Input'", EditText.class);
      // publish gets a click listener only and has no field on the activity.
      view = finder.findRequiredView(source, R.id.publish, "method 'setClick'");
      view2131297219 = view;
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

      target.myGridView = null;
      target.mSelectImg = null;
      target.mSelectType = null;
      target.mAccusation_Input = null;

      // Listeners are detached through the views kept in this unbinder rather than through
      // activity fields, since publish has no field.
      view2131297388.setOnClickListener(null);
      view2131297388 = null;
      view2131297385.setOnClickListener(null);
      view2131297385 = null;
      view2131297219.setOnClickListener(null);
      view2131297219 = null;

      this.target = null;
    }
  }
}
