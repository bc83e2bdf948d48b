/*
 * Connects the ten view fields of NoticeWantedFailActivity to the views in a layout, and later
 * disconnects them. bind passes the target, finder and source to a new InnerUnbinder. That
 * constructor looks up every view at once and keeps the target. unbind then clears the same ten
 * fields. Each unbinder can be unbound only once.
 */
package com.chat.cirlce.msgs;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.RoundImageView;

public class NoticeWantedFailActivity$$ViewBinder<T extends NoticeWantedFailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between binding and unbinding. A null target means the bindings were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends NoticeWantedFailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each call asks the finder for the view with this id in source and casts it to the given
      // class. The quoted field name is the label used in the error if the view is missing. A
      // throw here leaves the later fields unset.
      target.mAvator = finder.findRequiredViewAsType(source, R.id.avator, "field 'mAvator'", RoundImageView.class);
      target.mUserName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
      target.mTime = finder.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
      target.mMessage = finder.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
      target.mCover = finder.findRequiredViewAsType(source, R.id.cover, "field 'mCover'", ImageView.class);
      target.mCirNmae = finder.findRequiredViewAsType(source, R.id.cirname, "field 'mCirNmae'", TextView.class);
      target.mUserCount = finder.findRequiredViewAsType(source, R.id.user_count, "field 'mUserCount'", TextView.class);
      target.mUserCity = finder.findRequiredViewAsType(source, R.id.user_city, "field 'mUserCity'", TextView.class);
      target.mCoinCount = finder.findRequiredViewAsType(source, R.id.coin_count, "field 'mCoinCount'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Rejects a second unbind, because the first one already dropped the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mAvator = null;
      target.mUserName = null;
      target.mTime = null;
      target.mTitle = null;
      target.mMessage = null;
      target.mCover = null;
      target.mCirNmae = null;
      target.mUserCount = null;
      target.mUserCity = null;
      target.mCoinCount = null;

      // Forgetting the target is what makes the check above fire on any repeat call.
      this.target = null;
    }
  }
}
