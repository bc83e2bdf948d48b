/*
 * Connects ComprehensiveFragment's fields to its layout: four go buttons, four RecyclerViews and
 * four empty-state layouts. A click on any go button is routed to the fragment's onViewClicked.
 * InnerUnbinder keeps the target plus its own reference to each clickable view, because unbind
 * nulls the fragment's fields first and still needs those views to detach their listeners. unbind
 * may run once; a second call throws because target is already null.
 */
package com.chat.cirlce.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class ComprehensiveFragment$$ViewBinder<T extends ComprehensiveFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ComprehensiveFragment> implements Unbinder {
    protected T target;

    private View goClickView;

    private View go2ClickView;

    private View go3ClickView;

    private View go4ClickView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws, naming the quoted field and method, if R.id.go is missing.
      // castView then converts the view to the field's type and throws the same kind of error on a
      // mismatch.
      view = finder.findRequiredView(source, R.id.go, "field 'go' and method 'onViewClicked'");
      target.go = finder.castView(view, R.id.go, "field 'go'");
      goClickView = view;
      // DebouncingOnClickListener ignores a click that follows another debounced click before the
      // main thread re-enables clicks. It passes the clicked view on, so onViewClicked can switch
      // on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.recycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
      // The same steps repeat for go2 through go4, each with its own saved view; only the id and
      // the field name differ.
      view = finder.findRequiredView(source, R.id.go2, "field 'go2' and method 'onViewClicked'");
      target.go2 = finder.castView(view, R.id.go2, "field 'go2'");
      go2ClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.recycler2 = finder.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.go3, "field 'go3' and method 'onViewClicked'");
      target.go3 = finder.castView(view, R.id.go3, "field 'go3'");
      go3ClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.recycler3 = finder.findRequiredViewAsType(source, R.id.recycler3, "field 'recycler3'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.go4, "field 'go4' and method 'onViewClicked'");
      target.go4 = finder.castView(view, R.id.go4, "field 'go4'");
      go4ClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.recycler4 = finder.findRequiredViewAsType(source, R.id.recycler4, "field 'recycler4'", RecyclerView.class);
      target.nosoucre = finder.findRequiredViewAsType(source, R.id.no_source, "field 'nosoucre'", LinearLayout.class);
      target.nosoucre2 = finder.findRequiredViewAsType(source, R.id.no_source2, "field 'nosoucre2'", LinearLayout.class);
      target.nosoucre3 = finder.findRequiredViewAsType(source, R.id.no_source3, "field 'nosoucre3'", LinearLayout.class);
      target.nosoucre4 = finder.findRequiredViewAsType(source, R.id.no_source4, "field 'nosoucre4'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.go = null;
      target.recycler = null;
      target.go2 = null;
      target.recycler2 = null;
      target.go3 = null;
      target.recycler3 = null;
      target.go4 = null;
      target.recycler4 = null;
      target.nosoucre = null;
      target.nosoucre2 = null;
      target.nosoucre3 = null;
      target.nosoucre4 = null;

      // Removing the listeners cuts the link from each view to the anonymous listener that holds
      // target; the saved references are dropped afterwards.
      goClickView.setOnClickListener(null);
      goClickView = null;
      go2ClickView.setOnClickListener(null);
      go2ClickView = null;
      go3ClickView.setOnClickListener(null);
      go3ClickView = null;
      go4ClickView.setOnClickListener(null);
      go4ClickView = null;

      this.target = null;
    }
  }
}
