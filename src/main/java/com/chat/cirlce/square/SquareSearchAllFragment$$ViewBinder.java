/*
 * Binds SquareSearchAllFragment's views and click handlers for ButterKnife. bind creates an
 * InnerUnbinder, and its constructor does the binding at once: it finds fourteen required views by
 * id, stores them in the fragment's fields, and gives five "go" buttons debounced click listeners
 * that all call onViewClicked. unbind reverses this by nulling the fields, detaching the listeners
 * and clearing its target, so a second unbind throws.
 */
package com.chat.cirlce.square;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.MyGridView;

/**
 * ButterKnife's entry point for this fragment type; it only builds the unbinder that performs the
 * binding.
 */
public class SquareSearchAllFragment$$ViewBinder<T extends com.chat.cirlce.square.SquareSearchAllFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle for releasing these views, so the fragment must
    // keep it and call unbind when its views go away.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.chat.cirlce.square.SquareSearchAllFragment> implements Unbinder {
    /**
     * Doubles as the bound/unbound flag: it is non-null from construction until unbind sets it to
     * null.
     */
    protected T target;

    /**
     * Button references are kept only so unbind can remove their listeners; go2View to go5View
     * serve the same purpose.
     */
    private View goView;

    private View go2View;

    private View go3View;

    private View go4View;

    private View go5View;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is missing or the view is another type, and the
      // quoted field name goes into that error message.
      target.mUserGrid = finder.findRequiredViewAsType(source, R.id.search_user_grid, "field 'mUserGrid'", MyGridView.class);
      target.mUserNoContent = finder.findRequiredViewAsType(source, R.id.user_no_content, "field 'mUserNoContent'", TextView.class);
      target.mCircleGrid = finder.findRequiredViewAsType(source, R.id.search_circle_grid, "field 'mCircleGrid'", MyGridView.class);
      target.mCircleNoContent = finder.findRequiredViewAsType(source, R.id.circle_no_content, "field 'mCircleNoContent'", TextView.class);
      target.mTopicContain = finder.findRequiredViewAsType(source, R.id.search_topic_contain, "field 'mTopicContain'", LinearLayout.class);
      target.mTopicNoContent = finder.findRequiredViewAsType(source, R.id.topic_no_content, "field 'mTopicNoContent'", TextView.class);
      target.mRewardRecycle = finder.findRequiredViewAsType(source, R.id.search_reard_recycle, "field 'mRewardRecycle'", RecyclerView.class);
      target.mDynamicRecycle = finder.findRequiredViewAsType(source, R.id.search_dynamic_recycle, "field 'mDynamicRecycle'", RecyclerView.class);
      target.mRewardNoContent = finder.findRequiredViewAsType(source, R.id.reward_no_content, "field 'mRewardNoContent'", TextView.class);
      target.searchUserLinear = finder.findRequiredViewAsType(source, R.id.search_user_linear, "field 'searchUserLinear'", LinearLayout.class);
      target.searchCircleLinear = finder.findRequiredViewAsType(source, R.id.search_circle_linear, "field 'searchCircleLinear'", LinearLayout.class);
      target.searchTopicLinear = finder.findRequiredViewAsType(source, R.id.search_topic_linear, "field 'searchTopicLinear'", LinearLayout.class);
      target.searchReardLinear = finder.findRequiredViewAsType(source, R.id.all_reward_linear, "field 'searchReardLinear'", LinearLayout.class);
      target.searchDynamicLinear = finder.findRequiredViewAsType(source, R.id.search_dynamic_linear, "field 'searchDynamicLinear'", LinearLayout.class);
      // One local is reused for all five buttons, so each button is copied into its own field
      // before the next lookup overwrites it.
      View view;
      view = finder.findRequiredView(source, R.id.go, "method 'onViewClicked'");
      goView = view;
      // A debouncing listener drops a quick repeat click, so a double tap reaches onViewClicked
      // once instead of twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All five buttons share one handler, which tells them apart by the clicked view's id.
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.go2, "method 'onViewClicked'");
      go2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.go3, "method 'onViewClicked'");
      go3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.go4, "method 'onViewClicked'");
      go4View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.go5, "method 'onViewClicked'");
      go5View = view;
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
      // Calling unbind a second time fails here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mUserGrid = null;
      target.mUserNoContent = null;
      target.mCircleGrid = null;
      target.mCircleNoContent = null;
      target.mTopicContain = null;
      target.mTopicNoContent = null;
      target.mRewardRecycle = null;
      target.mDynamicRecycle = null;
      target.mRewardNoContent = null;
      target.searchUserLinear = null;
      target.searchCircleLinear = null;
      target.searchTopicLinear = null;
      target.searchReardLinear = null;
      target.searchDynamicLinear = null;

      // The listener is removed before the reference is dropped, so the button no longer holds the
      // anonymous class that captures the fragment.
      goView.setOnClickListener(null);
      goView = null;
      go2View.setOnClickListener(null);
      go2View = null;
      go3View.setOnClickListener(null);
      go3View = null;
      go4View.setOnClickListener(null);
      go4View = null;
      go5View.setOnClickListener(null);
      go5View = null;

      // Cleared last, which marks this unbinder as spent for the check above.
      this.target = null;
    }
  }
}
