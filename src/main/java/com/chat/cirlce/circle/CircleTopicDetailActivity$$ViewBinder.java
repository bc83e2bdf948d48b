/*
 * Binds the views of CircleTopicDetailActivity's layout into its fields and routes taps on eleven
 * views to its setClick method, then undoes all of it on unbind. bind hands the work to an
 * InnerUnbinder, whose constructor does every lookup and attaches every listener in one pass. The
 * returned Unbinder keeps the target and each clickable view, so that unbind can null the target's
 * fields, detach the listeners and drop its own references. Every lookup is a required one, so a
 * layout without one of these ids fails at bind time rather than at first use.
 */
package com.chat.cirlce.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.MyGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CircleTopicDetailActivity$$ViewBinder<T extends CircleTopicDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding happens inside the InnerUnbinder constructor, so the returned object is both the
    // result of binding and the only handle able to undo it.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * A non-null target means the bindings are live; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected static class InnerUnbinder<T extends CircleTopicDetailActivity> implements Unbinder {
    protected T target;

    /**
     * view through view11 keep the clickable views so unbind can remove their listeners; for view4
     * to view11 the target has no field, so these are the only references held to them.
     */
    private View view;

    private View view2;

    private View view3;

    private View view4;

    private View view5;

    private View view6;

    private View view7;

    private View view8;

    private View view9;

    private View view10;

    private View view11;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The description string passed with each lookup names the field in ButterKnife's exception
      // message when the id is missing or the view is not of the requested class.
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.mMainTop = finder.findRequiredViewAsType(source, R.id.main_top, "field 'mMainTop'", ImageView.class);
      target.mDynamicLv = finder.findRequiredViewAsType(source, R.id.dynamic_recy, "field 'mDynamicLv'", RecyclerView.class);
      target.rankGrid = finder.findRequiredViewAsType(source, R.id.rank_grid, "field 'rankGrid'", MyGridView.class);
      target.mRankNoContent = finder.findRequiredViewAsType(source, R.id.rank_no_content, "field 'mRankNoContent'", TextView.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.topic_name, "field 'mTitle'", TextView.class);
      target.mIntroduce = finder.findRequiredViewAsType(source, R.id.topic_introduce, "field 'mIntroduce'", TextView.class);
      target.mJoinCount = finder.findRequiredViewAsType(source, R.id.join_count, "field 'mJoinCount'", TextView.class);
      target.mDynamicCount = finder.findRequiredViewAsType(source, R.id.dynamic_count, "field 'mDynamicCount'", TextView.class);
      target.mFollowCount = finder.findRequiredViewAsType(source, R.id.follow_count, "field 'mFollowCount'", TextView.class);
      // A view that is both a field and a click source is found once as a plain View and then
      // cast, so the field and the listener refer to the same instance.
      view = finder.findRequiredView(source, R.id.foucus_state, "field 'mFoucusState' and method 'setClick'");
      target.mFoucusState = finder.castView(view, R.id.foucus_state, "field 'mFoucusState'");
      // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
      // next main-thread pass, so a rapid double tap reaches setClick once.
      view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener forwards to the same setClick, which tells the sources apart by view
          // id.
          target.setClick(p0);
        }
      });
      target.mHotText = finder.findRequiredViewAsType(source, R.id.hot_textt, "field 'mHotText'", TextView.class);
      target.mHotLine = finder.findRequiredView(source, R.id.hot_line, "field 'mHotLine'");
      target.mNewText = finder.findRequiredViewAsType(source, R.id.new_text, "field 'mNewText'", TextView.class);
      target.mNewLine = finder.findRequiredView(source, R.id.new_line, "field 'mNewLine'");
      view2 = finder.findRequiredView(source, R.id.relive_me, "field 'mAboutMe' and method 'setClick'");
      target.mAboutMe = finder.castView(view2, R.id.relive_me, "field 'mAboutMe'");
      view2.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      target.mRoomsPerson = finder.findRequiredViewAsType(source, R.id.voice_room_persons, "field 'mRoomsPerson'", TextView.class);
      view3 = finder.findRequiredView(source, R.id.share_info, "field 'mShare' and method 'setClick'");
      target.mShare = finder.castView(view3, R.id.share_info, "field 'mShare'");
      view3.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      // From here on the views are bound for clicks only; the activity keeps no field for them.
      view4 = finder.findRequiredView(source, R.id.hot_linear, "method 'setClick'");
      view4.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view5 = finder.findRequiredView(source, R.id.new_linear, "method 'setClick'");
      view5.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view6 = finder.findRequiredView(source, R.id.publis_dynamic, "method 'setClick'");
      view6.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view7 = finder.findRequiredView(source, R.id.back_img, "method 'setClick'");
      view7.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view8 = finder.findRequiredView(source, R.id.voice_room_linear, "method 'setClick'");
      view8.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view9 = finder.findRequiredView(source, R.id.more_circle, "method 'setClick'");
      view9.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view10 = finder.findRequiredView(source, R.id.topic_setting, "method 'setClick'");
      view10.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view11 = finder.findRequiredView(source, R.id.more_introduce, "method 'setClick'");
      view11.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws instead of touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Only the target's fields are nulled here; the activity's other state is left as it is.
      target.smartRefreshLayout = null;
      target.mMainTop = null;
      target.mDynamicLv = null;
      target.rankGrid = null;
      target.mRankNoContent = null;
      target.mTitle = null;
      target.mIntroduce = null;
      target.mJoinCount = null;
      target.mDynamicCount = null;
      target.mFollowCount = null;
      target.mFoucusState = null;
      target.mHotText = null;
      target.mHotLine = null;
      target.mNewText = null;
      target.mNewLine = null;
      target.mAboutMe = null;
      target.mRoomsPerson = null;
      target.mShare = null;

      // Each listener is removed before its reference is dropped, because the anonymous listeners
      // capture the target and would otherwise keep it reachable from the views.
      view.setOnClickListener(null);
      view = null;
      view2.setOnClickListener(null);
      view2 = null;
      view3.setOnClickListener(null);
      view3 = null;
      view4.setOnClickListener(null);
      view4 = null;
      view5.setOnClickListener(null);
      view5 = null;
      view6.setOnClickListener(null);
      view6 = null;
      view7.setOnClickListener(null);
      view7 = null;
      view8.setOnClickListener(null);
      view8 = null;
      view9.setOnClickListener(null);
      view9 = null;
      view10.setOnClickListener(null);
      view10 = null;
      view11.setOnClickListener(null);
      view11 = null;

      // Clearing target last is what makes any later unbind throw.
      this.target = null;
    }
  }
}
