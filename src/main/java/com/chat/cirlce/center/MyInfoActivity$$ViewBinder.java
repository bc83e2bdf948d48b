/*
 * Attaches the profile screen's views to a MyInfoActivity and later detaches them. The
 * InnerUnbinder constructor looks up each required view by id and stores the labels and head image
 * on the target. It routes clicks on the head image, nickname row and address row to
 * target.setClick through debouncing listeners. The three clickable views are also kept in private
 * fields so that unbind can clear their listeners. unbind nulls the target's fields and then its
 * own. A second call throws, because the target has already been cleared.
 */
package com.chat.cirlce.center;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.RoundImageView;

public class MyInfoActivity$$ViewBinder<T extends MyInfoActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyInfoActivity> implements Unbinder {
    protected T target;

    private View ivUserHeadView;

    private View vEditNickNameView;

    private View vEditAddressView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The head image is both a field and a click source. It is found once as a plain View, cast
      // to RoundImageView for the field, and reused for the listener.
      view = finder.findRequiredView(source, R.id.iv_user_head, "field 'mIvHeadImg' and method 'setClick'");
      target.mIvHeadImg = (RoundImageView) finder.castView(view, R.id.iv_user_head, "field 'mIvHeadImg'");
      ivUserHeadView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick( p0 );
        }
      });
      target.mTvNickName = finder.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
      target.mTvUserId = finder.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvUserId'", TextView.class);
      target.mTvUserSex = finder.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'mTvUserSex'", TextView.class);
      target.mTvuserAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvuserAge'", TextView.class);
      target.mTvUserAddress = finder.findRequiredViewAsType(source, R.id.tv_user_address, "field 'mTvUserAddress'", TextView.class);
      // The nickname and address rows only take clicks, so nothing is stored on the target for
      // them.
      view = finder.findRequiredView(source, R.id.v_edit_nick_name, "method 'setClick'");
      vEditNickNameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick( p0 );
        }
      });
      view = finder.findRequiredView(source, R.id.v_edit_address, "method 'setClick'");
      vEditAddressView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick( p0 );
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // This guards against unbinding twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIvHeadImg = null;
      target.mTvNickName = null;
      target.mTvUserId = null;
      target.mTvUserSex = null;
      target.mTvuserAge = null;
      target.mTvUserAddress = null;

      // Each listener captures the target, so clearing the listeners releases it from these views.
      ivUserHeadView.setOnClickListener(null);
      ivUserHeadView = null;

      vEditNickNameView.setOnClickListener(null);
      vEditNickNameView = null;

      vEditAddressView.setOnClickListener(null);
      vEditAddressView = null;

      this.target = null;
    }
  }
}
