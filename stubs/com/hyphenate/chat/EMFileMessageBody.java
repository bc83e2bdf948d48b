// Stand-in for the Hyphenate chat SDK (no registry serves the version the app calls): base of the bodies that carry a file.
package com.hyphenate.chat;

/**
 * A body with a local file. When the message is sent, the in-memory cloud keeps the file where it
 * is, so the remote URL becomes the local path (or the URL the app passed as path).
 */
public abstract class EMFileMessageBody extends EMMessageBody {
    private final String localUrl;
    private String remoteUrl;

    protected EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    /**
     * Called when the message is sent: the file is now reachable at its remote URL.
     */
    void onUploaded() {
        remoteUrl = localUrl;
    }
}
