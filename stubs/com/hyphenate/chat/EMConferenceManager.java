// Stand-in for the Hyphenate voice conference SDK (audio is a device, not rebuilt here): conference manager.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConferenceListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the conference listeners; there is no audio, and every request succeeds.
 */
public class EMConferenceManager {
    private final List<EMConferenceListener> listeners = new CopyOnWriteArrayList<>();

    EMConferenceManager() {
    }

    public void addConferenceListener(EMConferenceListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConferenceListener(EMConferenceListener listener) {
        listeners.remove(listener);
    }

    /**
     * Joins the voice conference confrId: without audio, joining only reports success on the
     * callback, which may be null.
     */
    public void joinConference(String confrId, String password, EMCallBack callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Leaves the conference joined last; reports success on the callback, which may be null.
     */
    public void exitConference(EMCallBack callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Reports success on the callback, which may be null.
     */
    public void setConferenceAttribute(String key, String value, EMCallBack callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
