/*
 * Connects CircleAuthorityActivity's view fields and its setClick handler to the views found in a
 * layout source through ButterKnife's Finder, and later disconnects them. bind only creates an
 * InnerUnbinder, whose constructor does every lookup: nine views are stored in the target's
 * fields, and ten clickable views get a DebouncingOnClickListener that forwards to
 * target.setClick. Each clickable view is also kept in a private field so that unbind can remove
 * its listener. unbind may run once after binding; a second call throws because the target
 * reference has already been cleared.
 */
package com.chat.cirlce.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class CircleAuthorityActivity$$ViewBinder<T extends com.chat.cirlce.circle.CircleAuthorityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle for undoing the binding, since all lookups and
    // listeners are set up inside its constructor.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target together with every view that received a click listener, so unbind can still
   * reach those views after the target's own fields are nulled.
   */
  protected static class InnerUnbinder<T extends com.chat.cirlce.circle.CircleAuthorityActivity> implements Unbinder {
    /**
     * Becomes null in unbind; a null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Each of these fields holds one clickable view for the sole purpose of detaching its listener
     * in unbind; only the voice-room view is also a field of the target.
     */
    private View view2131755333;

    private View view2131755363;

    private View view2131755330;

    private View view2131755331;

    private View view2131755334;

    private View view2131755336;

    private View view2131755338;

    private View view2131755340;

    private View view2131755342;

    private View view2131755344;

    /**
     * The required lookups report an error naming the quoted field or method when an id cannot be
     * found in source, so a layout change that drops one of these ids fails here during binding.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.material = finder.findRequiredViewAsType(source, R.id.circle_material, "field 'material'", TextView.class);
      target.mPublish = finder.findRequiredViewAsType(source, R.id.circle_publish, "field 'mPublish'", TextView.class);
      target.mdyanmic = finder.findRequiredViewAsType(source, R.id.circle_dyanmic, "field 'mdyanmic'", TextView.class);
      target.member = finder.findRequiredViewAsType(source, R.id.circle_member, "field 'member'", TextView.class);
      target.style = finder.findRequiredViewAsType(source, R.id.circle_style, "field 'style'", TextView.class);
      target.mCondition = finder.findRequiredViewAsType(source, R.id.circle_condition, "field 'mCondition'", TextView.class);
      target.mMoney = finder.findRequiredViewAsType(source, R.id.circle_money, "field 'mMoney'", TextView.class);
      target.mRemark = finder.findRequiredViewAsType(source, R.id.circle_remark, "field 'mRemark'", TextView.class);
      // circle_voice_room is both assigned to mVoiceRoom and wired to setClick. It is therefore
      // fetched as a plain View first, then cast for the field and kept for unbinding.
      view = finder.findRequiredView(source, R.id.circle_voice_room, "field 'mVoiceRoom' and method 'setClick'");
      target.mVoiceRoom = (ImageView) finder.castView(view, R.id.circle_voice_room, "field 'mVoiceRoom'");
      view2131755363 = view;
      // A debouncing listener ignores a click that follows too closely after one it has handled,
      // so a quick double tap reaches setClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      // The remaining views have no field in the target; they are looked up only to route their
      // clicks into the single setClick method, which tells them apart by view id.
      view = finder.findRequiredView(source, R.id.complete, "method 'setClick'");
      view2131755333 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.circle_material_rela, "method 'setClick'");
      view2131755330 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.circle_publish_rela, "method 'setClick'");
      view2131755331 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.circle_dyanmic_rela, "method 'setClick'");
      view2131755334 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.circle_member_rela, "method 'setClick'");
      view2131755336 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.circle_style_rela, "method 'setClick'");
      view2131755338 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.circle_condition_rela, "method 'setClick'");
      view2131755340 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.circle_money_rela, "method 'setClick'");
      view2131755342 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.circle_remark_rela, "method 'setClick'");
      view2131755344 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Copying to a local lets the null check and all the clearing below work on one reference.
      T target = this.target;
      // Guards against a second unbind, which would otherwise dereference the nulled view fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the target's view fields keeps the activity from touching these views after
      // unbinding.
      target.material = null;
      target.mPublish = null;
      target.mdyanmic = null;
      target.member = null;
      target.style = null;
      target.mCondition = null;
      target.mMoney = null;
      target.mRemark = null;
      target.mVoiceRoom = null;

      // Listeners are detached before the fields are nulled, because these fields are the only way
      // to reach the views here. Each anonymous listener holds the target, so a listener left in
      // place would keep the activity reachable from its view.
      view2131755363.setOnClickListener(null);
      view2131755363 = null;
      view2131755333.setOnClickListener(null);
      view2131755333 = null;
      view2131755330.setOnClickListener(null);
      view2131755330 = null;
      view2131755331.setOnClickListener(null);
      view2131755331 = null;
      view2131755334.setOnClickListener(null);
      view2131755334 = null;
      view2131755336.setOnClickListener(null);
      view2131755336 = null;
      view2131755338.setOnClickListener(null);
      view2131755338 = null;
      view2131755340.setOnClickListener(null);
      view2131755340 = null;
      view2131755342.setOnClickListener(null);
      view2131755342 = null;
      view2131755344.setOnClickListener(null);
      view2131755344 = null;

      // Cleared last; from here on any further unbind call throws.
      this.target = null;
    }
  }
}
