/*
 * Butter Knife binder for FirendSearchActivity. It assigns the id input, own-id label, result list
 * and two container views, then routes taps on the QR icon and the invite link to setClick. unbind
 * detaches both listeners, nulls the fields and throws if it is called a second time.
 */
package com.chat.cirlce.msgs;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class FirendSearchActivity$$ViewBinder<T extends FirendSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FirendSearchActivity> implements Unbinder {
    protected T target;

    private View view7f090221;

    private View view7f090195;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The first three fields are type-checked. mMyView and mSearchResult are fetched as plain
      // View, because they are only shown or hidden.
      target.mEtUid = finder.findRequiredViewAsType(source, R.id.et_input_code, "field 'mEtUid'", EditText.class);
      target.mTvMyId = finder.findRequiredViewAsType(source, R.id.tv_my_id, "field 'mTvMyId'", TextView.class);
      target.mLvMain = finder.findRequiredViewAsType(source, R.id.lv_main, "field 'mLvMain'", ListView.class);
      target.mMyView = finder.findRequiredView(source, R.id.rl_no_result, "field 'mMyView'");
      target.mSearchResult = finder.findRequiredView(source, R.id.ll_search_result, "field 'mSearchResult'");
      view7f090221 = finder.findRequiredView(source, R.id.iv_show_qr, "method 'setClick'");
      // Debounced so that a double tap opens the QR dialog only once.
      view7f090221.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view7f090195 = finder.findRequiredView(source, R.id.tv_invite_friend, "method 'setClick'");
      view7f090195.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind fails here because the target was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mEtUid = null;
      target.mTvMyId = null;
      target.mLvMain = null;
      target.mMyView = null;
      target.mSearchResult = null;

      // Listeners are detached before the references are dropped, so the views no longer reach the
      // activity through them.
      view7f090221.setOnClickListener(null);
      view7f090221 = null;
      view7f090195.setOnClickListener(null);
      view7f090195 = null;

      this.target = null;
    }
  }
}
