/*
 * Connects CreatingRoomsActivity's view fields and click handlers to its inflated layout. bind
 * returns an InnerUnbinder whose constructor finds each required view by id in the source, stores
 * it in the matching field of the target, and attaches debouncing click listeners to the room-type
 * bar and the create button that forward to target.onClick. The two clickable views are kept so
 * unbind can detach their listeners. unbind then nulls every bound field and drops the target, so
 * calling it a second time throws.
 */
package com.chat.cirlce.voice;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class CreatingRoomsActivity$$ViewBinder<T extends com.chat.cirlce.voice.CreatingRoomsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new CreatingRoomsActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.chat.cirlce.voice.CreatingRoomsActivity> implements Unbinder {

        protected T target;
        /**
         * Holds the room-type bar so unbind can remove its click listener; the field below does
         * the same for the create button.
         */
        private View view2131297341;
        private View view2131296592;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The description string names the field and the method, so a failed lookup reports
            // which binding is missing from the layout.
            view = finder.findRequiredView(source, R.id.sb_classification, "field 'classification' and method 'onClick'");
            target.classification = finder.castView(view, R.id.sb_classification, "field 'classification'");
            view2131297341 = view;
            // Debouncing stops a quick double tap from reaching onClick twice, for example opening
            // two type menus or sending two create requests.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            // These views only get fields and no listeners; each lookup also checks that the view
            // is of the stated widget class.
            target.roomName = finder.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", EditText.class);
            target.introduce = finder.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", EditText.class);
            target.PasswordText = finder.findRequiredViewAsType(source, R.id.Password, "field 'PasswordText'", EditText.class);
            target.radioButton = finder.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
            target.radioButton2 = finder.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
            target.ll_room = finder.findRequiredViewAsType(source, R.id.ll_room, "field 'll_room'", LinearLayout.class);
            view = finder.findRequiredView(source, R.id.creating, "method 'onClick'");
            view2131296592 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A cleared target marks bindings already released, so a repeated unbind fails instead
            // of passing silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.classification = null;
            target.roomName = null;
            target.introduce = null;
            target.PasswordText = null;
            target.radioButton = null;
            target.radioButton2 = null;
            target.ll_room = null;

            // Listeners are removed before the references are dropped, so the views no longer call
            // back into an activity that is being torn down.
            view2131297341.setOnClickListener(null);
            view2131297341 = null;
            view2131296592.setOnClickListener(null);
            view2131296592 = null;

            this.target = null;
        }
    }
}
