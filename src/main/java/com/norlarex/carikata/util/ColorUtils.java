/*
 * Static helpers for colour lookup and dp-to-pixel conversion.
 */
package com.norlarex.carikata.util;

import android.content.Context;
import android.content.res.Resources;

public class ColorUtils {

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    /**
     * Uses the system display density; at 2.0, 28 dp gives 56 px.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
