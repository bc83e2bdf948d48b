/*
 * Binds the search activity's views and row click handlers to a target, and undoes that binding
 * later. bind builds an InnerUnbinder, and its constructor does all the work: it looks up each
 * view by id in the source, casts it and stores it in the activity's package-private fields. It
 * then attaches a debouncing click listener to each of the five category rows, and every one of
 * them forwards to target.setclick. unbind nulls those fields, detaches the row listeners and
 * drops the target, so it can be called once per binding.
 */
package com.chat.cirlce.square;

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

public class SquareSearchActivity$$ViewBinder<T extends SquareSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Nothing is found lazily; by the time this returns every field is set, and the caller must
    // keep the Unbinder to release the views later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target plus the five row views, because those rows have no matching activity field
   * and are needed again only to detach their listeners.
   */
  protected static class InnerUnbinder<T extends SquareSearchActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can clear this row's listener; the activity never reads it.
     */
    private View userLinearView;

    private View circleLinearView;

    private View topicLinearView;

    private View rewardLinearView;

    private View dynamicLinearView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails if the id is absent or the view has the wrong class, and the
      // quoted description names the field in that error, so a layout mismatch surfaces at bind
      // time rather than later as a null field.
      view = finder.findRequiredViewAsType(source, R.id.clearn, "field 'mclean'", LinearLayout.class);
      target.mclean = finder.castView(view, R.id.clearn, "field 'mclean'");
      view = finder.findRequiredViewAsType(source, R.id.et_search_content, "field 'et_search_content'", EditText.class);
      target.et_search_content = finder.castView(view, R.id.et_search_content, "field 'et_search_content'");
      view = finder.findRequiredViewAsType(source, R.id.user_text, "field 'user_text'", TextView.class);
      target.user_text = finder.castView(view, R.id.user_text, "field 'user_text'");
      view = finder.findRequiredViewAsType(source, R.id.circle_text, "field 'circle_text'", TextView.class);
      target.circle_text = finder.castView(view, R.id.circle_text, "field 'circle_text'");
      view = finder.findRequiredViewAsType(source, R.id.towntalk_text, "field 'towntalk_text'", TextView.class);
      target.towntalk_text = finder.castView(view, R.id.towntalk_text, "field 'towntalk_text'");
      view = finder.findRequiredViewAsType(source, R.id.reward_text, "field 'reward_text'", TextView.class);
      target.reward_text = finder.castView(view, R.id.reward_text, "field 'reward_text'");
      view = finder.findRequiredViewAsType(source, R.id.dynamic_text, "field 'dynamic_text'", TextView.class);
      target.dynamic_text = finder.castView(view, R.id.dynamic_text, "field 'dynamic_text'");
      view = finder.findRequiredViewAsType(source, R.id.ll_search, "field 'mSearchLinear'", LinearLayout.class);
      target.mSearchLinear = finder.castView(view, R.id.ll_search, "field 'mSearchLinear'");
      view = finder.findRequiredViewAsType(source, R.id.search_linear, "field 'search_linear'", LinearLayout.class);
      target.search_linear = finder.castView(view, R.id.search_linear, "field 'search_linear'");
      view = finder.findRequiredViewAsType(source, R.id.historical_records, "field 'historical_records'", LinearLayout.class);
      target.historical_records = finder.castView(view, R.id.historical_records, "field 'historical_records'");
      // wraContain must be the custom WarpLinearLayout because the activity's getWord adds one
      // history chip per saved query into it.
      view = finder.findRequiredViewAsType(source, R.id.wrap_linear, "field 'wraContain'", WarpLinearLayout.class);
      target.wraContain = finder.castView(view, R.id.wrap_linear, "field 'wraContain'");
      // Plain findRequiredView is enough for the rows since only a click listener is attached; the
      // description names the handler method for the error message.
      view = finder.findRequiredView(source, R.id.user_linear, "method 'setclick'");
      userLinearView = view;
      // The debouncing listener ignores further clicks until the current one has been posted
      // through, so a quick double tap on a row reaches setclick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          // All five rows share this one handler, which tells them apart by clicked.getId().
          target.setclick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.circle_linear, "method 'setclick'");
      circleLinearView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.setclick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.topic_linear, "method 'setclick'");
      topicLinearView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.setclick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.reward_linear, "method 'setclick'");
      rewardLinearView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.setclick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.dynamic_linear, "method 'setclick'");
      dynamicLinearView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.setclick(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end of unbind, so a second call lands here and throws instead
      // of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mclean = null;
      target.et_search_content = null;
      target.user_text = null;
      target.circle_text = null;
      target.towntalk_text = null;
      target.reward_text = null;
      target.dynamic_text = null;
      target.mSearchLinear = null;
      target.search_linear = null;
      target.historical_records = null;
      target.wraContain = null;

      // Clearing each listener drops the anonymous listener's hold on the activity; the view
      // reference is then nulled for the same reason.
      userLinearView.setOnClickListener(null);
      userLinearView = null;
      circleLinearView.setOnClickListener(null);
      circleLinearView = null;
      topicLinearView.setOnClickListener(null);
      topicLinearView = null;
      rewardLinearView.setOnClickListener(null);
      rewardLinearView = null;
      dynamicLinearView.setOnClickListener(null);
      dynamicLinearView = null;

      this.target = null;
    }
  }
}
