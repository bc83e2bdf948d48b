/*
 * Binds RewardPoolActivity's views for ButterKnife. bind creates an InnerUnbinder whose
 * constructor looks up each required view in source, stores it in the activity's package-private
 * fields, and gives the four tab containers debounced click listeners that all forward to
 * setClick. unbind later reverses this: it nulls the activity's fields, detaches the listeners and
 * drops its own references. Construction and unbind must pair one to one, since a second unbind
 * throws.
 */
package com.chat.cirlce.reward;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RewardPoolActivity$$ViewBinder<T extends RewardPoolActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned unbinder keeps the target, and the activity's view fields stay filled until
    // unbind is called on it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RewardPoolActivity> implements Unbinder {
    protected T target;

    /**
     * The four clickable containers are kept here only so unbind can detach their listeners,
     * because the activity has no fields for them.
     */
    private View viewAllState;

    private View viewReceiveState;

    private View viewSuccessState;

    private View viewFailState;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup fails if the id is missing from source, and the quoted text names the
      // member in that failure. The AsType variant also checks the widget class, so changing a
      // widget's type in the layout fails here rather than at first use.
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.mRecycleView = finder.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
      target.mALlState = finder.findRequiredViewAsType(source, R.id.all_state_title, "field 'mALlState'", TextView.class);
      target.mAllLine = finder.findRequiredView(source, R.id.all_state_line, "field 'mAllLine'");
      target.mReceiveState = finder.findRequiredViewAsType(source, R.id.receive_state_title, "field 'mReceiveState'", TextView.class);
      target.mReceiveline = finder.findRequiredView(source, R.id.receive_line, "field 'mReceiveline'");
      target.mSuccessState = finder.findRequiredViewAsType(source, R.id.success_state_title, "field 'mSuccessState'", TextView.class);
      target.mSuccessLine = finder.findRequiredView(source, R.id.success_state_line, "field 'mSuccessLine'");
      target.mFailState = finder.findRequiredViewAsType(source, R.id.fail_state_title, "field 'mFailState'", TextView.class);
      target.mFailLine = finder.findRequiredView(source, R.id.fail_state_line, "field 'mFailLine'");
      // setClick switches on these container ids, not on the title ids above, so the four ids
      // bound here must match its cases.
      view = finder.findRequiredView(source, R.id.all_state, "method 'setClick'");
      viewAllState = view;
      // Debouncing ignores further clicks until the main thread re-enables them, so a rapid double
      // tap issues a single setClick and a single reload.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.setClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.receive_state, "method 'setClick'");
      viewReceiveState = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.setClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.success_state, "method 'setClick'");
      viewSuccessState = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.setClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.fail_state, "method 'setClick'");
      viewFailState = view;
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
      // A second unbind finds target already null and throws, so each unbinder may be unbound
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.smartRefreshLayout = null;
      target.mRecycleView = null;
      target.mALlState = null;
      target.mAllLine = null;
      target.mReceiveState = null;
      target.mReceiveline = null;
      target.mSuccessState = null;
      target.mSuccessLine = null;
      target.mFailState = null;
      target.mFailLine = null;

      // Listeners are removed before the view references are dropped, because each anonymous
      // listener captures target and would otherwise keep the activity reachable through its view.
      viewAllState.setOnClickListener(null);
      viewAllState = null;
      viewReceiveState.setOnClickListener(null);
      viewReceiveState = null;
      viewSuccessState.setOnClickListener(null);
      viewSuccessState = null;
      viewFailState.setOnClickListener(null);
      viewFailState = null;

      this.target = null;
    }
  }
}
