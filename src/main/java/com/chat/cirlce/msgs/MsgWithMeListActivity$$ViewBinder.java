/*
 * Connects a MsgWithMeListActivity to its layout. bind creates an InnerUnbinder whose constructor
 * looks up each required view in source by resource id, stores it in the matching activity field,
 * and gives the three tab views debounced click listeners that forward to the activity's setClick.
 * The unbinder keeps its own references to those three views, because the activity has no fields
 * for them, so that unbind can detach their listeners. unbind may run only once per binding and
 * clears every field and listener the constructor set.
 */
package com.chat.cirlce.msgs;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MsgWithMeListActivity$$ViewBinder<T extends com.chat.cirlce.msgs.MsgWithMeListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
      // Each call makes a fresh unbinder, so every bind needs its own matching unbind.
      return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.chat.cirlce.msgs.MsgWithMeListActivity> implements Unbinder {
        protected T target;

        /**
         * Kept only here, so that unbind can remove the listener from v_chat_me, v_comment and
         * v_good.
         */
        private View vChatMe;

        private View vComment;

        private View vGood;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // A required lookup fails with an exception naming the quoted field when the id is
            // missing from source, and the AsType variants also check the view's class.
            target.mTvChatMe = finder.findRequiredViewAsType(source, R.id.tv_chat_me, "field 'mTvChatMe'", TextView.class);
            target.mVSplitChatMe = finder.findRequiredView(source, R.id.split_chat_me, "field 'mVSplitChatMe'");
            target.mTvComment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
            target.mVSplitComment = finder.findRequiredView(source, R.id.split_comment, "field 'mVSplitComment'");
            target.mTvGood = finder.findRequiredViewAsType(source, R.id.tv_good, "field 'mTvGood'", TextView.class);
            target.mVSplitGood = finder.findRequiredView(source, R.id.split_good, "field 'mVSplitGood'");
            target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
            target.mLvMain = finder.findRequiredViewAsType(source, R.id.lv_main, "field 'mLvMain'", ListView.class);
            target.read = finder.findRequiredViewAsType(source, R.id.not_read_dot, "field 'read'", TextView.class);
            target.read2 = finder.findRequiredViewAsType(source, R.id.not_read_dot2, "field 'read2'", TextView.class);
            target.read3 = finder.findRequiredViewAsType(source, R.id.not_read_dot3, "field 'read3'", TextView.class);
            // All three tab views share one handler, and setClick tells them apart by the clicked
            // view's id. The debouncing listener drops a repeat click that arrives before the
            // earlier one has been dispatched.
            view = finder.findRequiredView(source, R.id.v_chat_me, "method 'setClick'");
            vChatMe = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.v_comment, "method 'setClick'");
            vComment = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.v_good, "method 'setClick'");
            vGood = view;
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
            // A null target marks an unbinder that is already used, so a second unbind fails at
            // once instead of touching stale views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mTvChatMe = null;
            target.mVSplitChatMe = null;
            target.mTvComment = null;
            target.mVSplitComment = null;
            target.mTvGood = null;
            target.mVSplitGood = null;
            target.smartRefreshLayout = null;
            target.mLvMain = null;
            target.read = null;
            target.read2 = null;
            target.read3 = null;

            // Removing the listeners drops the anonymous classes' hold on target, so these views
            // no longer keep the activity reachable.
            vChatMe.setOnClickListener(null);
            vChatMe = null;
            vComment.setOnClickListener(null);
            vComment = null;
            vGood.setOnClickListener(null);
            vGood = null;

            this.target = null;
        }
    }
}
