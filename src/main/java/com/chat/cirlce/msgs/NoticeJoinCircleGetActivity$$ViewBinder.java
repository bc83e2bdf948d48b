/*
 * Binds the join-request notice's layout views into the activity's fields through ButterKnife's
 * Finder, sends clicks on tv_again to setClick, and undoes both on unbind. bind only creates an
 * InnerUnbinder. Its constructor does every lookup at once, so all fields are set before bind
 * returns. The unbinder keeps the target and the clicked view so that unbind can clear them.
 * unbind may run only once, since a second call throws.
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

public class NoticeJoinCircleGetActivity$$ViewBinder<T extends NoticeJoinCircleGetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NoticeJoinCircleGetActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can detach the listener from the same view it was set on.
     */
    private View view2131297578;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails when the id is missing from source or the view is not a
      // TextView, and the quoted string names the field in that error.
      target.mIntroduce = finder.findRequiredViewAsType(source, R.id.introdue_info, "field 'mIntroduce'", TextView.class);
      target.mSourceInfo = finder.findRequiredViewAsType(source, R.id.source_info, "field 'mSourceInfo'", TextView.class);
      target.mMessageInfo = finder.findRequiredViewAsType(source, R.id.mesage_info, "field 'mMessageInfo'", TextView.class);
      target.mGvImgs = finder.findRequiredViewAsType(source, R.id.img_grid, "field 'mGvImgs'", MyGridView.class);
      target.mFriendContain = finder.findRequiredViewAsType(source, R.id.friend_contain, "field 'mFriendContain'", LinearLayout.class);
      target.mFriendCount = finder.findRequiredViewAsType(source, R.id.friend_count, "field 'mFriendCount'", TextView.class);
      target.mFriendTime = finder.findRequiredViewAsType(source, R.id.friend_time, "field 'mFriendTime'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_again, "method 'setClick'");
      view2131297578 = view;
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
      // A null target means unbind already ran, so a repeated call is reported instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIntroduce = null;
      target.mSourceInfo = null;
      target.mMessageInfo = null;
      target.mGvImgs = null;
      target.mFriendContain = null;
      target.mFriendCount = null;
      target.mFriendTime = null;

      view2131297578.setOnClickListener(null);
      view2131297578 = null;

      this.target = null;
    }
  }
}
