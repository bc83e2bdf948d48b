/*
 * Binds the views of a CircleFragment layout into the fragment's fields by resource id, and hooks
 * six views to the fragment's setClick through debouncing click listeners. bind creates an
 * InnerUnbinder, whose constructor does all the lookups against source, so it must run once the
 * fragment's view exists. The unbinder keeps its own references to the clickable views so unbind
 * can detach their listeners. It then clears every bound field and its target, and a second call
 * to unbind throws IllegalStateException.
 */
package com.chat.cirlce.home;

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

public class CircleFragment$$ViewBinder<T extends CircleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target only between construction and unbind; a null target marks the bindings as
   * cleared.
   */
  protected static class InnerUnbinder<T extends CircleFragment> implements Unbinder {
    protected T target;

    /**
     * These view references exist only so unbind can remove the listeners; views bound solely for
     * clicks have no field on the target.
     */
    private View searchInputView;

    private View createCircleView;

    private View friendLinearView;

    private View recommentLinearView;

    private View myCircleRelativeView;

    private View allCircleView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup fails with an error naming the quoted field when the id is missing
      // from the layout, and findRequiredViewAsType also checks that the view is of the given
      // class.
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.mMyCircle = finder.findRequiredViewAsType(source, R.id.my_circle_linear, "field 'mMyCircle'", LinearLayout.class);
      target.mCircleType = finder.findRequiredViewAsType(source, R.id.circle_type_linear, "field 'mCircleType'", LinearLayout.class);
      // search_input is both a field and a click target, so it is found once as a plain View and
      // then cast into the field, keeping the same instance for the listener.
      view = finder.findRequiredView(source, R.id.search_input, "field 'mSearchInput' and method 'setClick'");
      target.mSearchInput = finder.castView(view, R.id.search_input, "field 'mSearchInput'");
      searchInputView = view;
      // The debouncing listener ignores further clicks on any debounced view until the current
      // click has been processed on the main thread.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.setClick(v);
        }
      });
      target.mRecycle = finder.findRequiredViewAsType(source, R.id.main_circle_lv, "field 'mRecycle'", RecyclerView.class);
      target.mRecommentTitle = finder.findRequiredViewAsType(source, R.id.recomment_title, "field 'mRecommentTitle'", TextView.class);
      target.mRecommentLine = finder.findRequiredView(source, R.id.recomment_line, "field 'mRecommentLine'");
      target.mFriendTitle = finder.findRequiredViewAsType(source, R.id.frined_title, "field 'mFriendTitle'", TextView.class);
      target.mFriendLine = finder.findRequiredView(source, R.id.friend_line, "field 'mFriendLine'");
      // The remaining five views are bound only for clicks; each calls the same setClick, which
      // tells them apart by id.
      view = finder.findRequiredView(source, R.id.create_circle, "method 'setClick'");
      createCircleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.setClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.friend_linear, "method 'setClick'");
      friendLinearView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.setClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.recomment_linear, "method 'setClick'");
      recommentLinearView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.setClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.my_circle_relative, "method 'setClick'");
      myCircleRelativeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.setClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.all_circle, "method 'setClick'");
      allCircleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.setClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind stops here before touching any view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.smartRefreshLayout = null;
      target.mMyCircle = null;
      target.mCircleType = null;
      target.mSearchInput = null;
      target.mRecycle = null;
      target.mRecommentTitle = null;
      target.mRecommentLine = null;
      target.mFriendTitle = null;
      target.mFriendLine = null;

      // Listeners are removed before the references are dropped, so these views no longer call
      // into the fragment.
      searchInputView.setOnClickListener(null);
      searchInputView = null;
      createCircleView.setOnClickListener(null);
      createCircleView = null;
      friendLinearView.setOnClickListener(null);
      friendLinearView = null;
      recommentLinearView.setOnClickListener(null);
      recommentLinearView = null;
      myCircleRelativeView.setOnClickListener(null);
      myCircleRelativeView = null;
      allCircleView.setOnClickListener(null);
      allCircleView = null;

      // Cleared last so the guard above rejects any further call.
      this.target = null;
    }
  }
}
