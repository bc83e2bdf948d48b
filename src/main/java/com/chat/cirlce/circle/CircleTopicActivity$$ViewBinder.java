/*
 * Attaches CircleTopicActivity's view fields to the views in its layout, sends clicks on three
 * views to its setClick method, and returns an unbinder that later detaches them. bind creates an
 * InnerUnbinder. Its constructor looks up each view by resource id, failing if a required view is
 * absent, and keeps the three clicked views in fields. unbind uses those fields to remove the
 * listeners, clears every field the constructor set, and works once per binding.
 */
package com.chat.cirlce.circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CircleTopicActivity$$ViewBinder<T extends com.chat.cirlce.circle.CircleTopicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new com.chat.cirlce.circle.CircleTopicActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clicked views between bind and unbind; a null target marks a binding
   * that has already been cleared.
   */
  protected static class InnerUnbinder<T extends com.chat.cirlce.circle.CircleTopicActivity> implements Unbinder {
    protected T target;

    private View view2131296286;

    private View view2131296843;

    private View view2131297117;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mRecycleV = finder.findRequiredViewAsType(source, R.id.main_recycle, "field 'mRecycleV'", RecyclerView.class);
      target.mHotText = finder.findRequiredViewAsType(source, R.id.hot_textt, "field 'mHotText'", TextView.class);
      target.mHotLine = finder.findRequiredView(source, R.id.hot_line, "field 'mHotLine'");
      target.mNewText = finder.findRequiredViewAsType(source, R.id.new_text, "field 'mNewText'", TextView.class);
      target.mNewLine = finder.findRequiredView(source, R.id.new_line, "field 'mNewLine'");
      // The about_me view is both a field and a click source, so it is looked up once, cast for
      // the field and kept for its listener.
      view = finder.findRequiredView(source, R.id.about_me, "field 'mAboutMe' and method 'setClick'");
      target.mAboutMe = finder.castView(view, R.id.about_me, "field 'mAboutMe'");
      view2131296286 = view;
      // The debouncing listener passes each click on to doClick, which forwards the clicked view
      // so setClick can branch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      target.mTopType = finder.findRequiredViewAsType(source, R.id.top_type_linear, "field 'mTopType'", LinearLayout.class);
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      // hot_linear and new_linear only take clicks: no target field receives them, only the stored
      // references used later by unbind.
      view = finder.findRequiredView(source, R.id.hot_linear, "method 'setClick'");
      view2131296843 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.new_linear, "method 'setClick'");
      view2131297117 = view;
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
      // A second unbind finds target null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecycleV = null;
      target.mHotText = null;
      target.mHotLine = null;
      target.mNewText = null;
      target.mNewLine = null;
      target.mAboutMe = null;
      target.mTopType = null;
      target.smartRefreshLayout = null;

      // The anonymous listeners capture target, so removing them from the stored views stops those
      // views from holding on to the activity.
      view2131296286.setOnClickListener(null);
      view2131296286 = null;
      view2131296843.setOnClickListener(null);
      view2131296843 = null;
      view2131297117.setOnClickListener(null);
      view2131297117 = null;

      this.target = null;
    }
  }
}
