/*
 * Butter Knife binder for FirendAddActivity. bind only creates an InnerUnbinder, whose constructor
 * looks up six view fields and attaches click handlers to two views. The unbinder keeps the target
 * and both clickable views so that unbind can detach the listeners and null every field. After one
 * unbind, a second call throws.
 */
package com.chat.cirlce.msgs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.RoundImageView;

public class FirendAddActivity$$ViewBinder<T extends FirendAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FirendAddActivity> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept here only so that unbind can remove their listeners later.
     */
    private View view7f0901ac;

    private View view7f0901fd;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup throws if the id is missing from the inflated layout or the view has
      // the wrong type. The quoted text names the field in that error.
      target.mIvHead = finder.findRequiredViewAsType(source, R.id.iv_head_img, "field 'mIvHead'", RoundImageView.class);
      target.mTvNickName = finder.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
      target.mTvUserAddress = finder.findRequiredViewAsType(source, R.id.tv_user_address, "field 'mTvUserAddress'", TextView.class);
      target.mIvSex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
      target.mEtRemark = finder.findRequiredViewAsType(source, R.id.et_input_remark, "field 'mEtRemark'", EditText.class);
      target.mEtApply = finder.findRequiredViewAsType(source, R.id.et_input_apply, "field 'mEtApply'", EditText.class);
      view7f0901ac = finder.findRequiredView(source, R.id.v_show_info, "method 'setClick'");
      // The debouncing listener drops a second tap that arrives before the first click's dispatch
      // finishes, so a quick double tap calls setClick once.
      view7f0901ac.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Both clickable views call the same setClick, which tells them apart by view id.
          target.setClick(p0);
        }
      });
      view7f0901fd = finder.findRequiredView(source, R.id.tv_apply, "method 'setClick'");
      view7f0901fd.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a repeated call fails here instead of
      // silently passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIvHead = null;
      target.mTvNickName = null;
      target.mTvUserAddress = null;
      target.mIvSex = null;
      target.mEtRemark = null;
      target.mEtApply = null;

      // Listeners are removed before the references are dropped, so the views no longer hold
      // listeners that reference the activity.
      view7f0901ac.setOnClickListener(null);
      view7f0901ac = null;
      view7f0901fd.setOnClickListener(null);
      view7f0901fd = null;

      // Cleared last; this marks the unbinder as spent for the check above.
      this.target = null;
    }
  }
}
