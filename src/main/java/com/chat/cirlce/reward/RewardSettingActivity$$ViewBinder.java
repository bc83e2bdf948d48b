/*
 * Binds the reward settings screen. reward_edit fills mEdit, and both it and reward_rule send
 * clicks to the activity's setClick. Both clicked views are kept so unbind can remove their
 * listeners before dropping them. unbind also nulls mEdit and the target, and throws if it is
 * called a second time.
 */
package com.chat.cirlce.reward;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class RewardSettingActivity$$ViewBinder<T extends RewardSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RewardSettingActivity> implements Unbinder {
    protected T target;

    private View view2131297278;

    private View view2131297300;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The edit view is both a field and a click source, so it is looked up once, cast to
      // TextView, then given a listener.
      view = finder.findRequiredView(source, R.id.reward_edit, "field 'mEdit' and method 'setClick'");
      target.mEdit = (TextView) finder.castView(view, R.id.reward_edit, "field 'mEdit'");
      view2131297278 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      // reward_rule is only clickable and fills no field on the activity.
      view = finder.findRequiredView(source, R.id.reward_rule, "method 'setClick'");
      view2131297300 = view;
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

      target.mEdit = null;

      view2131297278.setOnClickListener(null);
      view2131297278 = null;
      view2131297300.setOnClickListener(null);
      view2131297300 = null;

      this.target = null;
    }
  }
}
