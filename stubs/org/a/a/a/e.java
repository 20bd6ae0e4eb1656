/*
 * Stand-in for AndroidAnnotations' PostActivityStarter, kept under its renamed name.
 */
package org.a.a.a;

import android.content.Context;

public class e {

    public e(Context context) {
    }
}
