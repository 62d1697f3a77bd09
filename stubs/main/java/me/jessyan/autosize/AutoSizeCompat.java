/**
 * Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan.autosize, not served by any registry here). No design
 * size is configured anywhere in this tree, so the density is left as the system gives it.
 */
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    /**
     * Empty body; AndroidAutoSize rewrites the resources' density here.
     */
    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
