/*
 * Connects MyCircleActivity's view fields to views in a layout and sends clicks on four tab rows
 * to the activity's setClick, then undoes both on unbind. bind returns an InnerUnbinder whose
 * constructor does every lookup at once. Each lookup is required, so a missing view makes binding
 * fail instead of leaving a field null. The unbinder keeps the four clickable views so unbind can
 * detach their listeners and null the activity's fields. unbind may run only once; a second call
 * finds target null and throws.
 */
package com.chat.cirlce.circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.MyListView;

public class MyCircleActivity$$ViewBinder<T extends MyCircleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each call builds a fresh unbinder that does its own lookups and listener setup; the returned
    // object is the only handle for undoing them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyCircleActivity> implements Unbinder {
    /**
     * Set for the life of the bindings; null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * Kept so unbind can remove this row's listener; the three view fields below do the same for
     * the other rows.
     */
    private View view2131296589;

    private View view2131296990;

    private View view2131296777;

    private View view2131296355;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // All fields are filled before any listener is attached, so setClick, which touches the line
      // and text fields, finds them set on its first call.
      target.myListView1 = finder.findRequiredViewAsType(source, R.id.lv_list1, "field 'myListView1'", MyListView.class);
      target.myListView2 = finder.findRequiredViewAsType(source, R.id.lv_list2, "field 'myListView2'", MyListView.class);
      target.mCircleInfo = finder.findRequiredViewAsType(source, R.id.circle_info, "field 'mCircleInfo'", TextView.class);
      target.mLinear1 = finder.findRequiredViewAsType(source, R.id.linear1, "field 'mLinear1'", LinearLayout.class);
      target.mLinear2 = finder.findRequiredViewAsType(source, R.id.linear2, "field 'mLinear2'", LinearLayout.class);
      target.mscrollview = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'mscrollview'", ScrollView.class);
      target.mAllText = finder.findRequiredViewAsType(source, R.id.all_tv, "field 'mAllText'", TextView.class);
      target.mFocusText = finder.findRequiredViewAsType(source, R.id.focus_tv, "field 'mFocusText'", TextView.class);
      target.mJoinText = finder.findRequiredViewAsType(source, R.id.join_tv, "field 'mJoinText'", TextView.class);
      target.mCreateText = finder.findRequiredViewAsType(source, R.id.create_tv, "field 'mCreateText'", TextView.class);
      target.mAllLine = finder.findRequiredView(source, R.id.all_line, "field 'mAllLine'");
      target.mFocusLine = finder.findRequiredView(source, R.id.focus_line, "field 'mFocusLine'");
      target.mJoinLine = finder.findRequiredView(source, R.id.join_line, "field 'mJoinLine'");
      target.mCreateLine = finder.findRequiredView(source, R.id.create_line, "field 'mCreateLine'");
      // The label text names the target method and only shows up in the error raised when the view
      // is absent.
      view = finder.findRequiredView(source, R.id.create_circle_linear, "method 'setClick'");
      view2131296589 = view;
      // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on a tab
      // row does not run setClick twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All four rows forward to the same setClick, which tells them apart by the clicked
          // view's id.
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.join_circle_linear, "method 'setClick'");
      view2131296990 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.focus_circle_linear, "method 'setClick'");
      view2131296777 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.all_circle_linear, "method 'setClick'");
      view2131296355 = view;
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
      // Blocks a second unbind, which would otherwise call setOnClickListener on the
      // already-nulled view fields below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.myListView1 = null;
      target.myListView2 = null;
      target.mCircleInfo = null;
      target.mLinear1 = null;
      target.mLinear2 = null;
      target.mscrollview = null;
      target.mAllText = null;
      target.mFocusText = null;
      target.mJoinText = null;
      target.mCreateText = null;
      target.mAllLine = null;
      target.mFocusLine = null;
      target.mJoinLine = null;
      target.mCreateLine = null;

      // The anonymous listeners capture target, so clearing them drops the views' hold on the
      // activity.
      view2131296589.setOnClickListener(null);
      view2131296589 = null;
      view2131296990.setOnClickListener(null);
      view2131296990 = null;
      view2131296777.setOnClickListener(null);
      view2131296777 = null;
      view2131296355.setOnClickListener(null);
      view2131296355 = null;

      // Cleared last, so the guard at the top rejects any later call.
      this.target = null;
    }
  }
}
