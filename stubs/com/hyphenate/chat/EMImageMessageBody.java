// Stand-in for the Hyphenate chat SDK (no registry serves the version the app calls): image message body.
package com.hyphenate.chat;

public class EMImageMessageBody extends EMFileMessageBody {
    private String thumbnailUrl;

    public EMImageMessageBody(String localPath) {
        super(localPath);
    }

    /**
     * The remote thumbnail; the in-memory cloud serves the uploaded image itself. Null until sent.
     */
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    void onUploaded() {
        super.onUploaded();
        thumbnailUrl = getRemoteUrl();
    }
}
