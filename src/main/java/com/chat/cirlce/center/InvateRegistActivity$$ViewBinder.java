/*
 * Connects an InvateRegistActivity to its layout. bind creates an InnerUnbinder, whose constructor
 * finds the code label and the QR image, stores them in the activity's fields, and sends clicks on
 * the back image and the copy button to the activity's setClick. unbind undoes every one of these
 * assignments, so bind must run first and unbind may run only once.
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

public class InvateRegistActivity$$ViewBinder<T extends InvateRegistActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and both clickable views so that unbind can detach their listeners again.
   */
  protected static class InnerUnbinder<T extends InvateRegistActivity> implements Unbinder {
    protected T target;

    private View view2131296539;

    private View view2131297517;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mInvateCode = finder.findRequiredViewAsType(source, R.id.invate_code, "field 'mInvateCode'", TextView.class);
      target.mInvateQRImg = finder.findRequiredViewAsType(source, R.id.invate_qr_img, "field 'mInvateQRImg'", ImageView.class);
      // Both click targets share one handler, and setClick tells them apart by view id.
      view2131297517 = finder.findRequiredView(source, R.id.title_back_img, "method 'setClick'");
      view2131297517.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view2131296539 = finder.findRequiredView(source, R.id.code_invite_copy, "method 'setClick'");
      view2131296539.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mInvateCode = null;
      target.mInvateQRImg = null;

      view2131297517.setOnClickListener(null);
      view2131297517 = null;
      view2131296539.setOnClickListener(null);
      view2131296539 = null;

      this.target = null;
    }
  }
}
