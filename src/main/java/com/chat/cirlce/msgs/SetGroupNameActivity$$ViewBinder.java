/*
 * Binds SetGroupNameActivity's name field from its layout and clears it on unbind. The lookup is
 * required, so a missing view fails during binding, and a second unbind throws.
 */
package com.chat.cirlce.msgs;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class SetGroupNameActivity$$ViewBinder<T extends com.chat.cirlce.msgs.SetGroupNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.chat.cirlce.msgs.SetGroupNameActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mEtNickName = finder.findRequiredViewAsType(source, R.id.et_nick_name, "field 'mEtNickName'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mEtNickName = null;

      this.target = null;
    }
  }
}
