/*
 * Binds SetNickNameActivity's single field, mEtNickName, to the view with id et_nick_name, failing
 * if that view is missing or is not an EditText. unbind clears both the field and the stored
 * target, and a second unbind throws IllegalStateException.
 */
package com.chat.cirlce.center;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class SetNickNameActivity$$ViewBinder<T extends SetNickNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SetNickNameActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mEtNickName = finder.findRequiredViewAsType(source, R.id.et_nick_name, "field 'mEtNickName'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mEtNickName = null;
    }
  }
}
