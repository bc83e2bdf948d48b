/*
 * Binds FriendKickActivity's views by resource id and sends taps on its back, right-title and
 * finish views to the activity's single onClick, which tells them apart by id. The constructor
 * does every lookup as soon as bind is called. unbind must come afterwards, only once, and it
 * undoes each field and listener so the activity no longer refers to these views.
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

public class FriendKickActivity$$ViewBinder<T extends FriendKickActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FriendKickActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach its listener; the activity has no field for this view.
     */
    private View titleBackView;

    private View rightTitleView;

    private View tvFinishView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails at bind time if the layout lacks the id or holds a different
      // view type, so the layout must carry all four views.
      target.mLetterBar = finder.findRequiredViewAsType(source, R.id.letter_bar, "field 'mLetterBar'", LetterBar.class);
      target.mTvLetter = finder.findRequiredViewAsType(source, R.id.tv_letter, "field 'mTvLetter'", TextView.class);
      target.mList = finder.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
      target.mEtSearchContent = finder.findRequiredViewAsType(source, R.id.et_search_content, "field 'mEtSearchContent'", EditText.class);
      View view;
      view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
      titleBackView = view;
      // The debouncing listener drops further taps until the first has been handled, so a quick
      // double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.right_title, "method 'onClick'");
      rightTitleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
      tvFinishView = view;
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
      // A second unbind finds target already null and throws rather than passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLetterBar = null;
      target.mTvLetter = null;
      target.mList = null;
      target.mEtSearchContent = null;

      titleBackView.setOnClickListener(null);
      titleBackView = null;

      rightTitleView.setOnClickListener(null);
      rightTitleView = null;

      tvFinishView.setOnClickListener(null);
      tvFinishView = null;

      this.target = null;
    }
  }
}
