package com.chat.cirlce.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Tells media files apart by their name.
 */
public class MediaFileUtil {

    private static final Set<String> VIDEO_EXTENSIONS = new HashSet<>(Arrays.asList(
            "mp4", "m4v", "3gp", "3gpp", "3g2", "mkv", "webm", "avi", "mov", "wmv", "asf", "flv",
            "mpg", "mpeg", "ts", "rmvb", "rm"));

    /**
     * Whether the path or URL names a video file, by its extension (case ignored, any query or
     * fragment of a URL ignored).
     */
    public static boolean isVideoFileType(String path) {
        if (path == null) {
            return false;
        }
        int cut = path.length();
        int query = path.indexOf('?');
        if (query >= 0) {
            cut = query;
        }
        int fragment = path.indexOf('#');
        if (fragment >= 0 && fragment < cut) {
            cut = fragment;
        }
        String name = path.substring(0, cut);
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot < name.lastIndexOf('/')) {
            return false;
        }
        return VIDEO_EXTENSIONS.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
