/*
 * Binds PublishHistoryActivity's four tab labels and four underline views from the layout and
 * routes clicks on four tab rows to its setClick. bind returns an InnerUnbinder that does all
 * lookups in its constructor and fails on any missing view. The unbinder keeps the clickable rows
 * so that unbind can detach their listeners, then nulls the activity fields. A second unbind
 * throws.
 */
package com.chat.cirlce.circle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class PublishHistoryActivity$$ViewBinder<T extends PublishHistoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PublishHistoryActivity> implements Unbinder {
    protected T target;

    /**
     * These four row views are held only by the unbinder, not by the activity, so unbind can reach
     * them.
     */
    private View view2131296550;

    private View view2131297544;

    private View view2131297283;

    private View view2131296670;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // All eight fields are set before any listener is attached, so setClick and the
      // setChioceItem it calls can use them from the first tap.
      target.mTopicTv = finder.findRequiredViewAsType(source, R.id.topic_tv, "field 'mTopicTv'", TextView.class);
      target.mDynamicTv = finder.findRequiredViewAsType(source, R.id.dynamic_tv, "field 'mDynamicTv'", TextView.class);
      target.mCommentTv = finder.findRequiredViewAsType(source, R.id.comment_tv, "field 'mCommentTv'", TextView.class);
      target.mRewardTv = finder.findRequiredViewAsType(source, R.id.reward_tv, "field 'mRewardTv'", TextView.class);
      target.mTopicLine = finder.findRequiredView(source, R.id.topic_line, "field 'mTopicLine'");
      target.mDynamicLine = finder.findRequiredView(source, R.id.dynamic_line, "field 'mDynamicLine'");
      target.mCommentLine = finder.findRequiredView(source, R.id.comment_line, "field 'mCommentLine'");
      target.mRewardLine = finder.findRequiredView(source, R.id.reward_line, "field 'mRewardLine'");
      // The rows are bound in a different order from the tabs; routing goes by view id in
      // setClick, so the order here has no effect.
      view = finder.findRequiredView(source, R.id.comment_linear, "method 'setClick'");
      view2131296550 = view;
      // The debouncing listener suppresses rapid repeat clicks, so a fast double tap switches tabs
      // once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.topic_linear, "method 'setClick'");
      view2131297544 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.reward_linear, "method 'setClick'");
      view2131297283 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.dynamic_linear, "method 'setClick'");
      view2131296670 = view;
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
      // Blocks a second unbind, which would otherwise call setOnClickListener on the nulled row
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTopicTv = null;
      target.mDynamicTv = null;
      target.mCommentTv = null;
      target.mRewardTv = null;
      target.mTopicLine = null;
      target.mDynamicLine = null;
      target.mCommentLine = null;
      target.mRewardLine = null;

      // The listeners capture target, so removing them drops the rows' hold on the activity.
      view2131296550.setOnClickListener(null);
      view2131296550 = null;
      view2131297544.setOnClickListener(null);
      view2131297544 = null;
      view2131297283.setOnClickListener(null);
      view2131297283 = null;
      view2131296670.setOnClickListener(null);
      view2131296670 = null;

      this.target = null;
    }
  }
}
