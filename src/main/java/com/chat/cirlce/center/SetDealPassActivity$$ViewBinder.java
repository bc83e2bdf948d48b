/*
 * Binds the SetDealPassActivity layout by filling the phone, code and two password fields, the
 * tips label and the send-code text view. Clicks on the send-code and submit views are routed to
 * the activity's setClick. InnerUnbinder does all lookups in its constructor and keeps both
 * clickable views, so unbind can detach their listeners and clear every field it set. A second
 * unbind throws, because the first nulls the target.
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

public class SetDealPassActivity$$ViewBinder<T extends SetDealPassActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SetDealPassActivity> implements Unbinder {
    protected T target;

    private View tvSendCodeView;

    private View tvSureSubmitView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mTvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
      target.mEtCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
      // This view is both the mTvSendCode field and a click source, so it is found once, cast for
      // the field, and kept for unbinding.
      view = finder.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'setClick'");
      target.mTvSendCode = (TextView) finder.castView(view, R.id.tv_send_code, "field 'mTvSendCode'");
      tvSendCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      target.tips = finder.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
      target.mEtDealPass = finder.findRequiredViewAsType(source, R.id.et_deal_pass, "field 'mEtDealPass'", EditText.class);
      target.mEtDealPassAgain = finder.findRequiredViewAsType(source, R.id.et_deal_pass_again, "field 'mEtDealPassAgain'", EditText.class);
      // The submit view gets a listener but no field, so the reference kept here is what unbind
      // uses to remove that listener.
      view = finder.findRequiredView(source, R.id.tv_sure_submit, "method 'setClick'");
      tvSureSubmitView = view;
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

      target.mTvPhone = null;
      target.mEtCode = null;
      target.mTvSendCode = null;
      target.tips = null;
      target.mEtDealPass = null;
      target.mEtDealPassAgain = null;

      tvSendCodeView.setOnClickListener(null);
      tvSendCodeView = null;
      tvSureSubmitView.setOnClickListener(null);
      tvSureSubmitView = null;

      this.target = null;
    }
  }
}
