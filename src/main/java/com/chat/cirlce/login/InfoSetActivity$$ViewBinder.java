/*
 * Connects an InfoSetActivity to its layout. bind creates an InnerUnbinder whose constructor looks
 * up each required view and stores it into the activity's fields. It also attaches click listeners
 * that all forward to the activity's setClick. The unbinder keeps the target and the four clicked
 * views, so that unbind can null the fields, detach the listeners and then drop the target.
 * Because of that last step, unbind works only once.
 */
package com.chat.cirlce.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.CircleImageView;

public class InfoSetActivity$$ViewBinder<T extends InfoSetActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends InfoSetActivity> implements Unbinder {
        protected T target;

        /**
         * These clicked views are kept only so that unbind can remove their listeners later.
         */
        private View view2131296831;
        private View view2131297122;
        private View view2131296691;
        private View view2131296348;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            target.mNickName = finder.findRequiredViewAsType(source, R.id.nick_name, "field 'mNickName'", EditText.class);
            target.mAge = finder.findRequiredViewAsType(source, R.id.age, "field 'mAge'", TextView.class);
            target.mCity = finder.findRequiredViewAsType(source, R.id.city, "field 'mCity'", TextView.class);
            target.mMan = finder.findRequiredViewAsType(source, R.id.button_man, "field 'mMan'", RadioButton.class);
            target.mWomen = finder.findRequiredViewAsType(source, R.id.button_woman, "field 'mWomen'", RadioButton.class);
            target.mGroup = finder.findRequiredViewAsType(source, R.id.radio_group, "field 'mGroup'", RadioGroup.class);
            // head_cover is both a field and a click target. It is looked up once as a plain View,
            // cast for the field, and the same view then gets the listener.
            view = finder.findRequiredView(source, R.id.head_cover, "field 'mHeadCover' and method 'setClick'");
            target.mHeadCover = (CircleImageView) finder.castView(view, R.id.head_cover, "field 'mHeadCover'");
            view2131296831 = view;
            // Every click listener here is a ButterKnife DebouncingOnClickListener that forwards
            // the clicked view to target.setClick, which switches on the view id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.setClick(v);
                }
            });
            target.add = finder.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
            // next, erea_select and age_select are only click targets; no activity field holds
            // them.
            view = finder.findRequiredView(source, R.id.next, "method 'setClick'");
            view2131297122 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.setClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.erea_select, "method 'setClick'");
            view2131296691 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.setClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.age_select, "method 'setClick'");
            view2131296348 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.setClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call fails here before it
            // touches any view.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mNickName = null;
            target.mAge = null;
            target.mCity = null;
            target.mMan = null;
            target.mWomen = null;
            target.mGroup = null;
            target.mHeadCover = null;
            target.add = null;

            // Each listener is removed before its reference is dropped, so the view can no longer
            // call back into the activity.
            view2131296831.setOnClickListener(null);
            view2131296831 = null;
            view2131297122.setOnClickListener(null);
            view2131297122 = null;
            view2131296691.setOnClickListener(null);
            view2131296691 = null;
            view2131296348.setOnClickListener(null);
            view2131296348 = null;

            // This is cleared last, and it is what the null check at the top of unbind tests.
            this.target = null;
        }
    }
}
