/*
 * Connects the publish screen's layout views to fields of a DynamicPublishActivity and sends
 * clicks on the person selector and the publish button to its setClick. bind only creates an
 * InnerUnbinder, whose constructor does every lookup and listener setup at once. The unbinder
 * keeps the target and the two clickable views so that unbind can later clear the fields, detach
 * both listeners and drop the target. A second unbind finds the target already null and throws.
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
import com.chat.cirlce.view.MyGridView;

public class DynamicPublishActivity$$ViewBinder<T extends DynamicPublishActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All the work happens in the InnerUnbinder constructor, so the target's fields are set as
    // soon as this returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DynamicPublishActivity> implements Unbinder {
    protected T target;

    /**
     * view2131297383 keeps the select_person view so that unbind can remove its listener after the
     * field has been cleared.
     */
    private View view2131297383;

    private View view2131297219;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Required lookups fail if the id is absent from the source layout; the quoted text names
      // the field in that error.
      target.myGridView = finder.findRequiredViewAsType(source, R.id.img_grid, "field 'myGridView'", MyGridView.class);
      view = finder.findRequiredView(source, R.id.select_person, "field 'mSelectPerson' and method 'setClick'");
      target.mSelectPerson = (TextView) finder.castView(view, R.id.select_person, "field 'mSelectPerson'");
      view2131297383 = view;
      // The debouncing wrapper ignores a rapid second tap, so a double tap opens the friend picker
      // once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      target.mDynamicTitle = finder.findRequiredViewAsType(source, R.id.dynamic_title, "field 'mDynamicTitle'", TextView.class);
      target.mDynamicInput = finder.findRequiredViewAsType(source, R.id.dynamic_input, "field 'mDynamicInput'", EditText.class);
      // The publish button is bound only for its click and has no field, so view2131297219 is the
      // only reference kept to it.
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
      // Guards against a second unbind, because target is set to null at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.myGridView = null;
      target.mSelectPerson = null;
      target.mDynamicTitle = null;
      target.mDynamicInput = null;

      // Listeners are removed before the references are dropped so that the views no longer call
      // back into the activity.
      view2131297383.setOnClickListener(null);
      view2131297383 = null;
      view2131297219.setOnClickListener(null);
      view2131297219 = null;

      this.target = null;
    }
  }
}
