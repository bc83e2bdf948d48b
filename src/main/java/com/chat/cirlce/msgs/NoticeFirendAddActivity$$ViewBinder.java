/*
 * Connects the friend-request screen to its layout. bind creates an InnerUnbinder, and its
 * constructor looks up six required views and stores them in the activity's fields. It also
 * attaches debounced click listeners to the info area and the apply button, and both listeners
 * call setClick. The unbinder keeps the two clicked views so unbind can detach their listeners.
 * unbind then clears the activity fields and its own target, and a second unbind throws.
 */
package com.chat.cirlce.msgs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.RoundImageView;

public class NoticeFirendAddActivity$$ViewBinder<T extends NoticeFirendAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new NoticeFirendAddActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NoticeFirendAddActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the listener set on it; the activity keeps no reference to
     * this view.
     */
    private View view2131297821;

    private View view2131297584;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup fails if the id is absent or the view is not of the given class, and
      // the quoted field name is the text used in that failure.
      target.mIvHead = finder.findRequiredViewAsType(source, R.id.iv_head_img, "field 'mIvHead'", RoundImageView.class);
      target.mTvNickName = finder.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
      target.mTvUserAddress = finder.findRequiredViewAsType(source, R.id.tv_user_address, "field 'mTvUserAddress'", TextView.class);
      target.mIvSex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
      target.mTvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
      target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
      view = finder.findRequiredView(source, R.id.v_show_info, "method 'setClick'");
      view2131297821 = view;
      // Debouncing stops a quick double tap from calling setClick twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_apply, "method 'setClick'");
      view2131297584 = view;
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
      // A second unbind counts as an error rather than being ignored, because a non-null target is
      // what marks the bindings as live.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIvHead = null;
      target.mTvNickName = null;
      target.mTvUserAddress = null;
      target.mIvSex = null;
      target.mTvRemark = null;
      target.mTvContent = null;

      view2131297821.setOnClickListener(null);
      view2131297821 = null;
      view2131297584.setOnClickListener(null);
      view2131297584 = null;

      this.target = null;
    }
  }
}
