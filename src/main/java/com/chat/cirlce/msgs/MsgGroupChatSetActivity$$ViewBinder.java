/*
 * Connects the views of the group-chat settings layout to MsgGroupChatSetActivity and sends every
 * click on them to its single onClick method. bind creates an InnerUnbinder, and its constructor
 * looks up each view by id from the source. It stores seven of those views in the activity's
 * fields and attaches a debouncing click listener to ten of them. The unbinder keeps its own
 * reference to each clicked view so that unbind can later detach the listeners and null the
 * activity's fields. unbind works only once per binding.
 */
package com.chat.cirlce.msgs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.WarpLinearLayout;

// Generated code from Butter Knife. Do not modify!
public class MsgGroupChatSetActivity$$ViewBinder<T extends MsgGroupChatSetActivity> implements ViewBinder<T> {
  /**
   * Each call builds a new InnerUnbinder, so every bind does a fresh lookup, and the caller must
   * keep the returned Unbinder to release the bindings.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the references for one binding; target stays non-null until unbind, which also uses it
   * as the flag that the bindings are still live.
   */
  protected static class InnerUnbinder<T extends MsgGroupChatSetActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these fields holds one view that received a listener, kept only so unbind can clear
     * that listener; the constructor sets them in the same order that unbind clears them.
     */
    private View view2131297803;

    private View view2131297804;

    private View view2131296946;

    private View view2131296945;

    private View view2131297788;

    private View view2131297516;

    private View view2131297800;

    private View view2131297778;

    private View view2131297780;

    private View view2131297794;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails instead of returning null when the id is absent, and the
      // description string names what needed the view; this same view both fills mVInviteUser and
      // gets the click listener.
      view = finder.findRequiredView(source, R.id.v_invite_user, "field 'mVInviteUser' and method 'onClick'");
      target.mVInviteUser = finder.castView(view, R.id.v_invite_user, "field 'mVInviteUser'");
      view2131297803 = view;
      // DebouncingOnClickListener suppresses a rapid repeat click and forwards the others to
      // target.onClick with the clicked view, so onClick tells the controls apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.v_kick_out, "field 'mVKickOut' and method 'onClick'");
      target.mVKickOut = finder.castView(view, R.id.v_kick_out, "field 'mVKickOut'");
      view2131297804 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // These two are fields only, with no click handler, so they get a typed lookup and no
      // listener reference in the unbinder.
      target.mVWarpHeaders = finder.findRequiredViewAsType(source, R.id.v_warp_headers, "field 'mVWarpHeaders'", WarpLinearLayout.class);
      target.mTvGroupName = finder.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_chat_top, "field 'mIvChatTop' and method 'onClick'");
      target.mIvChatTop = finder.castView(view, R.id.iv_chat_top, "field 'mIvChatTop'");
      view2131296946 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_chat_silence, "field 'mIvChatSilence' and method 'onClick'");
      target.mIvChatSilence = finder.castView(view, R.id.iv_chat_silence, "field 'mIvChatSilence'");
      view2131296945 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.v_delete, "field 'mVDelete' and method 'onClick'");
      target.mVDelete = finder.castView(view, R.id.v_delete, "field 'mVDelete'");
      view2131297788 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // From here on the views are only click targets: the activity keeps no field for them, but
      // the unbinder still holds them so it can detach their listeners.
      view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
      view2131297516 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.v_group_name, "method 'onClick'");
      view2131297800 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.v_caht_top, "method 'onClick'");
      view2131297778 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.v_chat_silence, "method 'onClick'");
      view2131297780 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.v_exit_group, "method 'onClick'");
      view2131297794 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call arrives here with target already cleared by the last step below, and
      // it throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the activity's fields releases the views from the activity; the two lookup-only
      // fields are cleared here too.
      target.mVInviteUser = null;
      target.mVKickOut = null;
      target.mVWarpHeaders = null;
      target.mTvGroupName = null;
      target.mIvChatTop = null;
      target.mIvChatSilence = null;
      target.mVDelete = null;

      // Listeners are removed before the references are dropped, because each anonymous listener
      // captures target and would otherwise keep the activity reachable from its view.
      view2131297803.setOnClickListener(null);
      view2131297803 = null;
      view2131297804.setOnClickListener(null);
      view2131297804 = null;
      view2131296946.setOnClickListener(null);
      view2131296946 = null;
      view2131296945.setOnClickListener(null);
      view2131296945 = null;
      view2131297788.setOnClickListener(null);
      view2131297788 = null;
      view2131297516.setOnClickListener(null);
      view2131297516 = null;
      view2131297800.setOnClickListener(null);
      view2131297800 = null;
      view2131297778.setOnClickListener(null);
      view2131297778 = null;
      view2131297780.setOnClickListener(null);
      view2131297780 = null;
      view2131297794.setOnClickListener(null);
      view2131297794 = null;

      // Cleared last, so the guard above fails on any later call.
      this.target = null;
    }
  }
}
