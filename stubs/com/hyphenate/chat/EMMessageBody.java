// Stand-in for the Hyphenate chat SDK (no registry serves the version the app calls): base of the message bodies.
package com.hyphenate.chat;

/**
 * What a message carries; one subclass per message type.
 */
public abstract class EMMessageBody {
}
