/*
 * Plain stand-in for Play services' GooglePlayServicesUtil, kept under its renamed name: it has no
 * error dialogs of its own.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;

public class f {

    /** getErrorDialog */
    public static Dialog a(int errorCode, Activity activity, int requestCode) {
        // Always null, unlike Play services.
        return null;
    }
}
