/*
 * Stand-in for the support library's ActivityCompat, kept under its renamed name; hands on to the
 * framework's Activity.
 */
package android.support.v4.b;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class a_2 {

    /** startActivityForResult with options */
    public static void a(Activity activity, Intent intent, int requestCode, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }
}
