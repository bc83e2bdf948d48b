/*
 * Connects RewardPublishActivity to its layout. bind hands the activity to InnerUnbinder, whose
 * constructor finds each view by id in source, stores it in the activity's field and, for
 * clickable views, attaches a debounced listener that calls the activity's setClick. The two
 * containers and two image views are both stored and clickable, the five text and edit views are
 * only stored, and the city picker and publish views are only clickable. The returned Unbinder
 * must be called once when the views go away; it clears the fields and listeners and rejects a
 * second call.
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

/**
 * Each call creates a fresh InnerUnbinder, so every bind gets its own set of listener references;
 * finder decides how source is searched for views.
 */
public class RewardPublishActivity$$ViewBinder<T extends com.chat.cirlce.reward.RewardPublishActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.chat.cirlce.reward.RewardPublishActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these six fields keeps a view that got a click listener, so unbind can detach it
     * later, including the views that have no field on the target.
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
      // findRequiredView fails with the quoted description when the id is absent from source, so a
      // layout without this id makes binding throw instead of leaving the field null.
      view = finder.findRequiredView(source, R.id.type_choice, "field 'choice_type' and method 'setClick'");
      target.choice_type = (LinearLayout) finder.castView(view, R.id.type_choice, "field 'choice_type'");
      view2131297714 = view;
      // The debouncing listener suppresses clicks that follow too closely on a handled one, so a
      // fast double tap reaches setClick once; all six listeners call the same setClick, which
      // tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.amount, "field 'mAmount' and method 'setClick'");
      target.mAmount = (LinearLayout) finder.castView(view, R.id.amount, "field 'mAmount'");
      view2131296363 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      // These views are only read or written by the activity, so they are looked up and cast to
      // the requested class with no listener.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.reward_title, "field 'mTitle'", EditText.class);
      target.mIntro = finder.findRequiredViewAsType(source, R.id.reward_content, "field 'mIntro'", EditText.class);
      target.amounttv = finder.findRequiredViewAsType(source, R.id.amount_tv, "field 'amounttv'", TextView.class);
      target.mTypeName = finder.findRequiredViewAsType(source, R.id.select_type, "field 'mTypeName'", TextView.class);
      view = finder.findRequiredView(source, R.id.select_picture, "field 'mCover' and method 'setClick'");
      target.mCover = (ImageView) finder.castView(view, R.id.select_picture, "field 'mCover'");
      view2131297384 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.img_delete, "field 'mDelete' and method 'setClick'");
      target.mDelete = (ImageView) finder.castView(view, R.id.img_delete, "field 'mDelete'");
      view2131296872 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      target.mCityName = finder.findRequiredViewAsType(source, R.id.cityname, "field 'mCityName'", TextView.class);
      // city_picker and publish have no field on the activity; the view is kept only here so its
      // listener can be removed in unbind.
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
      // A null target means unbind already ran, so a second call is an error rather than a no-op.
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

      // Listeners are removed before the references are dropped so the views no longer hold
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

      // Clearing target last marks this binder as spent for the check at the top.
      this.target = null;
    }
  }
}
