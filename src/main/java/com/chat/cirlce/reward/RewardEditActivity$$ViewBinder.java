/*
 * Connects RewardEditActivity's view fields and click handling to its inflated layout. bind
 * creates an InnerUnbinder whose constructor looks up each id in source through the Finder, stores
 * the cast view in the matching activity field, and sends debounced clicks on clickable views to
 * setClick. The view2131… fields keep each clickable view so unbind can later detach its listener
 * and drop every reference. unbind works once per binding; after that target is null.
 */
package com.chat.cirlce.reward;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class RewardEditActivity$$ViewBinder<T extends RewardEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned Unbinder holds target until unbind is called, so the caller must keep it to
    // release the views.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RewardEditActivity> implements Unbinder {
    protected T target;

    /**
     * Only views that got a click listener are kept (six of them), because unbind needs them to
     * clear listeners; plain fields such as mTitle need no extra reference.
     */
    private View view2131297714;

    private View view2131296363;

    private View view2131297384;

    private View view2131296872;

    private View view2131296530;

    private View view2131297219;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws, with the quoted description in the message, when the id is
      // missing from source, so every id used here must exist in the layout.
      view = finder.findRequiredView(source, R.id.type_choice, "field 'choice_type' and method 'setClick'");
      target.choice_type = finder.castView(view, R.id.type_choice, "field 'choice_type'");
      view2131297714 = view;
      // Every clickable view forwards to the same setClick, which picks the action by view id;
      // DebouncingOnClickListener drops rapid repeat taps before they reach it.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.amount, "field 'mAmount' and method 'setClick'");
      target.mAmount = finder.castView(view, R.id.amount, "field 'mAmount'");
      view2131296363 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      // These four views are cast to the given type and stored as fields only, with no click
      // handler.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.reward_title, "field 'mTitle'", EditText.class);
      target.mIntro = finder.findRequiredViewAsType(source, R.id.reward_content, "field 'mIntro'", EditText.class);
      target.amounttv = finder.findRequiredViewAsType(source, R.id.amount_tv, "field 'amounttv'", TextView.class);
      target.mTypeName = finder.findRequiredViewAsType(source, R.id.select_type, "field 'mTypeName'", TextView.class);
      view = finder.findRequiredView(source, R.id.select_picture, "field 'mCover' and method 'setClick'");
      target.mCover = finder.castView(view, R.id.select_picture, "field 'mCover'");
      view2131297384 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.img_delete, "field 'mDelete' and method 'setClick'");
      target.mDelete = finder.castView(view, R.id.img_delete, "field 'mDelete'");
      view2131296872 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      target.mCityName = finder.findRequiredViewAsType(source, R.id.cityname, "field 'mCityName'", TextView.class);
      // city_picker and publish get a click handler but no activity field, so the kept view
      // reference is the only handle used to clear them.
      view = finder.findRequiredView(source, R.id.city_picker, "method 'setClick'");
      view2131296530 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.publish, "method 'setClick'");
      view2131297219 = view;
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
      // The first unbind sets this.target to null at its end, so a second call fails here instead
      // of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.choice_type = null;
      target.mAmount = null;
      target.mTitle = null;
      target.mIntro = null;
      target.amounttv = null;
      target.mTypeName = null;
      target.mCover = null;
      target.mDelete = null;
      target.mCityName = null;

      // Listeners are removed before the references are dropped, so the views stop holding
      // anonymous listeners that capture target.
      view2131297714.setOnClickListener(null);
      view2131297714 = null;
      view2131296363.setOnClickListener(null);
      view2131296363 = null;
      view2131297384.setOnClickListener(null);
      view2131297384 = null;
      view2131296872.setOnClickListener(null);
      view2131296872 = null;
      view2131296530.setOnClickListener(null);
      view2131296530 = null;
      view2131297219.setOnClickListener(null);
      view2131297219 = null;

      this.target = null;
    }
  }
}
