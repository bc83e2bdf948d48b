/*
 * Notification settings screen for one circle and the current user. initViews reads the circle id
 * from the "key_id" extra and the uid from shared preferences, then asks the presenter for the
 * saved settings, which arrive through showNotify. Each of the four switches keeps a boolean for
 * its shown state and an int code, 1 for on and 2 for off, that changes with every tap. The save
 * button sends the four codes through setMessageNotify, and showHndResult confirms with a toast
 * and closes the screen.
 */
package com.chat.cirlce.circle;

import android.view.View;
import android.widget.ImageView;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.MessagPresenter;
import com.chat.cirlce.mvp.View.MessagView;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.ToastUtil;

public class MessagrNotifyActivity extends BaseActivity<MessagPresenter> implements MessagView {
    ImageView mShakeImg;
    ImageView mVoiceImg;
    ImageView mRewardImg;
    ImageView mgetImg;
    /**
     * Shown on/off state of each switch; all start false until showNotify loads the saved values.
     */
    boolean shake;
    boolean voice;
    boolean reward;
    boolean get;

    /**
     * Codes sent to the server, 1 for on and 2 for off; starting at 2 matches the false booleans,
     * so saving before any load sends every switch as off.
     */
    int intshake = 2;
    int intvoice = 2;
    int intreward = 2;
    int intget = 2;
    private String uid;
    private String cirId;

    @Override
    protected void initViews() {
        setTitleName("消息通知");
        // The starting intent must carry extras with "key_id", or getExtras() is null and this
        // throws.
        cirId = getIntent().getExtras().getString("key_id");
        uid = SharePUtils.getInstance().getString("uid");
        t.getUsrSetting(cirId, uid);

    }

    @Override
    protected int getRID() {
        return R.layout.activity_message_notify;
    }


    @Override
    protected MessagPresenter getPresenter() {
        return new MessagPresenter(this);
    }

    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.shake_switch:
                // Each tap flips the boolean, then sets the image and the code together, so the
                // view and the value sent never differ.
                shake = !shake;
                if (shake) {
                    mShakeImg.setImageResource(R.mipmap.switch_on);
                    intshake = 1;
                } else {
                    mShakeImg.setImageResource(R.mipmap.switch_off);
                    intshake = 2;
                }
                break;
            case R.id.voice_switch:
                voice = !voice;
                if (voice) {
                    mVoiceImg.setImageResource(R.mipmap.switch_on);
                    intvoice = 1;
                } else {
                    mVoiceImg.setImageResource(R.mipmap.switch_off);
                    intvoice = 2;
                }
                break;
            case R.id.reward_switch:
                reward = !reward;
                if (reward) {
                    mRewardImg.setImageResource(R.mipmap.switch_on);
                    intreward = 1;
                } else {
                    mRewardImg.setImageResource(R.mipmap.switch_off);
                    intreward = 2;
                }
                break;
            case R.id.get_switch:
                get = !get;
                if (get) {
                    mgetImg.setImageResource(R.mipmap.switch_on);
                    intget = 1;
                } else {
                    mgetImg.setImageResource(R.mipmap.switch_off);
                    intget = 2;
                }
                break;
            case R.id.notice_publish:
                // Sends whatever codes the switches hold now; nothing is saved until this button
                // is tapped.
                t.setMessageNotify(cirId, uid, intshake, intvoice, intreward, intget);
                break;
        }
    }

    @Override
    public void showHndResult() {
        ToastUtil.showShortToast("消息通知设置成功");
        // The screen closes only after the server confirms the save.
        finish();
    }

    @Override
    public void showNotify(int shake_notify, int voice_notify, int reward_notify, int update_notify) {
        // Any value other than 1 is treated as off. For off, the image is left as the layout set
        // it and only the int is reset. The switches start from the loaded states.
        shake = shake_notify == 1;
        voice = voice_notify == 1;
        reward = reward_notify == 1;
        get = update_notify == 1;
        if (shake_notify == 1) {
            mShakeImg.setImageResource(R.mipmap.switch_on);
            intshake = 1;
        } else {
            intshake = 2;
        }
        if (voice_notify == 1) {
            mVoiceImg.setImageResource(R.mipmap.switch_on);
            intvoice = 1;
        } else {
            intvoice = 2;
        }
        if (reward_notify == 1) {
            mRewardImg.setImageResource(R.mipmap.switch_on);
            intreward = 1;
        } else {
            intreward = 2;
        }
        if (update_notify == 1) {
            mgetImg.setImageResource(R.mipmap.switch_on);
            intget = 1;
        } else {
            intget = 2;
        }
    }
}
