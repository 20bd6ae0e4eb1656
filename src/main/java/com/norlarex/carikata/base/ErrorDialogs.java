package com.norlarex.carikata.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.IntentSender;

import com.google.android.gms.common.api.e;
import com.google.android.gms.common.f;

/**
 * A class which provides error dialogs methods
 */

public class ErrorDialogs {

    /**
     * Show a simple dialog with the given message and an ok button
     * @param activity the activity which should be used for the dialog to be showed on
     * @param message the message to be displayed
     */
    public static void showErrorDialog(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNeutralButton(android.R.string.ok, null)
                .create()
                .show();
    }
    /**
     * Returns true only when a resolution intent was actually started; the caller uses this as its
     * "resolving" flag.
     */
    public static boolean resolveError(Activity activity,
                                       e apiClient,
                                       com.google.android.gms.common.a_2 result,
                                       int requestCode, String errorString) {
        boolean resolving = false;
        // Resolvable errors launch the resolution with requestCode, so the result arrives in
        // onActivityResult with that code.
        if (result .a()) {
            try {
                result.a(activity, requestCode);
                resolving = true;
            } catch (IntentSender.SendIntentException e) {
                // The intent was canceled before it was sent. Attempt to connect to
                // get an updated ConnectionResult.
                apiClient.b();
            }
        } else {
            // Not resolvable... so show an error message.
            Dialog dialog = f.a(result.c(),
                    activity, requestCode);
            // Falls back to a plain message dialog when the error code has no dedicated dialog.
            if (dialog != null) {
                dialog.show();
            } else {
                showErrorDialog(activity, errorString);
            }
        }

        return resolving;
    }


}
