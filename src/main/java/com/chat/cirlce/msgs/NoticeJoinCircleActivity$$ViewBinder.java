/*
 * Binds a NoticeJoinCircleActivity to its layout. The InnerUnbinder constructor looks up each
 * required view by id into the activity's fields, and it wires the agree and disagree views to the
 * activity's setClick through debounced listeners. Those two views are stored on the activity and
 * also kept in the unbinder, so unbind can still detach their listeners after it clears the
 * fields. One unbinder serves one binding and can be unbound only once.
 */
package com.chat.cirlce.msgs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.MyGridView;

public class NoticeJoinCircleActivity$$ViewBinder<T extends com.chat.cirlce.msgs.NoticeJoinCircleActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
      return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.chat.cirlce.msgs.NoticeJoinCircleActivity> implements Unbinder {
        protected T target;

        private View agreeView;

        private View disagreeView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            target.mIntroduce = finder.findRequiredViewAsType(source, R.id.introdue_info, "field 'mIntroduce'", TextView.class);
            target.mSourceInfo = finder.findRequiredViewAsType(source, R.id.source_info, "field 'mSourceInfo'", TextView.class);
            target.mMessageInfo = finder.findRequiredViewAsType(source, R.id.mesage_info, "field 'mMessageInfo'", TextView.class);
            target.mGvImgs = finder.findRequiredViewAsType(source, R.id.img_grid, "field 'mGvImgs'", MyGridView.class);
            target.mFriendContain = finder.findRequiredViewAsType(source, R.id.friend_contain, "field 'mFriendContain'", LinearLayout.class);
            target.mFriendCount = finder.findRequiredViewAsType(source, R.id.friend_count, "field 'mFriendCount'", TextView.class);
            target.mFriendTime = finder.findRequiredViewAsType(source, R.id.friend_time, "field 'mFriendTime'", TextView.class);
            // One lookup both fills the agree field and receives the listener. castView checks
            // that the view can be assigned to the field's TextView type, and the quoted text
            // names both uses in any failure message.
            view = finder.findRequiredView(source, R.id.agree, "field 'agree' and method 'setClick'");
            target.agree = finder.castView(view, R.id.agree, "field 'agree'");
            agreeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setClick(p0);
                }
            });
            // This follows the same pattern as agree. setClick branches on the view id to choose
            // between accepting and opening the reject dialog.
            view = finder.findRequiredView(source, R.id.disagree, "field 'disagree' and method 'setClick'");
            target.disagree = finder.castView(view, R.id.disagree, "field 'disagree'");
            disagreeView = view;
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
            // This guards against reuse: this.target is set to null at the end of unbind, so any
            // later call stops here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mIntroduce = null;
            target.mSourceInfo = null;
            target.mMessageInfo = null;
            target.mGvImgs = null;
            target.mFriendContain = null;
            target.mFriendCount = null;
            target.mFriendTime = null;
            target.agree = null;
            target.disagree = null;

            // The listeners are cleared through the unbinder's own references, because the
            // activity fields were already set to null above.
            agreeView.setOnClickListener(null);
            agreeView = null;
            disagreeView.setOnClickListener(null);
            disagreeView = null;

            this.target = null;
        }
    }
}
