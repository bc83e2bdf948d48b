package com.chat.cirlce.api;

/**
 * App-wide settings and the request tags of the presenters.
 */
public class Constants {

    /**
     * Address of the app's server, without a trailing slash: share links append "/index.html?..."
     * to it and HotFactory builds Retrofit on it. Read from the "cirlce.base_url" setting; the
     * default is the replacement server on this machine. Tests and the start set it to the
     * server they start.
     */
    public static String BASE_URL = System.getProperty("cirlce.base_url", "http://127.0.0.1:8990");

    /**
     * Uid of the user who invited the current user into a circle (from a shared link or a chat
     * invite). Sent with the join request and cleared to "" when the circle screens close.
     */
    public static String INVATEUID = "";

    /**
     * Tags a presenter gives its requests, so that onSucess/onFail can tell them apart. They never
     * reach the server.
     */
    public enum HTTPSTATUS {
        FIRSTGETHTTP,
        SECENDGETHTTP,
        THRIDAYGETHTTP,
        FOURTHGETHTTP,
        FIVEGETHTTP,
        SIXGETHTTP,
        SEVENGETHTTP,
        EDITGHTGETHTTP,
        NINEHTTP,
        TEEHTTP,
        TOPIC,
        DYNAMIC,
        VOICE
    }
}
