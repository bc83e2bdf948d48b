/*
 * Connects MyPointActivity to its layout. The constructor looks up each required view by resource
 * id and stores it in the activity's package-visible fields. It then gives the four tab views
 * click listeners that pass the tapped view to setClick. bind only creates the InnerUnbinder, so
 * all lookups happen at bind time and the views must already exist in source. unbind reverses this
 * by nulling the same fields and detaching the listeners, and it may run only once per binding.
 */
package com.chat.cirlce.center;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class MyPointActivity$$ViewBinder<T extends MyPointActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new MyPointActivity$$ViewBinder.InnerUnbinder(target, finder, source);
    }

    /**
     * Holds the target and the four tab views so unbind can detach exactly the listeners the
     * constructor attached.
     */
    protected static class InnerUnbinder<T extends MyPointActivity> implements Unbinder {
        private View tabView1;

        private View tabView2;

        private View tabView3;

        private View tabView4;

        protected T target;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // Each lookup fails at bind time if the id is missing from source. The quoted text
            // names the field in that error, and the typed variant also checks that the view is a
            // TextView.
            target.mTv1 = finder.findRequiredViewAsType(source, R.id.v_text_1, "field 'mTv1'", TextView.class);
            target.mV1 = finder.findRequiredView(source, R.id.v_split_1, "field 'mV1'");
            target.mTv2 = finder.findRequiredViewAsType(source, R.id.v_text_2, "field 'mTv2'", TextView.class);
            target.mV2 = finder.findRequiredView(source, R.id.v_split_2, "field 'mV2'");
            target.mTv3 = finder.findRequiredViewAsType(source, R.id.v_text_3, "field 'mTv3'", TextView.class);
            target.mV3 = finder.findRequiredView(source, R.id.v_split_3, "field 'mV3'");
            target.mTv4 = finder.findRequiredViewAsType(source, R.id.v_text_4, "field 'mTv4'", TextView.class);
            target.mV4 = finder.findRequiredView(source, R.id.v_split_4, "field 'mV4'");
            target.mTotalCount = finder.findRequiredViewAsType(source, R.id.total_point_count, "field 'mTotalCount'", TextView.class);
            target.mviewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mviewpager'", ViewPager.class);
            // The same local is reused for each tab; the copy kept in tabView1 is what unbind
            // later reaches.
            view = finder.findRequiredView(source, R.id.v_tab_1, "method 'setClick'");
            tabView1 = view;
            // The debouncing listener filters rapid repeat taps before calling doClick, so one
            // burst of taps does not run setClick several times.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.v_tab_2, "method 'setClick'");
            tabView2 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.v_tab_3, "method 'setClick'");
            tabView3 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.v_tab_4, "method 'setClick'");
            tabView4 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setClick(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call fails instead of touching
            // the cleared fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mTv1 = null;
            target.mV1 = null;
            target.mTv2 = null;
            target.mV2 = null;
            target.mTv3 = null;
            target.mV3 = null;
            target.mTv4 = null;
            target.mV4 = null;
            target.mTotalCount = null;
            target.mviewpager = null;

            // Listeners are removed before the references are dropped, so the views no longer hold
            // callbacks into the activity.
            tabView1.setOnClickListener(null);
            tabView1 = null;
            tabView2.setOnClickListener(null);
            tabView2 = null;
            tabView3.setOnClickListener(null);
            tabView3 = null;
            tabView4.setOnClickListener(null);
            tabView4 = null;

            // Clearing target last marks this binding as finished for the check above.
            this.target = null;
        }
    }
}
