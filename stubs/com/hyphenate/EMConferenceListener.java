// Stand-in for the Hyphenate voice conference SDK (audio is a device, not rebuilt here): conference listener type.
package com.hyphenate;

/**
 * The type the voice room registers with EMConferenceManager. The stand-in conference has no
 * audio streams, so it has no events to report.
 */
public interface EMConferenceListener {
}
