/*
 * Derives device-class checks, unit conversions and font sizes from the system display metrics.
 * Every method reads Resources.getSystem() afresh, so results follow the current screen size and
 * orientation.
 */
package com.zalmerio.zero2hero.util;

import android.content.res.Resources;

public class Visuals {

    public static final float TABLET_LEFT_GUIDELINE = 0.12f;
    public static final float TABLET_RIGHT_GUIDELINE = 0.88f;

    private static float deviceWidthMultiplier() {
        return isTablet() ? 0.7f : 1f;
    }

    public static boolean isTablet() {
        // Width over height above 0.7 counts as a tablet; 1080 by 1920 gives 0.5625, neither
        // tablet nor narrow, and any landscape screen exceeds 0.7.
        return getScreenWidth() / getScreenHeight() > 0.7f;
    }

    public static boolean isNarrow() {
        // Below 0.55 counts as narrow, for example 1080 by 2340 gives about 0.46.
        return getScreenWidth() / getScreenHeight() < 0.55f;
    }

    public static float getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static float getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(int dp) {
        // The cast truncates: 10 dp at density 2.75 gives 27 pixels, and pxToDp truncates the same
        // way.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    // Font size as a fraction of the screen width, reduced on tablets
    public static float getFontSize(int pFontSize) {
        float multiplier;
        // Unlisted sizes, including 1, use 0.0362; size 2 on a 1080-pixel-wide phone gives 43.2
        // pixels, and 30.24 on a tablet of that width.
        switch (pFontSize) {
            case 0:
                multiplier = 0.033f;
                break;
            case 2:
                multiplier = 0.04f;
                break;
            case 3:
                multiplier = 0.050f;
                break;
            case 4:
                multiplier = 0.045f;
                break;
            case 5:
                multiplier = 0.055f;
                break;
            case 6:
                multiplier = 0.06f;
                break;
            case 7:
                multiplier = 0.0425f;
                break;
            case 8:
                multiplier = 0.09f;
                break;
            case 9:
                multiplier = 0.07f;
                break;
            default:
                multiplier = 0.0362f;
        }
        return getScreenWidth() * multiplier * deviceWidthMultiplier();
    }
}
