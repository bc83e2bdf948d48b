/*
 * Binds the report screen's grid, image picker button, type label and text input into a
 * TopicAccusationActivity and routes taps on the picker button, the type label and the publish
 * button to its setClick. The constructor performs the lookups and attaches the listeners, keeping
 * each clicked view in its own field so unbind can detach the listener later; unbind nulls the
 * target's fields and the stored views.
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

public class TopicAccusationActivity$$ViewBinder<T extends TopicAccusationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    return new TopicAccusationActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TopicAccusationActivity> implements Unbinder {
    protected T target;

    private View view2131297388;

    private View view2131297385;

    private View view2131297219;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.myGridView = finder.findRequiredViewAsType(source, R.id.img_grid, "field 'myGridView'", MyGridView.class);
      // The same view serves as the mSelectImg field and as a click source, so it is found once
      // and cast to ImageView.
      view = finder.findRequiredView(source, R.id.selectt_img, "field 'mSelectImg' and method 'setClick'");
      target.mSelectImg = (ImageView) finder.castView(view, R.id.selectt_img, "field 'mSelectImg'");
      view2131297388 = view;
      // DebouncingOnClickListener suppresses clicks arriving in quick succession, so a double tap
      // does not run setClick twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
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
      // The publish button has no field, only a listener, so only its view is kept.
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

      // Listeners are detached before the views are dropped so the views no longer reach the
      // target through the anonymous listeners.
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
