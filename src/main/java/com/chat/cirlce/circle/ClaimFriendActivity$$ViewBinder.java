/*
 * Attaches ClaimFriendActivity's view fields to the views in its layout and sends clicks on
 * get_person to setClick; the unbinder returned by bind later detaches them. The InnerUnbinder
 * constructor finds each view by id, failing if one is missing, and keeps the clicked view so its
 * listener can be removed. unbind nulls every field the constructor set and throws if the binding
 * was already cleared.
 */
package com.chat.cirlce.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.MyGridView;
import com.chat.cirlce.view.RoundImageView;

public class ClaimFriendActivity$$ViewBinder<T extends com.chat.cirlce.circle.ClaimFriendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new com.chat.cirlce.circle.ClaimFriendActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.chat.cirlce.circle.ClaimFriendActivity> implements Unbinder {
    protected T target;

    private View view2131296801;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mHeadCover = finder.findRequiredViewAsType(source, R.id.head_cover, "field 'mHeadCover'", RoundImageView.class);
      target.mNickName = finder.findRequiredViewAsType(source, R.id.nick_name, "field 'mNickName'", TextView.class);
      target.sex = finder.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
      target.mMoney = finder.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
      target.mReason = finder.findRequiredViewAsType(source, R.id.reason, "field 'mReason'", TextView.class);
      target.myGridView = finder.findRequiredViewAsType(source, R.id.img_grid, "field 'myGridView'", MyGridView.class);
      // get_person is both the mgetPerson field and the click source, so one lookup serves both
      // the cast and the listener.
      view = finder.findRequiredView(source, R.id.get_person, "field 'mgetPerson' and method 'setClick'");
      target.mgetPerson = finder.castView(view, R.id.get_person, "field 'mgetPerson'");
      view2131296801 = view;
      // Each click is debounced and passed on with the clicked view, which setClick matches by id.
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

      target.mHeadCover = null;
      target.mNickName = null;
      target.sex = null;
      target.mMoney = null;
      target.mReason = null;
      target.myGridView = null;
      target.mgetPerson = null;

      // Removing the listener drops the view's captured reference to target before target itself
      // is cleared.
      view2131296801.setOnClickListener(null);
      view2131296801 = null;

      this.target = null;
    }
  }
}
