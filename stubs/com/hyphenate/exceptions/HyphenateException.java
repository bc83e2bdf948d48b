// Stand-in for the Hyphenate chat SDK (no registry serves the version the app calls): its checked exception.
package com.hyphenate.exceptions;

/**
 * Thrown by EMMessage attribute getters when the attribute is missing or of another type.
 */
public class HyphenateException extends Exception {

    public HyphenateException(String message) {
        super(message);
    }
}
