// Stand-in for the Hyphenate chat SDK (no registry serves the version the app calls): text message body.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The text itself, so a text body reads as its message wherever it is shown as a string.
     */
    @Override
    public String toString() {
        return message;
    }
}
