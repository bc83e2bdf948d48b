/*
 * Wires the join-circle activity's views and click handlers. bind creates an InnerUnbinder, whose
 * constructor looks up four required views and stores them in the activity's fields. It then
 * attaches click listeners to the image-select and apply buttons, and both listeners forward to
 * target.setClick. unbind reverses this by clearing the fields, detaching both listeners and
 * dropping target.
 */
package com.chat.cirlce.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class AplayJoinCircleActivity$$ViewBinder<T extends AplayJoinCircleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps target and both clickable views so that unbind can detach exactly the listeners the
   * constructor attached.
   */
  protected static class InnerUnbinder<T extends AplayJoinCircleActivity> implements Unbinder {
    protected T target;

    private View view2131296877;

    private View view2131296372;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mInputContent = finder.findRequiredViewAsType(source, R.id.input_content, "field 'mInputContent'", EditText.class);
      target.mNumsCount = finder.findRequiredViewAsType(source, R.id.nums_count, "field 'mNumsCount'", TextView.class);
      target.mContain = finder.findRequiredViewAsType(source, R.id.img_contain, "field 'mContain'", LinearLayout.class);
      target.mCoinCount = finder.findRequiredViewAsType(source, R.id.coin_count, "field 'mCoinCount'", EditText.class);
      // findRequiredView fails with the given description if the view is missing.
      // DebouncingOnClickListener suppresses rapid repeat clicks before doClick runs.
      view2131296877 = finder.findRequiredView(source, R.id.img_select, "method 'setClick'");
      view2131296877.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.setClick(view);
        }
      });
      view2131296372 = finder.findRequiredView(source, R.id.apply_now, "method 'setClick'");
      view2131296372.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.setClick(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after a previous unbind, so a second call throws instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mInputContent = null;
      target.mNumsCount = null;
      target.mContain = null;
      target.mCoinCount = null;

      // The anonymous listeners capture target, so removing them stops the views from keeping the
      // activity reachable.
      view2131296877.setOnClickListener(null);
      view2131296877 = null;
      view2131296372.setOnClickListener(null);
      view2131296372 = null;

      this.target = null;
    }
  }
}
