/*
 * Connects a SearchActivity to its layout. bind returns an InnerUnbinder whose constructor finds
 * each view by id and stores it in the activity's fields. It also routes the four category rows
 * and the back button to the activity's onClick. unbind undoes all of this in one pass, clearing
 * the fields and listeners, and may run only once after bind.
 */
package com.chat.cirlce.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.WarpLinearLayout;

public class SearchActivity$$ViewBinder<T extends com.chat.cirlce.search.SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookup work happens in the unbinder's constructor, so the activity's fields are filled
    // by the time bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity and the five clickable views so that unbind can detach exactly the
   * listeners it attached.
   */
  protected static class InnerUnbinder<T extends com.chat.cirlce.search.SearchActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove this row's listener; the same view also sits in the
     * activity's circle_linear field.
     */
    private View circleLinearView;

    private View towntalkLinearView;

    private View rewardLinearView;

    private View dynamicLinearView;

    private View titleBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup raises an error naming the quoted field if the layout lacks the id,
      // so a missing id shows up at bind time rather than as a later null.
      target.mclean = finder.findRequiredViewAsType(source, R.id.clearn, "field 'mclean'", LinearLayout.class);
      target.et_search_content = finder.findRequiredViewAsType(source, R.id.et_search_content, "field 'et_search_content'", EditText.class);
      target.circle_text = finder.findRequiredViewAsType(source, R.id.circle_text, "field 'circle_text'", TextView.class);
      target.towntalk_text = finder.findRequiredViewAsType(source, R.id.towntalk_text, "field 'towntalk_text'", TextView.class);
      target.reward_text = finder.findRequiredViewAsType(source, R.id.reward_text, "field 'reward_text'", TextView.class);
      target.dynamic_text = finder.findRequiredViewAsType(source, R.id.dynamic_text, "field 'dynamic_text'", TextView.class);
      target.mSearchLinear = finder.findRequiredViewAsType(source, R.id.ll_search, "field 'mSearchLinear'", LinearLayout.class);
      target.search_linear = finder.findRequiredViewAsType(source, R.id.search_linear, "field 'search_linear'", LinearLayout.class);
      target.historical_records = finder.findRequiredViewAsType(source, R.id.historical_records, "field 'historical_records'", LinearLayout.class);
      // A row that is both a field and a click target is found once as a plain View, cast for the
      // field, remembered here, then given its listener.
      view = finder.findRequiredView(source, R.id.circle_linear, "field 'circle_linear' and method 'onClick'");
      target.circle_linear = (LinearLayout) finder.castView(view, R.id.circle_linear, "field 'circle_linear'");
      circleLinearView = view;
      // The debouncing listener drops a tap that arrives before the main thread is done with the
      // previous one, and passes the view on so onClick can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.towntalk_linear, "field 'towntalk_linear' and method 'onClick'");
      target.towntalk_linear = (LinearLayout) finder.castView(view, R.id.towntalk_linear, "field 'towntalk_linear'");
      towntalkLinearView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.reward_linear, "field 'reward_linear' and method 'onClick'");
      target.reward_linear = (LinearLayout) finder.castView(view, R.id.reward_linear, "field 'reward_linear'");
      rewardLinearView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.dynamic_linear, "field 'dynamic_linear' and method 'onClick'");
      target.dynamic_linear = (LinearLayout) finder.castView(view, R.id.dynamic_linear, "field 'dynamic_linear'");
      dynamicLinearView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.wraContain = finder.findRequiredViewAsType(source, R.id.wrap_linear, "field 'wraContain'", WarpLinearLayout.class);
      // The back button is bound for its click only; the activity has no field for it, so this
      // unbinder is the only place that holds it.
      view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
      titleBackView = view;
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
      // After a first unbind, target is null, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields lets the activity release its views; activity code touching them after
      // this sees null.
      target.mclean = null;
      target.et_search_content = null;
      target.circle_text = null;
      target.towntalk_text = null;
      target.reward_text = null;
      target.dynamic_text = null;
      target.mSearchLinear = null;
      target.search_linear = null;
      target.historical_records = null;
      target.circle_linear = null;
      target.towntalk_linear = null;
      target.reward_linear = null;
      target.dynamic_linear = null;
      target.wraContain = null;

      // Listeners are detached through the remembered views because the activity fields were just
      // cleared and the back button never had one.
      circleLinearView.setOnClickListener(null);
      circleLinearView = null;
      towntalkLinearView.setOnClickListener(null);
      towntalkLinearView = null;
      rewardLinearView.setOnClickListener(null);
      rewardLinearView = null;
      dynamicLinearView.setOnClickListener(null);
      dynamicLinearView = null;
      titleBackView.setOnClickListener(null);
      titleBackView = null;

      // Clearing target last marks the unbinder as spent for the guard above.
      this.target = null;
    }
  }
}
