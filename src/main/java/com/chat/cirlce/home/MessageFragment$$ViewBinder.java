/*
 * Binds MessageFragment's views and click handlers through ButterKnife, and later undoes that
 * binding. bind hands the work to an InnerUnbinder: its constructor fills eight view fields on the
 * fragment and routes three clickable views to the fragment's setClick. unbind clears the same
 * fields and listeners. The unbinder keeps the target and the three clickable views so unbind can
 * detach exactly what was attached, and it can run only once.
 */
package com.chat.cirlce.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.chat.cirlce.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  @SuppressWarnings("unchecked")
  protected static class InnerUnbinder<T extends MessageFragment> implements Unbinder {
    /**
     * Held until unbind. Null afterwards means the bindings are already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listener set on it. The other views are reached through
     * the target's fields.
     */
    private View titlebarRlRightView;

    private View vNoticeMsgView;

    private View vAboutMeView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup throws, naming the field, when the id is missing from the layout or the
      // view has the wrong type. A layout change therefore fails at bind time rather than as a
      // later null.
      target.mLvMain = finder.findRequiredViewAsType(source, R.id.lv, "field 'mLvMain'", SwipeMenuListView.class);
      target.mTvNoticeTime = finder.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'mTvNoticeTime'", TextView.class);
      target.mTvNoticeContent = finder.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'mTvNoticeContent'", TextView.class);
      target.mTvNoticeCount = finder.findRequiredViewAsType(source, R.id.tv_notice_count, "field 'mTvNoticeCount'", TextView.class);
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.mTvMeTime = finder.findRequiredViewAsType(source, R.id.tv_me_time, "field 'mTvMeTime'", TextView.class);
      target.mTvMeContent = finder.findRequiredViewAsType(source, R.id.tv_me_content, "field 'mTvMeContent'", TextView.class);
      target.mTvMeCount = finder.findRequiredViewAsType(source, R.id.tv_me_count, "field 'mTvMeCount'", TextView.class);
      titlebarRlRightView = finder.findRequiredView(source, R.id.titlebar_rl_right, "method 'setClick'");
      // All three views call the same setClick, which tells them apart by view id. The debouncing
      // listener drops rapid repeat taps.
      titlebarRlRightView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      vNoticeMsgView = finder.findRequiredView(source, R.id.v_notice_msg, "method 'setClick'");
      vNoticeMsgView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      vAboutMeView = finder.findRequiredView(source, R.id.v_about_me, "method 'setClick'");
      vAboutMeView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here instead of touching views that were already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLvMain = null;
      target.mTvNoticeTime = null;
      target.mTvNoticeContent = null;
      target.mTvNoticeCount = null;
      target.smartRefreshLayout = null;
      target.mTvMeTime = null;
      target.mTvMeContent = null;
      target.mTvMeCount = null;

      // Each listener is removed before its reference is dropped, so the view no longer calls back
      // into the fragment.
      titlebarRlRightView.setOnClickListener(null);
      titlebarRlRightView = null;
      vNoticeMsgView.setOnClickListener(null);
      vNoticeMsgView = null;
      vAboutMeView.setOnClickListener(null);
      vAboutMeView = null;

      this.target = null;
    }
  }
}
