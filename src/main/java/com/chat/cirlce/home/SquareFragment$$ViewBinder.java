/*
 * Wires a SquareFragment to its layout. The constructor looks up the pager, three tab titles and
 * three underline views by id and stores them in the fragment's fields. It then gives three tab
 * containers debounced click listeners that all forward to setClick. unbind reverses this by
 * nulling the fragment's fields and detaching the listeners. Whether target is still set shows
 * whether the bindings are live.
 */
package com.chat.cirlce.home;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class SquareFragment$$ViewBinder<T extends SquareFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each bind call makes a fresh unbinder, and the caller must keep it to call unbind later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.chat.cirlce.home.SquareFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the listener from the same view it was attached to.
     */
    private View view2131297437;

    private View view2131297440;

    private View view2131297434;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The quoted text names the field in the error raised when the view is missing or is not of
      // the requested type.
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
      target.mNewTitle = finder.findRequiredViewAsType(source, R.id.square_new_title, "field 'mNewTitle'", TextView.class);
      target.mRecommentTitle = finder.findRequiredViewAsType(source, R.id.square_recomment_title, "field 'mRecommentTitle'", TextView.class);
      target.mFocusTitle = finder.findRequiredViewAsType(source, R.id.square_focus_title, "field 'mFocusTitle'", TextView.class);
      target.mNewLine = finder.findRequiredView(source, R.id.square_new_line, "field 'mNewLine'");
      target.mRecommentLine = finder.findRequiredView(source, R.id.square_recomment_line, "field 'mRecommentLine'");
      target.mFocusLine = finder.findRequiredView(source, R.id.square_focus_line, "field 'mFocusLine'");
      view2131297437 = finder.findRequiredView(source, R.id.square_new, "method 'setClick'");
      // A DebouncingOnClickListener ignores a tap that comes before the previous accepted tap has
      // been handled, so a quick double tap runs setClick only once.
      view2131297437.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view2131297440 = finder.findRequiredView(source, R.id.square_recomment, "method 'setClick'");
      view2131297440.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view2131297434 = finder.findRequiredView(source, R.id.square_focus, "method 'setClick'");
      view2131297434.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one clears target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mViewPager = null;
      target.mNewTitle = null;
      target.mRecommentTitle = null;
      target.mFocusTitle = null;
      target.mNewLine = null;
      target.mRecommentLine = null;
      target.mFocusLine = null;

      // Listeners are removed before the references are dropped, so the views no longer call back
      // into a fragment that has been unbound.
      view2131297437.setOnClickListener(null);
      view2131297437 = null;
      view2131297440.setOnClickListener(null);
      view2131297440 = null;
      view2131297434.setOnClickListener(null);
      view2131297434 = null;

      this.target = null;
    }
  }
}
