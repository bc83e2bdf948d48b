/*
 * Connects the friend list screen's views to fields of MyFirendListActivity and routes clicks on
 * seven views to its setClick method. bind builds an InnerUnbinder, and its constructor does all
 * the lookups, casts and listener setup at once. unbind later reverses every step. Each clicked
 * view is kept in a private field of the unbinder so its listener can still be removed after the
 * target's fields are nulled. unbind may run only once, because it clears target and a second call
 * throws.
 */
package com.chat.cirlce.msgs;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.TopTabView;

public class MyFirendListActivity$$ViewBinder<T extends MyFirendListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned unbinder is the only handle that can undo these bindings, so the caller must
    // keep it until teardown.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyFirendListActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * These view fields hold every view that gets a click listener, including the three the
     * activity keeps no field for, so unbind can detach each listener.
     */
    private View view2131558870;

    private View view2131558874;

    private View view2131558876;

    private View view2131558877;

    private View view2131558801;

    private View view2131558807;

    private View view2131558864;

    /**
     * Required lookups fail instead of returning null when an id is missing from the source, so a
     * layout without any of these views fails here and not later in the activity.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string is used only in the failure message for a missing or mistyped view.
      view = finder.findRequiredView(source, R.id.iv_tab_all, "field 'mTabAll' and method 'setClick'");
      target.mTabAll = finder.castView(view, R.id.iv_tab_all, "field 'mTabAll'");
      view2131558870 = view;
      // The debouncing listener suppresses rapid repeated clicks, so a double tap on a tab
      // triggers setClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_tab_friend, "field 'mTabFirend' and method 'setClick'");
      target.mTabFirend = finder.castView(view, R.id.iv_tab_friend, "field 'mTabFirend'");
      view2131558874 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_tab_securet, "field 'mTabSecuret' and method 'setClick'");
      target.mTabSecuret = finder.castView(view, R.id.iv_tab_securet, "field 'mTabSecuret'");
      view2131558876 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_tab_best, "field 'mTabBest' and method 'setClick'");
      target.mTabBest = finder.castView(view, R.id.iv_tab_best, "field 'mTabBest'");
      view2131558877 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      // The list is only assigned to a field and gets no listener here, so unbind just nulls it.
      target.mLvMain = finder.findRequiredViewAsType(source, R.id.lv_main, "field 'mLvMain'", ListView.class);
      // v_search, right_img and right_img_1 are bound for clicks only; the activity tells them
      // apart by view id in setClick.
      view = finder.findRequiredView(source, R.id.v_search, "method 'setClick'");
      view2131558801 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.right_img, "method 'setClick'");
      view2131558807 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.right_img_1, "method 'setClick'");
      view2131558864 = view;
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
      // A second unbind finds target already null and throws instead of acting on views that are
      // already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTabAll = null;
      target.mTabFirend = null;
      target.mTabSecuret = null;
      target.mTabBest = null;
      target.mLvMain = null;

      // Removing the listeners drops the anonymous objects that capture target, so the views no
      // longer reference the activity.
      view2131558870.setOnClickListener(null);
      view2131558870 = null;
      view2131558874.setOnClickListener(null);
      view2131558874 = null;
      view2131558876.setOnClickListener(null);
      view2131558876 = null;
      view2131558877.setOnClickListener(null);
      view2131558877 = null;
      view2131558801.setOnClickListener(null);
      view2131558801 = null;
      view2131558807.setOnClickListener(null);
      view2131558807 = null;
      view2131558864.setOnClickListener(null);
      view2131558864 = null;

      // Cleared last, after every field and listener, so a failure partway through leaves target
      // set.
      this.target = null;
    }
  }
}
