/*
 * Connects the voice-room activity's views and tab clicks through ButterKnife's Finder. bind
 * creates an InnerUnbinder whose constructor looks up four views into the target's fields. It also
 * attaches a debounced click listener to two tab containers, and both listeners route to the
 * activity's setClick. unbind undoes all of this: it nulls the fields, detaches the listeners and
 * drops the target, so each bind can be unbound only once.
 */
package com.chat.cirlce.square;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class SqaureVoiceRoomActivity$$ViewBinder<T extends SqaureVoiceRoomActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SqaureVoiceRoomActivity> implements Unbinder {
    protected T target;

    private View view2131297248;

    private View view2131296793;

    /**
     * Each lookup is required, so a layout missing one of these ids fails while binding rather
     * than later as a null field. The quoted string only names the member in that failure message.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mRecommentTitle = finder.findRequiredViewAsType(source, R.id.recomment_title, "field 'mRecommentTitle'", TextView.class);
      target.mRecommentline = finder.findRequiredView(source, R.id.recomment_line, "field 'mRecommentline'");
      target.mFriendTitle = finder.findRequiredViewAsType(source, R.id.friend_title, "field 'mFriendTitle'", TextView.class);
      target.mFriendline = finder.findRequiredView(source, R.id.friend_line, "field 'mFriendline'");
      view = finder.findRequiredView(source, R.id.recomment_linear, "method 'setClick'");
      // The clicked views are kept here only so unbind can remove their listeners; the activity
      // holds no reference to the two containers.
      view2131297248 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.setClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.friend_linear, "method 'setClick'");
      view2131296793 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.setClick(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The last step of unbind sets target to null, so a second call lands on this check and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecommentTitle = null;
      target.mRecommentline = null;
      target.mFriendTitle = null;
      target.mFriendline = null;

      // Removing the listeners matters because each anonymous listener captures target and would
      // otherwise keep the activity reachable from its views.
      view2131297248.setOnClickListener(null);
      view2131297248 = null;
      view2131296793.setOnClickListener(null);
      view2131296793 = null;

      this.target = null;
    }
  }
}
