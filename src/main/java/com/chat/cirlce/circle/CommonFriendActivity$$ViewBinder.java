/*
 * Looks up the refresh layout in the given source by id and stores it on the activity's
 * smartRefreshLayout field. The returned unbinder clears that field and its own target reference,
 * so a second unbind call throws.
 */
package com.chat.cirlce.circle;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommonFriendActivity$$ViewBinder<T extends CommonFriendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CommonFriendActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override 
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, and clearing it at the end is what makes a
      // repeated call detectable.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.smartRefreshLayout = null;

      this.target = null;
    }
  }
}
