/*
 * Keeps a floating voice-call view on screen while this service runs, and lets local broadcasts
 * show or hide it. onCreate stores the instance in a static field, sets isStart, builds and shows
 * the view, and registers the receiver. onStartCommand attaches the tap and cancel handlers, and
 * both end in the static stop(). onDestroy dismisses the view, clears isStart, unregisters the
 * receiver and detaches the conference listener last stored by addConferenceListener.
 */
package com.chat.cirlce.voice.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.chat.cirlce.api.AppManger;
import com.chat.cirlce.view.VoiceFloatingView;
import com.chat.cirlce.voice.ChatActivity;
import com.hyphenate.EMConferenceListener;
import com.hyphenate.chat.EMClient;

/**
 * 语音悬浮
 */
public class VoiceFloatingService extends Service {
    private static final String TAG = "VoiceFloatingService";
    public VoiceFloatingView mVoiceFloatingView;
    public static final String ACTION_SHOW_FLOATING = "action_show_floating";
    public static final String ACTION_DISMISS_FLOATING = "action_dismiss_floating";

    /**
     * Set in onCreate and cleared in onDestroy, so other code can check whether the floating
     * service is running.
     */
    public static boolean isStart = false;
    public static VoiceFloatingService mServiceVoice;
    /**
     * Stops the current instance, if any, and clears the reference, so a second call does nothing;
     * the view and listener cleanup happens in onDestroy.
     */
    public static void stop(){
        if (mServiceVoice!=null){
           mServiceVoice.stopSelf();
           mServiceVoice=null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    /**
     * Only the show and dismiss actions change the view; any other action in the filter matches
     * neither branch.
     */
    private BroadcastReceiver mLocalBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_SHOW_FLOATING.equals(intent.getAction())) {
                mVoiceFloatingView.show();
            } else if (ACTION_DISMISS_FLOATING.equals(intent.getAction())) {
                mVoiceFloatingView.dismiss();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mServiceVoice=this;
        isStart = true;
        mVoiceFloatingView = new VoiceFloatingView(this);

        IntentFilter intentFilter = new IntentFilter(ACTION_SHOW_FLOATING);
        intentFilter.addAction(ACTION_DISMISS_FLOATING);
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Only broadcasts sent through the same LocalBroadcastManager reach this receiver;
        // onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mLocalBroadcastReceiver, intentFilter);
        mVoiceFloatingView.show();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Handlers are set again on every start command, replacing earlier ones. NEW_TASK is
        // needed because the activity is started from a service context.
        mVoiceFloatingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceFloatingService.this.startActivity(new Intent(VoiceFloatingService.this, ChatActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                stop();
            }
        });
        mVoiceFloatingView.setListener(new VoiceFloatingView.OnListener() {
            @Override
            public void onCancel(View view) {
                // Cancel closes the chat screen through the app's activity manager and then stops
                // this service.
                AppManger.getAppManager().killActivity(ChatActivity.class);
                stop();
            }
        });
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        mVoiceFloatingView.dismiss();
        mVoiceFloatingView = null;

        isStart = false;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLocalBroadcastReceiver);
        if (conference != null) {
            removeConferenceListener(conference);
        }
        super.onDestroy();
    }

    /**
     * Static, so it outlives any one service instance; it holds only the most recently added
     * listener.
     */
    private static EMConferenceListener conference;

    /**
     * A second call overwrites the stored listener, so onDestroy removes only the latest one from
     * the conference manager.
     */
    public static void addConferenceListener(EMConferenceListener conferenceListener) {
        conference = conferenceListener;
        EMClient.getInstance().conferenceManager().addConferenceListener(conferenceListener);
    }

    /**
     * Clears the stored field whichever listener is passed in.
     */
    public static void removeConferenceListener(EMConferenceListener conferenceListener) {
        conference = null;
        EMClient.getInstance().conferenceManager().removeConferenceListener(conferenceListener);
    }

}
