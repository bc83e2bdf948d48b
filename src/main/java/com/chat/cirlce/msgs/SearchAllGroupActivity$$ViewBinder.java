/*
 * Binds SearchAllGroupActivity's search box and result list from its layout, and clears both
 * fields on unbind. Lookups are required, so a missing view fails during binding, and a second
 * unbind throws.
 */
package com.chat.cirlce.msgs;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.MyListView;

public class SearchAllGroupActivity$$ViewBinder<T extends com.chat.cirlce.msgs.SearchAllGroupActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.chat.cirlce.msgs.SearchAllGroupActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mEtSearchContemt = finder.findRequiredViewAsType(source, R.id.et_search_content, "field 'mEtSearchContemt'", EditText.class);
      // The field is named mLvUsers but is bound to the lv_groups view; the name is kept because
      // the activity declares it that way.
      target.mLvUsers = finder.findRequiredViewAsType(source, R.id.lv_groups, "field 'mLvUsers'", MyListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mEtSearchContemt = null;
      target.mLvUsers = null;

      this.target = null;
    }
  }
}
