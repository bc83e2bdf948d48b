/*
 * Connects SetActivity to its layout. The constructor copies four TextViews into the activity's
 * fields and finds thirteen clickable views. Each clickable view gets a debouncing listener that
 * forwards the click to target.setClick, and each is kept in its own field. unbind reverses all of
 * this. The activity's fields are only valid after bind has run, and unbind can succeed only once,
 * because it nulls target and throws if called again.
 */
package com.chat.cirlce.center;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

/**
 * Entry point that the binding machinery calls with the activity. The returned unbinder already
 * holds every binding, so work is done at construction rather than in a separate step.
 */
public class SetActivity$$ViewBinder<T extends SetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity, plus every view it gave a listener, so that unbind can find them
   * again. A null target means the bindings are already cleared.
   */
  protected static class InnerUnbinder<T extends SetActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the listener it set. Each of the thirteen view fields
     * below has the same role.
     */
    private View view2131297814;

    private View view2131297787;

    private View view2131297776;

    private View view2131297802;

    private View view2131297801;

    private View view2131297772;

    private View view2131297796;

    private View view2131297807;

    private View view2131297806;

    private View view2131297775;

    private View view2131297842;

    private View view2131297765;

    private View view2131297204;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails if the source has no view with this id, or if the view is not
      // a TextView. The quoted text names the field in the resulting error.
      target.mTvPhone = finder.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvPhone'", TextView.class);
      target.mTvWechat = finder.findRequiredViewAsType(source, R.id.tv_user_wchat, "field 'mTvWechat'", TextView.class);
      target.mTvAlipay = finder.findRequiredViewAsType(source, R.id.tv_user_alipay, "field 'mTvAlipay'", TextView.class);
      target.mTvVersion = finder.findRequiredViewAsType(source, R.id.tv_version_code, "field 'mTvVersion'", TextView.class);
      // The same local variable is reused for every clickable view. Its value is copied into a
      // dedicated field first, so that the reference survives the next reassignment.
      view = finder.findRequiredView(source, R.id.v_phone, "method 'setClick'");
      view2131297814 = view;
      // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap opens only one
      // screen or dialog.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener calls the same setClick, and the activity tells the rows apart by p0's
          // id. A view whose id has no case in that switch does nothing when clicked.
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.v_deal_pass, "method 'setClick'");
      view2131297787 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.v_auth, "method 'setClick'");
      view2131297776 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.v_invite_code, "method 'setClick'");
      view2131297802 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.v_help, "method 'setClick'");
      view2131297801 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.v_about_us, "method 'setClick'");
      view2131297772 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.v_feed_back, "method 'setClick'");
      view2131297796 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.v_logout_account, "method 'setClick'");
      view2131297807 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.v_logout, "method 'setClick'");
      view2131297806 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.v_ali_pay, "method 'setClick'");
      view2131297775 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.v_wx, "method 'setClick'");
      view2131297842 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.user_rule, "method 'setClick'");
      view2131297765 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.private_rule, "method 'setClick'");
      view2131297204 = view;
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
      // A second call finds target null and throws, so this cleanup runs at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Drops the references the activity held to its labels. After unbind, any code in the
      // activity that reads these fields sees null.
      target.mTvPhone = null;
      target.mTvWechat = null;
      target.mTvAlipay = null;
      target.mTvVersion = null;

      // Listeners are removed before the fields are nulled. The anonymous listeners capture
      // target, so a view that outlived the activity would otherwise keep it reachable.
      view2131297814.setOnClickListener(null);
      view2131297814 = null;
      view2131297787.setOnClickListener(null);
      view2131297787 = null;
      view2131297776.setOnClickListener(null);
      view2131297776 = null;
      view2131297802.setOnClickListener(null);
      view2131297802 = null;
      view2131297801.setOnClickListener(null);
      view2131297801 = null;
      view2131297772.setOnClickListener(null);
      view2131297772 = null;
      view2131297796.setOnClickListener(null);
      view2131297796 = null;
      view2131297807.setOnClickListener(null);
      view2131297807 = null;
      view2131297806.setOnClickListener(null);
      view2131297806 = null;
      view2131297775.setOnClickListener(null);
      view2131297775 = null;
      view2131297842.setOnClickListener(null);
      view2131297842 = null;
      view2131297765.setOnClickListener(null);
      view2131297765 = null;
      view2131297204.setOnClickListener(null);
      view2131297204 = null;
    }
  }
}
