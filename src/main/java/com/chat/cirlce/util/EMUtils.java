/*
 * Holds a single public string constant, DEFAULT_PASSWORD, shared across the app.
 */
package com.chat.cirlce.util;

public class EMUtils {
    public static final String DEFAULT_PASSWORD = "YOUR_DEFAULT_PASSWORD";
}
