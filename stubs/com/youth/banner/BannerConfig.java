/*
 * Stand-in for youth Banner 1.x (not served by any registry): indicator styles and indicator
 * positions of the Banner.
 */
package com.youth.banner;

public class BannerConfig {
    /** Indicator styles (setBannerStyle). */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;

    /** Indicator positions (setIndicatorGravity). */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
