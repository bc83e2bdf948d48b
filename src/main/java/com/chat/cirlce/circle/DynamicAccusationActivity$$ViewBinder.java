/*
 * Wires the report screen's views into DynamicAccusationActivity. The constructor looks up the
 * image grid, the image picker button, the type selector and the text input by id and assigns them
 * to the activity's fields. It also sends clicks on the picker button, the type selector and the
 * publish button to the activity's setClick through debouncing listeners. The binder keeps those
 * three clickable views so that unbind can detach their listeners later. unbind may run only once
 * after construction, and a second call throws.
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

public class DynamicAccusationActivity$$ViewBinder<T extends DynamicAccusationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DynamicAccusationActivity> implements Unbinder {
    protected T target;

    private View view2131297388;

    private View view2131297385;

    private View view2131297219;

    /**
     * Each findRequired lookup fails if its id is absent, so the layout from getRID must contain
     * all five ids. The description strings only feed the message of that failure.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.myGridView = finder.findRequiredViewAsType(source, R.id.img_grid, "field 'myGridView'", MyGridView.class);
      view = finder.findRequiredView(source, R.id.selectt_img, "field 'mSelectImg' and method 'setClick'");
      target.mSelectImg = finder.castView(view, R.id.selectt_img, "field 'mSelectImg'");
      view2131297388 = view;
      // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
      // quick double tap on publish reaches setClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.select_type, "field 'mSelectType' and method 'setClick'");
      target.mSelectType = finder.castView(view, R.id.select_type, "field 'mSelectType'");
      view2131297385 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      target.mAccusation_Input = finder.findRequiredViewAsType(source, R.id.accusation_input, "field 'mAccusation_Input'", EditText.class);
      // The publish button has no field on the activity; the binder holds it only to remove its
      // listener later.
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
      // A null target marks a binder that was already unbound, so a repeated call fails fast
      // instead of touching nulled views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.myGridView = null;
      target.mSelectImg = null;
      target.mSelectType = null;
      target.mAccusation_Input = null;

      // Listeners are removed before the references are dropped, so the views stop holding the
      // anonymous listeners that capture the activity.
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
