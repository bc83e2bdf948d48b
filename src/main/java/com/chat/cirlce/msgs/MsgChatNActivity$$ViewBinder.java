/*
 * Binds MsgChatNActivity's chat-screen views by resource id and sends taps on the send, right
 * image, picture, take-picture, call and back views to onViewClicked, which tells them apart by
 * id. The constructor does every lookup at bind time and fails if the layout lacks any of these
 * ids or holds the wrong view type. The send button is both assigned to a field and given a
 * listener, while the other five tapped views are kept only inside the binder. unbind clears every
 * field and listener in one pass and may be called only once.
 */
package com.chat.cirlce.msgs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.msgs.widget.RecordButton;
import com.chat.cirlce.msgs.widget.StateButton;

public class MsgChatNActivity$$ViewBinder<T extends MsgChatNActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MsgChatNActivity> implements Unbinder {
    protected T target;

    /**
     * These six views are held only so unbind can detach the listeners set on them in the
     * constructor.
     */
    private View btnSendView;

    private View rightImgView;

    private View vPicView;

    private View vTakePicView;

    private View vTakeCallView;

    private View titleBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mTvFinishReward = finder.findRequiredViewAsType(source, R.id.tv_finish_reward, "field 'mTvFinishReward'", TextView.class);
      target.mTvTile = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTvTile'", TextView.class);
      target.mLlContent = finder.findRequiredViewAsType(source, R.id.llContent, "field 'mLlContent'", LinearLayout.class);
      target.mRvChat = finder.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'mRvChat'", RecyclerView.class);
      target.mEtContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
      target.mRlBottomLayout = finder.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
      target.mIvAdd = finder.findRequiredViewAsType(source, R.id.ivAdd, "field 'mIvAdd'", ImageView.class);
      target.mIvEmo = finder.findRequiredViewAsType(source, R.id.ivEmo, "field 'mIvEmo'", ImageView.class);
      View view;
      // One lookup serves both the field and the click handler; castView checks that the view is a
      // StateButton before it is assigned.
      view = finder.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
      target.mBtnSend = (StateButton) finder.castView(view, R.id.btn_send, "field 'mBtnSend'");
      btnSendView = view;
      // Debouncing drops further taps until the first has been handled, so a quick double tap on
      // send produces one call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mIvAudio = finder.findRequiredViewAsType(source, R.id.ivAudio, "field 'mIvAudio'", ImageView.class);
      target.mBtnAudio = finder.findRequiredViewAsType(source, R.id.btnAudio, "field 'mBtnAudio'", RecordButton.class);
      target.mLlEmotion = finder.findRequiredViewAsType(source, R.id.rlEmotion, "field 'mLlEmotion'", LinearLayout.class);
      target.intimacy_img = finder.findRequiredViewAsType(source, R.id.intimacy_img, "field 'intimacy_img'", ImageView.class);
      target.intimacy_text = finder.findRequiredViewAsType(source, R.id.intimacy_text, "field 'intimacy_text'", TextView.class);
      target.mLlAdd = finder.findRequiredViewAsType(source, R.id.llAdd, "field 'mLlAdd'", LinearLayout.class);
      target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_chat, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
      // These views get a listener but no field; onViewClicked identifies them only through the
      // view it is passed.
      view = finder.findRequiredView(source, R.id.right_img, "method 'onViewClicked'");
      rightImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.v_pic, "method 'onViewClicked'");
      vPicView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.v_take_pic, "method 'onViewClicked'");
      vTakePicView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.v_take_call, "method 'onViewClicked'");
      vTakeCallView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
      titleBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws if unbind already ran, because target is set to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvFinishReward = null;
      target.mTvTile = null;
      target.mLlContent = null;
      target.mRvChat = null;
      target.mEtContent = null;
      target.mRlBottomLayout = null;
      target.mIvAdd = null;
      target.mIvEmo = null;
      target.mBtnSend = null;
      target.mIvAudio = null;
      target.mBtnAudio = null;
      target.mLlEmotion = null;
      target.intimacy_img = null;
      target.intimacy_text = null;
      target.mLlAdd = null;
      target.mSwipeRefresh = null;

      // Listeners are removed as well as references, since each anonymous listener captures the
      // target activity.
      btnSendView.setOnClickListener(null);
      btnSendView = null;

      rightImgView.setOnClickListener(null);
      rightImgView = null;

      vPicView.setOnClickListener(null);
      vPicView = null;

      vTakePicView.setOnClickListener(null);
      vTakePicView = null;

      vTakeCallView.setOnClickListener(null);
      vTakeCallView = null;

      titleBackView.setOnClickListener(null);
      titleBackView = null;

      // Clearing target last is what makes a second unbind throw.
      this.target = null;
    }
  }
}
