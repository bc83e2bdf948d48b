/*
 * Binds the fragment's view fields to views looked up by id, and clears those fields again on
 * unbind. bind hands the work to InnerUnbinder. Its constructor fills every field at once, and its
 * unbind sets each one back to null. The fragment's fields therefore have to stay non-private, and
 * their names must match the ones written here.
 */
package com.chat.cirlce.square;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SquareFocursFragment$$ViewBinder<T extends SquareFocursFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The returned Unbinder holds the only reference to the target, and it is what clears the
        // fields later.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends SquareFocursFragment> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails at bind time if an id is missing from the layout or its
            // view has a different class. The quoted field name is used in that failure message.
            target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
            target.myGridView = finder.findRequiredViewAsType(source, R.id.user_grid, "field 'myGridView'", RecyclerView.class);
            target.mFocusCount = finder.findRequiredViewAsType(source, R.id.focus_count, "field 'mFocusCount'", TextView.class);
            target.mFoucusContain = finder.findRequiredViewAsType(source, R.id.focus_contain_linear, "field 'mFoucusContain'", LinearLayout.class);
            // The id scrollView is bound as a LinearLayout, so the view in the layout must be a
            // LinearLayout or a subclass of it.
            target.mscrollview = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'mscrollview'", LinearLayout.class);
            target.mSearchInput = finder.findRequiredViewAsType(source, R.id.search_input, "field 'mSearchInput'", TextView.class);
            target.mrecycle_view = finder.findRequiredViewAsType(source, R.id.recycle_view, "field 'mrecycle_view'", RecyclerView.class);
            target.mFoucusLinear = finder.findRequiredViewAsType(source, R.id.foucus_all_user, "field 'mFoucusLinear'", RelativeLayout.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call fails instead of silently
            // passing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.smartRefreshLayout = null;
            target.myGridView = null;
            target.mFocusCount = null;
            target.mFoucusContain = null;
            target.mscrollview = null;
            target.mSearchInput = null;
            target.mrecycle_view = null;
            target.mFoucusLinear = null;

            // Dropping the target lets the fragment be collected and also marks this binder as
            // spent.
            this.target = null;
        }
    }
}
