/*
 * Connects the search screen's tab strip, pager, search input and back button to fields of
 * SearchDetailsActivity through ButterKnife. bind creates an InnerUnbinder, and its constructor
 * finds each required view by id in source and assigns it to the target. unbind sets the four
 * fields back to null.
 */
package com.chat.cirlce.search;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.flyco.tablayout.SlidingTabLayout;

public class SearchDetailsActivity$$ViewBinder<T extends com.chat.cirlce.search.SearchDetailsActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound activity so that unbind can clear it. The field becomes null after the first
   * unbind.
   */
  protected static class InnerUnbinder<T extends com.chat.cirlce.search.SearchDetailsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Throws when the id is missing or the view has another type, and names the field in the
      // message.
      target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
      target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearch'", EditText.class);
      target.back = finder.findRequiredViewAsType(source, R.id.title_back, "field 'back'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws, because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tabLayout = null;
      target.viewPager = null;
      target.etSearch = null;
      target.back = null;

      this.target = null;
    }
  }
}
