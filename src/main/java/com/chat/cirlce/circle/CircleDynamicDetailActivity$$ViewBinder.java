/*
 * Connects the views of a CircleDynamicDetailActivity layout to the activity's fields and sends
 * clicks on seven of those views to its setClick method. bind only creates an InnerUnbinder, and
 * that constructor does all the lookups through the Finder against source. Each lookup is a
 * required one, so a missing id stops binding with an error that carries the description string.
 * The unbinder keeps the clickable views so that unbind can remove their listeners and clear the
 * activity's fields. unbind works once; a second call throws because target is already null.
 */
package com.chat.cirlce.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.QFolderTextView;
import com.chat.cirlce.view.RoundImageView;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CircleDynamicDetailActivity$$ViewBinder<T extends CircleDynamicDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All the work happens in the InnerUnbinder constructor, so the returned object is the only
    // way to undo this binding.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * A non-null target means the bindings are live; unbind sets it to null to mark them as cleared.
   */
  protected static class InnerUnbinder<T extends CircleDynamicDetailActivity> implements Unbinder {
    protected T target;

    /**
     * These seven click views are kept only so unbind can take their listeners off. Views that are
     * bound to a field alone are not stored here.
     */
    private View headCoverClick;

    private View circleNameClick;

    private View btnPlaySmallClick;

    private View deleteLinearClick;

    private View commentSendClick;

    private View fabulousImgLinearClick;

    private View stepLinearClick;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description names both the field and the method because this one view fills mHeadCover
      // and also routes to setClick. The text is used only in the error message for a missing
      // view.
      view = finder.findRequiredView(source, R.id.head_cover, "field 'mHeadCover' and method 'setClick'");
      // castView takes its target type from the field being assigned, here RoundImageView, so a
      // layout view of another type fails at this point.
      target.mHeadCover = finder.castView(view, R.id.head_cover, "field 'mHeadCover'");
      headCoverClick = view;
      // Every bound view shares the same setClick, which branches on the view id. The debouncing
      // base class drops rapid repeat clicks before they reach doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      target.mName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'mName'", TextView.class);
      target.mMoreMessage = finder.findRequiredViewAsType(source, R.id.more_message, "field 'mMoreMessage'", QFolderTextView.class);
      target.multiImageView = finder.findRequiredViewAsType(source, R.id.image, "field 'multiImageView'", NineGridImageView.class);
      view = finder.findRequiredView(source, R.id.circle_name, "field 'mThemName' and method 'setClick'");
      target.mThemName = finder.castView(view, R.id.circle_name, "field 'mThemName'");
      circleNameClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      target.mTime = finder.findRequiredViewAsType(source, R.id.content_time, "field 'mTime'", TextView.class);
      target.mStep = finder.findRequiredViewAsType(source, R.id.step, "field 'mStep'", TextView.class);
      target.mComment = finder.findRequiredViewAsType(source, R.id.comment, "field 'mComment'", TextView.class);
      target.mFablous = finder.findRequiredViewAsType(source, R.id.fabulous, "field 'mFablous'", TextView.class);
      target.mCount = finder.findRequiredViewAsType(source, R.id.comment_count, "field 'mCount'", TextView.class);
      target.mCommentInput = finder.findRequiredViewAsType(source, R.id.comment_input, "field 'mCommentInput'", EditText.class);
      target.mLinear = finder.findRequiredViewAsType(source, R.id.bottom_input_linear, "field 'mLinear'", LinearLayout.class);
      target.myListView = finder.findRequiredViewAsType(source, R.id.comment_lv, "field 'myListView'", RecyclerView.class);
      target.mStepImg = finder.findRequiredViewAsType(source, R.id.step_img, "field 'mStepImg'", ImageView.class);
      target.mFollowImgs = finder.findRequiredViewAsType(source, R.id.fabulous_img, "field 'mFollowImgs'", ImageView.class);
      target.mPlayVideoCover = finder.findRequiredViewAsType(source, R.id.play_video_cover, "field 'mPlayVideoCover'", ImageView.class);
      view = finder.findRequiredView(source, R.id.btn_play_small, "field 'mPlayVideo' and method 'setClick'");
      target.mPlayVideo = finder.castView(view, R.id.btn_play_small, "field 'mPlayVideo'");
      btnPlaySmallClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      target.mscrollview = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'mscrollview'", NestedScrollView.class);
      target.mPositionView = finder.findRequiredViewAsType(source, R.id.position_view, "field 'mPositionView'", TextView.class);
      target.mRelationImg = finder.findRequiredViewAsType(source, R.id.icon_relation, "field 'mRelationImg'", ImageView.class);
      view = finder.findRequiredView(source, R.id.delete_linear, "field 'mDeleteLinear' and method 'setClick'");
      target.mDeleteLinear = finder.castView(view, R.id.delete_linear, "field 'mDeleteLinear'");
      deleteLinearClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      // comment_send, fabulous_img_linear and step_linear have no field in the activity; they are
      // looked up only to attach the click listener.
      view = finder.findRequiredView(source, R.id.comment_send, "method 'setClick'");
      commentSendClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fabulous_img_linear, "method 'setClick'");
      fabulousImgLinearClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.step_linear, "method 'setClick'");
      stepLinearClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // A local copy is used because this.target is cleared at the end. A null value here means
      // unbind already ran.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Setting these to null stops the activity from holding views after unbind. The activity
      // must not touch these fields afterwards.
      target.mHeadCover = null;
      target.mName = null;
      target.mMoreMessage = null;
      target.multiImageView = null;
      target.mThemName = null;
      target.mTime = null;
      target.mStep = null;
      target.mComment = null;
      target.mFablous = null;
      target.mCount = null;
      target.mCommentInput = null;
      target.mLinear = null;
      target.myListView = null;
      target.mStepImg = null;
      target.mFollowImgs = null;
      target.mPlayVideoCover = null;
      target.mPlayVideo = null;
      target.mscrollview = null;
      target.mPositionView = null;
      target.mRelationImg = null;
      target.mDeleteLinear = null;
      target.smartRefreshLayout = null;

      // Listeners are taken off before the references are dropped, because each listener holds the
      // target.
      headCoverClick.setOnClickListener(null);
      headCoverClick = null;
      circleNameClick.setOnClickListener(null);
      circleNameClick = null;
      btnPlaySmallClick.setOnClickListener(null);
      btnPlaySmallClick = null;
      deleteLinearClick.setOnClickListener(null);
      deleteLinearClick = null;
      commentSendClick.setOnClickListener(null);
      commentSendClick = null;
      fabulousImgLinearClick.setOnClickListener(null);
      fabulousImgLinearClick = null;
      stepLinearClick.setOnClickListener(null);
      stepLinearClick = null;

      // This is cleared last. From here on, another unbind call throws IllegalStateException.
      this.target = null;
    }
  }
}
