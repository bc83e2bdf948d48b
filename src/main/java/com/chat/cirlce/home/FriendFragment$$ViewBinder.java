/*
 * Wires the fragment's layout into FriendFragment through Butterknife. bind returns an
 * InnerUnbinder whose constructor finds each required view in source, stores it in one of the
 * fragment's package-visible fields, and routes clicks on fourteen views to the single setClick
 * method. The views that got listeners are also kept in the unbinder's own fields, so unbind can
 * detach those listeners and then null every field it set. Binding needs the layout to exist
 * already, and unbind may run only once per binding; a second call throws.
 */
package com.chat.cirlce.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Entry point the binding library uses for FriendFragment; it keeps no state of its own, so all
 * per-binding state lives in the InnerUnbinder it returns.
 */
public class FriendFragment$$ViewBinder<T extends FriendFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups and listener setup happen eagerly in the InnerUnbinder constructor, so a
        // missing view fails here, during bind, and not on first use.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target and the click-bound views for one binding; its life runs from bind to
     * unbind.
     */
    protected static class InnerUnbinder<T extends FriendFragment> implements Unbinder {
        /**
         * Set to null at the end of unbind and then used as the marker that this binding was
         * already cleared.
         */
        protected T target;
        /**
         * view through view14 keep the fourteen click-bound views in binding order (head image,
         * status text, then the views bound only for clicks) so unbind can remove each listener;
         * the fragment has no field for the twelve bound by method alone.
         */
        private View view;
        private View view2;
        private View view3;
        private View view4;
        private View view5;
        private View view6;
        private View view7;
        private View view8;
        private View view9;
        private View view10;
        private View view11;
        private View view12;
        private View view13;
        private View view14;

        /**
         * target is final so every anonymous listener below can call target.setClick; each
         * listener keeps a reference to the fragment until unbind removes it from its view.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType throws if the id is absent from source or the view is not of
            // the given class; the quoted text only names the field in that error message.
            target.mLvList1 = finder.findRequiredViewAsType(source, R.id.lv_list_1, "field 'mLvList1'", RecyclerView.class);
            target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
            // The head image is needed both as a field and as a click source, so it is found once
            // untyped, then cast, instead of being looked up twice.
            View view = finder.findRequiredView(source, R.id.iv_head_img, "field 'mIvHeadImg' and method 'setClick'");
            target.mIvHeadImg = (RoundImageView) finder.castView(view, R.id.iv_head_img, "field 'mIvHeadImg'");
            this.view = view;
            // Every listener forwards the clicked view to setClick, which tells them apart by view
            // id, so a click id added here also needs a matching case there; the debouncing
            // listener drops repeat clicks that follow too quickly.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.setClick(v);
                }
            });
            // The local view variable is reused for each lookup; only the this.viewN copy survives
            // past the constructor.
            view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvState' and method 'setClick'");
            target.mTvState = (TextView) finder.castView(view, R.id.tv_status, "field 'mTvState'");
            this.view2 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.setClick(v);
                }
            });
            target.mTvUserGrade = finder.findRequiredViewAsType(source, R.id.tv_user_grade, "field 'mTvUserGrade'", TextView.class);
            target.mTvNickName = finder.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
            target.mIvuserSex = finder.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'mIvuserSex'", ImageView.class);
            target.mTvUserAccount = finder.findRequiredViewAsType(source, R.id.tv_user_account, "field 'mTvUserAccount'", TextView.class);
            target.mTvCountLabel = finder.findRequiredViewAsType(source, R.id.tv_count_label, "field 'mTvCountLabel'", TextView.class);
            target.mTvCountAnswer = finder.findRequiredViewAsType(source, R.id.tv_count_answer, "field 'mTvCountAnswer'", TextView.class);
            target.mTvCountFollow = finder.findRequiredViewAsType(source, R.id.tv_count_follow, "field 'mTvCountFollow'", TextView.class);
            target.mTvCountFriend = finder.findRequiredViewAsType(source, R.id.tv_count_friend, "field 'mTvCountFriend'", TextView.class);
            target.mTvTodayPoint = finder.findRequiredViewAsType(source, R.id.tv_today_point, "field 'mTvTodayPoint'", TextView.class);
            target.mTvMyMoney = finder.findRequiredViewAsType(source, R.id.tv_my_money, "field 'mTvMyMoney'", TextView.class);
            target.mLyoutCirciles = finder.findRequiredViewAsType(source, R.id.ll_my_circles, "field 'mLyoutCirciles'", LinearLayout.class);
            // From here on the views are bound for clicks only: nothing is written to the
            // fragment, yet each id must still exist in the layout or bind throws.
            view = finder.findRequiredView(source, R.id.titlebar_rl_right, "method 'setClick'");
            this.view3 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.setClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_edit, "method 'setClick'");
            this.view4 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.setClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.v_my_follow, "method 'setClick'");
            this.view5 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.setClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.v_my_firend, "method 'setClick'");
            this.view6 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.setClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.v_my_label, "method 'setClick'");
            this.view7 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.setClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_user_info, "method 'setClick'");
            this.view8 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.setClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.v_my_qa, "method 'setClick'");
            this.view9 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.setClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_point_detail, "method 'setClick'");
            this.view10 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.setClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_point_strategy, "method 'setClick'");
            this.view11 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.setClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_withdraw, "method 'setClick'");
            this.view12 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.setClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_recharge, "method 'setClick'");
            this.view13 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.setClick(v);
                }
            });
            // Last click-bound view; unbind detaches listeners from view through view14, so a new
            // click binding also needs a new field and a matching release in unbind.
            view = finder.findRequiredView(source, R.id.more, "method 'setClick'");
            this.view14 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.setClick(v);
                }
            });
        }

        /**
         * Reverses the constructor: clears the fragment's view fields so it stops holding views of
         * a destroyed layout, detaches each listener, and drops the target last.
         */
        @Override
        public void unbind() {
            T t = this.target;
            // A second unbind lands here because the first one left target null.
            if (t == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                t.mLvList1 = null;
                t.smartRefreshLayout = null;
                t.mIvHeadImg = null;
                t.mTvState = null;
                t.mTvUserGrade = null;
                t.mTvNickName = null;
                t.mIvuserSex = null;
                t.mTvUserAccount = null;
                t.mTvCountLabel = null;
                t.mTvCountAnswer = null;
                t.mTvCountFollow = null;
                t.mTvCountFriend = null;
                t.mTvTodayPoint = null;
                t.mTvMyMoney = null;
                t.mLyoutCirciles = null;
                // Removing the listener matters as well as nulling the field: the listener
                // captured target, so a view that lives on would otherwise keep the fragment
                // reachable.
                this.view.setOnClickListener(null);
                this.view = null;
                this.view2.setOnClickListener(null);
                this.view2 = null;
                this.view3.setOnClickListener(null);
                this.view3 = null;
                this.view4.setOnClickListener(null);
                this.view4 = null;
                this.view5.setOnClickListener(null);
                this.view5 = null;
                this.view6.setOnClickListener(null);
                this.view6 = null;
                this.view7.setOnClickListener(null);
                this.view7 = null;
                this.view8.setOnClickListener(null);
                this.view8 = null;
                this.view9.setOnClickListener(null);
                this.view9 = null;
                this.view10.setOnClickListener(null);
                this.view10 = null;
                this.view11.setOnClickListener(null);
                this.view11 = null;
                this.view12.setOnClickListener(null);
                this.view12 = null;
                this.view13.setOnClickListener(null);
                this.view13 = null;
                this.view14.setOnClickListener(null);
                this.view14 = null;
                // Cleared last; it is the flag the null check at the top reads.
                this.target = null;
            }
        }
    }
}
