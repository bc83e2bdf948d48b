/*
 * Binds MyQAAddActivity's answer field, type label and problem label from the given source, and
 * sends clicks on the choose-title view, the save button and the choose-type view to the
 * activity's setClick. bind builds an InnerUnbinder, whose constructor does every lookup and
 * attaches every listener. unbind then releases all of them, and it may run only once.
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

public class MyQAAddActivity$$ViewBinder<T extends MyQAAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the three clicked views so that unbind can detach exactly the listeners
   * attached here.
   */
  protected static class InnerUnbinder<T extends MyQAAddActivity> implements Unbinder {
    protected T target;

    private View view2131297781;

    private View view2131296421;

    private View view2131297782;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The quoted description names the target member in the error raised when a required view is
      // absent.
      target.mEtAmswer = finder.findRequiredViewAsType(source, R.id.et_answer, "field 'mEtAmswer'", EditText.class);
      target.mTvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
      target.mTvProblem = finder.findRequiredViewAsType(source, R.id.tv_problem, "field 'mTvProblem'", TextView.class);
      view = finder.findRequiredView(source, R.id.v_choose_title, "method 'setClick'");
      view2131297781 = view;
      // The debouncing listener ignores clicks repeated in quick succession, so one quick tap on
      // save leads to one request.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.setClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_save, "method 'setClick'");
      view2131296421 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.setClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.v_choose_type, "method 'setClick'");
      view2131297782 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.setClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Clearing this.target first makes a second unbind throw IllegalStateException instead of
      // touching views that are already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mEtAmswer = null;
      target.mTvType = null;
      target.mTvProblem = null;

      view2131297781.setOnClickListener(null);
      view2131297781 = null;
      view2131296421.setOnClickListener(null);
      view2131296421 = null;
      view2131297782.setOnClickListener(null);
      view2131297782 = null;
    }
  }
}
