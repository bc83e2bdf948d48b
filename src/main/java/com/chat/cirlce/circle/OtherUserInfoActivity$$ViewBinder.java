/*
 * Connects OtherUserInfoActivity's annotated fields and its setClick handler to the views of the
 * inflated layout. bind creates an InnerUnbinder, and its constructor looks up each view id
 * through the Finder, casts the view to the field's type and stores it on the target. For the
 * clickable ids it also attaches a DebouncingOnClickListener that passes the clicked View to
 * target.setClick, which then switches on the view id. The unbinder keeps its own reference to
 * each clickable view, so unbind can later null every target field, detach those listeners and
 * drop the target; a second unbind call then throws.
 */
package com.chat.cirlce.circle;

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
 * The type bound limits the target to OtherUserInfoActivity, so the constructor can assign that
 * activity's package-visible fields directly.
 */
public class OtherUserInfoActivity$$ViewBinder<T extends OtherUserInfoActivity>
    implements ViewBinder<T> {
    /**
     * All lookups happen eagerly inside the InnerUnbinder constructor, so a missing required view
     * fails here and not on first use. The returned Unbinder is the only handle for undoing the
     * bindings.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target plus each view that was given a click listener. unbind must reach those
     * views to clear their listeners even after the target's own fields have been nulled.
     */
    protected static class InnerUnbinder<T extends OtherUserInfoActivity>
        implements Unbinder {
        /**
         * One field per clickable view, assigned in the constructor in the same order the
         * listeners are set. unbind clears the listener on each one and then nulls it.
         */
        private View view2131297764;
        private View view2131297389;
        private View view2131297750;
        private View view2131297675;
        private View view2131297841;
        private View view2131297833;
        private View view2131297098;
        private View view2131297785;
        private View view2131297786;
        private View view2131297805;
        private View view2131297816;
        /**
         * Non-null from construction until unbind, and unbind takes null here as the sign that the
         * bindings were already cleared.
         */
        protected T target;

        /**
         * source is the object the views are searched in, and finder knows how to search it.
         * findRequiredView throws, with the given description in its message, when an id is
         * absent, so the layout must contain every id used below.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Reused for every view that needs both a field and a listener, holding the looked-up
            // view across the find, the cast and the listener setup.
            View view;
            target.smartRefreshLayout =
                finder.findRequiredViewAsType(source, R.id.smartRefreshLayout,
                    "field 'smartRefreshLayout'", SmartRefreshLayout.class);
            target.mAvator =
                finder.findRequiredViewAsType(source, R.id.iv_head_img, "field 'mAvator'",
                    RoundImageView.class);
            target.mLevel = finder.findRequiredViewAsType(source, R.id.user_level, "field 'mLevel'",
                TextView.class);
            target.mName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'mName'",
                TextView.class);
            target.mSex =
                finder.findRequiredViewAsType(source, R.id.user_sex, "field 'mSex'",
                    ImageView.class);
            target.mUserId = finder.findRequiredViewAsType(source, R.id.user_id, "field 'mUserId'",
                TextView.class);
            target.mUserImg =
                finder.findRequiredViewAsType(source, R.id.user_id_img, "field 'mUserImg'",
                    ImageView.class);
            target.mNickName =
                finder.findRequiredViewAsType(source, R.id.user_nickname, "field 'mNickName'",
                    TextView.class);
            target.mNickImg =
                finder.findRequiredViewAsType(source, R.id.user_nickimg, "field 'mNickImg'",
                    ImageView.class);
            target.mCircleTitle =
                finder.findRequiredViewAsType(source, R.id.circle_title, "field 'mCircleTitle'",
                    TextView.class);
            target.mPublishTitle =
                finder.findRequiredViewAsType(source, R.id.publish_title, "field 'mPublishTitle'",
                    TextView.class);
            target.mUserState =
                finder.findRequiredViewAsType(source, R.id.user_state, "field 'mUserState'",
                    TextView.class);
            // For ids that are both a field and a click target, the view is looked up once as a
            // plain View. castView then checks it against the field's type, so a layout element of
            // another class fails here with the field named in the message.
            view = finder.findRequiredView(source, R.id.user_rs,
                "field 'mRenshi' and method 'setClick'");
            target.mRenshi =
                (TextView) finder.castView(view, R.id.user_rs, "field 'mRenshi'");
            view2131297764 = view;
            // Each listener forwards to the same setClick method. DebouncingOnClickListener drops
            // a click that arrives too soon after another, so a quick double tap runs setClick
            // once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.send_msg,
                "field 'mSendMsg' and method 'setClick'");
            target.mSendMsg =
                (TextView) finder.castView(view, R.id.send_msg, "field 'mSendMsg'");
            view2131297389 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.user_focus,
                "field 'mFocus' and method 'setClick'");
            target.mFocus =
                (TextView) finder.castView(view, R.id.user_focus, "field 'mFocus'");
            view2131297750 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setClick(p0);
                }
            });
            target.mCommonCount =
                finder.findRequiredViewAsType(source, R.id.common_circle_count, "field 'mCommonCount'",
                    TextView.class);
            target.mRelationCount =
                finder.findRequiredViewAsType(source, R.id.relation_count, "field 'mRelationCount'",
                    TextView.class);
            target.mTagCount =
                finder.findRequiredViewAsType(source, R.id.tag_count, "field 'mTagCount'",
                    TextView.class);
            target.mAnserCount =
                finder.findRequiredViewAsType(source, R.id.anser_count, "field 'mAnserCount'",
                    TextView.class);
            target.mCiecleContain =
                finder.findRequiredViewAsType(source, R.id.circle_contain, "field 'mCiecleContain'",
                    LinearLayout.class);
            // Bound as a plain View with no cast, so any element type in the layout is accepted
            // for this id.
            target.mSetRemark =
                finder.findRequiredView(source, R.id.user_set_bz, "field 'mSetRemark'");
            view = finder.findRequiredView(source, R.id.tv_set_nick_name,
                "field 'mTvSetNickName' and method 'setClick'");
            target.mTvSetNickName =
                (TextView) finder.castView(view, R.id.tv_set_nick_name, "field 'mTvSetNickName'");
            view2131297675 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setClick(p0);
                }
            });
            target.topic_lv =
                finder.findRequiredViewAsType(source, R.id.topic_listvew, "field 'topic_lv'",
                    RecyclerView.class);
            view = finder.findRequiredView(source, R.id.v_wwt,
                "field 'mQuesOther' and method 'setClick'");
            target.mQuesOther =
                (ImageView) finder.castView(view, R.id.v_wwt, "field 'mQuesOther'");
            view2131297841 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.v_tbq,
                "field 'mSetTag' and method 'setClick'");
            target.mSetTag =
                (ImageView) finder.castView(view, R.id.v_tbq, "field 'mSetTag'");
            view2131297833 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'setClick'");
            target.more =
                (ImageView) finder.castView(view, R.id.more, "field 'more'");
            view2131297098 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setClick(p0);
                }
            });
            // From here on the ids are click targets only: no field on the target receives them,
            // so the held View field is the only reference kept for unbinding.
            view = finder.findRequiredView(source, R.id.v_common_circle, "method 'setClick'");
            view2131297785 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.v_common_relation, "method 'setClick'");
            view2131297786 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.v_labels, "method 'setClick'");
            view2131297805 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.v_qa, "method 'setClick'");
            view2131297816 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setClick(p0);
                }
            });
        }

        /**
         * Order matters: the target's fields are nulled first, then each held view loses its
         * listener, and the target reference is cleared last so that a repeat call hits the
         * exception below.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // Reading into a local and checking for null turns a second unbind into an
            // IllegalStateException instead of a second round of nulling.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.smartRefreshLayout = null;
            target.mAvator = null;
            target.mLevel = null;
            target.mName = null;
            target.mSex = null;
            target.mUserId = null;
            target.mUserImg = null;
            target.mNickName = null;
            target.mNickImg = null;
            target.mCircleTitle = null;
            target.mPublishTitle = null;
            target.mUserState = null;
            target.mRenshi = null;
            target.mSendMsg = null;
            target.mFocus = null;
            target.mCommonCount = null;
            target.mRelationCount = null;
            target.mTagCount = null;
            target.mAnserCount = null;
            target.mCiecleContain = null;
            target.mSetRemark = null;
            target.mTvSetNickName = null;
            target.topic_lv = null;
            target.mQuesOther = null;
            target.mSetTag = null;
            target.more = null;

            // Clearing each listener drops the anonymous listener, and with it the reference to
            // the target that the listener captured.
            view2131297764.setOnClickListener(null);
            view2131297764 = null;
            view2131297389.setOnClickListener(null);
            view2131297389 = null;
            view2131297750.setOnClickListener(null);
            view2131297750 = null;
            view2131297675.setOnClickListener(null);
            view2131297675 = null;
            view2131297841.setOnClickListener(null);
            view2131297841 = null;
            view2131297833.setOnClickListener(null);
            view2131297833 = null;
            view2131297098.setOnClickListener(null);
            view2131297098 = null;
            view2131297785.setOnClickListener(null);
            view2131297785 = null;
            view2131297786.setOnClickListener(null);
            view2131297786 = null;
            view2131297805.setOnClickListener(null);
            view2131297805 = null;
            view2131297816.setOnClickListener(null);
            view2131297816 = null;

            this.target = null;
        }
    }
}
