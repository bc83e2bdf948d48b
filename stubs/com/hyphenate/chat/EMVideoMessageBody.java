// Stand-in for the Hyphenate chat SDK (no registry serves the version the app calls): video message body.
package com.hyphenate.chat;

public class EMVideoMessageBody extends EMFileMessageBody {
    private final String localThumb;
    private final int duration;
    private String thumbnailUrl;

    public EMVideoMessageBody(String videoPath, String thumbPath, int duration) {
        super(videoPath);
        this.localThumb = thumbPath;
        this.duration = duration;
    }

    /**
     * The remote thumbnail, the uploaded thumb image; null until sent.
     */
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * Length in seconds.
     */
    public int getDuration() {
        return duration;
    }

    @Override
    void onUploaded() {
        super.onUploaded();
        thumbnailUrl = localThumb;
    }
}
