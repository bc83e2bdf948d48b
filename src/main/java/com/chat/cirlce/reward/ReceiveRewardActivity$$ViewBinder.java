/*
 * Binds the reward-receive screen's views into the activity's fields and sends clicks on the
 * picture, delete and publish views to its setClick handler. bind builds an InnerUnbinder whose
 * constructor does every lookup and attaches every listener at once. unbind later reverses that by
 * clearing the fields and detaching each listener. Between the two calls the unbinder keeps the
 * target and the three clicked views as state, and unbind may run only once.
 */
package com.chat.cirlce.reward;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class ReceiveRewardActivity$$ViewBinder<T extends ReceiveRewardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ReceiveRewardActivity> implements Unbinder {
    protected T target;

    private View view2131296872;

    private View view2131297384;

    private View view2131297219;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mIntro = finder.findRequiredViewAsType(source, R.id.reward_content, "field 'mIntro'", EditText.class);
      // The generic lookup is used here because the same view fills mCover and also receives the
      // click listener; castView then narrows it to ImageView.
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
      // Each clicked view is kept in its own field so unbind can reach it again without another
      // lookup.
      view2131296872 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      // publish gets only a click listener and no field on the activity.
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
      // A null target means unbind has already run, so a second call throws instead of touching
      // views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIntro = null;
      target.mCover = null;
      target.mDelete = null;

      // Each listener is removed before its reference is dropped, so the views no longer call back
      // into the released activity.
      view2131297384.setOnClickListener(null);
      view2131297384 = null;
      view2131296872.setOnClickListener(null);
      view2131296872 = null;
      view2131297219.setOnClickListener(null);
      view2131297219 = null;

      this.target = null;
    }
  }
}
