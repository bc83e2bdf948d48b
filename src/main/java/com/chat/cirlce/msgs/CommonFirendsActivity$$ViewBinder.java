/*
 * Looks up four tab views and a list view in a layout source, stores them in the activity's
 * fields, and sends clicks on the four tabs to the activity's setClick method. bind only creates
 * an InnerUnbinder, whose constructor does every lookup and attaches every listener. Calling
 * unbind reverses this: it clears the activity's fields, removes the listeners and drops the
 * target, so a second call fails.
 */
package com.chat.cirlce.msgs;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class CommonFirendsActivity$$ViewBinder<T extends CommonFirendsActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned unbinder is the only handle for releasing these bindings, so the caller
        // must keep it until teardown.
        return new InnerUnbinder<>(target, finder, source);
    }
    protected static class InnerUnbinder<T extends CommonFirendsActivity> implements Unbinder {
        /**
         * Stays non-null between construction and the first unbind; unbind uses null here to
         * detect a repeated call.
         */
        protected T target;

        /**
         * Each of these four fields keeps one clicked tab view so unbind can remove its listener
         * after the activity's fields have been cleared.
         */
        private View view2131296972;

        private View view2131296976;

        private View view2131296980;

        private View view2131296973;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // findRequiredView fails with an error built from the description string if the id is
            // missing from the source, so a layout without this id stops binding here.
            view = finder.findRequiredView(source, R.id.iv_tab_all, "field 'mTabAll' and method 'setClick'");
            target.mTabAll = finder.castView(view, R.id.iv_tab_all, "field 'mTabAll'");
            view2131296972 = view;
            // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches
            // setClick once; all four tabs share the same handler.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_tab_friend, "field 'mTabFirend' and method 'setClick'");
            target.mTabFirend = finder.castView(view, R.id.iv_tab_friend, "field 'mTabFirend'");
            view2131296976 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_tab_securet, "field 'mTabSecuret' and method 'setClick'");
            target.mTabSecuret = finder.castView(view, R.id.iv_tab_securet, "field 'mTabSecuret'");
            view2131296980 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_tab_best, "field 'mTabBest' and method 'setClick'");
            target.mTabBest = finder.castView(view, R.id.iv_tab_best, "field 'mTabBest'");
            view2131296973 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setClick(p0);
                }
            });
            // The list view gets no listener here, so it has no view field to release in unbind.
            target.mLvMain = finder.findRequiredViewAsType(source, R.id.lv_main, "field 'mLvMain'", ListView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws rather than silently doing nothing, because target is nulled
            // at the end of the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mTabAll = null;
            target.mTabFirend = null;
            target.mTabSecuret = null;
            target.mTabBest = null;
            target.mLvMain = null;

            // Listeners are detached before the references are dropped so the views no longer hold
            // anonymous classes that capture the target.
            view2131296972.setOnClickListener(null);
            view2131296972 = null;
            view2131296976.setOnClickListener(null);
            view2131296976 = null;
            view2131296980.setOnClickListener(null);
            view2131296980 = null;
            view2131296973.setOnClickListener(null);
            view2131296973 = null;

            // Clearing the target last marks the bindings as released for the check at the top of
            // this method.
            this.target = null;
        }
    }
}
