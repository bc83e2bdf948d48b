// Stand-in for the Hyphenate chat SDK (no registry serves the version the app calls): client options.
package com.hyphenate.chat;

/**
 * Options handed to EMClient.init. The in-memory client needs no app key or server address, so
 * the defaults are all there is.
 */
public class EMOptions {
}
