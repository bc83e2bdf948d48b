/*
 * Binds and releases the five view fields of MyLabelListActivity. bind returns an InnerUnbinder
 * whose constructor looks up each view by resource id in the source and assigns it to the target
 * field. unbind sets the same fields back to null so the activity no longer holds the views. Each
 * binder supports one unbind after its bind.
 */
package com.chat.cirlce.center;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.MyListView;
import com.chat.cirlce.view.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyLabelListActivity$$ViewBinder<T extends com.chat.cirlce.center.MyLabelListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.chat.cirlce.center.MyLabelListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required, so a missing id or a view of another class makes the finder
      // throw, and the quoted field name is used in that error.
      target.mLvList = finder.findRequiredViewAsType(source, R.id.lv_main, "field 'mLvList'", MyListView.class);
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.mIvUserHead = finder.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", RoundImageView.class);
      target.mTvNickName = finder.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
      target.mTvLabelCount = finder.findRequiredViewAsType(source, R.id.tv_label_count, "field 'mTvLabelCount'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already cleared and throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLvList = null;
      target.smartRefreshLayout = null;
      target.mIvUserHead = null;
      target.mTvNickName = null;
      target.mTvLabelCount = null;

      // Dropping the reference is what lets the check above detect a repeated unbind.
      this.target = null;
    }
  }
}
