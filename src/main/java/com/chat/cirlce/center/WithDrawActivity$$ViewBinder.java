/*
 * Connects WithDrawActivity to its layout. bind creates an InnerUnbinder, and its constructor
 * looks up the amount field and the type label and puts debounced click listeners on three views.
 * All three listeners forward to the activity's setClick. The unbinder keeps each clicked view so
 * unbind can detach its listener, and unbind must follow bind exactly once because a second call
 * throws.
 */
package com.chat.cirlce.center;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class WithDrawActivity$$ViewBinder<T extends WithDrawActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WithDrawActivity> implements Unbinder {
    protected T target;

    /**
     * Each stored view is kept only so unbind can remove its listener later.
     */
    private View view2131296427;

    private View view2131297580;

    private View view2131297782;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mEtWithdraw = finder.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'mEtWithdraw'", EditText.class);
      target.mTvChooseType = finder.findRequiredViewAsType(source, R.id.tv_withdraw_type, "field 'mTvChooseType'", TextView.class);
      // findRequiredView throws, naming "method setClick" in its message, if the id is missing
      // from the layout, so btn_withdraw, tv_all and v_choose_type must all exist.
      view = finder.findRequiredView(source, R.id.btn_withdraw, "method 'setClick'");
      view2131296427 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_all, "method 'setClick'");
      view2131297580 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.v_choose_type, "method 'setClick'");
      view2131297782 = view;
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

      target.mEtWithdraw = null;
      target.mTvChooseType = null;

      view2131296427.setOnClickListener(null);
      view2131296427 = null;
      view2131297580.setOnClickListener(null);
      view2131297580 = null;
      view2131297782.setOnClickListener(null);
      view2131297782 = null;

      // Clearing target last is what makes a later unbind fail the null check above.
      this.target = null;
    }
  }
}
