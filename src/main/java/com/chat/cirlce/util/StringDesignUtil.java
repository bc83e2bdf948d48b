package com.chat.cirlce.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Text with a coloured part.
 */
public class StringDesignUtil {

    /**
     * The text with the characters from start (inclusive) to end (exclusive) in the given colour.
     * An empty range leaves the text plain.
     */
    public static SpannableStringBuilder getSpannableStringBuilder(String text, int color, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        end = Math.min(end, builder.length());
        if (start >= 0 && start < end) {
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
