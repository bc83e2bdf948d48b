/*
 * Connects RechargeActivity's amount label, its two payment-method icons and three clickable views
 * to the given source by resource id, and releases them again. bind only creates an InnerUnbinder,
 * whose constructor does every lookup and listener install; unbind undoes them in the same order
 * and clears the target. Clicks on the pay button and on both payment-method rows all go to the
 * activity's single setClick, and DebouncingOnClickListener drops rapid repeat clicks.
 */
package com.chat.cirlce.center;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RechargeActivity> implements Unbinder {
    protected T target;

    private View view2131230839;

    private View view2131231047;

    private View view2131231048;

    /**
     * findRequiredViewAsType and findRequiredView throw if an id is absent from the layout or has
     * the wrong type, so the activity fails at bind time rather than holding a null field.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTvPayMoney = finder.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
      target.mIvAlipay = finder.findRequiredViewAsType(source, R.id.iv_ali_select, "field 'mIvAlipay'", ImageView.class);
      target.mIvWxPay = finder.findRequiredViewAsType(source, R.id.iv_wx_select, "field 'mIvWxPay'", ImageView.class);
      // The clickable view is kept in a field only so unbind can detach its listener later; the
      // activity itself has no field for it.
      view2131230839 = finder.findRequiredView(source, R.id.btn_pay, "method 'setClick'");
      view2131230839.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.setClick(view);
        }
      });
      // The Alipay and WeChat rows share setClick with the pay button; the activity tells them
      // apart by view id.
      view2131231047 = finder.findRequiredView(source, R.id.v_ali, "method 'setClick'");
      view2131231047.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.setClick(view);
        }
      });
      view2131231048 = finder.findRequiredView(source, R.id.v_wx, "method 'setClick'");
      view2131231048.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.setClick(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of touching views
      // that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvPayMoney = null;
      target.mIvAlipay = null;
      target.mIvWxPay = null;

      // Listeners are removed before the references are dropped, so a released view no longer
      // calls back into the activity.
      view2131230839.setOnClickListener(null);
      view2131230839 = null;
      view2131231047.setOnClickListener(null);
      view2131231047 = null;
      view2131231048.setOnClickListener(null);
      view2131231048 = null;

      this.target = null;
    }
  }
}
