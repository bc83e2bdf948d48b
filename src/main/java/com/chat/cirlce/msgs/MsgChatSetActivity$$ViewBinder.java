/*
 * Binds MsgChatSetActivity's two switch icons as fields and sends taps on eight views to the
 * activity's onClick, which tells them apart by id: the two icons, their rows, clear history,
 * report, delete and back. The constructor runs all lookups when bind is called and fails if the
 * layout lacks an id or an icon is not an ImageView. unbind may run only once and clears both
 * fields and all eight listeners.
 */
package com.chat.cirlce.msgs;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class MsgChatSetActivity$$ViewBinder<T extends MsgChatSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MsgChatSetActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach listeners; the activity itself sees just the two icons.
     */
    private View ivChatTopView;

    private View ivChatSilenceView;

    private View titleBackView;

    private View vCahtTopView;

    private View vChatSilenceView;

    private View vClearChatMsgView;

    private View vReportView;

    private View vDeleteView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The icon is both a field and a tap target. Its row further down reaches the same onClick
      // case, so a tap on either toggles the top flag.
      view = finder.findRequiredView(source, R.id.iv_chat_top, "field 'mIvChatTop' and method 'onClick'");
      target.mIvChatTop = (ImageView) finder.castView(view, R.id.iv_chat_top, "field 'mIvChatTop'");
      ivChatTopView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_chat_silence, "field 'mIvChatSilence' and method 'onClick'");
      target.mIvChatSilence = (ImageView) finder.castView(view, R.id.iv_chat_silence, "field 'mIvChatSilence'");
      ivChatSilenceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
      titleBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.v_caht_top, "method 'onClick'");
      vCahtTopView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.v_chat_silence, "method 'onClick'");
      vChatSilenceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.v_clear_chat_msg, "method 'onClick'");
      vClearChatMsgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.v_report, "method 'onClick'");
      vReportView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.v_delete, "method 'onClick'");
      vDeleteView = view;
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
      // A second unbind throws, because target is nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIvChatTop = null;
      target.mIvChatSilence = null;

      // Each listener captures target, so it is removed before the reference is dropped.
      ivChatTopView.setOnClickListener(null);
      ivChatTopView = null;

      ivChatSilenceView.setOnClickListener(null);
      ivChatSilenceView = null;

      titleBackView.setOnClickListener(null);
      titleBackView = null;

      vCahtTopView.setOnClickListener(null);
      vCahtTopView = null;

      vChatSilenceView.setOnClickListener(null);
      vChatSilenceView = null;

      vClearChatMsgView.setOnClickListener(null);
      vClearChatMsgView = null;

      vReportView.setOnClickListener(null);
      vReportView = null;

      vDeleteView.setOnClickListener(null);
      vDeleteView = null;

      this.target = null;
    }
  }
}
