/*
 * Connects CircleRewardDetailActivity's view fields and click handling to its layout. bind returns
 * a new InnerUnbinder. The InnerUnbinder constructor looks up each required view in source through
 * the Finder, stores it in the matching target field, and gives ten clickable views a
 * DebouncingOnClickListener that forwards to target.setClick. It keeps its own reference to each
 * of those ten views so that unbind can detach their listeners. unbind nulls every target field,
 * clears the listeners and then drops target, so a second unbind call throws
 * IllegalStateException.
 */
package com.chat.cirlce.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * bind creates a fresh InnerUnbinder on every call, and only that returned Unbinder can release
 * the bindings. The caller has to keep it until the views are no longer needed.
 */
public class CircleRewardDetailActivity$$ViewBinder<T extends CircleRewardDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity while bindings are live; target being null is the marker that unbind has
   * already run.
   */
  protected static class InnerUnbinder<T extends CircleRewardDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these ten fields holds one clickable view only so unbind can remove its listener
     * later. Three of them, for comment_send, see_common_friend and reward_setting, have no
     * matching target field at all.
     */
    private View view2131296831;

    private View view2131297301;

    private View view2131296498;

    private View view2131297391;

    private View view2131297177;

    private View view2131297758;

    private View view2131297244;

    private View view2131297399;

    private View view2131296555;

    private View view2131297378;

    /**
     * The description string passed to each lookup names the field or method involved; the Finder
     * uses it when a required view cannot be found or has the wrong type. Any failed lookup
     * therefore stops binding at that point.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView followed by castView is used where the same view needs both a field and a
      // click handler; views that only need a field go through findRequiredViewAsType instead.
      view = finder.findRequiredView(source, R.id.head_cover, "field 'mHeadCover' and method 'setClick'");
      target.mHeadCover = finder.castView(view, R.id.head_cover, "field 'mHeadCover'");
      this.view2131296831 = view;
      // Every listener forwards to the one setClick(View) method, which tells the views apart by
      // id. The debouncing base class drops a click that arrives while an earlier click from the
      // same burst is still being handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      // findRequiredViewAsType looks up and casts in one step for views that need no click
      // handling.
      target.mName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'mName'", TextView.class);
      target.mRewardTime = finder.findRequiredViewAsType(source, R.id.reward_time, "field 'mRewardTime'", TextView.class);
      target.Title = finder.findRequiredViewAsType(source, R.id.reawrd_title, "field 'Title'", TextView.class);
      target.mContent = finder.findRequiredViewAsType(source, R.id.reard_content, "field 'mContent'", TextView.class);
      view = finder.findRequiredView(source, R.id.picture, "field 'mPictrue' and method 'setClick'");
      target.mPictrue = finder.castView(view, R.id.picture, "field 'mPictrue'");
      this.view2131297177 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.circle_name, "field 'mCirCleNmae' and method 'setClick'");
      target.mCirCleNmae = finder.castView(view, R.id.circle_name, "field 'mCirCleNmae'");
      this.view2131296498 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      target.mCity = finder.findRequiredViewAsType(source, R.id.reard_city, "field 'mCity'", TextView.class);
      target.mCommentCount = finder.findRequiredViewAsType(source, R.id.comment_count, "field 'mCommentCount'", TextView.class);
      target.mCommentInput = finder.findRequiredViewAsType(source, R.id.comment_input, "field 'mCommentInput'", EditText.class);
      target.mLinear = finder.findRequiredViewAsType(source, R.id.bottom_input_linear, "field 'mLinear'", LinearLayout.class);
      target.myListView = finder.findRequiredViewAsType(source, R.id.comment_lv, "field 'myListView'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.setFouces, "field 'mFoucusState' and method 'setClick'");
      target.mFoucusState = finder.castView(view, R.id.setFouces, "field 'mFoucusState'");
      this.view2131297391 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      target.mUserUserLinear = finder.findRequiredViewAsType(source, R.id.user_user, "field 'mUserUserLinear'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.user_main, "field 'mUserMainRela' and method 'setClick'");
      target.mUserMainRela = finder.castView(view, R.id.user_main, "field 'mUserMainRela'");
      this.view2131297758 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      target.mCommonFriend = finder.findRequiredViewAsType(source, R.id.common_friend, "field 'mCommonFriend'", TextView.class);
      target.mReceiveCount = finder.findRequiredViewAsType(source, R.id.receive_count, "field 'mReceiveCount'", TextView.class);
      view = finder.findRequiredView(source, R.id.receive_reward, "field 'mReceiveState' and method 'setClick'");
      target.mReceiveState = finder.castView(view, R.id.receive_reward, "field 'mReceiveState'");
      this.view2131297244 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.share_info, "field 'mShareInfo' and method 'setClick'");
      target.mShareInfo = finder.castView(view, R.id.share_info, "field 'mShareInfo'");
      this.view2131297399 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      // These last three views get a click handler but are never stored on the activity; the only
      // reference kept is the unbinder field used for cleanup.
      view = finder.findRequiredView(source, R.id.comment_send, "method 'setClick'");
      this.view2131296555 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.see_common_friend, "method 'setClick'");
      this.view2131297378 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.reward_setting, "method 'setClick'");
      this.view2131297301 = view;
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
      // Guards against a double unbind; target is cleared at the end of this method.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every field lets the activity stop referencing its views once unbinding is done;
      // code on the activity that touches these fields afterwards sees null.
      target.mHeadCover = null;
      target.mName = null;
      target.mRewardTime = null;
      target.Title = null;
      target.mContent = null;
      target.mPictrue = null;
      target.mCirCleNmae = null;
      target.mCity = null;
      target.mCommentCount = null;
      target.mCommentInput = null;
      target.mLinear = null;
      target.myListView = null;
      target.mFoucusState = null;
      target.mUserUserLinear = null;
      target.mUserMainRela = null;
      target.mCommonFriend = null;
      target.mReceiveCount = null;
      target.mReceiveState = null;
      target.mShareInfo = null;
      target.smartRefreshLayout = null;

      // Each stored view has its listener cleared before the reference is dropped, so the view no
      // longer holds the anonymous listener that captures target.
      view2131296831.setOnClickListener(null);
      view2131296831 = null;
      view2131297177.setOnClickListener(null);
      view2131297177 = null;
      view2131296498.setOnClickListener(null);
      view2131296498 = null;
      view2131297391.setOnClickListener(null);
      view2131297391 = null;
      view2131297758.setOnClickListener(null);
      view2131297758 = null;
      view2131297244.setOnClickListener(null);
      view2131297244 = null;
      view2131297399.setOnClickListener(null);
      view2131297399 = null;
      view2131296555.setOnClickListener(null);
      view2131296555 = null;
      view2131297378.setOnClickListener(null);
      view2131297378 = null;
      view2131297301.setOnClickListener(null);
      view2131297301 = null;

      // Dropped last, after the fields and listeners, so the guard above catches any later call.
      this.target = null;
    }
  }
}
