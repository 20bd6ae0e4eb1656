/*
 * Stand-in for the support library's ContextCompat, kept under its renamed name.
 */
package android.support.v4.c;

import android.content.Context;

public class d {

    /** getColor */
    public static int c(Context context, int id) {
        // Context.getColor needs API 23; ContextCompat also works below it.
        return context.getColor(id);
    }
}
