// Stand-in for the youth Banner library (com.youth.banner), which is not served here:
// the indicator position constant the app passes to Banner.setIndicatorGravity.
package com.youth.banner;

public class BannerConfig {
    /** Indicator in the bottom centre (5 = left, 6 = centre, 7 = right). */
    public static final int CENTER = 6;
}
