// Stand-in for the Hyphenate chat SDK (no registry serves the version the app calls): voice message body.
package com.hyphenate.chat;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    public EMVoiceMessageBody(String localPath, int length) {
        super(localPath);
        this.length = length;
    }

    /**
     * Length in seconds.
     */
    public int getLength() {
        return length;
    }
}
