/*
 * Wires the two @BindView fields of SqureRecommentFragment and later clears them. bind hands the
 * work to an InnerUnbinder. Its constructor finds the reward RecyclerView and the
 * SmartRefreshLayout by id in source and assigns them to the fragment. unbind nulls both again.
 */
package com.chat.cirlce.square;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SqureRecommentFragment$$ViewBinder<T extends SqureRecommentFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends SqureRecommentFragment> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType must find each id as the given class, so the fragment's
            // layout has to contain both views with these types.
            target.staggeredGridView = finder.findRequiredViewAsType(source, R.id.treward_grid, "field \'staggeredGridView\'", RecyclerView.class);
            target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field \'smartRefreshLayout\'", SmartRefreshLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target also marks whether the views are bound: unbind nulls it at the end, so a
            // second call fails here.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.staggeredGridView = null;
            target.smartRefreshLayout = null;

            this.target = null;
        }
    }
}
