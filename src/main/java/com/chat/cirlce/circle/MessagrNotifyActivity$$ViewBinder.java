/*
 * Connects the notification settings screen's four switch images and its save button to a
 * MessagrNotifyActivity. Each switch image is stored in a field, and all five views send debounced
 * clicks to the same setClick, which tells them apart by view id. The InnerUnbinder constructor
 * does every lookup and keeps each clickable view in its own field. unbind clears the four image
 * fields, detaches all five listeners, drops the kept views and then the target, so a second call
 * throws.
 */
package com.chat.cirlce.circle;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;

public class MessagrNotifyActivity$$ViewBinder<T extends MessagrNotifyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MessagrNotifyActivity> implements Unbinder {
    protected T target;

    /**
     * One kept view per clickable id (shake, voice, reward, get and the save button), held only so
     * that unbind can detach their listeners.
     */
    private View view2131297396;

    private View view2131297870;

    private View view2131297302;

    private View view2131296802;

    private View view2131297140;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each switch image is both a field and a click source, so it is looked up once, cast,
      // stored and then given its listener.
      view = finder.findRequiredView(source, R.id.shake_switch, "field 'mShakeImg' and method 'setClick'");
      target.mShakeImg = (ImageView) finder.castView(view, R.id.shake_switch, "field 'mShakeImg'");
      view2131297396 = view;
      // All five listeners call the same setClick, which picks the action from the clicked view's
      // id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.voice_switch, "field 'mVoiceImg' and method 'setClick'");
      target.mVoiceImg = (ImageView) finder.castView(view, R.id.voice_switch, "field 'mVoiceImg'");
      view2131297870 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.reward_switch, "field 'mRewardImg' and method 'setClick'");
      target.mRewardImg = (ImageView) finder.castView(view, R.id.reward_switch, "field 'mRewardImg'");
      view2131297302 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.get_switch, "field 'mgetImg' and method 'setClick'");
      target.mgetImg = (ImageView) finder.castView(view, R.id.get_switch, "field 'mgetImg'");
      view2131296802 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setClick(p0);
        }
      });
      // The save button has a click handler but no field in the activity.
      view = finder.findRequiredView(source, R.id.notice_publish, "method 'setClick'");
      view2131297140 = view;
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
      // The first unbind nulls target, so repeating it throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mShakeImg = null;
      target.mVoiceImg = null;
      target.mRewardImg = null;
      target.mgetImg = null;

      // Listeners are detached so the views stop calling into the activity after unbinding.
      view2131297396.setOnClickListener(null);
      view2131297396 = null;
      view2131297870.setOnClickListener(null);
      view2131297870 = null;
      view2131297302.setOnClickListener(null);
      view2131297302 = null;
      view2131296802.setOnClickListener(null);
      view2131296802 = null;
      view2131297140.setOnClickListener(null);
      view2131297140 = null;

      this.target = null;
    }
  }
}
