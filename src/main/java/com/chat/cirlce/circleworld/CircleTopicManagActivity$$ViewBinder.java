/*
 * Binds the topic-editing screen's views into the activity and routes three clicks to its setClick
 * method. The constructor assigns seven view fields. The cover-delete button, the add-image view
 * and the submit view also get click listeners, and those three views are kept in private fields
 * so that unbind can detach them. unbind clears the fields, removes the listeners and drops the
 * target.
 */
package com.chat.cirlce.circleworld;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class CircleTopicManagActivity$$ViewBinder<T extends com.chat.cirlce.circleworld.CircleTopicManagActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.chat.cirlce.circleworld.CircleTopicManagActivity> implements Unbinder {
    protected T target;

    /**
     * These three fields hold the views that carry listeners, so unbind can remove the listeners
     * without another lookup.
     */
    private View view7f090503;

    private View view7f09026b;

    private View view7f09023c;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // One local variable is reused for each view that needs both a field and a listener.
      View view;
      target.mTitle = finder.findRequiredViewAsType(source, R.id.topic_title, "field 'mTitle'", TextView.class);
      target.typeName = finder.findRequiredViewAsType(source, R.id.topic_type_name, "field 'typeName'", TextView.class);
      target.mInputContent = finder.findRequiredViewAsType(source, R.id.input_content, "field 'mInputContent'", EditText.class);
      target.mContentNums = finder.findRequiredViewAsType(source, R.id.content_nums, "field 'mContentNums'", TextView.class);
      target.mCover = finder.findRequiredViewAsType(source, R.id.topic_cover, "field 'mCover'", ImageView.class);
      // The view is found untyped first and then cast, because the same instance also gets a
      // listener below.
      view = finder.findRequiredView(source, R.id.topic_cover_delete, "field 'mCoverDelete' and method 'setClick'");
      target.mCoverDelete = finder.castView(view, R.id.topic_cover_delete, "field 'mCoverDelete'");
      view7f090503 = view;
      // ButterKnife's debouncing listener ignores a click that arrives right after another one has
      // been handled, so a quick double tap calls setClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.img_hand, "field 'imgHand' and method 'setClick'");
      target.imgHand = finder.castView(view, R.id.img_hand, "field 'imgHand'");
      view7f09026b = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      // The submit view has no field and is bound only for its click.
      view = finder.findRequiredView(source, R.id.hand_result, "method 'setClick'");
      view7f09023c = view;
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
      // A second unbind throws here, because the target was set to null by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mTitle = null;
      target.typeName = null;
      target.mInputContent = null;
      target.mContentNums = null;
      target.mCover = null;
      target.mCoverDelete = null;
      target.imgHand = null;

      // Removing the listeners stops the views from keeping a reference to the activity through
      // the anonymous classes.
      view7f090503.setOnClickListener(null);
      view7f090503 = null;
      view7f09026b.setOnClickListener(null);
      view7f09026b = null;
      view7f09023c.setOnClickListener(null);
      view7f09023c = null;

      this.target = null;
    }
  }
}
