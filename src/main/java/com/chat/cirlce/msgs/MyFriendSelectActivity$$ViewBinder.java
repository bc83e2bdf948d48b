/*
 * Binds the friend picker's letter bar, letter hint, list and search box to fields of
 * MyFriendSelectActivity, and routes clicks on the back button, title-right button and finish
 * button to its onClick. The constructor does every lookup and listener setup, keeping the clicked
 * views so unbind can detach their listeners. unbind nulls the target's fields, then clears the
 * listeners, and throws if it is called again.
 */
package com.chat.cirlce.msgs;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.LetterBar;

public class MyFriendSelectActivity$$ViewBinder<T extends MyFriendSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyFriendSelectActivity> implements Unbinder {
    protected T target;

    private View view2131558502;

    private View view2131558837;

    private View view2131558839;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Typed lookups check the view's class, so a layout whose letter_bar is not a LetterBar
      // fails at bind time.
      target.mLetterBar = finder.findRequiredViewAsType(source, R.id.letter_bar, "field 'mLetterBar'", LetterBar.class);
      target.mTvLetter = finder.findRequiredViewAsType(source, R.id.tv_letter, "field 'mTvLetter'", TextView.class);
      target.mList = finder.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
      target.mEtSearchContent = finder.findRequiredViewAsType(source, R.id.et_search_content, "field 'mEtSearchContent'", EditText.class);
      // The three button views are stored only in the unbinder; the activity distinguishes them by
      // id in onClick.
      view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
      view2131558502 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.right_title, "method 'onClick'");
      view2131558837 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
      view2131558839 = view;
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
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLetterBar = null;
      target.mTvLetter = null;
      target.mList = null;
      target.mEtSearchContent = null;

      // Dropping the listeners releases their captured reference to the activity.
      view2131558502.setOnClickListener(null);
      view2131558502 = null;
      view2131558837.setOnClickListener(null);
      view2131558837 = null;
      view2131558839.setOnClickListener(null);
      view2131558839 = null;

      // Clearing target makes any later unbind throw.
      this.target = null;
    }
  }
}
