// Stand-in for banner 1.4 (com.youth.banner; no registry serves the 1.4 API the app calls): style and gravity constants.
package com.youth.banner;

public class BannerConfig {
    /** Style: a row of dots, one per page, the current one highlighted. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity: centred at the bottom. */
    public static final int CENTER = 6;
}
