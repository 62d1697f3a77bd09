/** Stand-in for MPAndroidChart's Utils (com.github.mikephil.charting, not served by any registry here): dp to px. */
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {

    private Utils() {
    }

    /**
     * Needs no Utils.init here; MPAndroidChart returns dp unchanged until Utils.init is called.
     */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
