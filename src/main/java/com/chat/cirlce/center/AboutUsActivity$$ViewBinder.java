/*
 * Binds the about screen's text views and its update row onto an AboutUsActivity, and later
 * detaches them. bind creates an InnerUnbinder. Its constructor looks up each required view in the
 * source, stores it in the matching field of the target, and sends clicks on the update row to
 * target.setClick through a debouncing listener. unbind reverses this. It can run only once: it
 * clears the target, so a second call throws.
 */
package com.chat.cirlce.center;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AboutUsActivity> implements Unbinder {
    protected T target;

    private View vUpdateAppView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mTvWebsite = finder.findRequiredViewAsType(source, R.id.tv_web_site, "field 'mTvWebsite'", TextView.class);
      target.mTvWechat = finder.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
      target.mTvVersionCode = finder.findRequiredViewAsType(source, R.id.tv_version_code, "field 'mTvVersionCode'", TextView.class);
      target.mTvVersion = finder.findRequiredViewAsType(source, R.id.tv_app_about_version, "field 'mTvVersion'", TextView.class);
      target.mTvNew = finder.findRequiredViewAsType(source, R.id.tv_new_show, "field 'mTvNew'", TextView.class);
      view = finder.findRequiredView(source, R.id.v_update_app, "method 'setClick'");
      // The row is kept here so that unbind can remove its click listener later.
      vUpdateAppView = view;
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
      // A null target means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvWebsite = null;
      target.mTvWechat = null;
      target.mTvVersionCode = null;
      target.mTvVersion = null;
      target.mTvNew = null;

      // Removing the listener drops the row's hold on the anonymous listener, which still refers
      // to the target.
      vUpdateAppView.setOnClickListener(null);
      vUpdateAppView = null;

      this.target = null;
    }
  }
}
